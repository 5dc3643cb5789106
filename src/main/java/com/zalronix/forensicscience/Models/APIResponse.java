/*
 * Holds a word together with lists of phonetics and meanings, each read and replaced through a
 * plain getter and setter. The word starts as an empty string, but both lists start null, so
 * callers must check them before iterating.
 */
package com.zalronix.forensicscience.Models;

import java.util.List;

public class APIResponse {

    String word = "";
    List<Phonetics> phonetics = null;
    List<Meanings> meanings = null;

    public List<com.zalronix.forensicscience.Models.Meanings> getMeanings() {
        return meanings;
    }

    public List<com.zalronix.forensicscience.Models.Phonetics> getPhonetics() {
        return phonetics;
    }

    public String getWord() {
        return word;
    }

    public void setMeanings(List<com.zalronix.forensicscience.Models.Meanings> meanings) {
        this.meanings = meanings;
    }

    public void setPhonetics(List<com.zalronix.forensicscience.Models.Phonetics> phonetics) {
        this.phonetics = phonetics;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
