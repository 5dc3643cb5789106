package com.zalronix.forensicscience.Models;

import java.util.ArrayList;
import java.util.List;

/**
 * One definition of a meaning, with an example and its synonyms and antonyms. Field names are the
 * JSON keys; a missing key keeps its default.
 */
public class Definitions {

    /**
     * Starts empty so a definition without a text keeps a usable value when the key is missing.
     */
    String definition = "";
    String example = "";
    /**
     * Both lists start empty, so a definition without synonyms or antonyms gives an empty list
     * when the key is missing.
     */
    List<String> synonyms = new ArrayList<>();
    List<String> antonyms = new ArrayList<>();

    public String getDefinition() {
        return definition;
    }

    public String getExample() {
        return example;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }

    public List<String> getAntonyms() {
        return antonyms;
    }
}
