/*
 * Feeds the history strip: each TimelineItem in the list becomes a card inflated from
 * item_timeline, showing its title, period and image. Each card's click listener is an
 * AbbreviationClickDispatcher built with this adapter and the card's item. The static
 * onTimelineItemClicked passes an item to the listener set through setOnItemClickListener and does
 * nothing when none is set.
 */
package com.zalronix.forensicscience.History;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.Abbreviations.AbbreviationClickDispatcher;

import java.util.List;

public class TimelineAdapter extends RecyclerView.Adapter<TimelineAdapter.TimelineViewHolder> {

    private List<TimelineItem> timelineItems;
    /**
     * Null until setOnItemClickListener is called; ForensicHistoryActivity sets it right after
     * setAdapter.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(TimelineItem item);
    }

    /**
     * onTimelineItemClicked reads this field when the click happens, so a replaced listener
     * applies to later clicks without rebinding.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TimelineAdapter(List<TimelineItem> timelineItems) {
        this.timelineItems = timelineItems;
    }

    @Override
    public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_timeline, parent, false);
        return new TimelineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimelineViewHolder holder, int position) {
        // position indexes the stored list directly. The list is kept as passed, so changes to it
        // need an adapter notify call.
        TimelineItem item = timelineItems.get(position);
        holder.titleText.setText(item.getTitle());
        holder.periodText.setText(item.getPeriod());
        holder.imageView.setImageResource(item.getImageResource());

        // A new dispatcher is attached on every bind, so a recycled holder's click refers to the
        // item it now shows.
        holder.itemView.setOnClickListener(new AbbreviationClickDispatcher(5, this, item));
    }

    /**
     * The view argument is not used; only the item reaches the listener.
     */
    public static void onTimelineItemClicked(TimelineAdapter adapter, TimelineItem item, View view) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return timelineItems.size();
    }

    public static class TimelineViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView periodText;
        ImageView imageView;

        public TimelineViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.titleText);
            periodText = itemView.findViewById(R.id.periodText);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
