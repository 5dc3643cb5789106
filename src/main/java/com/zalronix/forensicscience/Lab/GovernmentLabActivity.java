/*
 * Shows four counts of government forensic labs as a rotatable pie chart. Tapping a slice enlarges
 * the matching box and label and writes that lab type's full name. setupPieChart styles the chart
 * and loadPieChartData fills it. This activity then listens through onValueSelected and
 * onNothingSelected, which share the four box and text fields with resetAllItems and animateItem.
 * A tip dialog appears until the user presses OK once, a choice remembered in SharedPreferences.
 * The screen also offers a button to GovtLabList and manages a bottom banner AdView through the
 * lifecycle.
 */
package com.zalronix.forensicscience.Lab;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import logging.AnalyticsHelper;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.AdInitRouter;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import layout.CoordinatorParams;

import java.util.ArrayList;

public class GovernmentLabActivity extends EasterEggBaseActivity implements OnChartValueSelectedListener {
    private static final String TAG = "GovernmentLabActivity";
    /**
     * These are read and written only in showFirstTimeDialog, where a missing key counts as the
     * first visit.
     */
    private static final String PREFS_NAME = "GovernmentLabPrefs";
    private static final String FIRST_TIME_KEY = "isFirstTime";
    private PieChart pieChart;
    private TextView selectedItemName;
    private View cfslBox, sfslBox, rfslBox, dmfuBox;
    private TextView cfslText, sfslText, rfslText, dmfuText;
    /**
     * 1.0 is normal size. selectedScale of 1.15 makes the chosen box and label 15% larger, and
     * both scales are applied over 200 ms.
     */
    private float originalScale = 1.0f;
    private float selectedScale = 1.15f;
    /**
     * Stays null if setupBannerAd fails before constructing it, which is why the lifecycle methods
     * check it.
     */
    private AdView adView;

    // Logs that the AdMob SDK finished initializing
    public static void onAdMobInitialized(InitializationStatus initializationStatus) {
        logAdMobInitialized(initializationStatus);
    }

    private static void logAdMobInitialized(InitializationStatus initializationStatus) {
        // Ignores the status and logs a fixed message.
        Log.d(TAG, "AdMob SDK initialized in GovernmentLabActivity");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setupBannerAd, which adds to R.id.linear_layout inside this layout.
        setContentView(R.layout.activity_government_lab);

        getSupportActionBar().setTitle("Government Labs");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initialize AdMob
        MobileAds.initialize(this, new AdInitRouter(10));

        // Set up banner ad
        setupBannerAd();

        Button btnDetailedBreakdown = findViewById(R.id.btnDetailedLabsBreakdown);
        // Opens GovtLabList on top of this screen.
        btnDetailedBreakdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GovernmentLabActivity.this, GovtLabList.class);
                startActivity(intent);
            }
        });

        // These lookups must come before setupPieChart and loadPieChartData, which dereference
        // pieChart. resetAllItems needs all eight box and text views to be non-null.
        pieChart = findViewById(R.id.pieChart);
        selectedItemName = findViewById(R.id.selected_item_name);
        cfslBox = findViewById(R.id.cfsl_box);
        sfslBox = findViewById(R.id.sfsl_box);
        rfslBox = findViewById(R.id.rfsl_box);
        dmfuBox = findViewById(R.id.dmfu_box);
        cfslText = findViewById(R.id.cfsl_text);
        sfslText = findViewById(R.id.sfsl_text);
        rfslText = findViewById(R.id.rfsl_text);
        dmfuText = findViewById(R.id.dmfu_text);

        // Styling comes first, then data. The listener is registered last, once the slices exist.
        setupPieChart();
        loadPieChartData();
        pieChart.setOnChartValueSelectedListener(this);

        // Shown during onCreate, before the rotation settings below are applied.
        showFirstTimeDialog();

        // Set the pie chart to start rotated 260 degrees
        pieChart.setRotationAngle(260);

        // Lets the user spin the chart by dragging, starting from the 260-degree angle set above.
        pieChart.setRotationEnabled(true);
    }

    /**
     * Adds a banner ad at the bottom of the layout
     */
    private void setupBannerAd() {
        // Any failure in banner setup is logged through AnalyticsHelper, and the chart setup after
        // this call still runs.
        try {
            // Create RelativeLayout to hold the banner ad
            RelativeLayout adContainer = new RelativeLayout(this);
            CoordinatorParams adParams = new CoordinatorParams(ViewGroup.LayoutParams.MATCH_PARENT);
            adParams.gravity = Gravity.BOTTOM;

            // Create and configure AdView
            adView = new AdView(this);
            adView.setAdUnitId(AdConstants.getBannerAdUnitId(1));
            adView.setAdSize(AdSize.BANNER);

            // Add AdView to the RelativeLayout
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The wrapper spans the width, and its height follows the banner.
            adContainer.addView(adView, relativeParams);

            // Find the main container and add the banner layout
            LinearLayout mainLayout = findViewById(R.id.linear_layout);
            // Appended as the last child of the linear layout, so the banner follows the existing
            // content.
            mainLayout.addView(adContainer, adParams);

            // Load the ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // Log ad loading
            Log.d(TAG, "Banner ad loading with ID: " + AdConstants.getBannerAdUnitId(1));
        } catch (Exception e) {
            AnalyticsHelper.logException(e, new StringBuilder("Error setting up banner ad: "), TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes, but the superclass result is still returned.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setupPieChart() {
        pieChart.setDrawHoleEnabled(true);
        // Slices show each value as a share of the total. Here 7+32+97+529 = 665, so the slices
        // come to about 1.05%, 4.81%, 14.59% and 79.55%.
        pieChart.setUsePercentValues(true);
        pieChart.setEntryLabelTextSize(10f);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setCenterText("Government\nForensic Labs");
        pieChart.setCenterTextSize(12f);
        pieChart.getDescription().setEnabled(false);
        pieChart.setCenterTextTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The hole takes 35% of the radius, with a translucent ring out to 45% around it.
        pieChart.setHoleRadius(35f);
        pieChart.setTransparentCircleRadius(45f);
        // Offsets run left, top, right, bottom. The negative top value pulls the chart upward, and
        // the side margins leave room for the outside value labels.
        pieChart.setExtraOffsets(20, -15, 20, 10);

        Legend legend = pieChart.getLegend();
        // With the legend hidden and every entry label empty, slices are identified only through
        // the boxes and the name shown on tap.
        legend.setEnabled(false);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setTextSize(12f);
        legend.setFormSize(12f);
    }

    private void loadPieChartData() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        // Entry order fixes the index 0 to 3 that onValueSelected reads. Entries, colors and
        // switch cases must stay in the same order: 0 is CFSL with 7, and 3 is DMFU with 529.
        entries.add(new PieEntry(7f, ""));    // CFSL
        entries.add(new PieEntry(32f, ""));   // SFSL
        entries.add(new PieEntry(97f, ""));   // RFSL
        entries.add(new PieEntry(529f, ""));  // DMFU

        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are assigned by position, so the first color goes to the first entry.
        colors.add(Color.rgb(236, 107, 86));    // Coral Red
        colors.add(Color.rgb(149, 165, 124));   // Sage Green
        colors.add(Color.rgb(217, 184, 162));   // Tan Orange
        colors.add(Color.rgb(191, 134, 134));   // Dusty Rose

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(3f);
        dataSet.setValueLinePart1OffsetPercentage(75f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.6f);
        dataSet.setValueLineColor(Color.BLACK);
        dataSet.setValueLineWidth(1f);
        // Values sit outside the slices, joined to them by black lines whose two segments use the
        // lengths set above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setUsingSliceColorAsValueLineColor(false);

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);
        // The formatter takes the chart so it can format values as percentages, matching
        // setUsePercentValues above.
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(12f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        pieChart.setData(data);
        // Redraws the chart with the new data.
        pieChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Shrinks everything first, so at most one box and label stay enlarged.
        resetAllItems();
        // For this chart, the highlight's x is the entry index. An index outside 0 to 3 leaves
        // everything reset and the name empty.
        int index = (int) h.getX();
        switch (index) {
            case 0:
                animateItem(cfslBox, cfslText);
                selectedItemName.setText("Central Forensic Science Laboratory");
                break;
            case 1:
                animateItem(sfslBox, sfslText);
                selectedItemName.setText("State Forensic Science Laboratory");
                break;
            case 2:
                animateItem(rfslBox, rfslText);
                selectedItemName.setText("Regional Forensic Science Laboratory");
                break;
            case 3:
                animateItem(dmfuBox, dmfuText);
                selectedItemName.setText("Mobile Forensic Unit");
                break;
        }
    }

    @Override
    public void onNothingSelected() {
        // Deselecting returns every box to normal size and clears the name.
        resetAllItems();
        selectedItemName.setText("");
    }

    private void animateItem(View box, TextView text) {
        // Animates from the current scale to selectedScale. The box and its label are scaled
        // separately, with the same 200 ms timing.
        box.animate()
                .scaleX(selectedScale)
                .scaleY(selectedScale)
                .setDuration(200)
                .start();

        text.animate()
                .scaleX(selectedScale)
                .scaleY(selectedScale)
                .setDuration(200)
                .start();
    }

    private void resetAllItems() {
        // Rebuilt on each call from the fields set in onCreate.
        View[] boxes = {cfslBox, sfslBox, rfslBox, dmfuBox};
        TextView[] texts = {cfslText, sfslText, rfslText, dmfuText};

        for (View box : boxes) {
            box.animate()
                    .scaleX(originalScale)
                    .scaleY(originalScale)
                    .setDuration(200)
                    .start();
        }

        for (TextView text : texts) {
            text.animate()
                    .scaleX(originalScale)
                    .scaleY(originalScale)
                    .setDuration(200)
                    .start();
        }
        // Cleared here; onValueSelected then sets the new name after this call returns.
        selectedItemName.setText("");
    }

    private void showFirstTimeDialog() {
        SharedPreferences preferences = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // Defaults to true when the key has never been written.
        boolean isFirstTime = preferences.getBoolean(FIRST_TIME_KEY, true);

        if (isFirstTime) {
            // Not cancelable, so only OK dismisses it. If the screen closes before OK is pressed,
            // the flag stays true and the tip appears again on the next visit.
            new AlertDialog.Builder(this)
                    .setTitle("Tip!")
                    .setMessage("Please rotate the pie-chart and click the slice")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The false flag is written only when OK is pressed. apply stores it
                            // in the background.
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putBoolean(FIRST_TIME_KEY, false);
                            editor.apply();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resume banner ad
        if (adView != null) {
            adView.resume();
        }

        // Track user's interaction with this page
        AdMobHelper.getInstance(this).trackActivityVisit();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            // The banner is paused before super.onPause, and onDestroy destroys it before
            // super.onDestroy.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
