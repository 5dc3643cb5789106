/*
 * Turns a list of ForensicCertification records into scrolling rows built from item_certification.
 * Each row is a CertificationViewHolder that looks up its views once and fills them again in bind
 * whenever the row is reused. The requirements and duration texts are wrapped in bold HTML labels.
 * The button opens the entry's link through an ACTION_VIEW intent.
 */
package com.zalronix.forensicscience.certifications;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.R;

import java.util.List;

public class CertificationAdapter extends RecyclerView.Adapter<CertificationAdapter.CertificationViewHolder> {
    /**
     * The list is kept by reference and read again on every count and bind. CertificationsActivity
     * does not change it in place; it builds a new adapter for each filter result.
     */
    private List<ForensicCertification> certifications;

    public CertificationAdapter(List<ForensicCertification> certifications) {
        this.certifications = certifications;
    }

    @NonNull
    @Override
    public CertificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row root's layout params, while
        // leaving RecyclerView to attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certification, parent, false);
        return new CertificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CertificationViewHolder holder, int position) {
        ForensicCertification certification = certifications.get(position);
        holder.bind(certification);
    }

    @Override
    public int getItemCount() {
        return certifications.size();
    }

    public static class CertificationViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView providerView;
        private TextView descriptionView;
        private TextView requirementsView;
        private TextView durationView;
        private Button learnMoreButton;

        /**
         * Views are looked up once per holder here, so later bind calls on a reused row skip the
         * lookups.
         */
        public CertificationViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.certificationTitle);
            providerView = itemView.findViewById(R.id.certificationProvider);
            descriptionView = itemView.findViewById(R.id.certificationDescription);
            requirementsView = itemView.findViewById(R.id.certificationRequirements);
            durationView = itemView.findViewById(R.id.certificationDuration);
            learnMoreButton = itemView.findViewById(R.id.learnMoreButton);
        }

        public void bind(ForensicCertification certification) {
            titleView.setText(certification.getTitle());
            providerView.setText(certification.getProvider());
            providerView.setTypeface(null, Typeface.ITALIC);
            descriptionView.setText(certification.getDescription());
            
            String requirements = certification.getRequirements();
            // Each newline becomes a break, so "• A\n\n• B" renders as "• A", a blank line, then
            // "• B" under the bold heading and its own blank line. Requirements must not be null,
            // or replace fails.
            String formattedRequirements = "<b>Requirements:</b><br/><br/>" + 
                requirements.replace("\n", "<br/>");
            requirementsView.setText(Html.fromHtml(formattedRequirements));
            
            // The anchored pattern strips a leading "Duration:" and the spaces after it, so the
            // label isn't doubled. "Duration: 6-12 months" shows as bold "Duration:" then "6-12
            // months", and "Varies" shows as bold "Duration:" then "Varies".
            durationView.setText(Html.fromHtml("<b>Duration:</b> " + certification.getDuration().replaceFirst("^Duration:\\s*", "")));

            // The listener is replaced on every bind, so a reused row opens the link of the entry
            // it now shows, not an earlier one.
            learnMoreButton.setOnClickListener(v -> {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(certification.getLink()));
                v.getContext().startActivity(intent);
            });
        }
    }
}
