/*
 * Shows a fixed in-code catalogue of forensic science journals in a RecyclerView and lets the user
 * narrow it with free-text search or with one of seven filter buttons. onCreate finds the views
 * and then sets up the adapter, search, buttons and swipe-to-refresh in that order.
 * loadJournalData then fills journalList, which holds the full catalogue. Every search or filter
 * builds a fresh filteredList from journalList and hands it to the adapter, so a search and a
 * button filter never stack: the latest one decides what is shown. A banner ad is added once the
 * Mobile Ads SDK is ready, and user actions and lifecycle steps are logged as Firebase Analytics
 * events.
 */
package com.zalronix.forensicscience.Journals;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Abbreviations.AbbreviationClickDispatcher;
import com.zalronix.forensicscience.Journals.adapters.JournalsAdapter;
import com.zalronix.forensicscience.Journals.models.JournalItem;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import logging.AnalyticsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends EasterEggBaseActivity, and each override below passes through to it via super, so the
 * base class's lifecycle, menu and back handling still run.
 */
public class ForensicJournals extends EasterEggBaseActivity {
    private static final String TAG = "ForensicJournals";
    private RecyclerView recyclerView;
    private JournalsAdapter adapter;
    /**
     * The full catalogue as built by loadJournalData. It is created once in setupRecyclerView and
     * then cleared and refilled in place on each reload, never reassigned.
     */
    private List<JournalItem> journalList;
    /**
     * The subset currently chosen by search or filter. It is null until the first search or filter
     * call, and each call assigns a new list instead of editing the old one.
     */
    private List<JournalItem> filteredList;
    private SearchView searchView;
    /**
     * Each button is tied to one fixed filter key in setupFilterButtons.
     */
    private Button btnAll, btnImpactFactor, btnOpenAccess, btnScopus,
            btnRegional, btnInternational, btnSpecialized;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Assigned first thing in onCreate; every logEvent call in this class, including the one in
     * onDestroy, goes through it.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Stays null until setupBannerAd runs from the Mobile Ads initialization callback.
     */
    private AdView bannerAdView;

    /**
     * Builds the screen: logs a screen_view event, starts Mobile Ads initialization without
     * waiting for it, sets the action bar title and up arrow, then runs the setup chain and the
     * first catalogue load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initializeViews calls findViewById, or every lookup
        // returns null.
        setContentView(R.layout.activity_forensic_journals);

        // Initialize Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log screen view
        Bundle screenBundle = AnalyticsHelper.createScreenBundle("screen_name", "Forensic Journals", "screen_class", "ForensicJournals");
        mFirebaseAnalytics.logEvent("screen_view", screenBundle);

        // The banner is built only once the Mobile Ads SDK reports it is initialized. This
        // callback can arrive after onCreate has returned, so bannerAdView may still be null
        // during early lifecycle calls; onPause, onResume and onDestroy check for that. A callback
        // after onDestroy builds no banner.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                if (!isDestroyed()) {
                    setupBannerAd();
                }
            }
        });

        // Setup ActionBar
        getSupportActionBar().setTitle("Forensic Science Journals");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Order matters here. The views must be found before the setup calls attach listeners to
        // them, and setupRecyclerView must create journalList and the adapter before
        // loadJournalData clears, fills and notifies them.
        initializeViews();
        setupRecyclerView();
        setupSearch();
        setupFilterButtons();
        setupSwipeRefresh();
        loadJournalData();
    }

    /**
     * Static entry point that lets code outside this class run the private filter handler for a
     * given key and view.
     */
    public static void triggerFilterClick(ForensicJournals journals, String filterType, View view) {
        journals.onFilterButtonClicked(filterType, view);
    }

    /**
     * Static entry point to the same reload path a swipe gesture takes.
     */
    public static void triggerRefresh(ForensicJournals forensicJournals) {
        forensicJournals.onRefreshRequested();
    }

    /**
     * Static entry point for stopping the swipe spinner; the private method's null check covers
     * calls made before the layout is found.
     */
    public static void hideRefreshIndicator(ForensicJournals forensicJournals) {
        forensicJournals.hideRefreshIndicator();
    }

    /**
     * Looks up every view in activity_forensic_journals. It must run after setContentView, and any
     * id missing from the layout leaves its field null.
     */
    private void initializeViews() {
        recyclerView = findViewById(R.id.journalsRecyclerView);
        searchView = findViewById(R.id.searchView);
        btnAll = findViewById(R.id.btnAll);
        btnImpactFactor = findViewById(R.id.btnImpactFactor);
        btnOpenAccess = findViewById(R.id.btnOpenAccess);
        btnScopus = findViewById(R.id.btnScopus);
        btnRegional = findViewById(R.id.btnRegional);
        btnInternational = findViewById(R.id.btnInternational);
        btnSpecialized = findViewById(R.id.btnSpecialized);
        progressBar = findViewById(R.id.progressBar);
        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
    }

    /**
     * Creates the empty catalogue list and the adapter over it; loadJournalData relies on both
     * existing before it runs.
     */
    private void setupRecyclerView() {
        journalList = new ArrayList<>();
        adapter = new JournalsAdapter(journalList);
        recyclerView.setAdapter(adapter);
    }

    private void setupSearch() {
        // Both callbacks run filterJournals over the full catalogue. Each keystroke filters live,
        // and a submit also logs a journal_search event. Returning true marks each event as
        // handled by this listener.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Log search event
                Bundle params = AnalyticsHelper.createBundle("search_term", query);
                params.putInt("results_count", filteredList.size());
                mFirebaseAnalytics.logEvent("journal_search", params);

                filterJournals(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box passes an empty string, which filterJournals turns back into
                // the whole catalogue.
                filterJournals(newText);
                return true;
            }
        });
    }

    /**
     * These keys must match the case labels in onFilterButtonClicked exactly, since the switch
     * compares them as strings.
     */
    private void setupFilterButtons() {
        setupFilterButton(btnAll, "all");
        setupFilterButton(btnImpactFactor, "impact_factor");
        setupFilterButton(btnOpenAccess, "open_access");
        setupFilterButton(btnScopus, "scopus");
        setupFilterButton(btnRegional, "regional");
        setupFilterButton(btnInternational, "international");
        setupFilterButton(btnSpecialized, "specialized");
    }

    /**
     * The filter key is handed to the dispatcher. Each button always triggers the same filter no
     * matter what its label says.
     */
    private void setupFilterButton(Button button, String filterType) {
        button.setOnClickListener(new AbbreviationClickDispatcher(6, this, filterType));
    }

    /**
     * Applies the filter for the key, then logs journal_filter_applied with the key and the number
     * of journals now listed.
     */
    private void onFilterButtonClicked(String filterType, View v) {
        // Log filter button click
        Bundle params = new Bundle();
        params.putString("filter_type", filterType);

        // Every case rebuilds filteredList from the full journalList, so pressing a button
        // discards any search result on screen and two filters never combine.
        switch (filterType) {
            case "all":
                showAllJournals();
                // showAllJournals has just copied journalList, so this count equals the one
                // written below, which overwrites it under the same key.
                params.putInt("results_count", journalList.size());
                break;
            case "impact_factor":
                filterByImpactFactor();
                break;
            case "open_access":
                filterByOpenAccess();
                break;
            case "scopus":
                filterByScopus();
                break;
            case "regional":
                filterByRegional();
                break;
            case "international":
                filterByInternational();
                break;
            case "specialized":
                filterBySpecialized();
                break;
        }

        // After any matched case, filteredList is the list just handed to the adapter, so this is
        // the count the user sees.
        params.putInt("results_count", filteredList.size());
        mFirebaseAnalytics.logEvent("journal_filter_applied", params);
    }

    private void setupSwipeRefresh() {
        // A swipe takes the same path as triggerRefresh.
        swipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested());
    }

    /**
     * Logs the refresh, rebuilds the catalogue, and schedules the spinner to be cleared.
     */
    private void onRefreshRequested() {
        // Log refresh event
        mFirebaseAnalytics.logEvent("journal_list_refreshed", null);

        loadJournalData();
        // Hide the refresh indicator after one second
        new Handler().postDelayed(() -> {
            hideRefreshIndicator();
        }, 1000);
    }

    /**
     * The null check covers calls that arrive before initializeViews has found the layout, for
     * example through the static helper.
     */
    private void hideRefreshIndicator() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Rebuilds the full catalogue from the literals below, tells the adapter, stops any spinner,
     * and logs the entry count and how long the rebuild took.
     */
    private void loadJournalData() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Clearing before addAll makes a refresh replace the catalogue; without it each swipe
        // would append another copy of every journal. The start time brackets the clear, the
        // rebuild and the adapter notification.
        long startTime = System.currentTimeMillis();

        // Clear existing data
        journalList.clear();

        // Fill the built-in journal catalogue
        journalList.addAll(Arrays.asList(
                new JournalItem("Journal of Forensic Sciences", "American Academy of Forensic Sciences", "2.892", "Bi-monthly", "Covers all aspects of forensic sciences", "Scopus, Web of Science", "https://onlinelibrary.wiley.com/journal/15564029", "1556-4029", "1956", "Hybrid", "https://onlinelibrary.wiley.com/pb-assets/journal-banners/15564029-1501538959270.jpg", Arrays.asList("Criminalistics", "Digital Forensics")),

                new JournalItem("Forensic Science International", "Elsevier", "3.514", "Monthly", "International journal for forensic sciences", "Scopus, Web of Science, PubMed", "https://www.journals.elsevier.com/forensic-science-international", "0379-0738", "1972", "Hybrid", "https://ars.els-cdn.com/content/image/X03790738.jpg", Arrays.asList("Forensic Sciences", "Criminal Justice")),

                new JournalItem("Science & Justice", "Forensic Science Society", "2.186", "Bi-monthly", "Official journal of the Chartered Society of Forensic Sciences", "Scopus, Web of Science", "https://www.sciencedirect.com/journal/science-and-justice", "1355-0306", "1960", "Hybrid", "https://ars.els-cdn.com/content/image/X13550306.jpg", Arrays.asList("Forensic Science", "Criminal Investigation")),

                new JournalItem("Journal of Forensic and Legal Medicine", "Elsevier", "1.302", "Bi-monthly", "Covers forensic and legal medicine practice", "Scopus, MEDLINE", "https://www.journals.elsevier.com/journal-of-forensic-and-legal-medicine", "1752-928X", "1994", "Hybrid", "https://ars.els-cdn.com/content/image/1-s2.0-S1752928X22X00064-cov150h.gif", Arrays.asList("Legal Medicine", "Forensic Medicine")),

                new JournalItem("Forensic Science Review", "Central Police University Press", "1.750", "Semi-annual", "Review articles in forensic science", "Scopus, Web of Science", "https://www.forensicsciencereview.com", "1042-7201", "1989", "Subscription", "", Arrays.asList("Forensic Reviews", "Expert Analysis")),

                new JournalItem("Journal of Forensic Research", "OMICS International", "1.895", "Bi-monthly", "Research in forensic science and criminology", "Google Scholar, CrossRef", "https://www.hilarispublisher.com/forensic-research.html", "2157-7145", "2010", "Open Access", "", Arrays.asList("Forensic Research", "Criminal Investigation")),

                new JournalItem("Australian Journal of Forensic Sciences", "Taylor & Francis", "1.651", "Quarterly", "Forensic science in Australia and internationally", "Scopus, Web of Science", "https://www.tandfonline.com/toc/tajf20/current", "0045-0618", "1968", "Hybrid", "https://www.tandfonline.com/action/showCoverImage?doi=10.1080/tajf20.v55.i1", Arrays.asList("Forensic Sciences", "Australian Forensics")),

                new JournalItem("Forensic Science, Medicine and Pathology", "Springer", "2.556", "Quarterly", "Pathology and its role in modern forensic science", "Scopus, PubMed", "https://www.springer.com/journal/12024", "1547-769X", "2005", "Hybrid", "https://media.springernature.com/w92/springer-static/cover/journal/12024.jpg", Arrays.asList("Forensic Pathology", "Medical Forensics")),

                new JournalItem("Journal of Forensic Identification", "International Association for Identification", "0.823", "Bi-monthly", "Identification sciences in forensic contexts", "Scopus", "https://www.theiai.org/jfi.php", "0895-173X", "1951", "Subscription", "", Arrays.asList("Fingerprints", "Biometrics")),

                new JournalItem("Digital Investigation", "Elsevier", "2.113", "Quarterly", "Digital forensics and incident response", "Scopus, Web of Science", "https://www.journals.elsevier.com/digital-investigation", "1742-2876", "2004", "Hybrid", "https://ars.els-cdn.com/content/image/X17422876.jpg", Arrays.asList("Digital Forensics", "Cybercrime")),

                new JournalItem("Forensic Chemistry", "Elsevier", "2.115", "Quarterly", "Chemical analysis in forensic science", "Scopus, Web of Science", "https://www.journals.elsevier.com/forensic-chemistry", "2468-1709", "2016", "Hybrid", "https://ars.els-cdn.com/content/image/X24681709.jpg", Arrays.asList("Chemical Analysis", "Forensic Chemistry")),

                new JournalItem("Journal of Forensic Toxicology & Pharmacology", "SciTechnol", "1.420", "Quarterly", "Forensic toxicology and pharmacological analysis", "Google Scholar, CrossRef", "https://www.scitechnol.com/forensic-toxicology-pharmacology.php", "2325-9841", "2012", "Open Access", "", Arrays.asList("Toxicology", "Pharmacology")),

                new JournalItem("Forensic Science International: Genetics", "Elsevier", "4.424", "Bi-monthly", "Genetic analysis in forensic science", "Scopus, Web of Science, PubMed", "https://www.journals.elsevier.com/forensic-science-international-genetics", "1872-4973", "2007", "Hybrid", "https://ars.els-cdn.com/content/image/X18724973.jpg", Arrays.asList("Genetics", "DNA Analysis")),

                new JournalItem("Journal of Forensic Radiology and Imaging", "Elsevier", "1.106", "Quarterly", "Radiological imaging in forensic science", "Scopus, MEDLINE", "https://www.journals.elsevier.com/journal-of-forensic-radiology-and-imaging", "2212-4780", "2013", "Hybrid", "https://ars.els-cdn.com/content/image/X22124780.jpg", Arrays.asList("Radiology", "Forensic Imaging")),

                new JournalItem("Medicine, Science and the Law", "SAGE Publishing", "0.789", "Quarterly", "Medical and scientific aspects of the law", "Scopus, PubMed", "https://journals.sagepub.com/home/msl", "0025-8024", "1960", "Subscription", "", Arrays.asList("Medical Law", "Forensic Medicine")),

                new JournalItem("Journal of Forensic Practice", "Emerald Publishing", "1.213", "Quarterly", "Practical aspects of forensic work", "Scopus", "https://www.emerald.com/insight/publication/issn/2050-8794", "2050-8794", "1999", "Subscription", "", Arrays.asList("Forensic Practice", "Professional Development")),

                new JournalItem("Forensic Science International: Digital Investigation", "Elsevier", "3.212", "Quarterly", "Digital forensics and cybercrime investigation", "Scopus, Web of Science", "https://www.journals.elsevier.com/forensic-science-international-digital-investigation", "2666-2817", "2019", "Hybrid", "https://ars.els-cdn.com/content/image/X26662817.jpg", Arrays.asList("Digital Forensics", "Cybercrime")),

                new JournalItem("Journal of Forensic Psychology Research and Practice", "Taylor & Francis", "1.543", "Quarterly", "Psychological aspects of forensic science", "Scopus, PsycINFO", "https://www.tandfonline.com/toc/wfpp21/current", "2473-2850", "2001", "Subscription", "", Arrays.asList("Forensic Psychology", "Behavioral Science")),

                new JournalItem("Journal of Forensic Nursing", "International Association of Forensic Nurses", "1.167", "Quarterly", "Intersection of nursing practice and the law", "MEDLINE, CINAHL", "https://journals.lww.com/forensicnursing", "1556-3693", "2005", "Subscription", "", Arrays.asList("Forensic Nursing", "Healthcare")),

                new JournalItem("Forensic Science International: Reports", "Elsevier", "1.890", "Bi-monthly", "Case reports and regional forensic science research", "Scopus", "https://www.journals.elsevier.com/forensic-science-international-reports", "2665-9107", "2019", "Open Access", "https://ars.els-cdn.com/content/image/X26659107.jpg", Arrays.asList("Case Reports", "Regional Research")),

                new JournalItem("Journal of Forensic Document Examination", "American Society of Questioned Document Examiners", "0.912", "Semi-annual", "Document examination and handwriting analysis", "Google Scholar", "https://www.asqde.org/journal.html", "0895-2078", "1988", "Subscription", "", Arrays.asList("Document Analysis", "Handwriting")),

                new JournalItem("Forensic Anthropology", "University of Florida Press", "1.456", "Quarterly", "Human skeletal biology in medicolegal contexts", "Scopus, Anthropological Index Online", "https://journals.upress.ufl.edu/fa", "2573-5802", "2018", "Subscription", "", Arrays.asList("Anthropology", "Skeletal Analysis")),

                new JournalItem("Journal of Forensic Odonto-Stomatology", "International Organization of Forensic Odonto-Stomatology", "1.243", "Tri-annual", "Forensic dentistry and oral sciences", "Scopus, PubMed", "http://www.iofos.eu/JFOS.html", "2219-6749", "1983", "Open Access", "", Arrays.asList("Forensic Dentistry", "Dental Identification")),

                new JournalItem("Forensic Science International: Mind and Law", "Elsevier", "2.110", "Quarterly", "Intersection of forensic science and mental health law", "Scopus", "https://www.journals.elsevier.com/forensic-science-international-mind-and-law", "2666-3538", "2020", "Open Access", "https://ars.els-cdn.com/content/image/X26663538.jpg", Arrays.asList("Mental Health", "Legal Psychology")),

                new JournalItem("Journal of Forensic Sciences and Criminal Investigation", "Juniper Publishers", "1.324", "Monthly", "Criminal investigation techniques and forensic methods", "Google Scholar, CrossRef", "https://juniperpublishers.com/jfsci/", "2476-1311", "2017", "Open Access", "", Arrays.asList("Criminal Investigation", "Forensic Methods")),

                new JournalItem("Arab Journal of Forensic Sciences & Forensic Medicine", "Naif Arab University for Security Sciences", "0.876", "Semi-annual", "Forensic science research in Arab regions", "Arab Citation Index", "https://journals.nauss.edu.sa/index.php/AJFSFM", "1658-6786", "2015", "Open Access", "", Arrays.asList("Regional Forensics", "Arab Forensic Science")),

                new JournalItem("Journal of Forensic Science and Medicine", "Wolters Kluwer Medknow", "1.123", "Quarterly", "Forensic medicine and science in developing countries", "Scopus, Index Copernicus", "https://www.jfsmonline.com/", "2349-5014", "2015", "Open Access", "", Arrays.asList("Forensic Medicine", "Developing Countries")),

                new JournalItem("Egyptian Journal of Forensic Sciences", "Springer", "1.245", "Quarterly", "Forensic sciences with focus on Middle East and North Africa", "Scopus, Web of Science", "https://ejfs.springeropen.com/", "2090-536X", "2011", "Open Access", "", Arrays.asList("Regional Forensics", "Middle Eastern Research")),

                new JournalItem("Forensic Research & Criminology International Journal", "MedCrave", "0.987", "Bi-monthly", "Research in forensic science and criminology", "Google Scholar, CrossRef", "https://medcraveonline.com/FRCIJ/", "2469-2794", "2015", "Open Access", "", Arrays.asList("Forensic Research", "Criminology")),

                new JournalItem("International Journal of Legal Medicine", "Springer", "3.127", "Bi-monthly", "Legal medicine and forensic sciences", "Scopus, MEDLINE, Web of Science", "https://www.springer.com/journal/414", "0937-9827", "1922", "Hybrid", "https://media.springernature.com/w92/springer-static/cover/journal/414.jpg", Arrays.asList("Legal Medicine", "International Research")),

                new JournalItem("Canadian Society of Forensic Science Journal", "Taylor & Francis", "0.892", "Quarterly", "Forensic science research in Canada", "Scopus, Web of Science", "https://www.tandfonline.com/toc/tcsf20/current", "0008-4042", "1968", "Subscription", "", Arrays.asList("Canadian Forensics", "Regional Research")),

                new JournalItem("Journal of Forensic Sciences and Digital Investigation", "Criminalistics Research Foundation", "1.456", "Quarterly", "Digital forensics and cybercrime investigation", "Google Scholar", "https://www.criminalistics.org/", "2832-5729", "2019", "Open Access", "", Arrays.asList("Digital Forensics", "Cybercrime")),

                new JournalItem("Forensic Science and Technology", "Science Publishing Group", "0.876", "Quarterly", "Technological advances in forensic science", "Google Scholar, CrossRef", "http://www.sciencepublishinggroup.com/journal/index?journalid=204", "2330-0396", "2013", "Open Access", "", Arrays.asList("Forensic Technology", "Innovation")),

                new JournalItem("Indian Journal of Forensic Medicine & Toxicology", "Institute of Medico-Legal Publications", "1.167", "Quarterly", "Forensic medicine and toxicology in South Asia", "Scopus, Index Copernicus", "https://www.ijfmt.com/", "0973-9122", "2007", "Subscription", "", Arrays.asList("Indian Forensics", "Regional Research")),

                new JournalItem("Journal of Forensic Science and Law (Brazil)", "Brazilian Association of Forensic Sciences", "0.892", "Quarterly", "Forensic science research in Latin America", "SciELO, LATINDEX", "https://www.abrafor.org.br/revista", "2526-0928", "2016", "Open Access", "", Arrays.asList("Brazilian Forensics", "Latin American Research")),

                new JournalItem("Japanese Journal of Forensic Science and Technology", "Japanese Association of Forensic Science", "1.234", "Bi-annual", "Forensic science advances in Japan", "J-STAGE, Asian Citation Index", "https://www.jstage.jst.go.jp/browse/jafst", "1346-1084", "1996", "Subscription", "", Arrays.asList("Japanese Forensics", "Asian Research")),

                new JournalItem("Journal of Bloodstain Pattern Analysis", "International Association of Bloodstain Pattern Analysts", "1.123", "Quarterly", "Research in bloodstain pattern analysis", "Google Scholar, CrossRef", "https://www.iabpa.org/journal", "1925-7325", "1984", "Subscription", "", Arrays.asList("Bloodstain Analysis", "Crime Scene Investigation")),

                new JournalItem("Forensic Voice Analysis Journal", "International Association for Forensic Phonetics and Acoustics", "0.987", "Bi-annual", "Voice analysis and speaker identification", "Linguistics Citation Index", "https://www.iafpa.net/journal", "2634-7598", "2009", "Subscription", "", Arrays.asList("Voice Analysis", "Speaker Identification")),

                new JournalItem("Journal of Forensic Biomechanics", "OMICS International", "1.345", "Quarterly", "Biomechanical analysis in forensic cases", "Google Scholar, CrossRef", "https://www.longdom.org/forensic-biomechanics.html", "2090-2697", "2010", "Open Access", "", Arrays.asList("Biomechanics", "Injury Analysis")),

                new JournalItem("Forensic Facial Identification Journal", "International Association for Craniofacial Identification", "1.089", "Quarterly", "Facial reconstruction and identification", "Google Scholar", "https://www.fiswg.org/publications", "2156-5902", "2012", "Subscription", "", Arrays.asList("Facial Identification", "Reconstruction")),

                new JournalItem("Digital Forensics and Incident Response Journal", "Digital Forensics Research Workshop", "2.234", "Bi-monthly", "Digital forensics and cyber incident response", "Scopus, Web of Science", "https://www.dfrws.org/publications", "2832-9899", "2018", "Open Access", "", Arrays.asList("Digital Forensics", "Incident Response")),

                new JournalItem("African Journal of Forensic Sciences", "African Society of Forensic Sciences", "0.876", "Quarterly", "Forensic science research in Africa", "African Journals Online", "https://www.ajfs.org", "2714-2582", "2019", "Open Access", "", Arrays.asList("African Forensics", "Regional Research")),

                new JournalItem("European Journal of Forensic Sciences", "European Academy of Forensic Science", "1.567", "Quarterly", "Forensic science research in Europe", "Scopus, Web of Science", "https://www.eafs.eu/journal", "2353-0890", "2014", "Subscription", "", Arrays.asList("European Forensics", "Regional Research")),

                new JournalItem("Korean Journal of Forensic Sciences", "Korean Society of Forensic Sciences", "0.923", "Quarterly", "Forensic science advances in Korea", "KCI, Asian Citation Index", "https://www.kosfs.or.kr/journal", "1229-0734", "2000", "Open Access", "", Arrays.asList("Korean Forensics", "Asian Research")),

                new JournalItem("Journal of Forensic Taphonomy", "International Society of Forensic Taphonomy", "1.234", "Bi-annual", "Decomposition and environmental effects on evidence", "Google Scholar, CrossRef", "https://forensictaphonomy.org/journal", "2567-8942", "2015", "Subscription", "", Arrays.asList("Taphonomy", "Decomposition Studies")),

                new JournalItem("Forensic Ballistics Review", "Association of Firearm and Tool Mark Examiners", "1.456", "Quarterly", "Firearms and ballistics examination", "Scopus", "https://afte.org/journal", "1048-9959", "1969", "Subscription", "", Arrays.asList("Ballistics", "Firearms Analysis")),

                new JournalItem("Journal of Forensic Soil Science", "International Union of Soil Sciences", "1.123", "Quarterly", "Soil analysis in forensic investigations", "Google Scholar, GeoRef", "https://www.iuss.org/publications", "2731-4642", "2017", "Open Access", "", Arrays.asList("Soil Analysis", "Geological Evidence")),

                new JournalItem("Forensic Trace Evidence Journal", "European Working Group for Trace Evidence", "1.345", "Bi-monthly", "Analysis of trace materials in forensics", "Scopus", "https://www.enfsi.eu/publications", "2694-2267", "2016", "Subscription", "", Arrays.asList("Trace Evidence", "Materials Analysis")),

                new JournalItem("Journal of Forensic Video Analysis", "International Association of Forensic Video Analysts", "0.987", "Quarterly", "Video and image analysis in forensics", "Google Scholar", "https://leva.org/journal", "2832-9456", "2018", "Subscription", "", Arrays.asList("Video Analysis", "Image Enhancement"))
        ));

        // Every item was replaced, so the whole data set is reported as changed rather than
        // individual positions.
        adapter.notifyDataSetChanged();

        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // Hide refresh indicator if active
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            // Stops the spinner at once when this load came from a swipe; onRefreshRequested
            // clears it again after its delay.
            swipeRefreshLayout.setRefreshing(false);
        }

        // Elapsed milliseconds for building the list in memory. No network is involved, so the
        // value is usually small.
        long loadTime = System.currentTimeMillis() - startTime;
        Bundle params = new Bundle();
        // The catalogue size, which is 49 with the entries above.
        params.putInt("journal_count", journalList.size());
        params.putLong("load_time", loadTime);
        mFirebaseAnalytics.logEvent("journal_data_loaded", params);
    }

    /**
     * Case-insensitive substring search over title, publisher and scope across the full catalogue.
     * For example, "ELSEVIER" becomes "elsevier" and keeps every journal whose publisher is
     * Elsevier, plus any whose title or scope contains that word.
     */
    private void filterJournals(String query) {
        filteredList = new ArrayList<>();
        // The empty check runs before trimming. A query of only spaces takes the else branch and
        // trims to "", and since every string contains "", every journal is still kept.
        if (query.isEmpty()) {
            filteredList = new ArrayList<>(journalList);
        } else {
            // Lowercasing both sides makes the match case-insensitive; trim removes surrounding
            // spaces from the query only.
            query = query.toLowerCase().trim();
            for (JournalItem journal : journalList) {
                if (journal.getTitle().toLowerCase().contains(query) ||
                        journal.getPublisher().toLowerCase().contains(query) ||
                        journal.getScope().toLowerCase().contains(query)) {
                    filteredList.add(journal);
                }
            }
        }
        // Searching never changes journalList; only the list handed to the adapter changes.
        adapter.updateList(filteredList);
    }

    /**
     * The copy keeps filteredList a separate list object from journalList.
     */
    private void showAllJournals() {
        filteredList = new ArrayList<>(journalList);
        adapter.updateList(filteredList);
    }

    /**
     * Keeps journals whose impact factor string parses to a value strictly above 2.0. For example,
     * "2.892" stays, "1.302" is dropped, and a value of exactly "2.0" would also be dropped.
     */
    private void filterByImpactFactor() {
        filteredList = new ArrayList<>();

        for (JournalItem journal : journalList) {
            try {
                // Text that is not a number, including an empty string, throws
                // NumberFormatException; that journal is left out, and the rest of the loop
                // carries on.
                double impactFactor = Double.parseDouble(journal.getImpactFactor());
                if (impactFactor > 2.0) {
                    filteredList.add(journal);
                }
            } catch (NumberFormatException e) {
                // Ignore invalid format
            }
        }

        adapter.updateList(filteredList);
    }

    /**
     * Matches the access field case-insensitively on the phrase "open access". "Open Access"
     * entries are kept; "Hybrid" and "Subscription" entries are not.
     */
    private void filterByOpenAccess() {
        filteredList = new ArrayList<>();
        for (JournalItem journal : journalList) {
            if (journal.getOpenAccess().toLowerCase().contains("open access")) {
                filteredList.add(journal);
            }
        }
        adapter.updateList(filteredList);
    }

    /**
     * Keeps journals whose indexing text mentions Scopus anywhere, such as "Scopus, Web of
     * Science", but not "Google Scholar, CrossRef".
     */
    private void filterByScopus() {
        filteredList = new ArrayList<>();
        for (JournalItem journal : journalList) {
            if (journal.getIndexing().toLowerCase().contains("scopus")) {
                filteredList.add(journal);
            }
        }
        adapter.updateList(filteredList);
    }

    /**
     * Keeps journals whose title names a country or region, as decided by isRegionalJournal.
     */
    private void filterByRegional() {
        filteredList = new ArrayList<>();
        for (JournalItem journal : journalList) {
            if (isRegionalJournal(journal)) {
                filteredList.add(journal);
            }
        }
        adapter.updateList(filteredList);
    }

    /**
     * Keeps only the fixed set of titles listed in isInternationalJournal.
     */
    private void filterByInternational() {
        filteredList = new ArrayList<>();
        for (JournalItem journal : journalList) {
            if (isInternationalJournal(journal)) {
                filteredList.add(journal);
            }
        }
        adapter.updateList(filteredList);
    }

    /**
     * Keeps journals whose title names a subfield listed in isSpecializedJournal. A journal can
     * appear under this filter and under Regional: "Indian Journal of Forensic Medicine &
     * Toxicology" matches both "indian" and "toxicology".
     */
    private void filterBySpecialized() {
        filteredList = new ArrayList<>();
        for (JournalItem journal : journalList) {
            if (isSpecializedJournal(journal)) {
                filteredList.add(journal);
            }
        }
        adapter.updateList(filteredList);
    }

    /**
     * Substring tests on the lowercased title. For example, "brazil" matches "Journal of Forensic
     * Science and Law (Brazil)" and "arab" matches "Arab Journal of Forensic Sciences & Forensic
     * Medicine". A newly added regional journal counts only if its title contains one of these
     * words.
     */
    private boolean isRegionalJournal(JournalItem journal) {
        String title = journal.getTitle().toLowerCase();
        return title.contains("indian") ||
                title.contains("brazil") ||
                title.contains("japanese") ||
                title.contains("korean") ||
                title.contains("african") ||
                title.contains("european") ||
                title.contains("arab") ||
                title.contains("egyptian") ||
                title.contains("canadian") ||
                title.contains("australian");
    }

    /**
     * Exact, case-insensitive matches against eight titles, all present in the catalogue. Changing
     * one of those catalogue titles by even one character removes that journal from this filter.
     */
    private boolean isInternationalJournal(JournalItem journal) {
        String title = journal.getTitle().toLowerCase();
        return title.equals("journal of forensic sciences") ||
                title.equals("forensic science international") ||
                title.equals("science & justice") ||
                title.equals("international journal of legal medicine") ||
                title.equals("forensic science international: genetics") ||
                title.equals("forensic science international: digital investigation") ||
                title.equals("forensic science international: reports") ||
                title.equals("forensic science international: mind and law");
    }

    /**
     * Substring tests on the lowercased title for subfield phrases, so the wording of the title
     * decides, not the topic. "Digital Investigation" lacks the phrase "digital forensics" and is
     * not matched, while "Digital Forensics and Incident Response Journal" is.
     */
    private boolean isSpecializedJournal(JournalItem journal) {
        String title = journal.getTitle().toLowerCase();
        return title.contains("digital forensics") ||
                title.contains("forensic nursing") ||
                title.contains("document examination") ||
                title.contains("anthropology") ||
                title.contains("odonto-stomatology") ||
                title.contains("psychology") ||
                title.contains("chemistry") ||
                title.contains("toxicology") ||
                title.contains("radiology") ||
                title.contains("bloodstain") ||
                title.contains("voice analysis") ||
                title.contains("biomechanics") ||
                title.contains("facial identification") ||
                title.contains("taphonomy") ||
                title.contains("ballistics") ||
                title.contains("soil science") ||
                title.contains("trace evidence") ||
                title.contains("video analysis");
    }

    /**
     * Called only from the Mobile Ads initialization callback. It builds a full-width container
     * holding a standard-size banner, appends it as the last child of main_layout, and requests an
     * ad.
     */
    private void setupBannerAd() {
        try {
            // Create a container layout to hold the ad
            LinearLayout adContainer = new LinearLayout(this);
            LinearLayout.LayoutParams adContainerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // This sets the container's layout gravity inside main_layout; where it ends up still
            // depends on main_layout's orientation and the children before it.
            adContainerParams.gravity = Gravity.BOTTOM;

            // Create the ad view
            bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            // The ad unit id comes from AdConstants for the index 5, and the SDK needs it set
            // before loadAd is called.
            bannerAdView.setAdUnitId(AdConstants.getBannerAdUnitId(5));

            // Set ad view layout params
            LinearLayout.LayoutParams adViewParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // Add ad view to container
            adContainer.addView(bannerAdView, adViewParams);

            // Add container to main layout
            LinearLayout mainLayout = findViewById(R.id.main_layout);
            // If main_layout is absent, findViewById returns null and the exception thrown here is
            // caught below.
            mainLayout.addView(adContainer, adContainerParams);

            // Load an ad
            AdRequest adRequest = new AdRequest.Builder().build();
            // The ad loads in the background; this call returns before any ad arrives.
            bannerAdView.loadAd(adRequest);

        } catch (Exception e) {
            // Any failure is logged and swallowed, so the journal list keeps working without a
            // banner. If the failure comes after bannerAdView was created, the field stays set and
            // the lifecycle methods still pause, resume and destroy it.
            AnalyticsHelper.logError(e, new StringBuilder("Error setting up banner ad: "), "ForensicJournals");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null while the SDK has not finished initializing, or if setup failed before the view was
        // created.
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }

    /**
     * Logs how long the screen was open, then destroys the banner before the base class finishes
     * teardown.
     */
    @Override
    public void onDestroy() {
        // Calculate session duration
        Bundle params = new Bundle();
        // The duration is now minus the start_time extra. Without that extra, the default is a
        // second clock read taken just after the first, so the logged value is zero or slightly
        // negative.
        params.putLong("session_duration",
                System.currentTimeMillis() - getIntent().getLongExtra("start_time",
                        System.currentTimeMillis()));
        mFirebaseAnalytics.logEvent("journals_view_session", params);
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen. The item still goes on to the base
        // class, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only delegates, so back handling is whatever EasterEggBaseActivity and the platform provide.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
