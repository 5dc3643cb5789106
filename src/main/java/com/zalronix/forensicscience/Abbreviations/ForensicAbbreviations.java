/*
 * Shows a searchable list of abbreviations split into letter sections, plus a row of letter views.
 * onCreate fills items once, passes that list to the adapter, sends each search-box change and
 * submit to the adapter's filter, and then adds one clickable letter view per section header. Each
 * letter's click listener is built from this activity and the letter, and scrollToAlphabetSection
 * works on the same adapter, search box, list view and items.
 */
package com.zalronix.forensicscience.Abbreviations;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.Abbreviations.adapters.AbbreviationAdapter;
import com.zalronix.forensicscience.Abbreviations.models.AbbreviationItem;
import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Searchable list of forensic abbreviations in alphabet sections, with a bar of section letters
 * that jumps to each section.
 */
public class ForensicAbbreviations extends EasterEggBaseActivity {

    /**
     * Mixed list in display order: String entries are section headers, AbbreviationItem entries
     * are rows. A header's index here is used as its scroll position.
     */
    private final List<Object> items = new ArrayList<>();
    private AbbreviationAdapter adapter;
    private RecyclerView recyclerView;
    private SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forensic_abbreviations);
        getSupportActionBar().setTitle("Forensic Abbreviations");

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AbbreviationAdapter();
        recyclerView.setAdapter(adapter);
        // The list must be filled before setItems and before the letter loop below, both of which
        // read items.
        loadAbbreviations();
        adapter.setItems(items);

        searchView = findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting runs the same filter as typing; returning true tells the SearchView
                // the event is handled.
                adapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.filter(newText);
                return true;
            }
        });

        LinearLayout alphabetContainer = findViewById(R.id.alphabetContainer);
        // Only String entries become letter views, in list order, so the bar reads A, B, D, G, P,
        // S; a letter with no abbreviations, such as C, gets no view.
        for (Object item : items) {
            if (item instanceof String) {
                TextView letter = new TextView(this);
                letter.setText((String) item);
                // Text size is in scaled pixels and padding in raw pixels.
                letter.setTextSize(18);
                letter.setPadding(24, 8, 24, 8);
                // Tag 0, this activity and the header string are handed to the listener.
                letter.setOnClickListener(new AbbreviationClickDispatcher(0, this, item));
                alphabetContainer.addView(letter);
            }
        }
    }

    /**
     * Clears the search, closes any open row and brings the letter's section to the top.
     */
    public static void scrollToAlphabetSection(ForensicAbbreviations screen, String letter, View view) {
        // Clearing the search first matters because the scroll below takes the header's index in
        // the full items list, e.g. "D" at 4 and "G" at 6; false leaves the empty query
        // unsubmitted.
        screen.searchView.setQuery("", false);
        screen.adapter.collapseAll();
        ((LinearLayoutManager) screen.recyclerView.getLayoutManager()).scrollToPositionWithOffset(screen.items.indexOf(letter), 0);
    }

    /**
     * A small set of abbreviations, each under the header of its first letter.
     */
    private void loadAbbreviations() {
        // Each header is added just before the entries of its letter, and matches the first letter
        // of the abbreviations under it.
        items.add("A");
        // Arguments follow the constructor's positional order; null marks an absent detail, here
        // references and certifying bodies.
        items.add(new AbbreviationItem("AFIS", "Automated Fingerprint Identification System", "Fingerprints",
                "A computer system that stores fingerprint records and searches them for likely matches to a print.",
                "Used by police bureaus to compare prints lifted at a scene with the prints on file.",
                "Came into police work when card files grew too large to search by hand.",
                Arrays.asList("Latent print", "Ten-print card"), null,
                Arrays.asList("Naming a suspect from a scene print", "Checking the identity of an arrested person"),
                Arrays.asList("Live-scan fingerprint reader"), Arrays.asList("ACE-V"), null,
                Collections.singletonMap("India", "Run by state fingerprint bureaus")));
        items.add("B");
        // BAC leaves historical context null as well as references, protocols, bodies and regional
        // variations.
        items.add(new AbbreviationItem("BAC", "Blood Alcohol Concentration", "Toxicology",
                "The amount of alcohol in a given volume of blood.",
                "Measured in drink-driving and intoxication cases.", null,
                Arrays.asList("Breath alcohol"), null, Arrays.asList("Drink-driving cases"),
                Arrays.asList("Gas chromatograph", "Breath analyser"), null, null, null));
        items.add("D");
        items.add(new AbbreviationItem("DNA", "Deoxyribonucleic Acid", "Biology",
                "The molecule that carries a person's genetic code, used to link biological traces to individuals.",
                "Profiled from blood, saliva, hair roots and touch traces.",
                "Profiling was first used in casework in the 1980s.",
                Arrays.asList("STR", "Genetic profile"), null,
                Arrays.asList("Identifying suspects", "Paternity testing", "Identifying remains"),
                Arrays.asList("Thermal cycler", "Genetic analyser"), null, null, null));
        items.add("G");
        items.add(new AbbreviationItem("GC-MS", "Gas Chromatography-Mass Spectrometry", "Chemistry",
                "Separates a mixture into its compounds and identifies each by its mass spectrum.",
                "Used to identify drugs, poisons and fire accelerants.", null,
                null, null, Arrays.asList("Drug analysis", "Arson debris analysis"),
                Arrays.asList("Gas chromatograph", "Mass spectrometer"), null, null, null));
        // GSR gets no header of its own; it sits under the G added before GC-MS, so one header
        // serves every entry of a letter.
        items.add(new AbbreviationItem("GSR", "Gunshot Residue", "Ballistics",
                "Particles left on hands and clothing after a firearm is discharged.",
                "Collected with adhesive stubs from a suspect's hands.", null,
                Arrays.asList("Primer residue"), null, Arrays.asList("Showing a person fired or handled a gun"),
                Arrays.asList("Scanning electron microscope"), null, null, null));
        items.add("P");
        // PMI fills only its text fields other than historical context, its related terms and its
        // applications.
        items.add(new AbbreviationItem("PMI", "Post-Mortem Interval", "Pathology",
                "The time that has passed since a person died.",
                "Estimated at autopsy from body temperature, rigor and lividity.", null,
                Arrays.asList("Rigor mortis", "Livor mortis"), null, Arrays.asList("Fixing the time of death"),
                null, null, null, null));
        items.add("S");
        // STR is the last entry, so S is the last letter view built.
        items.add(new AbbreviationItem("STR", "Short Tandem Repeat", "Biology",
                "Short DNA sequences repeated a varying number of times, compared between samples in DNA profiling.",
                "Typed at a set of standard loci in casework.", null,
                Arrays.asList("DNA", "Locus"), null, Arrays.asList("DNA databases"),
                Arrays.asList("Genetic analyser"), null, null, null));
    }
}
