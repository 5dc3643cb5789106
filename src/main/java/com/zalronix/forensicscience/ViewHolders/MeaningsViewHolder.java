/*
 * Holds references to a row's part-of-speech text and its nested definitions RecyclerView, looked
 * up once in the constructor so that binding code can reuse them without calling findViewById
 * again.
 */
package com.zalronix.forensicscience.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

public class MeaningsViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView recycler_definitions;
    public TextView textView_partsOfSpeech;

    public MeaningsViewHolder(View itemView) {
        super(itemView);

        textView_partsOfSpeech = itemView.findViewById(R.id.textView_partsOfSpeech);
        recycler_definitions = itemView.findViewById(R.id.recycler_definitions);

    }
}
