/*
 * Holds the display data for one journal entry: eleven text fields, a topic list and an expanded
 * flag. The single constructor sets every value, and getters read them back. Only the expanded
 * flag can change afterwards, through setExpanded.
 */
package com.zalronix.forensicscience.Journals.models;

import java.util.List;

public class JournalItem {
    private String title;
    private String publisher;
    /**
     * Numeric-looking values such as the impact factor and start year are kept as text, so they
     * come back exactly as supplied and are never parsed or checked here.
     */
    private String impactFactor;
    private String frequency;
    private String scope;
    private String indexing;
    private String website;
    private String issn;
    private String startYear;
    private String openAccess;
    private String imageUrl;
    private List<String> topics;
    /**
     * Starts false for every new item and changes only through setExpanded.
     */
    private boolean isExpanded;

    public JournalItem(String title, String publisher, String impactFactor, String frequency,
                       String scope, String indexing, String website, String issn,
                       String startYear, String openAccess, String imageUrl,
                       List<String> topics) {
        this.title = title;
        this.publisher = publisher;
        this.impactFactor = impactFactor;
        this.frequency = frequency;
        this.scope = scope;
        this.indexing = indexing;
        this.website = website;
        this.issn = issn;
        this.startYear = startYear;
        this.openAccess = openAccess;
        this.imageUrl = imageUrl;
        // The reference is stored as passed, and getTopics returns that same reference. Later
        // changes to the caller's list therefore show through this item.
        this.topics = topics;
        this.isExpanded = false;
    }

    public String getTitle() {
        return title;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getImpactFactor() {
        return impactFactor;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getScope() {
        return scope;
    }

    public String getIndexing() {
        return indexing;
    }

    public String getWebsite() {
        return website;
    }

    public String getIssn() {
        return issn;
    }

    public String getStartYear() {
        return startYear;
    }

    public String getOpenAccess() {
        return openAccess;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public List<String> getTopics() {
        return topics;
    }

    public boolean isExpanded() {
        return isExpanded;
    }

    public void setExpanded(boolean expanded) {
        isExpanded = expanded;
    }
}
