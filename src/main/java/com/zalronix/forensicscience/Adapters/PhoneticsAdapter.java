/*
 * Binds each Phonetics item's text to a row and gives its audio button a click handler. The
 * handler streams the item's audio through a new MediaPlayer created on each tap.
 */
package com.zalronix.forensicscience.Adapters;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.Models.Phonetics;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ViewHolders.PhoneticViewholder;

import java.io.IOException;
import java.util.List;

/**
 * Lists a word's phonetic texts; each row's audio button plays that pronunciation.
 */
public class PhoneticsAdapter extends RecyclerView.Adapter<PhoneticViewholder> {

    private final Context context;
    private final List<Phonetics> phoneticsList;

    public PhoneticsAdapter(Context context, List<Phonetics> phoneticsList) {
        this.context = context;
        this.phoneticsList = phoneticsList;
    }

    @NonNull
    @Override
    public PhoneticViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhoneticViewholder(LayoutInflater.from(context).inflate(R.layout.phonetic_list_items, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhoneticViewholder holder, int position) {
        Phonetics phonetics = phoneticsList.get(position);
        holder.textView_phonetic.setText(phonetics.getText());
        // The listener is replaced on every bind, so a recycled row plays the item now bound to
        // it.
        holder.imageButton_audio.setOnClickListener(v -> {
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(phonetics.getAudio());
                // prepareAsync returns at once and playback starts only in the prepared callback.
                // The completion callback then releases the player, so each tap's player lives
                // until its audio ends.
                player.setOnPreparedListener(MediaPlayer::start);
                player.setOnCompletionListener(MediaPlayer::release);
                player.prepareAsync();
            } catch (IOException | IllegalArgumentException e) {
                player.release();
                Toast.makeText(context, "Couldn't play audio!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return phoneticsList.size();
    }
}
