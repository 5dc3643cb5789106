/*
 * Holds references to a row's phonetic text and its audio button, looked up once in the
 * constructor so that binding code can set the text and click handler without new findViewById
 * calls.
 */
package com.zalronix.forensicscience.ViewHolders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

public class PhoneticViewholder extends RecyclerView.ViewHolder {

    public TextView textView_phonetic;
    public ImageButton imageButton_audio;

    public PhoneticViewholder(View itemView) {
        super(itemView);

        textView_phonetic = itemView.findViewById(R.id.textView_phonetic);
        imageButton_audio = itemView.findViewById(R.id.imageButton_audio);

    }

}
