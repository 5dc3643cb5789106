/*
 * Outer list of a two-level display: each meanings_list_items row shows its part of speech and
 * hosts an inner RecyclerView, filled by a DefinitionAdapter over that meaning's definitions.
 */
package com.zalronix.forensicscience.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.Models.Meanings;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ViewHolders.MeaningsViewHolder;

import java.util.List;

/**
 * Lists a word's meanings: each row shows its part of speech above a nested list of its
 * definitions.
 */
public class MeaningAdapter extends RecyclerView.Adapter<MeaningsViewHolder> {

    private final Context context;
    private final List<Meanings> meaningsList;

    public MeaningAdapter(Context context, List<Meanings> meaningsList) {
        this.context = context;
        this.meaningsList = meaningsList;
    }

    @NonNull
    @Override
    public MeaningsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to parent, because RecyclerView attaches rows itself.
        return new MeaningsViewHolder(LayoutInflater.from(context).inflate(R.layout.meanings_list_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MeaningsViewHolder holder, int position) {
        Meanings meanings = meaningsList.get(position);
        holder.textView_partsOfSpeech.setText("Parts of Speech: " + meanings.getPartOfSpeech());
        // A one-span GridLayoutManager lays the definitions out in a single column. Both layout
        // manager and adapter are replaced on every bind, so a recycled row never keeps the
        // previous meaning's definitions.
        holder.recycler_definitions.setLayoutManager(new GridLayoutManager(context, 1));
        holder.recycler_definitions.setAdapter(new DefinitionAdapter(context, meanings.getDefinitions()));
    }

    @Override
    public int getItemCount() {
        return meaningsList.size();
    }
}
