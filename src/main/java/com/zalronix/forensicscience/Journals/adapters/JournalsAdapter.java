/*
 * Shows a searchable RecyclerView of journals with an expandable detail section per row. filter
 * rebuilds the shown list from a full copy, keeping items whose title, publisher or scope contains
 * the lowercased query, and updateList replaces both lists. JournalViewHolder.bind fills a row's
 * text and cover image and wires its website and share buttons through JournalButtonListener.
 * onBindViewHolder then sets the expand state from a single expandedPosition and scrolls to a
 * newly expanded row after a delay. Because bind runs first, the visibility, label and expand
 * listener set in onBindViewHolder are the ones that remain.
 */
package com.zalronix.forensicscience.Journals.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.Journals.models.JournalItem;
import com.zalronix.forensicscience.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

public class JournalsAdapter extends RecyclerView.Adapter<JournalsAdapter.JournalViewHolder> {
    /**
     * journals is the shown list that filter rewrites; journalsFull is the copy filtering always
     * starts from, replaced by updateList.
     */
    private List<JournalItem> journals;
    private List<JournalItem> journalsFull;
    /**
     * -1 means no item is expanded; only one position is tracked at a time, and a new list
     * collapses it.
     */
    private int expandedPosition = -1;
    /**
     * Used only in the expand click to rebind the row that was open before, so it collapses.
     */
    private int previousExpandedPosition = -1;
    /**
     * Set when the adapter is attached; until then it is null and scrollToItem does nothing.
     */
    private RecyclerView recyclerView;

    /**
     * journals is the caller's list itself, so filter's clear and add act on that list until
     * updateList replaces it. journalsFull is a separate copy.
     */
    public JournalsAdapter(List<JournalItem> journals) {
        this.journals = journals;
        this.journalsFull = new ArrayList<>(journals);
    }

    /**
     * Casts to LinearLayoutManager, so the RecyclerView must use that manager or a subclass of it.
     * An offset of 0 aligns the item's top with the list's top.
     */
    private void scrollToItem(int position) {
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }
    }

    /**
     * query must already be lowercased: the query "forensic" matches the title "Journal of
     * Forensic Sciences". A null title, publisher or scope throws NullPointerException.
     */
    private boolean matchesSearchCriteria(JournalItem item, String query) {
        return item.getTitle().toLowerCase().contains(query) ||
                item.getPublisher().toLowerCase().contains(query) ||
                item.getScope().toLowerCase().contains(query);
    }

    /**
     * The empty check runs before trim. Input "  " passes it, is trimmed to "", and contains("")
     * is true for every item, so all journals are shown.
     */
    public void filter(String text) {
        journals.clear();
        // Positions change after filtering, so an old expanded index would point at a different
        // journal.
        expandedPosition = -1;
        if (text.isEmpty()) {
            journals.addAll(journalsFull);
        } else {
            text = text.toLowerCase().trim();
            for (JournalItem item : journalsFull) {
                if (matchesSearchCriteria(item, text)) {
                    journals.add(item);
                }
            }
        }
        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return journals.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public void updateList(List<JournalItem> newList) {
        // Replaces the shown list and journalsFull, so a later filter searches newList.
        journals = new ArrayList<>(newList);
        journalsFull = new ArrayList<>(newList);
        expandedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(JournalViewHolder holder, int position) {
        JournalItem journal = journals.get(position);
        holder.bind(journal);

        // The lambda below keeps this bind-time value and position. It reflects the row's state
        // when it was last bound.
        final boolean isExpanded = position == expandedPosition;
        holder.expandableSection.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        holder.expandButton.setText(isExpanded ? "Show Less \u25B2" : "Show More \u25BC");

        holder.expandButton.setOnClickListener(v -> {
            if (isExpanded) {
                expandedPosition = -1;
                notifyItemChanged(position);
            } else {
                // If row 2 is open and row 5 is tapped, previous becomes 2 and expanded becomes 5.
                // Both rows are rebound, so row 2 collapses and only row 5 is open.
                previousExpandedPosition = expandedPosition;
                expandedPosition = position;

                if (previousExpandedPosition >= 0) {
                    notifyItemChanged(previousExpandedPosition);
                }
                notifyItemChanged(position);

                // The 300 ms delay lets the rebind and relayout run before scrolling. Handler()
                // posts on the current thread's looper.
                new Handler().postDelayed(() -> scrollToItem(position), 300);
            }
        });
    }

    @Override
    public JournalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_journal, parent, false);
        return new JournalViewHolder(view);
    }

    public static class JournalViewHolder extends RecyclerView.ViewHolder {
        private final ImageView journalCover;
        private final TextView journalTitle;
        private final TextView publisherName;
        private final TextView impactFactor;
        private final TextView journalScope;
        private final TextView journalIndexing;
        private final TextView journalFrequency;
        private final LinearLayout expandableSection;
        private final TextView expandButton;
        private final Button websiteButton;
        private final Button shareButton;
        private final TextView openAccess;

        public JournalViewHolder(View itemView) {
            super(itemView);

            journalCover = itemView.findViewById(R.id.journalCover);
            journalTitle = itemView.findViewById(R.id.journalTitle);
            publisherName = itemView.findViewById(R.id.publisherName);
            impactFactor = itemView.findViewById(R.id.impactFactor);

            journalScope = itemView.findViewById(R.id.journalScope);
            journalIndexing = itemView.findViewById(R.id.journalIndexing);
            journalFrequency = itemView.findViewById(R.id.journalFrequency);

            expandableSection = itemView.findViewById(R.id.expandableSection);
            expandButton = itemView.findViewById(R.id.expandButton);
            websiteButton = itemView.findViewById(R.id.websiteButton);
            shareButton = itemView.findViewById(R.id.shareButton);
            openAccess = itemView.findViewById(R.id.openAccess);
        }

        /**
         * Static so JournalButtonListener can call it with only the item and the clicked view. The
         * view's context starts the ACTION_VIEW intent for the parsed website URI.
         */
        static void openWebsite(JournalItem journal, View v) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(journal.getWebsite()));
            v.getContext().startActivity(intent);
        }

        static void shareJournal(JournalItem journal, View v) {
            // Produces four lines: the title, then "Published by", "Impact Factor" and "Website"
            // lines filled from the journal.
            String shareText = String.format("%s\nPublished by: %s\nImpact Factor: %s\nWebsite: %s",
                    journal.getTitle(), journal.getPublisher(),
                    journal.getImpactFactor(), journal.getWebsite());

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            // createChooser makes the system show a picker titled "Share Journal" instead of a
            // default app.
            v.getContext().startActivity(Intent.createChooser(shareIntent, "Share Journal"));
        }

        public void bind(JournalItem journal) {
            journalTitle.setText(journal.getTitle());
            publisherName.setText(journal.getPublisher());

            // Three colored HTML spans separated by <br><br>, so each value appears on its own
            // line with a blank line between.
            String colorfulText =
                    "<font color='#9C27B0'>Impact Factor: " + journal.getImpactFactor() + "</font>" +
                    "<br><br>" +
                    "<font color='#FF1744'>ISSN: " + journal.getIssn() + "</font>" +
                    "<br><br>" +
                    "<font color='#2196F3'>Start Year: " + journal.getStartYear() + "</font>";

            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N);
            // older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                impactFactor.setText(Html.fromHtml(colorfulText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                impactFactor.setText(Html.fromHtml(colorfulText));
            }

            journalScope.setText(Html.fromHtml("<font color='#1A63c2'>Scope: </font>" +
                    journal.getScope()));
            journalIndexing.setText(Html.fromHtml("<font color='#1A63c2'>Indexing: </font>" +
                    journal.getIndexing()));
            journalFrequency.setText(Html.fromHtml("<font color='#1A63c2'>Frequency: </font>" +
                    journal.getFrequency()));
            openAccess.setText(Html.fromHtml("<font color='#1A63c2'>Access Type: </font>" +
                    journal.getOpenAccess()));

            // Null or empty URLs skip Glide. Setting the icon explicitly also replaces any cover
            // left from the item this recycled holder showed before.
            if (journal.getImageUrl() != null && !journal.getImageUrl().isEmpty()) {
                // Load the cover image, showing the default book icon while loading and on error
                Context context = itemView.getContext();
                String imageUrl = journal.getImageUrl();
                // DiskCacheStrategy.ALL caches both the original and the resized image, and the
                // cross-fade blends the cover in over the placeholder.
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_journal_book)
                        .error(R.drawable.ic_journal_book)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(journalCover);
            } else {
                journalCover.setImageResource(R.drawable.ic_journal_book);
            }

            // This listener toggles the section and saves the state in journal.setExpanded.
            // onBindViewHolder replaces it after bind returns, so taps are handled by the
            // adapter's expandedPosition logic.
            expandButton.setOnClickListener(v -> {
                boolean isExpanded = expandableSection.getVisibility() == View.VISIBLE;
                expandableSection.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
                expandButton.setText(isExpanded ? "Show More \u25BC" : "Show Less \u25B2");
                journal.setExpanded(!isExpanded);
            });

            // Restores the section from the item's stored flag; onBindViewHolder then sets it
            // again from expandedPosition.
            expandableSection.setVisibility(journal.isExpanded() ? View.VISIBLE:View.GONE);
            expandButton.setText(journal.isExpanded() ? "Show Less \u25B2" : "Show More \u25BC");

            // New listeners are made on each bind, so a recycled holder always acts on the journal
            // it currently shows.
            websiteButton.setOnClickListener(new JournalButtonListener(journal, 0));
            shareButton.setOnClickListener(new JournalButtonListener(journal, 1));
        }
    }
}
