/*
 * The screen passes its case list to updateCases, which swaps in the stored list and redraws every
 * card. Each bind fills a card through CaseViewHolder and attaches a click listener built from
 * this adapter and the card's case. handleCardClick passes a case on to the OnCaseClickListener
 * given at construction. CaseViewHolder also binds the summary card on the detail screen.
 */
package com.zalronix.forensicscience.Cases;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.Abbreviations.AbbreviationClickDispatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the cases as cards and reports a tapped card to the screen's listener.
 */
@SuppressLint("NotifyDataSetChanged")
public class CasesAdapter extends RecyclerView.Adapter<CasesAdapter.CaseViewHolder> {
    private final Context context;
    private final OnCaseClickListener listener;
    /**
     * Starts empty, so the list shows nothing until updateCases is called.
     */
    private List<ForensicCase> cases = new ArrayList<>();

    public interface OnCaseClickListener {
        void onCaseClick(ForensicCase forensicCase);
    }

    public CasesAdapter(Context context, OnCaseClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void updateCases(List<ForensicCase> cases) {
        // The list is kept by reference, not copied; later changes to it appear only when rows
        // rebind.
        this.cases = cases;
        notifyDataSetChanged();
    }

    public static void handleCardClick(CasesAdapter adapter, ForensicCase forensicCase, View view) {
        adapter.listener.onCaseClick(forensicCase);
    }

    @NonNull
    @Override
    public CaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_forensic_case, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CaseViewHolder holder, int position) {
        ForensicCase forensicCase = cases.get(position);
        holder.bind(forensicCase);
        // Set on every bind so a recycled card reports the case it now shows, not the one it
        // showed before.
        holder.itemView.setOnClickListener(new AbbreviationClickDispatcher(1, this, forensicCase));
    }

    @Override
    public int getItemCount() {
        return cases.size();
    }

    /**
     * Static and package-visible so CaseDetailActivity can build one around its own card view.
     */
    static class CaseViewHolder extends RecyclerView.ViewHolder {
        final ImageView categoryIcon;
        final TextView title, description, locationYear, difficulty, status, readingTime;

        CaseViewHolder(View itemView) {
            super(itemView);
            categoryIcon = itemView.findViewById(R.id.category_icon);
            title = itemView.findViewById(R.id.case_title);
            description = itemView.findViewById(R.id.case_description);
            locationYear = itemView.findViewById(R.id.location_year);
            difficulty = itemView.findViewById(R.id.difficulty_chip);
            status = itemView.findViewById(R.id.status_chip);
            readingTime = itemView.findViewById(R.id.reading_time);
        }

        /**
         * Also binds the summary card at the top of the case detail screen.
         */
        void bind(ForensicCase forensicCase) {
            // The view's own context resolves the colours, so bind works the same in the list and
            // on the detail screen.
            Context context = itemView.getContext();
            categoryIcon.setImageResource(forensicCase.getCategoryIcon());
            title.setText(forensicCase.getTitle());
            description.setText(forensicCase.getShortDescription());
            // A bullet separates the two: "Lyon, France" and "1912" give "Lyon, France • 1912".
            locationYear.setText(forensicCase.getLocation() + " \u2022 " + forensicCase.getYear());
            difficulty.setText(forensicCase.getDifficulty());
            // The colour getters return colour resource ids that ContextCompat resolves. An id
            // that is not a colour resource throws Resources.NotFoundException.
            difficulty.setBackgroundColor(ContextCompat.getColor(context, forensicCase.getDifficultyColor()));
            status.setText(forensicCase.getStatus());
            status.setBackgroundColor(ContextCompat.getColor(context, forensicCase.getStatusColor()));
            // A value of 4 shows as "4 min read".
            readingTime.setText(forensicCase.getReadingTimeMinutes() + " min read");
        }
    }
}
