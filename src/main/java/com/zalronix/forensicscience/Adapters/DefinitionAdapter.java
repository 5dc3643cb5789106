/*
 * Binds each Definitions item to one definitions_list_items row, labelling each of its four texts
 * and joining the synonym and antonym lists into one line each.
 */
package com.zalronix.forensicscience.Adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.Models.Definitions;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ViewHolders.DefinitionViewHolder;

import java.util.List;

/**
 * Lists the definitions of one meaning with their example, synonyms and antonyms.
 */
public class DefinitionAdapter extends RecyclerView.Adapter<DefinitionViewHolder> {

    private final Context context;
    private final List<Definitions> definitionsList;

    public DefinitionAdapter(Context context, List<Definitions> definitionsList) {
        this.context = context;
        this.definitionsList = definitionsList;
    }

    @NonNull
    @Override
    public DefinitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DefinitionViewHolder(LayoutInflater.from(context).inflate(R.layout.definitions_list_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DefinitionViewHolder holder, int position) {
        Definitions definitions = definitionsList.get(position);
        holder.textView_definition.setText("Definition: " + definitions.getDefinition());
        // String concatenation turns a null example into the text "Example: null" rather than
        // failing.
        holder.textView_example.setText("Example: " + definitions.getExample());
        // TextUtils.join puts ", " between items, so ["big", "large"] shows "Synonyms: big, large"
        // and an empty list shows the bare label. Both lists must be non-null, since join iterates
        // them.
        holder.textView_synonyms.setText("Synonyms: " + TextUtils.join(", ", definitions.getSynonyms()));
        holder.textView_antonyms.setText("Antonyms: " + TextUtils.join(", ", definitions.getAntonyms()));
    }

    @Override
    public int getItemCount() {
        return definitionsList.size();
    }
}
