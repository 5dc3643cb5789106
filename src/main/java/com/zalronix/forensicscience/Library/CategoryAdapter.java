/*
 * Drives a two-level RecyclerView: the outer adapter binds one category per row, setting its title
 * and giving the row's inner RecyclerView a fresh BookAdapter over that category's books. Book
 * rows show cover, title and author and, when tapped, pass the book's Drive file id and title to
 * the listener given to the constructor. Both adapters share the context and listener, so
 * BookAdapter is an inner class.
 */
package com.zalronix.forensicscience.Library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical list of categories, each with its title and a horizontal row of its books. A tapped
 * book's Drive file id and title go to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    public interface OnBookClickListener {
        void onBookClick(String driveFileId, String bookTitle);
    }

    private final Context context;
    private final OnBookClickListener listener;
    private List<Category> categories = new ArrayList<>();

    public CategoryAdapter(Context context, OnBookClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Uses the given list itself and redraws every row; since it is not copied, later changes to
     * that list show only after another notify.
     */
    public void updateCategories(List<Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category, parent, false));
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.categoryTitle.setText(category.getTitle());
        // A new BookAdapter on every bind means a recycled row drops the previous category's
        // books.
        holder.booksRecyclerView.setAdapter(new BookAdapter(category.getBooks()));
    }

    /**
     * Returns zero before the first updateCategories, because the field starts as an empty list.
     */
    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final TextView categoryTitle;
        final RecyclerView booksRecyclerView;

        CategoryViewHolder(View itemView) {
            super(itemView);
            categoryTitle = itemView.findViewById(R.id.categoryTitle);
            booksRecyclerView = itemView.findViewById(R.id.booksRecyclerView);
        }
    }

    /**
     * Non-static so its rows can use the outer context and listener.
     */
    private class BookAdapter extends RecyclerView.Adapter<BookViewHolder> {
        private final List<Book> books;

        BookAdapter(List<Book> books) {
            this.books = books;
        }

        @Override
        public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BookViewHolder(LayoutInflater.from(context).inflate(R.layout.item_book, parent, false));
        }

        @Override
        public void onBindViewHolder(BookViewHolder holder, int position) {
            Book book = books.get(position);
            holder.bookImage.setImageResource(book.getCoverResId());
            holder.bookTitle.setText(book.getTitle());
            holder.bookAuthor.setText(book.getAuthor());
            // The lambda holds this position's book from bind time; rebinding the row to another
            // book sets a new listener.
            holder.itemView.setOnClickListener(v -> listener.onBookClick(book.getDriveFileId(), book.getTitle()));
        }

        @Override
        public int getItemCount() {
            return books.size();
        }
    }

    static class BookViewHolder extends RecyclerView.ViewHolder {
        final ImageView bookImage;
        final TextView bookTitle;
        final TextView bookAuthor;

        BookViewHolder(View itemView) {
            super(itemView);
            bookImage = itemView.findViewById(R.id.bookImage);
            bookTitle = itemView.findViewById(R.id.bookTitle);
            bookAuthor = itemView.findViewById(R.id.bookAuthor);
        }
    }
}
