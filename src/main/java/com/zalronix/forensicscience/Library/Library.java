/*
 * Shows a catalog of forensic-science books grouped by category in a RecyclerView, with a row of
 * category filter buttons, a search box, a reports shortcut and ads. onCreate shows a welcome
 * dialog and starts Mobile Ads initialization, then wires the views, the catalog, the filter
 * buttons and the reports button in that order. Both the buttons and the search box rebuild a list
 * of Category objects and pass it to CategoryAdapter.updateCategories. selectedCategory is the
 * state they share: it lets an emptied search box fall back to the last chosen button. Tapping a
 * book opens PdfDrive with the book's Drive file id and title as extras.
 */
package com.zalronix.forensicscience.Library;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.GoogleDrive.PdfDrive;
import com.zalronix.forensicscience.Internship.SwitchClickListener;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.Reports;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity owns the adapter, the ad objects and the filter state. Every list change goes
 * through categoryAdapter.updateCategories, which replaces the displayed categories wholesale
 * instead of patching rows.
 */
public class Library extends EasterEggBaseActivity {

    /**
     * Assigned in initViews. setupCategories needs it non-null when it sets the layout manager and
     * adapter, so initViews must run first.
     */
    private RecyclerView categoriesRecyclerView;
    /**
     * Stays null until setupCategories runs. Both filter methods check for null so that an early
     * text change or button tap does nothing instead of crashing.
     */
    private CategoryAdapter categoryAdapter;
    private EditText searchBox;
    /**
     * Starts as "All" to match the button highlighted at startup. onButtonSelected overwrites it,
     * and filterBooksBySearch reads it back when the search text becomes empty.
     */
    private String selectedCategory = "All";
    /**
     * Holds an interstitial only between a successful load and the moment it is shown. It is null
     * before loading, after a failed load, and once onAdShowedFullScreenContent runs, so showAd
     * uses a null check to decide whether an ad is ready.
     */
    private InterstitialAd mInterstitialAd;
    private static final String TAG = "Library";
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
    /**
     * Holds the welcome dialog returned by builder.show().
     */
    AlertDialog dialog;

    /**
     * The native ad currently displayed, if any. The activity owns it: it is destroyed when a
     * newer ad replaces it and again in onDestroy.
     */
    private NativeAd nativeAd;
    private final String NATIVE_AD_ID = "YOUR_NATIVE_AD_ID";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);

        // getSupportActionBar() is dereferenced directly, so the activity's theme must provide an
        // action bar or these calls throw a NullPointerException.
        getSupportActionBar().setTitle("Forensic Books Library");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Configure back navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The dialog is modal: setCancelable(false) means back presses and outside taps do not
        // close it, and only the "Ok" button (with a null listener, which just dismisses) does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Welcome to Forensic Library.");
        builder.setMessage("To access the selected book, please ensure your Internet Connection is active.\n\n It may take 5-7 seconds for the book to load.\n\n Thank you for your patience!");
        builder.setIcon(R.drawable.seal);
        builder.setPositiveButton("Ok", null);
        builder.setCancelable(false);
        dialog = builder.show();

        // Initialize MobileAds SDK
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 13));

        // Each setup step below depends on the ones before it, as the onCreate comment explains.
        initViews();
        setupCategories();
        setupSearch();
        setupReportsButton();
    }

    /**
     * Static and taking the activity as a parameter, so code outside the class can reach the
     * private ad loaders. It requests one interstitial and one native ad, which is only meaningful
     * once Mobile Ads initialization has completed.
     */
    public static void onMobileAdsInitialized(Library library, InitializationStatus initializationStatus) {
        Log.d(TAG, "MobileAds initialized successfully");
        library.loadInterstitialAd();
        library.loadNativeAd();
    }

    /**
     * Only looks up the two views that later methods keep in fields. The other views are looked up
     * where they are used.
     */
    private void initViews() {
        categoriesRecyclerView = findViewById(R.id.categoriesRecyclerView);
        searchBox = findViewById(R.id.searchBox);
    }

    /**
     * Builds an AdLoader for the library's native ad unit and starts an asynchronous request. The
     * forNativeAd callback runs later, on success, and puts the ad into native_ad_container.
     * Failures are only logged, so the container keeps whatever it held before, which is nothing
     * on first load. Any exception while building or requesting is caught and logged so the
     * activity keeps working without ads.
     */
    private void loadNativeAd() {
        try {
            com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(this, AdConstants.getNativeAdUnitId(AdConstants.NATIVE_LIBRARY))
                    .forNativeAd(ad -> {
                        // The ad can arrive after the user has left. In that case it is destroyed
                        // at once rather than attached to a dead window or leaked.
                        if (isDestroyed()) {
                            ad.destroy();
                            return;
                        }

                        // Releases the previous ad before replacing the reference; otherwise it
                        // would no longer be reachable for destroy().
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = ad;

                        // Get the container
                        LinearLayout adContainer = findViewById(R.id.native_ad_container);

                        // Inflate the NativeAdView
                        com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) LayoutInflater.from(this)
                                .inflate(R.layout.native_ad_layout, adContainer, false);

                        // Populate the view with ad details
                        populateNativeAdView(ad, adView);

                        // Clear previous ads and add this one
                        adContainer.removeAllViews();
                        // removeAllViews first keeps the container showing exactly one ad;
                        // repeated loads would otherwise stack ads vertically.
                        adContainer.addView(adView);

                        Log.d(TAG, "Native ad loaded successfully");
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // No retry is scheduled; another native ad is requested only if
                            // loadNativeAd is called again.
                            Log.e(TAG, "Native ad failed to load: " + loadAdError.getMessage());
                        }
                    })
                    .withNativeAdOptions(new com.google.android.gms.ads.nativead.NativeAdOptions.Builder().build())
                    .build();

            // A fresh AdRequest with no custom targeting is built for each call.
            adLoader.loadAd(new AdRequest.Builder().build());
            Log.d(TAG, "Requesting native ad");
        } catch (Exception e) {
            Log.e(TAG, "Error loading native ad: " + e.getMessage());
        }
    }

    /**
     * Binds each asset from the ad to its view in native_ad_layout and registers that view with
     * the NativeAdView. Null headline, body or advertiser leave the layout's default text in
     * place. A missing call-to-action turns its button INVISIBLE, keeping its space. A missing
     * icon turns the icon GONE, which collapses its space. setNativeAd is called last, after all
     * asset views are registered. Exceptions are caught and logged so a malformed ad cannot crash
     * the activity.
     */
    private void populateNativeAdView(NativeAd nativeAd,
                                      com.google.android.gms.ads.nativead.NativeAdView adView) {
        try {
            com.google.android.gms.ads.nativead.MediaView mediaView =
                    adView.findViewById(R.id.ad_media);
            // The MediaView is registered without setting content; the media is supplied through
            // the ad when setNativeAd runs at the end.
            adView.setMediaView(mediaView);

            TextView headlineView = adView.findViewById(R.id.ad_headline);
            if (nativeAd.getHeadline() != null) {
                headlineView.setText(nativeAd.getHeadline());
            }
            adView.setHeadlineView(headlineView);

            TextView bodyView = adView.findViewById(R.id.ad_body);
            if (nativeAd.getBody() != null) {
                bodyView.setText(nativeAd.getBody());
            }
            adView.setBodyView(bodyView);

            // The call-to-action must be found as a Button because its text is set directly and
            // its visibility toggled.
            Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
            if (nativeAd.getCallToAction() != null) {
                callToActionView.setText(nativeAd.getCallToAction());
                callToActionView.setVisibility(View.VISIBLE);
            } else {
                callToActionView.setVisibility(View.INVISIBLE);
            }
            adView.setCallToActionView(callToActionView);

            TextView advertiserView = adView.findViewById(R.id.ad_advertiser);
            if (nativeAd.getAdvertiser() != null) {
                advertiserView.setText(nativeAd.getAdvertiser());
            }
            adView.setAdvertiserView(advertiserView);

            ImageView iconView = adView.findViewById(R.id.ad_app_icon);
            if (nativeAd.getIcon() != null) {
                iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
                iconView.setVisibility(View.VISIBLE);
            } else {
                iconView.setVisibility(View.GONE);
            }
            adView.setIconView(iconView);

            // Must stay after every set*View call so the ad is bound to views that are already
            // registered.
            adView.setNativeAd(nativeAd);
        } catch (Exception e) {
            Log.e(TAG, "Error populating native ad view: " + e.getMessage());
        }
    }

    /**
     * Creates the adapter with a click callback that receives a book's Drive file id and title and
     * starts PdfDrive with them plus SHOW_AD=true. It then shows the full catalog, matching the
     * "All" button highlighted by setupSearch.
     */
    private void setupCategories() {
        categoryAdapter = new CategoryAdapter(this, (driveFileId, bookTitle) -> {
            Intent intent = new Intent(Library.this, PdfDrive.class);
            // The extra keys "DRIVE_FILE_ID", "BOOK_TITLE" and "SHOW_AD" are shared with
            // navigateToPdfViewer. Both launch paths must use the same keys for PdfDrive to read
            // them.
            intent.putExtra("DRIVE_FILE_ID", driveFileId);
            intent.putExtra("BOOK_TITLE", bookTitle);
            intent.putExtra("SHOW_AD", true);
            startActivity(intent);
        });
        categoriesRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        categoriesRecyclerView.setAdapter(categoryAdapter);
        // Fills the list on first display; without this the RecyclerView would stay empty until a
        // button is tapped or text is typed.
        filterBooksByCategory("All");
    }

    /**
     * Despite its name, this method builds the category button row as well as the search listener.
     * Each button gets its own rounded background drawable and a SwitchClickListener carrying the
     * shared selection holder, the button and its category. The search box re-filters after every
     * edit.
     */
    private void setupSearch() {
        // Get the LinearLayout
        LinearLayout buttonsLayout = findViewById(R.id.categoryButtonsLayout);

        // Add category buttons dynamically
        String[] categoryNames = {
                "All", "Forensic Science", "Digital Forensics", "Effective Expert",
                "Questioned Document", "Forensic DNA", "Toxicology and Medicine",
                "Forensic Ballistics", "Crime Scene Investigation",
                "Forensic Engineering","Forensic Practicles", "Ethical Hacking"
        };

        // This is a one-element array so every button's click listener can read and replace the
        // shared current selection; a plain local could not be shared that way.
        AppCompatButton[] lastSelectedButton = new AppCompatButton[1];

        // Each name here must match a branch string in filterBooksByCategory exactly, including
        // spelling and case. A name with no branch produces an empty list when tapped.
        for (String category : categoryNames) {
            // Create new button with AppCompatButton
            AppCompatButton button = new AppCompatButton(this,null);
            button.setText(category);
            button.setAllCaps(false); // Prevent all caps text

                // setMargins takes pixels, so the 8-pixel side gaps are not scaled for screen
                // density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(8, 0, 8, 0);
                button.setLayoutParams(params);

            // Set button style
            button.setPadding(40, 20, 40, 20);

            // Each button gets its own GradientDrawable. onButtonSelected recolors a button
            // through setColor on its background, so a drawable shared between buttons would
            // change all of them at once.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(25); // Adjust the radius as needed

            // Set the initial background color
            shape.setColor(Color.LTGRAY);
            button.setBackground(shape);

            // Highlight the tapped button, reset the previous one and filter by its category
            button.setOnClickListener(new SwitchClickListener(this, lastSelectedButton, button, category, 1));
            // Set default color
            ((GradientDrawable) button.getBackground()).setColor(Color.LTGRAY);
            button.setTextColor(Color.BLACK);
            // Set initial selected state
            if (category.equals("All")) {
                ((GradientDrawable) button.getBackground()).setColor(getResources().getColor(R.color.category_title_color));
                button.setTextColor(Color.WHITE);
                lastSelectedButton[0] = button;
            }

            // Add to layout
            buttonsLayout.addView(button);
        }


        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Lowercasing and trimming here, together with lowercasing each field in
                // filterBooksBySearch, makes matching case-insensitive and ignores leading and
                // trailing spaces. For example, "  DNA " becomes "dna".
                String searchText = s.toString().toLowerCase().trim();
                filterBooksBySearch(searchText);
            }
        });
    }

    /**
     * Runs when a category button is tapped. It greys the previously selected button, highlights
     * the tapped one, stores it in the shared one-element array, records the category in
     * selectedCategory and redraws the list. Tapping the already selected button just repaints it
     * and rebuilds the same list.
     */
    public static void onButtonSelected(Library library, AppCompatButton[] lastSelectedButton,
                                        AppCompatButton button, String category, View v) {
        // The null check covers the case where no button was recorded as selected. setupSearch
        // normally records "All" before any tap can happen.
        if (lastSelectedButton[0] != null) {
            ((GradientDrawable) lastSelectedButton[0].getBackground()).setColor(Color.LTGRAY);
            lastSelectedButton[0].setTextColor(Color.BLACK);
        }
        ((GradientDrawable) button.getBackground()).setColor(library.getResources().getColor(R.color.category_title_color));
        button.setTextColor(Color.WHITE);
        lastSelectedButton[0] = button;
        // Stored before filtering so that a later empty search returns to this category rather
        // than to "All".
        library.selectedCategory = category;
        library.filterBooksByCategory(category);
    }

    /**
     * Builds fresh Book and Category lists on each call from entries written inline, then replaces
     * the adapter's data. "All" yields every category; a known name yields just that one; any
     * other string reaches updateCategories with an empty list. category must be non-null because
     * equals is called on it.
     */
    private void filterBooksByCategory(String category) {
        if (categoryAdapter != null) {
            List<Category> filteredCategories = new ArrayList<>();

            if (category.equals("All")) {
                // The "All" branch builds all eleven categories in the same order as the buttons.
                // Counting the adds gives 2+3+1+3+2+5+2+5+2+2+5 = 32 books. This list must stay in
                // step with getAllCategories, which search uses, or the two views would show
                // different books.
                ArrayList<Book> f=new ArrayList<>();
                f.add(new Book("Textbook of Forensic Science", "Andrew R.W. Jackson & Julie M. Jackson",
                        "Forensic Science", com.zalronix.forensicscience.R.drawable.jackson, "1E8RRspcYUmUjMrsPkgPPMV0DO8pxTLnb"));
                f.add(new Book("Forensic Science – An Introduction to Scientific and Investigative Techniques", "Stuart H. James, John J. Nordby, and Suzanne Bell",
                        "Forensic Science", R.drawable.fscb, "1N2DMmoci_o-Q7wI--cdnRkw31sCBGoFx"));

                ArrayList<Book> d=new ArrayList<>();
                d.add(new Book("Forensic Computer Crime Investigation", "Thomas A. Johnson", "Digital Forensics"
                        ,R.drawable.thom, "1PCK5SLDCr3v0_FFZKd18kXdvzXMlzY04"));
                d.add(new Book("Digital Evidence and Computer Crime", "Eoghan Casey", "Digital Forensics",
                        R.drawable.casey,"1p4ZZYFRDyAnvDhKfr1aU_cf6Eavw5zPR"));
                d.add(new Book("Cyber Forensics","Jennifer Bayuk","Digital Forensics",
                        R.drawable.jenni,"1A3NdKHgdX96mocPIv17IeciVOyfQUBOy"));


                ArrayList<Book> ef = new ArrayList<>();
                ef.add(new Book("Effective Expert Witnessing","Jack V. Matson",
                        "Effective Expert", R.drawable.jack,"1UtQuGvo_oiZrhSXbzbsdonzdKtotDijw"));

                ArrayList<Book> q=new ArrayList<>();
                q.add(new Book("Textbook of Questioned Document", "Albert Sherman", "Questioned Document"
                        ,R.drawable.albert, "1AS041V4PScv_YBnqcTtWsogoXcUGzLxY"));
                q.add(new Book("The Scientific Examination of Documents", "David Ellen", "Questioned Document"
                        ,R.drawable.david, "1QzHke5-aJstI5KlZZuGD3-uLrIb9cNa8"));

                q.add(new Book("Scientific Examination of Questioned Documents",
                        "Jan Seaman Kelly and Brian S. Lindblom", "Questioned Document",
                        R.drawable.jan, "19Pxw_NtU7TzBrozDb0RCi6gg5Ps7zAS2"));

                ArrayList<Book> dna = new ArrayList<>();
                dna.add(new Book("Advanced Topics in Forensic DNA Typing", "John M. Butler",
                        "Forensic DNA", R.drawable.butler1,"1aN6CoFm6BeWxY5AkATU9Bqo9__Lr7hNt"));
                dna.add(new Book("Fundamentals of Forensic DNA Typing", "John M. Butler", "Forensic DNA",
                        R.drawable.butler2, "1dIMv49lFtxvPUY5-zJf7F4Pvn78TG14Q"));


                ArrayList<Book> m=new ArrayList<>();
                m.add(new Book("Textbook of Forensic Medicine and Toxicology", "NageshKumar G Rao",
                        "Toxicology and Medicine", R.drawable.rao, "1VFrsdWo5yXnJ9Vcx0kjeeMBShvjyVCsM"));
                m.add(new Book("Textbook of Forensic Medicine and Toxicology", "Anil Agarwal",
                        "Toxicology and Medicine", R.drawable.anil, "1TJlIbpcGs5cx509SAVyskT4pTVxhs6CO"));
                m.add(new Book("Textbook of Forensic Medicine and Toxicology", "Krishan Vij",
                        "Toxicology and Medicine", R.drawable.vij, "1JGYpZwxo4zQGaCkFm3EwzBIUvxGe2ElD"));
                m.add(new Book("Principles of Forensic Medicine and Toxicology", "Rajesh Bardale",
                        "Toxicology and Medicine", R.drawable.rajesh,
                        "1r-kzSxEYs0FPgtqeXrb2fD825OECflzU"));
                m.add(new Book("The Essentials of Forensic Medicine and Toxicology",
                        "Dr. K.S. Narayan Reddy", "Toxicology and Medicine", R.drawable.nara,
                        "1IoOeWNb_BNJJrUWTKxsTNg4vv8AD0HgQ"));

                ArrayList<Book> b=new ArrayList<>();
                b.add(new Book("Firearms, The Law, and Forensic Ballistics", "Tom Warlow",
                        "Forensic Ballistics", R.drawable.tom, "139LgDb9OvM3TVYRWlK4I0aGBD15myf7O"));
                b.add(new Book("Textbook of Gunshot Wounds", "Vincent J.M. Di Maio",
                        "Forensic Ballistics", R.drawable.vin,"15s68DaWeU9vPx_kzSc_EigPtA7PQhc8r"));

                ArrayList<Book> c = new ArrayList<>();
                c.add(new Book("Crime Scene Investigation","Law Enforcement Agency","Crime Scene Investigation",
                        R.drawable.lawcsi,"1H8Z4f2NgPYseXI5KXy4GtNqJvbEGZJoN"));
                c.add(new Book("Crime Scene Photography","Edward M. Robinson","Crime Scene Investigation",
                        R.drawable.robin,"1v05ArnAgjExKNSjMP5-PAR5_NNYvmWse"));
                c.add(new Book("A Simplified Guide to Crime Scene Investigation",
                        "National Forensic Science Technology Center","Crime Scene Investigation",
                        R.drawable.csigui,"1ReWeXx5Hy8ZjqSELWKVzF8RIW0Gtx7p_"));
                c.add(new Book("Techniques of Crime Scene Investigation","Barry A. J. Fisher",
                        "Crime Scene Investigation", R.drawable.bar,"10tt951Nt5iWAjhY7nSYct1dg_akA6rgI"));
                c.add(new Book("Crime Scene Investigation","Law Enforcement Agency",
                        "Crime Scene Investigation", R.drawable.csilaw,"1Bz7uqZq4hQunYPiKVybdey1Ks2v3CZu2"));

                ArrayList<Book> eng=new ArrayList<>();
                eng.add(new Book("Forensic Engineering Investigation","Randall K. Noon",
                        "Forensic Engineering", R.drawable.randall,"1wrLOjPIKdCg1KXioQ1axs-eP4GlzL746"));
                eng.add(new Book("Forensic Engineering Investigation Second Edition",
                        "Kenneth L. Carper",
                        "Forensic Engineering", R.drawable.kenneth,"1OGs9uFLD8GTgvwpW76ky8YGYhdkUkYmL"));
                ArrayList<Book> pra=new ArrayList<>();
                pra.add(new Book("Practical Skills in Forensic Science","John Dean",
                        "Forensic Practicles", R.drawable.dean,"17rl5O08TaPTn6ROw4JnSL8kMcSmnYIE9"));
                pra.add(new Book("Trace Evidence Analysis","Max M. Houck",
                        "Forensic Practicles", R.drawable.max,"1C2f9QK9a81PEPW3pbaRtWNs5wq1Xjbyv"));
                ArrayList<Book> ethi=new ArrayList<>();
                ethi.add(new Book("A Beginner's Guide for Learning Ethical Hacking","Manthan Desai",
                        "Ethical Hacking",R.drawable.desai,"1w-5xSa-K9tzb4UujkhOlXNh5AuJJuGiB"));
                ethi.add(new Book("Hacking The Art of Exploitation","Jon Erickson",
                        "Ethical Hacking",R.drawable.jon,"1Ft8-GxQp7huFIXNmbDMCHHrdD6MG-U2r"));
                ethi.add(new Book("Hacking Computer","Gary Hall & Erin Watson",
                        "Ethical Hacking",R.drawable.gary,"1vI6R95sALiR-dijRs7u8RFuD1tPz6WUa"));
                ethi.add(new Book("Certified Ethical Hacker Version 9","EC-Council",
                        "Ethical Hacking",R.drawable.cehv9,"1xIFPIGpa4h29bDgGwqsSbQWTdIvDHncv"));
                ethi.add(new Book("Certified Ethical Hacker Version 9 - Practice Tests","EC-Council",
                        "Ethical Hacking",R.drawable.cehv9pt,"1kVWiZEJ1k32D04ToNxNFT4EKXDZiahsK"));


                // Insertion order here is the order the sections appear on screen.
                filteredCategories.add(new Category("Forensic Science", f));
                filteredCategories.add(new Category("Digital Forensics", d));
                filteredCategories.add(new Category("Effective Expert", ef));
                filteredCategories.add(new Category("Questioned Document", q));
                filteredCategories.add(new Category("Forensic DNA", dna));
                filteredCategories.add(new Category("Toxicology and Medicine", m));
                filteredCategories.add(new Category("Forensic Ballistics", b));
                filteredCategories.add(new Category("Crime Scene Investigation", c));
                filteredCategories.add(new Category("Forensic Engineering", eng));
                filteredCategories.add(new Category("Forensic Practicles",pra));
                filteredCategories.add(new Category("Ethical Hacking",ethi));
            } else if (category.equals("Forensic Science")) {
                ArrayList<Book> f=new ArrayList<>();
                f.add(new Book("Textbook of Forensic Science", "Andrew R.W. Jackson & Julie M. Jackson",
                        "Forensic Science", com.zalronix.forensicscience.R.drawable.jackson, "1E8RRspcYUmUjMrsPkgPPMV0DO8pxTLnb"));
                f.add(new Book("Forensic Science – An Introduction to Scientific and Investigative Techniques", "Stuart H. James, John J. Nordby, and Suzanne Bell",
                        "Forensic Science", R.drawable.fscb, "1N2DMmoci_o-Q7wI--cdnRkw31sCBGoFx"));
                filteredCategories.add(new Category("Forensic Science", f));
            } else if (category.equals("Digital Forensics")) {
                ArrayList<Book> d=new ArrayList<>();
                d.add(new Book("Forensic Computer Crime Investigation", "Thomas A. Johnson", "Digital Forensics"
                        ,R.drawable.thom, "1PCK5SLDCr3v0_FFZKd18kXdvzXMlzY04"));
                d.add(new Book("Digital Evidence and Computer Crime", "Eoghan Casey", "Digital Forensics",
                        R.drawable.casey,"1p4ZZYFRDyAnvDhKfr1aU_cf6Eavw5zPR"));
                d.add(new Book("Cyber Forensics","Jennifer Bayuk","Digital Forensics",
                        R.drawable.jenni,"1A3NdKHgdX96mocPIv17IeciVOyfQUBOy"));
                filteredCategories.add(new Category("Digital Forensics", d));
            } else if(category.equals("Effective Expert")){
                ArrayList<Book> ef=new ArrayList<>();
                ef.add(new Book("Effective Expert Witnessing","Jack V. Matson",
                        "Effective Expert", R.drawable.jack,"1UtQuGvo_oiZrhSXbzbsdonzdKtotDijw"));
                filteredCategories.add(new Category("Effective Expert", ef));
            }else if(category.equals("Questioned Document")){
                ArrayList<Book> q=new ArrayList<>();
                q.add(new Book("Textbook of Questioned Document", "Albert Sherman", "Questioned Document"
                        ,R.drawable.albert, "1AS041V4PScv_YBnqcTtWsogoXcUGzLxY"));
                q.add(new Book("The Scientific Examination of Documents", "David Ellen", "Questioned Document"
                        ,R.drawable.david, "1QzHke5-aJstI5KlZZuGD3-uLrIb9cNa8"));
                q.add(new Book("Scientific Examination of Questioned Documents",
                        "Jan Seaman Kelly and Brian S. Lindblom", "Questioned Document",
                        R.drawable.jan, "19Pxw_NtU7TzBrozDb0RCi6gg5Ps7zAS2"));
                filteredCategories.add(new Category("Questioned Document", q));
            }else if(category.equals("Forensic DNA")){
                ArrayList<Book> dna = new ArrayList<>();
                dna.add(new Book("Advanced Topics in Forensic DNA Typing", "John M. Butler",
                        "Forensic DNA", R.drawable.butler1,"1aN6CoFm6BeWxY5AkATU9Bqo9__Lr7hNt"));
                dna.add(new Book("Fundamentals of Forensic DNA Typing", "John M. Butler", "Forensic DNA",
                        R.drawable.butler2, "1dIMv49lFtxvPUY5-zJf7F4Pvn78TG14Q"));
                filteredCategories.add(new Category("Forensic DNA", dna));
            }else if(category.equals("Toxicology and Medicine")){
                ArrayList<Book> m=new ArrayList<>();
                m.add(new Book("Textbook of Forensic Medicine and Toxicology", "NageshKumar G Rao",
                        "Toxicology and Medicine", R.drawable.rao, "1VFrsdWo5yXnJ9Vcx0kjeeMBShvjyVCsM"));
                m.add(new Book("Textbook of Forensic Medicine and Toxicology", "Anil Agarwal",
                        "Toxicology and Medicine", R.drawable.anil, "1TJlIbpcGs5cx509SAVyskT4pTVxhs6CO"));
                m.add(new Book("Textbook of Forensic Medicine and Toxicology", "Krishan Vij",
                        "Toxicology and Medicine", R.drawable.vij, "1JGYpZwxo4zQGaCkFm3EwzBIUvxGe2ElD"));
                m.add(new Book("Principles of Forensic Medicine and Toxicology", "Rajesh Bardale",
                        "Toxicology and Medicine", R.drawable.rajesh,
                        "1r-kzSxEYs0FPgtqeXrb2fD825OECflzU"));
                m.add(new Book("The Essentials of Forensic Medicine and Toxicology",
                        "Dr. K.S. Narayan Reddy", "Toxicology and Medicine", R.drawable.nara,
                        "1IoOeWNb_BNJJrUWTKxsTNg4vv8AD0HgQ"));
                filteredCategories.add(new Category("Toxicology and Medicine", m));
            }else if(category.equals("Forensic Ballistics")){
                ArrayList<Book> b=new ArrayList<>();
                b.add(new Book("Firearms, The Law, and Forensic Ballistics", "Tom Warlow",
                        "Forensic Ballistics", R.drawable.tom, "139LgDb9OvM3TVYRWlK4I0aGBD15myf7O"));
                b.add(new Book("Textbook of Gunshot Wounds", "Vincent J.M. Di Maio",
                        "Forensic Ballistics", R.drawable.vin,"15s68DaWeU9vPx_kzSc_EigPtA7PQhc8r"));
                filteredCategories.add(new Category("Forensic Ballistics", b));
            }else if(category.equals("Crime Scene Investigation")){
                ArrayList<Book> c=new ArrayList<>();
                c.add(new Book("Crime Scene Investigation","Law Enforcement Agency","Crime Scene Investigation",
                        R.drawable.lawcsi,"1H8Z4f2NgPYseXI5KXy4GtNqJvbEGZJoN"));
                c.add(new Book("Crime Scene Photography","Edward M. Robinson","Crime Scene Investigation",
                        R.drawable.robin,"1v05ArnAgjExKNSjMP5-PAR5_NNYvmWse"));
                c.add(new Book("A Simplified Guide to Crime Scene Investigation",
                        "National Forensic Science Technology Center","Crime Scene Investigation",
                        R.drawable.csigui,"1ReWeXx5Hy8ZjqSELWKVzF8RIW0Gtx7p_"));
                c.add(new Book("Techniques of Crime Scene Investigation","Barry A. J. Fisher",
                        "Crime Scene Investigation", R.drawable.bar,"10tt951Nt5iWAjhY7nSYct1dg_akA6rgI"));
                c.add(new Book("Crime Scene Investigation","Law Enforcement Agency",
                        "Crime Scene Investigation", R.drawable.csilaw,"1Bz7uqZq4hQunYPiKVybdey1Ks2v3CZu2"));
                filteredCategories.add(new Category("Crime Scene Investigation", c));
            }else if(category.equals("Forensic Engineering")){
                ArrayList<Book> eng=new ArrayList<>();
                eng.add(new Book("Forensic Engineering Investigation","Randall K. Noon",
                        "Forensic Engineering", R.drawable.randall,"1wrLOjPIKdCg1KXioQ1axs-eP4GlzL746"));
                eng.add(new Book("Forensic Engineering Investigation Second Edition","Kenneth L. Carper",
                        "Forensic Engineering", R.drawable.kenneth,"1OGs9uFLD8GTgvwpW76ky8YGYhdkUkYmL"));

                filteredCategories.add(new Category("Forensic Engineering", eng));
            }else if(category.equals("Forensic Practicles")){
                ArrayList<Book> pra=new ArrayList<>();
                pra.add(new Book("Practical Skills in Forensic Science","John Dean",
                        "Forensic Practicles", R.drawable.dean,"17rl5O08TaPTn6ROw4JnSL8kMcSmnYIE9"));
                pra.add(new Book("Trace Evidence Analysis","Max M. Houck",
                        "Forensic Practicles", R.drawable.max,"1C2f9QK9a81PEPW3pbaRtWNs5wq1Xjbyv"));
                filteredCategories.add(new Category("Forensic Practicles", pra));
            }else if(category.equals("Ethical Hacking")){
                ArrayList<Book> ethi=new ArrayList<>();
                ethi.add(new Book("A Beginner's Guide for Learning Ethical Hacking",
                        "Manthan Desai", "Ethical Hacking",R.drawable.desai,
                        "1w-5xSa-K9tzb4UujkhOlXNh5AuJJuGiB"));
                ethi.add(new Book("Hacking The Art of Exploitation","Jon Erickson",
                        "Ethical Hacking",R.drawable.jon,"1Ft8-GxQp7huFIXNmbDMCHHrdD6MG-U2r"));
                ethi.add(new Book("Hacking Computer","Gary Hall & Erin Watson",
                        "Ethical Hacking",R.drawable.gary,"1vI6R95sALiR-dijRs7u8RFuD1tPz6WUa"));
                ethi.add(new Book("Certified Ethical Hacker Version 9","EC-Council",
                        "Ethical Hacking",R.drawable.cehv9,"1xIFPIGpa4h29bDgGwqsSbQWTdIvDHncv"));
                ethi.add(new Book("Certified Ethical Hacker Version 9 - Practice Tests",
                        "EC-Council",
                        "Ethical Hacking",R.drawable.cehv9pt,"1kVWiZEJ1k32D04ToNxNFT4EKXDZiahsK"));
                filteredCategories.add(new Category("Ethical Hacking",ethi));
            }

            // Called even when no branch matched, which clears the list rather than leaving the
            // previous category on screen.
            categoryAdapter.updateCategories(filteredCategories);
        }
    }

    /**
     * Inflates the reports button without attaching it (attachToRoot false), then inserts it at
     * child index 1 of mainLayout. A tap opens Reports.
     */
    private void setupReportsButton() {
        LinearLayout mainLayout = findViewById(R.id.mainLayout);
        View reportsButton = getLayoutInflater().inflate(R.layout.reports_button_item, mainLayout, false);
        // addView with index 1 needs mainLayout to already hold at least one child; on an empty
        // layout the framework throws IndexOutOfBoundsException.
        mainLayout.addView(reportsButton, 1); // Add after the first child

        reportsButton.setOnClickListener(v -> {
            startActivity(new Intent(Library.this, Reports.class));
        });
    }

    /**
     * Searches every category, not just the selected one. A book is kept if the lowercased query
     * is a substring of its lowercased title, author or category name, and categories with no
     * matches are dropped. For example, "toxicology" matches all five books in "Toxicology and
     * Medicine" and nothing else, so one section with five rows is shown.
     */
    private void filterBooksBySearch(String searchText) {
        if (categoryAdapter != null) {
            // The full catalog is rebuilt on every keystroke; the filtered result is always
            // derived from this fresh copy, never from what is currently displayed.
            List<Category> originalCategories = getAllCategories();
            List<Category> filteredCategories = new ArrayList<>();

            // Empty text falls back to the selected category's view, the one its button shows.
            if (searchText.isEmpty()) {
                // If search text is empty, show the selected category again
                filterBooksByCategory(selectedCategory);
                return;
            }

            // Results keep the catalog's category and book order. Entries with identical title and
            // author but different file ids stay as separate rows, because nothing removes
            // duplicates.
            for (Category category : originalCategories) {
                ArrayList<Book> matchingBooks = new ArrayList<>();
                for (Book book : category.getBooks()) {
                    // Matching on the category name means a query such as "dna" returns both books
                    // of "Forensic DNA" even where a title would not match.
                    if (book.getTitle().toLowerCase().contains(searchText) ||
                            book.getAuthor().toLowerCase().contains(searchText) ||
                            book.getCategory().toLowerCase().contains(searchText)) {
                        matchingBooks.add(book);
                    }
                }
                if (!matchingBooks.isEmpty()) {
                    // A new Category is built around only the matching books, so the catalog's
                    // lists are never filtered in place.
                    filteredCategories.add(new Category(category.getTitle(), matchingBooks));
                }
            }
            categoryAdapter.updateCategories(filteredCategories);
        }
    }

    /**
     * Returns the complete catalog in button order as new lists on every call, so callers may keep
     * or change the result freely. Its contents must mirror the "All" branch of
     * filterBooksByCategory.
     */
    private List<Category> getAllCategories() {
        List<Category> allCategories = new ArrayList<>();

        ArrayList<Book> f=new ArrayList<>();
        f.add(new Book("Textbook of Forensic Science", "Andrew R.W. Jackson & Julie M. Jackson",
                "Forensic Science", com.zalronix.forensicscience.R.drawable.jackson, "1E8RRspcYUmUjMrsPkgPPMV0DO8pxTLnb"));
        f.add(new Book("Forensic Science – An Introduction to Scientific and Investigative Techniques", "Stuart H. James, John J. Nordby, and Suzanne Bell",
                "Forensic Science", R.drawable.fscb, "1N2DMmoci_o-Q7wI--cdnRkw31sCBGoFx"));

        ArrayList<Book> d=new ArrayList<>();
        d.add(new Book("Forensic Computer Crime Investigation", "Thomas A. Johnson", "Digital Forensics"
                ,R.drawable.thom, "1PCK5SLDCr3v0_FFZKd18kXdvzXMlzY04"));
        d.add(new Book("Digital Evidence and Computer Crime", "Eoghan Casey", "Digital Forensics",
                R.drawable.casey,"1p4ZZYFRDyAnvDhKfr1aU_cf6Eavw5zPR"));
        d.add(new Book("Cyber Forensics","Jennifer Bayuk","Digital Forensics",
                R.drawable.jenni,"1A3NdKHgdX96mocPIv17IeciVOyfQUBOy"));


        ArrayList<Book> ef = new ArrayList<>();
        ef.add(new Book("Effective Expert Witnessing","Jack V. Matson",
                "Effective Expert", R.drawable.jack,"1UtQuGvo_oiZrhSXbzbsdonzdKtotDijw"));

        ArrayList<Book> q=new ArrayList<>();
        q.add(new Book("Textbook of Questioned Document", "Albert Sherman", "Questioned Document"
                ,R.drawable.albert, "1AS041V4PScv_YBnqcTtWsogoXcUGzLxY"));
        q.add(new Book("The Scientific Examination of Documents", "David Ellen", "Questioned Document"
                ,R.drawable.david, "1QzHke5-aJstI5KlZZuGD3-uLrIb9cNa8"));

        q.add(new Book("Scientific Examination of Questioned Documents",
                "Jan Seaman Kelly and Brian S. Lindblom", "Questioned Document",
                R.drawable.jan, "19Pxw_NtU7TzBrozDb0RCi6gg5Ps7zAS2"));

        ArrayList<Book> dna = new ArrayList<>();
        dna.add(new Book("Advanced Topics in Forensic DNA Typing", "John M. Butler",
                "Forensic DNA", R.drawable.butler1,"1aN6CoFm6BeWxY5AkATU9Bqo9__Lr7hNt"));
        dna.add(new Book("Fundamentals of Forensic DNA Typing", "John M. Butler", "Forensic DNA",
                R.drawable.butler2, "1dIMv49lFtxvPUY5-zJf7F4Pvn78TG14Q"));


        ArrayList<Book> m=new ArrayList<>();
        m.add(new Book("Textbook of Forensic Medicine and Toxicology", "NageshKumar G Rao",
                "Toxicology and Medicine", R.drawable.rao, "1VFrsdWo5yXnJ9Vcx0kjeeMBShvjyVCsM"));
        m.add(new Book("Textbook of Forensic Medicine and Toxicology", "Anil Agarwal",
                "Toxicology and Medicine", R.drawable.anil, "1TJlIbpcGs5cx509SAVyskT4pTVxhs6CO"));
        m.add(new Book("Textbook of Forensic Medicine and Toxicology", "Krishan Vij",
                "Toxicology and Medicine", R.drawable.vij, "1JGYpZwxo4zQGaCkFm3EwzBIUvxGe2ElD"));
        m.add(new Book("Principles of Forensic Medicine and Toxicology", "Rajesh Bardale",
                "Toxicology and Medicine", R.drawable.rajesh,
                "1r-kzSxEYs0FPgtqeXrb2fD825OECflzU"));
        m.add(new Book("The Essentials of Forensic Medicine and Toxicology",
                "Dr. K.S. Narayan Reddy", "Toxicology and Medicine", R.drawable.nara,
                "1IoOeWNb_BNJJrUWTKxsTNg4vv8AD0HgQ"));

        ArrayList<Book> b=new ArrayList<>();
        b.add(new Book("Firearms, The Law, and Forensic Ballistics", "Tom Warlow",
                "Forensic Ballistics", R.drawable.tom, "139LgDb9OvM3TVYRWlK4I0aGBD15myf7O"));
        b.add(new Book("Textbook of Gunshot Wounds", "Vincent J.M. Di Maio",
                "Forensic Ballistics", R.drawable.vin,"15s68DaWeU9vPx_kzSc_EigPtA7PQhc8r"));

        ArrayList<Book> c = new ArrayList<>();
        c.add(new Book("Crime Scene Investigation","Law Enforcement Agency","Crime Scene Investigation",
                R.drawable.lawcsi,"1H8Z4f2NgPYseXI5KXy4GtNqJvbEGZJoN"));
        c.add(new Book("Crime Scene Photography","Edward M. Robinson","Crime Scene Investigation",
                R.drawable.robin,"1v05ArnAgjExKNSjMP5-PAR5_NNYvmWse"));
        c.add(new Book("A Simplified Guide to Crime Scene Investigation",
                "National Forensic Science Technology Center","Crime Scene Investigation",
                R.drawable.csigui,"1ReWeXx5Hy8ZjqSELWKVzF8RIW0Gtx7p_"));
        c.add(new Book("Techniques of Crime Scene Investigation","Barry A. J. Fisher",
                "Crime Scene Investigation", R.drawable.bar,"10tt951Nt5iWAjhY7nSYct1dg_akA6rgI"));
        c.add(new Book("Crime Scene Investigation","Law Enforcement Agency",
                "Crime Scene Investigation", R.drawable.csilaw,"1Bz7uqZq4hQunYPiKVybdey1Ks2v3CZu2"));

        ArrayList<Book> eng=new ArrayList<>();
        eng.add(new Book("Forensic Engineering Investigation","Randall K. Noon",
                "Forensic Engineering", R.drawable.randall,"1wrLOjPIKdCg1KXioQ1axs-eP4GlzL746"));
        eng.add(new Book("Forensic Engineering Investigation Second Edition",
                "Kenneth L. Carper",
                "Forensic Engineering", R.drawable.kenneth,"1OGs9uFLD8GTgvwpW76ky8YGYhdkUkYmL"));
        ArrayList<Book> pra=new ArrayList<>();
        pra.add(new Book("Practical Skills in Forensic Science","John Dean",
                "Forensic Practicles", R.drawable.dean,"17rl5O08TaPTn6ROw4JnSL8kMcSmnYIE9"));
        pra.add(new Book("Trace Evidence Analysis","Max M. Houck",
                "Forensic Practicles", R.drawable.max,"1C2f9QK9a81PEPW3pbaRtWNs5wq1Xjbyv"));
        ArrayList<Book> ethi=new ArrayList<>();
        ethi.add(new Book("A Beginner's Guide for Learning Ethical Hacking","Manthan Desai",
                "Ethical Hacking",R.drawable.desai,"1w-5xSa-K9tzb4UujkhOlXNh5AuJJuGiB"));
        ethi.add(new Book("Hacking The Art of Exploitation","Jon Erickson",
                "Ethical Hacking",R.drawable.jon,"1Ft8-GxQp7huFIXNmbDMCHHrdD6MG-U2r"));
        ethi.add(new Book("Hacking Computer","Gary Hall & Erin Watson",
                "Ethical Hacking",R.drawable.gary,"1vI6R95sALiR-dijRs7u8RFuD1tPz6WUa"));
        ethi.add(new Book("Certified Ethical Hacker Version 9","EC-Council",
                "Ethical Hacking",R.drawable.cehv9,"1xIFPIGpa4h29bDgGwqsSbQWTdIvDHncv"));
        ethi.add(new Book("Certified Ethical Hacker Version 9 - Practice Tests","EC-Council",
                "Ethical Hacking",R.drawable.cehv9pt,"1kVWiZEJ1k32D04ToNxNFT4EKXDZiahsK"));


        allCategories.add(new Category("Forensic Science", f));
        allCategories.add(new Category("Digital Forensics", d));
        allCategories.add(new Category("Effective Expert", ef));
        allCategories.add(new Category("Questioned Document", q));
        allCategories.add(new Category("Forensic DNA", dna));
        allCategories.add(new Category("Toxicology and Medicine", m));
        allCategories.add(new Category("Forensic Ballistics", b));
        allCategories.add(new Category("Crime Scene Investigation", c));
        allCategories.add(new Category("Forensic Engineering", eng));
        allCategories.add(new Category("Forensic Practicles",pra));
        allCategories.add(new Category("Ethical Hacking",ethi));

        return allCategories;
    }

    /**
     * Shows the loaded interstitial, if any, before opening a book, and opens the book whatever
     * the ad's outcome. If the ad is dismissed, the book opens and a new ad is requested. If the
     * ad fails to show, the book opens without a new request. If no ad is loaded, the book opens
     * at once. Opening always goes through navigateToPdfViewer, which passes SHOW_AD=false.
     */
    private void showAd(String driveFileId,String bookTitle) {
        // Show the ad if it's ready
        if (mInterstitialAd != null) {
            // The callback is set before show() so that none of the full-screen events are missed.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Ad was dismissed. Navigate to PdfDrive
                    Log.d(TAG, "The ad was dismissed");
                    // Navigation waits for dismissal so that PdfDrive does not start underneath a
                    // visible ad.
                    navigateToPdfViewer(driveFileId, bookTitle);
                    // Load a new ad
                    loadInterstitialAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Ad failed to show. Navigate to PdfDrive anyway
                    Log.e(TAG, "The ad failed to show: " + adError.getMessage());
                    navigateToPdfViewer(driveFileId, bookTitle);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown
                    Log.d(TAG, "The ad was shown");
                    // Cleared as soon as the ad is shown, because an interstitial can be shown
                    // only once. A second showAd call while this one is on screen takes the no-ad
                    // path.
                    mInterstitialAd = null;
                }
            });

            // show() returns immediately; every later step happens in the callbacks above.
            mInterstitialAd.show(Library.this);
        } else {
            Log.d(TAG, "The interstitial ad wasn't ready yet");
            // Ad wasn't loaded yet, navigate directly to PdfDrive
            navigateToPdfViewer(driveFileId, bookTitle);
        }
    }

    /**
     * The same launch as the adapter's click callback except for SHOW_AD=false, used when an
     * interstitial has already been handled here.
     */
    private void navigateToPdfViewer(String driveFileId, String bookTitle) {
        Intent intent = new Intent(Library.this, PdfDrive.class);
        intent.putExtra("DRIVE_FILE_ID", driveFileId);
        intent.putExtra("BOOK_TITLE", bookTitle);
        intent.putExtra("SHOW_AD", false);
        startActivity(intent);
    }

    /**
     * Starts an asynchronous load with the shared interstitial unit id. The result arrives only
     * through the callback, which sets mInterstitialAd on success and clears it on failure. Until
     * then showAd treats the ad as missing.
     */
    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, "Interstitial ad failed to load: " + loadAdError.getMessage());
                        // Setting null on failure ensures that a stale ad from an earlier load is
                        // not shown.
                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.d(TAG, "Interstitial ad loaded successfully");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Track this activity visit
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish(); // Handles back press
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed(); // Handle system back action
    }

    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
