/*
 * Models a chapter as two lists: sections, used for lookup by number and for the count, and items,
 * which holds String headings and sections in the order they were added, for display. Only
 * addSection writes to both lists; addHeading, clearSections and setSections each change just one.
 * The expanded flag is plain state that the adapter reads and sets.
 */
package com.zalronix.forensicscience.bns2023;

import java.util.ArrayList;
import java.util.List;

public class Chapter {
    private int chapterNumber;
    private String title;
    private List<Section> sections;
    /**
     * Final, so getItems always returns this same live list of Strings and Sections.
     */
    private final ArrayList<Object> items;
    private boolean isExpanded;

    public Chapter(int chapterNumber, String title) {
        this.chapterNumber = chapterNumber;
        this.title = title;
        this.sections = new ArrayList<>();
        this.items = new ArrayList<>();
        this.isExpanded = false;
    }

    public void addHeading(String heading) {
        items.add(heading);
    }

    public void addSection(Section section) {
        // sections can be null after setSections(null), so it is recreated before the add.
        if (sections == null) {
            sections = new ArrayList<>();
        }
        sections.add(section);
        items.add(section);
    }

    public void clearSections() {
        if (sections != null) {
            sections.clear();
        }
    }

    public boolean containsSection(int sectionNumber) {
        return getSection(sectionNumber) != null;
    }

    public int getChapterNumber() {
        return chapterNumber;
    }

    public String getFormattedTitle() {
        return "Chapter " + chapterNumber + ": " + title;
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * A linear scan that returns the first match, so with duplicate numbers the later sections are
     * never found; returns null when nothing matches or sections is null.
     */
    public Section getSection(int sectionNumber) {
        if (sections != null) {
            for (Section section : sections) {
                if (section.getSectionNumber() == sectionNumber) {
                    return section;
                }
            }
        }
        return null;
    }

    public int getSectionCount() {
        return sections != null ? sections.size() : 0;
    }

    public List<Section> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setChapterNumber(int chapterNumber) {
        this.chapterNumber = chapterNumber;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
