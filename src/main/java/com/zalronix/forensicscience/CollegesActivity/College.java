/*
 * Holds one college's display data (name, state, description, location, website, an image resource
 * id and three program lists) and answers whether each program list has any entries.
 */
package com.zalronix.forensicscience.CollegesActivity;

import java.util.ArrayList;
import java.util.List;

public class College {
    private String name;
    private String state;
    private String description;
    private String location;
    private String website;
    private int imageResource;
    private List<String> ugPrograms;
    private List<String> pgPrograms;
    private List<String> diplomaPrograms;

    public College(String name, String state, String description, String location,
                   String website, int imageResource, List<String> ugPrograms,
                   List<String> pgPrograms, List<String> diplomaPrograms) {
        this.name = name;
        this.state = state;
        this.description = description;
        this.location = location;
        this.website = website;
        this.imageResource = imageResource;
        // Null program lists become new empty ArrayLists, so the getters never return null;
        // non-null lists are kept by reference, not copied, so later changes made by the caller
        // show through.
        this.ugPrograms = ugPrograms != null ? ugPrograms : new ArrayList<>();
        this.pgPrograms = pgPrograms != null ? pgPrograms : new ArrayList<>();
        this.diplomaPrograms = diplomaPrograms != null ? diplomaPrograms : new ArrayList<>();
    }

    /**
     * True only for a non-null, non-empty list; CollegeTypeFilter and the adapter's bind use this
     * and its UG and PG siblings to filter colleges and to hide empty sections.
     */
    public boolean hasDiplomaPrograms() {
        return diplomaPrograms != null && !diplomaPrograms.isEmpty();
    }

    // Getters
    public String getName() { return name; }
    public String getState() { return state; }
    public String getDescription() { return description; }
    public String getLocation() { return location; }
    public String getWebsite() { return website; }
    public int getImageResource() { return imageResource; }
    public List<String> getUgPrograms() { return ugPrograms; }
    public List<String> getPgPrograms() { return pgPrograms; }
    public List<String> getDiplomaPrograms() { return diplomaPrograms; }

    public boolean hasUGPrograms() {
        return ugPrograms != null && !ugPrograms.isEmpty();
    }

    public boolean hasPGPrograms() {
        return pgPrograms != null && !pgPrograms.isEmpty();
    }

}
