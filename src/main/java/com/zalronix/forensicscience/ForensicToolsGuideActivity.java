/*
 * Runs a two-level guide held entirely in the static CATEGORIES table: the first level shows one
 * button per category, the second one button per instrument of the chosen category, and tapping an
 * instrument shows its purpose and usage in a dialog. Both levels share one title view and swap by
 * visibility, so showCategories and showInstruments each set the state of all three views they
 * toggle. Buttons get PrefsClickListener or ActivityClickRouter objects that carry a selector
 * number and the category, instrument or activity they concern.
 */
package com.zalronix.forensicscience;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Guide to forensic tools: a list of categories; a category lists its instruments, and an
 * instrument opens a dialog with its details.
 */
public class ForensicToolsGuideActivity extends AppCompatActivity {

    private static final String TAG = "ForensicToolsGuide";

    /** One instrument of the guide. */
    public static class ForensicInstrument {
        final String name;
        final String purpose;
        final String usage;

        ForensicInstrument(String name, String purpose, String usage) {
            this.name = name;
            this.purpose = purpose;
            this.usage = usage;
        }
    }

    /**
     * A LinkedHashMap keeps insertion order, so the category buttons appear in the order of the
     * put calls below; a repeated key would replace the earlier array but keep its first position.
     */
    private static final Map<String, ForensicInstrument[]> CATEGORIES = new LinkedHashMap<>();

    static {
        CATEGORIES.put("Fingerprint Tools", new ForensicInstrument[] {
                new ForensicInstrument("Fingerprint Brush", "Applies powder to latent prints on smooth surfaces.",
                        "Twirl lightly over the surface until ridges appear, then lift with tape."),
                new ForensicInstrument("Lifting Tape", "Transfers a powdered print to a backing card.",
                        "Press over the print, smooth out air bubbles and place on a contrasting card."),
                new ForensicInstrument("Magnifying Glass", "Enlarges ridge detail for comparison.",
                        "Hold steady over the print and count ridge characteristics."),
        });
        CATEGORIES.put("Biological Evidence", new ForensicInstrument[] {
                new ForensicInstrument("Sterile Swab", "Collects blood, saliva and other body fluids.",
                        "Moisten with sterile water, rub the stain, air-dry and package in paper."),
                new ForensicInstrument("UV Light Source", "Reveals body fluids that are hard to see.",
                        "Scan the scene in low light; fluids fluoresce under the lamp."),
        });
        CATEGORIES.put("Trace & Chemical Analysis", new ForensicInstrument[] {
                new ForensicInstrument("Comparison Microscope", "Shows two samples side by side.",
                        "Mount both samples and compare fibres, hairs or tool marks in one view."),
                new ForensicInstrument("Gas Chromatograph", "Separates a mixture into its compounds.",
                        "Inject the sample; each compound leaves the column at its own time."),
        });
    }

    private LinearLayout categoriesContainer;
    private LinearLayout instrumentsContainer;
    private Button backToCategoriesBtn;
    private TextView categoryTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forensic_tools_guide);
        setTitle("Forensic Tools Guide");

        MobileAds.initialize(this, new AdInitRouter(5));

        categoriesContainer = findViewById(R.id.categoriesContainer);
        instrumentsContainer = findViewById(R.id.instrumentsContainer);
        backToCategoriesBtn = findViewById(R.id.backToCategoriesBtn);
        categoryTitle = findViewById(R.id.categoryTitle);

        // Category buttons are built once in onCreate; only the instrument list is rebuilt on each
        // visit.
        for (String category : CATEGORIES.keySet()) {
            Button button = new Button(this);
            button.setText(category);
            // Each listener holds its own category string, which later becomes the key passed to
            // CATEGORIES.get.
            button.setOnClickListener(new PrefsClickListener(1, this, category));
            categoriesContainer.addView(button);
        }
        backToCategoriesBtn.setOnClickListener(new ActivityClickRouter(this, 1));
        // Opens on the first level, whatever visibilities the layout starts with.
        showCategories();
    }

    private void showCategories() {
        categoryTitle.setText("Tool Categories");
        categoriesContainer.setVisibility(View.VISIBLE);
        instrumentsContainer.setVisibility(View.GONE);
        backToCategoriesBtn.setVisibility(View.GONE);
    }

    private void showInstruments(String category) {
        categoryTitle.setText(category);
        // Clears the previous category's buttons first; without this, switching categories would
        // append to the old list.
        instrumentsContainer.removeAllViews();
        // Names arriving here are CATEGORIES keys from the category buttons; a name not in the map
        // gives null, and the loop then throws NullPointerException.
        for (ForensicInstrument instrument : CATEGORIES.get(category)) {
            Button button = new Button(this);
            button.setText(instrument.name);
            button.setOnClickListener(new PrefsClickListener(0, this, instrument));
            instrumentsContainer.addView(button);
        }
        categoriesContainer.setVisibility(View.GONE);
        instrumentsContainer.setVisibility(View.VISIBLE);
        backToCategoriesBtn.setVisibility(View.VISIBLE);
    }

    public static void onCategoryClick(ForensicToolsGuideActivity activity, String category, View view) {
        activity.showInstruments(category);
    }

    /**
     * The message is a purpose block and a usage block split by a blank line, e.g.
     * "Purpose:\nApplies powder...\n\nHow to use:\nTwirl lightly...", with the instrument's name
     * as the title.
     */
    public static void onInstrumentClick(ForensicToolsGuideActivity activity, ForensicInstrument instrument, View view) {
        new AlertDialog.Builder(activity)
                .setTitle(instrument.name)
                .setMessage("Purpose:\n" + instrument.purpose + "\n\nHow to use:\n" + instrument.usage)
                .setPositiveButton("Close", new DialogOptionRouter(1))
                .show();
    }

    /**
     * Returns to the category level; the instrument buttons stay in their container, hidden, until
     * the next showInstruments clears them.
     */
    public static void onBackClick(ForensicToolsGuideActivity activity, View view) {
        activity.showCategories();
    }

    public static void onAdsInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob initialized successfully");
    }

    /**
     * Closes the dialog it is given; the which argument, the pressed button, is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
