package com.zalronix.forensicscience.HelperClasses.HomeAdapter;

/**
 * One featured card on the home screen: its image, title and description.
 */
public class FeaturedHelperClass {
    /**
     * A drawable resource id, as MainActivity passes from R.drawable, not a bitmap or a path.
     */
    private final int image;
    private final String title;
    private final String description;

    /**
     * All three values are fixed at construction and never change.
     */
    public FeaturedHelperClass(int image, String title, String description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
