package com.zalronix.forensicscience.Library;

/**
 * One book of the library's catalogue: its cover is a drawable and its PDF is the Drive file with
 * the given id.
 */
public class Book {
    private final String title;
    private final String author;
    private final String category;
    /**
     * A drawable id for the cover, set with setImageResource.
     */
    private final int coverResId;
    /**
     * The Drive id of the book's PDF. CategoryAdapter passes it, together with the title, to the
     * click listener.
     */
    private final String driveFileId;

    public Book(String title, String author, String category, int coverResId, String driveFileId) {
        this.title = title;
        this.author = author;
        this.category = category;
        this.coverResId = coverResId;
        this.driveFileId = driveFileId;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getCategory() {
        return category;
    }

    public int getCoverResId() {
        return coverResId;
    }

    public String getDriveFileId() {
        return driveFileId;
    }
}
