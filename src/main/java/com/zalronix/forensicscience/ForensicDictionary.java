/*
 * Looks up dictionary entries for a word and shows the result on one screen. onCreate logs
 * analytics, binds the views, shows a progress dialog and starts a lookup for "hello". Each
 * submitted search shows the dialog again and starts a new lookup. Every result comes back through
 * the shared listener field, which dismisses the dialog. A missing result or an error is reported
 * by toast; otherwise showData fills the word label and two single-column lists, and each step
 * along this path logs a Firebase Analytics event.
 */
package com.zalronix.forensicscience;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.Adapters.MeaningAdapter;
import com.zalronix.forensicscience.Adapters.PhoneticsAdapter;
import com.zalronix.forensicscience.Models.APIResponse;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import logging.AnalyticsHelper;

public class ForensicDictionary extends EasterEggBaseActivity {
    SearchView search_view;
    TextView textView_word;
    RecyclerView recycler_phonetics,recycler_meanings;
    /**
     * One dialog instance is reused for the startup lookup and every later search; only its title
     * changes between uses.
     */
    ProgressDialog progressDialog;
    PhoneticsAdapter phoneticsAdapter;
    MeaningAdapter meaningAdapter;
    /**
     * Assigned at the start of onCreate; the listener and showData both use it, so they depend on
     * onCreate having run first.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forensic_dictionary);
        // Initialize Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Log screen view event
        Bundle screenBundle = AnalyticsHelper.twoValueBundle(
            FirebaseAnalytics.Param.SCREEN_NAME, "Forensic Dictionary",
            FirebaseAnalytics.Param.SCREEN_CLASS, "ForensicDictionary"
        );
        // Two events are logged on every creation: a screen view, then an app-open event tagged
        // with the layout name as its item id.
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, screenBundle);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,"activity_forensic_dictionary");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, bundle);

        getSupportActionBar().setTitle("Forensic Dictionary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views are bound before any lookup starts, because the listener and showData write into
        // them.
        search_view=findViewById(R.id.search_view);
        textView_word=findViewById(R.id.textView_word);
        recycler_phonetics=findViewById(R.id.recycler_phonetics);
        recycler_meanings=findViewById(R.id.recycler_meanings);
        progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Loading...");
        // Shown before the first request so it stays visible until one of the listener's callbacks
        // dismisses it.
        progressDialog.show();

        RequestManager manager=new RequestManager(ForensicDictionary.this);
        // Fetches "hello" at startup, so the screen shows an entry before the user searches.
        manager.getWordMeaning(listener,"hello");

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Log search event

                Bundle searchBundle = AnalyticsHelper.singleValueBundle("search_term", query);
                // The raw query text is logged as the search term before the request is sent.
                mFirebaseAnalytics.logEvent("dictionary_search", searchBundle);

                // The title now names the query, e.g. "Fetching response for blood", replacing the
                // "Loading..." title set in onCreate.
                progressDialog.setTitle("Fetching response for "+query);
                progressDialog.show();
                // A new RequestManager is created per search; all of them report to the same
                // listener field.
                RequestManager manager=new RequestManager(ForensicDictionary.this);
                manager.getWordMeaning(listener,query);
                // Returning true tells the SearchView that the submission has been handled here.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the SearchView's default handling; lookups
                // happen only on submit.
                return false;
            }
        });
    }

    /**
     * Shared by the startup lookup and every search. Both callbacks dismiss the dialog first, so
     * it closes on success, on an empty result and on error alike.
     */
    private final OnFetchDataListener listener=new OnFetchDataListener() {
        @Override
        public void onFetchData(APIResponse apiResponse, String message) {
            progressDialog.dismiss();
            // A null response counts as no entry: it is logged with error_type "no_data" and shown
            // as a toast, and the views keep whatever entry they showed before.
            if(apiResponse==null){
                // Log no response found event

                Bundle errorBundle = AnalyticsHelper.singleValueBundle("error_type", "no_data");
                mFirebaseAnalytics.logEvent("dictionary_search_failed", errorBundle);

                Toast.makeText(ForensicDictionary.this,"No Data Found!!!",Toast.LENGTH_SHORT).show();
                return;
            }
            // Log successful search event

            Bundle successBundle = new Bundle();
            successBundle.putString("word", apiResponse.getWord());
            mFirebaseAnalytics.logEvent("dictionary_search_success", successBundle);

            // Only non-null responses reach showData.
            showData(apiResponse);
        }

        @Override
        public void onError(String message) {
            progressDialog.dismiss();

            // Log API error

            Bundle errorBundle = new Bundle();
            errorBundle.putString("error_message", message);
            mFirebaseAnalytics.logEvent("dictionary_api_error", errorBundle);

            // The message passed to onError is shown to the user unchanged.
            Toast.makeText(ForensicDictionary.this,message,Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Replaces the shown entry. The label gets "word:" plus the word, e.g. "word:hello", and on
     * every call both lists get fresh adapters and one-column grid layouts.
     */
    private void showData(APIResponse apiResponse) {
        textView_word.setText("word:"+apiResponse.getWord());
        recycler_phonetics.setHasFixedSize(false);
        recycler_phonetics.setLayoutManager(new GridLayoutManager(this, 1));
        phoneticsAdapter=new PhoneticsAdapter(this,apiResponse.getPhonetics());
        recycler_phonetics.setAdapter(phoneticsAdapter);

        recycler_meanings.setHasFixedSize(false);
        recycler_meanings.setLayoutManager(new GridLayoutManager(this, 1));
        meaningAdapter=new MeaningAdapter(this,apiResponse.getMeanings());
        recycler_meanings.setAdapter(meaningAdapter);

        // Log content viewed event

        Bundle contentBundle = new Bundle();
        contentBundle.putString("word", apiResponse.getWord());
        // Logs how many phonetics and meanings the response held, e.g. 2 and 3, taken from the
        // same lists given to the adapters.
        contentBundle.putInt("phonetics_count", apiResponse.getPhonetics().size());
        contentBundle.putInt("meanings_count", apiResponse.getMeanings().size());
        mFirebaseAnalytics.logEvent("dictionary_data_displayed", contentBundle);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The up arrow enabled in onCreate finishes the activity; every item is still passed on to
        // the base class.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Each resume counts as a visit for the ad helper, including returns from other screens.
        super.onResume();
        // Record this activity visit with the ad helper
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

}
