/*
 * Holds one history period's title, period label, drawable id, description and key-point lines.
 * They are set once in the constructor and read only through getters.
 */
package com.zalronix.forensicscience.History;

public class TimelineItem {
    private String title;
    private String period;
    private int imageResource;
    private String description;
    private String[] keyPoints;

    public TimelineItem(String title, String period, int imageResource, String description, String[] keyPoints) {
        this.title = title;
        this.period = period;
        this.imageResource = imageResource;
        this.description = description;
        this.keyPoints = keyPoints;
    }

    public String getDescription() {
        return description;
    }

    public int getImageResource() {
        return imageResource;
    }

    /**
     * Returns the array given to the constructor. updateKeyPointsContainer renders each entry as
     * one line.
     */
    public String[] getKeyPoints() {
        return keyPoints;
    }

    public String getPeriod() {
        return period;
    }

    public String getTitle() {
        return title;
    }
}
