/*
 * Shows a sectioned, searchable list of abbreviations in a RecyclerView. In the data, plain
 * strings act as section headers and AbbreviationItem objects as rows under the header before
 * them. setItems stores the full list, and filter rebuilds filteredItems from it, keeping only
 * matching rows and the headers that still have rows; every count, view type and binding reads
 * filteredItems. A single expandedPosition in the adapter, -1 for none, records which row is open;
 * holders read it when binding and change it when their button is pressed. The holders also use
 * the attached RecyclerView and its LinearLayoutManager to close the previous row and scroll the
 * newly opened one to the top.
 */
package com.zalronix.forensicscience.Abbreviations.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.Abbreviations.models.AbbreviationItem;
import com.zalronix.forensicscience.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AbbreviationAdapter
extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Full data as given to setItems, with String headers between AbbreviationItem rows; filter
     * reads it and never changes it.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * What the list actually shows; it may hold only String and AbbreviationItem, because
     * onBindViewHolder casts every non-String to AbbreviationItem.
     */
    private List<Object> filteredItems = new ArrayList<>();
    /**
     * Null until onAttachedToRecyclerView runs; filter checks for that, but toggleExpanded and
     * scrollToItem need it set.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Adapter position of the open row, or -1; positions index filteredItems, so filter and
     * collapseAll reset it.
     */
    private int expandedPosition = -1;

    /**
     * Static bridge that lets the lambda posted in filter reach the private scroll.
     */
    public static void scrollToTop(AbbreviationAdapter abbreviationAdapter) {
        abbreviationAdapter.scrollToFirstItem();
    }

    /**
     * Called once per newly seen header through GroupListFunction; the header text is only the map
     * key and is not put in the list.
     */
    public static List<Object> createGroup(String header) {
        return newGroupList(header);
    }

    private static List<Object> newGroupList(String header) {
        return new ArrayList<>();
    }

    private void scrollToFirstItem() {
        this.recyclerView.scrollToPosition(0);
    }

    /**
     * query must already be lowercased and trimmed, as filter does; each of the four fields is
     * lowercased and checked for a substring, so "dna" matches abbreviation "DNA" or any
     * description containing "dna".
     */
    private boolean matchesSearchCriteria(AbbreviationItem abbreviationItem, String query) {
        return abbreviationItem.getAbbreviation().toLowerCase().contains(query)
                || abbreviationItem.getFullForm().toLowerCase().contains(query)
                || abbreviationItem.getDescription().toLowerCase().contains(query)
                || abbreviationItem.getCategory().toLowerCase().contains(query);
    }

    /**
     * Rebinds every row so any visible open section closes.
     */
    public void collapseAll() {
        this.expandedPosition = -1;
        this.notifyDataSetChanged();
    }

    /**
     * A null or blank text restores the full list; otherwise rows are matched case-insensitively
     * and rebuilt into sections. For items ["A", a1, a2, "B", b1] where only a2 and b1 match,
     * filteredItems becomes ["A", a2, "B", b1], and a header with no matching rows is dropped.
     */
    public void filter(String text) {
        this.filteredItems.clear();
        if (text != null && !text.trim().isEmpty()) {
            String query = text.toLowerCase().trim();
            // Matching items grouped under their section header
            HashMap<String, List<Object>> groups = new LinkedHashMap<>();
            String currentHeader = null;
            for (Object object : this.items) {
                if (object instanceof String) {
                    currentHeader = (String)object;
                    continue;
                }
                // Rows before the first header have no section to join, so a search skips them
                // even though the unfiltered list shows them.
                if (object instanceof AbbreviationItem && currentHeader != null) {
                    AbbreviationItem abbreviationItem = (AbbreviationItem)object;
                    if (this.matchesSearchCriteria(abbreviationItem, query)) {
                        // computeIfAbsent creates a section's list the first time a match appears
                        // under that header, so headers without matches never get an entry.
                        groups.computeIfAbsent(currentHeader, new GroupListFunction()).add(abbreviationItem);
                    }
                }
            }
            // LinkedHashMap keeps insertion order, so filtered sections keep the list's order.
            for (Map.Entry<String, List<Object>> entry : groups.entrySet()) {
                this.filteredItems.add(entry.getKey());
                this.filteredItems.addAll(entry.getValue());
            }
            if (!this.filteredItems.isEmpty() && this.recyclerView != null) {
                // Posted so the scroll runs on a later pass of the main thread, after
                // notifyDataSetChanged below has been called; an empty result skips it.
                this.recyclerView.post(() -> AbbreviationAdapter.scrollToTop(this));
            }
        } else {
            this.filteredItems.addAll(this.items);
        }
        // Positions shift with every filter, so the old value would point at a different row.
        this.expandedPosition = -1;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.filteredItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return !(this.filteredItems.get(position) instanceof String) ? TYPE_ITEM : TYPE_HEADER;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The layout manager must be a LinearLayoutManager or a subclass, since scrollToItem calls
        // scrollToPositionWithOffset on it.
        this.layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // getItemViewType chose the holder class for this position, so the item cast here matches
        // the holder.
        if (viewHolder instanceof HeaderViewHolder) {
            ((HeaderViewHolder)viewHolder).bind((String)this.filteredItems.get(position));
        } else if (viewHolder instanceof ItemViewHolder) {
            ((ItemViewHolder)viewHolder).bind((AbbreviationItem)this.filteredItems.get(position), position, this);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_section_header, viewGroup, false);
            return new HeaderViewHolder(view);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_abbreviation, viewGroup, false);
        return new ItemViewHolder(view);
    }

    public void setItems(List<Object> items) {
        // The list is kept by reference, so a later filter sees any change the caller makes to it.
        this.items = items;
        this.filteredItems.clear();
        this.filteredItems.addAll(items);
        this.notifyDataSetChanged();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private final TextView headerText;

        public HeaderViewHolder(View view) {
            super(view);
            // The root view of the header layout must itself be a TextView, or this cast fails.
            this.headerText = (TextView)view;
        }

        public void bind(String text) {
            this.headerText.setText(text);
        }
    }

    /**
     * Binds one row's summary fields and its hidden detail fields; each id looked up below is
     * expected in the item_abbreviation layout.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView abbreviationText;
        private final TextView fullFormText;
        private final TextView categoryText;
        private final TextView descriptionText;
        private final LinearLayout expandableSection;
        private final TextView expandButton;
        private final TextView relatedTermsText;
        private final TextView usageContextText;
        private final TextView referencesText;
        private final TextView historicalContextText;
        private final TextView regionalVariationsText;
        private final TextView practicalApplicationsText;
        private final TextView relatedEquipmentText;
        private final TextView standardProtocolsText;
        private final TextView certifyingBodiesText;

        public ItemViewHolder(View view) {
            super(view);
            this.abbreviationText = view.findViewById(R.id.abbreviationText);
            this.fullFormText = view.findViewById(R.id.fullFormText);
            this.categoryText = view.findViewById(R.id.categoryText);
            this.descriptionText = view.findViewById(R.id.descriptionText);
            this.expandableSection = view.findViewById(R.id.expandableSection);
            this.expandButton = view.findViewById(R.id.expandButton);
            this.relatedTermsText = view.findViewById(R.id.relatedTermsText);
            this.usageContextText = view.findViewById(R.id.usageContextText);
            this.referencesText = view.findViewById(R.id.referencesText);
            this.historicalContextText = view.findViewById(R.id.historicalContextText);
            this.regionalVariationsText = view.findViewById(R.id.regionalVariationsText);
            this.practicalApplicationsText = view.findViewById(R.id.practicalApplicationsText);
            this.relatedEquipmentText = view.findViewById(R.id.relatedEquipmentText);
            this.standardProtocolsText = view.findViewById(R.id.standardProtocolsText);
            this.certifyingBodiesText = view.findViewById(R.id.certifyingBodiesText);
        }

        /**
         * Every field is set on every bind because holders are reused for different rows; missing
         * lists and maps show "Not available".
         */
        public void bind(AbbreviationItem abbreviationItem, int position, AbbreviationAdapter abbreviationAdapter) {
            this.abbreviationText.setText(abbreviationItem.getAbbreviation());
            this.fullFormText.setText(abbreviationItem.getFullForm());
            this.categoryText.setText(abbreviationItem.getCategory());
            this.descriptionText.setText(abbreviationItem.getDescription());
            this.relatedTermsText.setText(this.joinList(abbreviationItem.getRelatedTerms()));
            this.usageContextText.setText(abbreviationItem.getUsageContext());
            this.referencesText.setText(this.joinList(abbreviationItem.getReferences()));
            this.historicalContextText.setText(abbreviationItem.getHistoricalContext());
            this.regionalVariationsText.setText(this.formatRegionalVariations(abbreviationItem.getRegionalVariations()));
            this.practicalApplicationsText.setText(this.joinList(abbreviationItem.getPracticalApplications()));
            this.relatedEquipmentText.setText(this.joinList(abbreviationItem.getRelatedEquipment()));
            this.standardProtocolsText.setText(this.joinList(abbreviationItem.getStandardProtocols()));
            this.certifyingBodiesText.setText(this.joinList(abbreviationItem.getCertifyingBodies()));
            // The listener captures this bind's position; notifyDataSetChanged rebinds the holder
            // and replaces it when positions change.
            this.expandButton.setOnClickListener(view -> this.toggleExpanded(abbreviationAdapter, position, view));
            // Open state comes from the adapter, not from the view, so a recycled holder shows the
            // right state for its new row.
            boolean expanded = position == abbreviationAdapter.expandedPosition;
            this.expandableSection.setVisibility(expanded ? View.VISIBLE : View.GONE);
            this.expandButton.setText(expanded ? "Show Less \u25b2" : "Show More \u25bc");
        }

        private String formatRegionalVariations(Map<String, String> map) {
            if (map == null || map.isEmpty()) {
                return "Not available";
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // Each entry is prefixed with "\n• " and substring(1) drops the first newline, so
                // {UK: x, US: y} gives "• UK: x\n• US: y", in the map's iteration order.
                stringBuilder.append("\n\u2022 ").append(entry.getKey()).append(": ").append(entry.getValue());
            }
            return stringBuilder.substring(1);
        }

        private String joinList(List<String> list) {
            if (list == null || list.isEmpty()) {
                return "Not available";
            }
            // Every row gets a bullet; for ["A","B"] the result is "• A\n• B".
            return "\u2022 " + TextUtils.join("\n\u2022 ", list);
        }

        private void toggleExpanded(AbbreviationAdapter abbreviationAdapter, int position, View view) {
            // Read from this holder's own view, which bind keeps in step with expandedPosition.
            boolean wasVisible = this.expandableSection.getVisibility() == View.VISIBLE;
            // Collapse the previously expanded item, if it is another one
            if (abbreviationAdapter.expandedPosition != -1 && abbreviationAdapter.expandedPosition != position) {
                // Returns null when the old row is off screen; the instanceof check then skips it,
                // and that row shows closed on its next bind because expandedPosition changes
                // below.
                RecyclerView.ViewHolder viewHolder = abbreviationAdapter.recyclerView.findViewHolderForAdapterPosition(abbreviationAdapter.expandedPosition);
                if (viewHolder instanceof ItemViewHolder) {
                    ItemViewHolder otherHolder = (ItemViewHolder)viewHolder;
                    otherHolder.expandableSection.setVisibility(View.GONE);
                    otherHolder.expandButton.setText("Show More \u25bc");
                }
            }
            this.expandableSection.setVisibility(wasVisible ? View.GONE : View.VISIBLE);
            this.expandButton.setText(wasVisible ? "Show More \u25bc" : "Show Less \u25b2");
            // Tapping the open row again closes it and leaves no row open.
            abbreviationAdapter.expandedPosition = wasVisible ? -1 : position;
            if (!wasVisible) {
                // Only opening scrolls; the scroll is posted to run on the main thread after this
                // click handler returns.
                abbreviationAdapter.recyclerView.post(() -> this.scrollToItem(abbreviationAdapter, position));
            }
        }

        private void scrollToItem(AbbreviationAdapter abbreviationAdapter, int position) {
            int[] location = new int[2];
            this.itemView.getLocationInWindow(location);
            int itemTop = location[1];
            int offset = itemTop - abbreviationAdapter.recyclerView.getTop();
            // Offset 0 places the opened row's top at the top edge of the list.
            abbreviationAdapter.layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
