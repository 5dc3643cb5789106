/*
 * Holds one news entry's heading, summary text and title image resource id, with a visibility flag
 * that starts false.
 */
package com.zalronix.forensicscience;

public class News {

    String heading;
    String briefNews;
    boolean visibility;
    int titleImage;

    public News(String heading, String briefNews, int titleImage) {
        this.heading = heading;
        this.briefNews = briefNews;
        this.titleImage = titleImage;
        this.visibility = false;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(int visibility) {

    }
}
