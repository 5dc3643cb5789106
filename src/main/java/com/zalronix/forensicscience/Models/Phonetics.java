package com.zalronix.forensicscience.Models;

/**
 * One pronunciation of a dictionary entry: its phonetic text and the address of its audio (empty
 * when there is none). Field names are the JSON keys; a missing key keeps its default.
 */
public class Phonetics {

    String text = "";
    /**
     * Empty stands for no audio when the key is missing.
     */
    String audio = "";

    public String getText() {
        return text;
    }

    public String getAudio() {
        return audio;
    }
}
