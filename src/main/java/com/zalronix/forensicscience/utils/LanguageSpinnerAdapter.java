/*
 * Supplies spinner rows that pair each language name with the flag at the same position. The
 * closed spinner's row (getView) is inflated from language_spinner_item, then made to wrap its
 * content, centred, stripped of padding and given a small gap after the flag. Drop-down rows go
 * through getCustomView with the layout left as is. Both inflate a new row on every call rather
 * than reusing convertView.
 */
package com.zalronix.forensicscience.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.forensicscience.R;

public class LanguageSpinnerAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] languages;
    /**
     * Looked up by the same index as languages, so languages may hold at most fifteen entries; a
     * higher position throws ArrayIndexOutOfBoundsException.
     */
    private final int[] flags = {R.drawable.en, R.drawable.hi, R.drawable.kn, R.drawable.te, R.drawable.ta, R.drawable.ml, R.drawable.gul, R.drawable.hi, R.drawable.pa, R.drawable.bn, R.drawable.sa, R.drawable.fr, R.drawable.es, R.drawable.ja, R.drawable.sw};

    public LanguageSpinnerAdapter(Context context, String[] languages) {
        super(context, R.layout.language_spinner_item, languages);
        this.context = context;
        this.languages = languages;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.language_spinner_item, parent, false);

        TextView languageName = view.findViewById(R.id.language_name);
        ImageView flagImage = view.findViewById(R.id.flag_image);

        // Root layout setup
        LinearLayout root = (LinearLayout) view;
        // The root was cast to LinearLayout, so the layout's root must be one. These params
        // replace the XML size, so the closed spinner is only as wide as its flag and text.
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        root.setLayoutParams(rootParams);
        root.setPadding(0, 0, 0, 0);
        root.setGravity(Gravity.CENTER); // Center everything inside

        // Set text and image
        languageName.setText(languages[position]);
        flagImage.setImageResource(flags[position]);

        // Spacing between flag and text
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) flagImage.getLayoutParams();
        // The cast needs flag_image to be a direct child of the LinearLayout; the 4 is in pixels,
        // not dp.
        imageParams.setMarginEnd(4);
        flagImage.setLayoutParams(imageParams);

        return view;
    }


    /**
     * Unlike getView, this leaves the root's size, padding and gravity as the XML sets them.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.language_spinner_item, parent, false);

        TextView languageName = view.findViewById(R.id.language_name);
        ImageView flagImage = view.findViewById(R.id.flag_image);

        languageName.setText(languages[position]);
        flagImage.setImageResource(flags[position]);

        return view;
    }
}
