/*
 * Plain data for one section: its number, title, content text, and flags for open state and
 * heading. The three-argument constructor leaves isHeading false, and the four-argument one leaves
 * isExpanded at its default of false.
 */
package com.zalronix.forensicscience.bns2023;

public class Section {
    private int sectionNumber;
    private String title;
    private String content;
    private boolean isExpanded;
    private boolean isHeading;

    public Section(int sectionNumber, String title, String content) {
        this.sectionNumber = sectionNumber;
        this.title = title;
        this.content = content;
        this.isExpanded = false;
    }

    public Section(int sectionNumber, String title, String content, boolean isHeading) {
        this.sectionNumber = sectionNumber;
        this.title = title;
        this.content = content;
        this.isHeading = isHeading;
    }


    // Getters
    public String getCompleteText() {
        // A blank line separates the heading line from the content.
        return getFormattedSection() + "\n\n" + content;
    }
    public String getContent() { return content; }
    /**
     * For example, number 12 with title "Theft" gives "Section 12: Theft"; ChapterAdapter splits
     * this at the first colon.
     */
    public String getFormattedSection() { return "Section " + sectionNumber + ": " + title; }
    public int getSectionNumber() { return sectionNumber; }
    public String getTitle() { return title; }
    public boolean isExpanded() { return isExpanded; }
    public boolean isHeading() { return isHeading; }

    // Setters
    public void setContent(String content) { this.content = content; }
    public void setExpanded(boolean expanded) { isExpanded = expanded; }
    public void setSectionNumber(int sectionNumber) { this.sectionNumber = sectionNumber; }
    public void setTitle(String title) { this.title = title; }
}
