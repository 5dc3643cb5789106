/*
 * Lists four report titles under a search box and opens the tapped one in PDFOpener, logging
 * Firebase Analytics events along the way. onCreate logs screen_view and app_open and fills the
 * ListView through an ArrayAdapter. Typing in the SearchView filters that adapter, and tapping a
 * row sends its title to PDFOpener as "pdfFileName". mFirebaseAnalytics is set in onCreate and
 * used by the later callbacks, including back and up presses, which both log reports_exit with
 * different navigation_type values.
 */
package com.zalronix.forensicscience;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Reports extends EasterEggBaseActivity {
    SearchView mySearchView;
    ListView pdfListView;
    private FirebaseAnalytics mFirebaseAnalytics;
    
    @Override
    public void onBackPressed() {
        // Log back button press
        Bundle params = logging.AnalyticsHelper.bundleOf("navigation_type", "back_button");
        mFirebaseAnalytics.logEvent("reports_exit", params);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reports);
        
        // Initialize Firebase Analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        
        // Log screen view for reports activity
        Bundle params = logging.AnalyticsHelper.bundleOf(
            "screen_name", "Reports",
            "screen_class", "Reports"
        );
        mFirebaseAnalytics.logEvent("screen_view", params);
        
        // Log app open event
        Bundle openParams = new Bundle();
        openParams.putString("item_id", "activity_reports");
        mFirebaseAnalytics.logEvent("app_open", openParams);
        
        getSupportActionBar().setTitle("Forensic Reports and Guideliness");
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        pdfListView = findViewById(R.id.myPDFList);
        // Each title is both the row text and the key PDFOpener compares by exact equals, so a
        // title changed here also needs its matching branch changed there.
        final String[] values = new String[]{"Guideliness for collection of PC",
        "Guideliness for Receiving The Case In The Laboratory",
        "Guideliness General Packing, Store and Transportation of Evidence",
        "Case Forwarding Performa for Forensic Examination",
        };

        mySearchView = findViewById(R.id.searchView);
        
        // Log available reports count
        Bundle reportsParams = new Bundle();
        reportsParams.putInt("reports_count", values.length);
        mFirebaseAnalytics.logEvent("reports_available", reportsParams);
        
        final ArrayAdapter adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, values){
            @Override
            public View getView(int position, View convertView,
                                ViewGroup parent) {

                // Get the Item from ListView
                View view = super.getView(position, convertView, parent);

                TextView tv = view.findViewById(android.R.id.text1);

                // Return the view
                return view;
            }
        };

        pdfListView.setAdapter(adapter);
        mySearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Log search action
                Bundle searchParams = logging.AnalyticsHelper.bundleOf("search_term", query);
                mFirebaseAnalytics.logEvent("reports_search", searchParams);
                // Returning false leaves the submit to the SearchView's default handling; the list
                // is already filtered by onQueryTextChange, so a submit only adds the log event.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // ArrayAdapter's default filter keeps an item when its lowercased text, or any
                // space-separated word in it, starts with the lowercased query. Typing "case"
                // keeps "Guideliness for Receiving The Case In The Laboratory" and "Case
                // Forwarding Performa for Forensic Examination", and an empty query brings all
                // four rows back.
                adapter.getFilter().filter(newText);
                return false;
            }
        });

        pdfListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                // Get the selected item text from ListView
                String selectedItem = pdfListView.getItemAtPosition(position).toString();
                
                // Log report selection
                Bundle reportParams = new Bundle();
                reportParams.putString("report_name", selectedItem);
                reportParams.putInt("report_position", position);
                mFirebaseAnalytics.logEvent("report_selected", reportParams);
                
                Intent openPDFIntent = new Intent(getApplicationContext(), PDFOpener.class);
                openPDFIntent.putExtra("pdfFileName", selectedItem);
                startActivity(openPDFIntent);
            }
        });
    }//end of oncreate()
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            // Log navigation back action
            Bundle params = logging.AnalyticsHelper.bundleOf("navigation_type", "action_bar_back");
            mFirebaseAnalytics.logEvent("reports_exit", params);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // onResume runs on first display and again on each return, for example after leaving
        // PDFOpener, so the helper is called once per visit rather than once per creation.
        super.onResume();

        // Track activity visit
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

}
