package com.zalronix.forensicscience.Library;

import java.util.List;

/** A titled group of books, shown as one row of the library. */
public class Category {
    private final String title;
    private final List<Book> books;

    public Category(String title, List<Book> books) {
        this.title = title;
        // The list is stored as given, not copied, so later changes to it show through getBooks.
        this.books = books;
    }

    public String getTitle() {
        return title;
    }

    public List<Book> getBooks() {
        return books;
    }
}
