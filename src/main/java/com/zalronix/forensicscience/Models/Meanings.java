package com.zalronix.forensicscience.Models;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of speech of a dictionary entry with its definitions. Field names are the JSON keys; a
 * missing key keeps its default.
 */
public class Meanings {

    String partOfSpeech = "";
    /**
     * Starts empty, so an entry without the definitions key gives an empty list rather than null.
     */
    List<Definitions> definitions = new ArrayList<>();

    public String getPartOfSpeech() {
        return partOfSpeech;
    }

    public List<Definitions> getDefinitions() {
        return definitions;
    }
}
