/*
 * Keeps direct references to the four text views of one definition row, looked up once when the
 * holder is built so an adapter can fill them on each bind without searching the row again.
 */
package com.zalronix.forensicscience.ViewHolders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

/**
 * Holds the definition, example, synonyms and antonyms texts for one definition row.
 */
public class DefinitionViewHolder extends RecyclerView.ViewHolder {

    public TextView textView_definition, textView_example, textView_synonyms, textView_antonyms;

    public DefinitionViewHolder(View itemView) {
        super(itemView);

        // Each lookup returns null if the inflated row has no view with that id.
        textView_definition = itemView.findViewById(R.id.textView_definition);
        textView_example = itemView.findViewById(R.id.textView_example);
        textView_synonyms = itemView.findViewById(R.id.textView_synonyms);
        textView_antonyms = itemView.findViewById(R.id.textView_antonyms);
    }
}
