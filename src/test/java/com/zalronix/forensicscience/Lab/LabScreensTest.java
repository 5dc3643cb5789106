/*
 * Drives the lab screens through Robolectric, checking navigation by the short class name of each
 * activity that a button click starts. It also checks the government lab's tip dialog, including
 * that a confirmed tip is not shown again. It maps taps on a laid-out pie chart to the slice name
 * shown below it. Last, it starts each detailed lab screen to confirm it sets up without throwing.
 * The main looper is idled after each action, so posted work such as dialog display and chart
 * listeners has run before the assertions.
 */
package com.zalronix.forensicscience.Lab;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.zalronix.forensicscience.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LabScreensTest {
    /**
     * Clicks the view with the given id and returns the short class name of the activity it
     * started, e.g. ".Lab.PrivateLabActivity". getNextStartedActivity removes the intent it
     * returns, so each call sees only the click it just made. A click that starts nothing gives
     * null there, and the chained getComponent call then throws NullPointerException.
     */
    private static String opens(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity().getComponent().getShortClassName();
    }

    @Test
    public void labsOpenTheirScreensAndThePieNamesASlice() {
        ForensicLab lab = Robolectric.buildActivity(ForensicLab.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals("Forensic Labs", lab.getSupportActionBar().getTitle());
        assertEquals(".Lab.PrivateLabActivity", opens(lab, R.id.buttonPrivateLab));
        assertEquals(".Lab.GovernmentLabActivity", opens(lab, R.id.buttonGovernmentLab));

        GovernmentLabActivity gov = Robolectric.buildActivity(GovernmentLabActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        AlertDialog tip = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tip!", shadowOf(tip).getTitle().toString());
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(tip.isShowing());
        // Counts the dialogs shown so far, so the next assertion proves a fresh
        // GovernmentLabActivity adds no dialog once the tip has been confirmed.
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(GovernmentLabActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        PieChart pie = gov.findViewById(R.id.pieChart);
        // Taps only hit slices once the chart has a size. Measuring with zero specs and laying it
        // out as a 600 by 600 square fixes the geometry the tap coordinates below rely on.
        pie.measure(0, 0);
        pie.layout(0, 0, 600, 600);
        tap(pie, 405, 118);
        assertEquals("Regional Forensic Science Laboratory", ((TextView) gov.findViewById(R.id.selected_item_name)).getText().toString());
        tap(pie, 300, 550);
        assertEquals("Mobile Forensic Unit", ((TextView) gov.findViewById(R.id.selected_item_name)).getText().toString());
        // The centre point 300,300 selects no slice, and the name text must then be cleared to an
        // empty string.
        tap(pie, 300, 300);
        assertEquals("", ((TextView) gov.findViewById(R.id.selected_item_name)).getText().toString());

        assertEquals(".Lab.GovtLabList", opens(gov, R.id.btnDetailedLabsBreakdown));
        GovtLabList list = Robolectric.buildActivity(GovtLabList.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(".Lab.CFSL", opens(list, R.id.btnCFSL));
        assertEquals(".Lab.SFSL", opens(list, R.id.btnSFSL));
        assertEquals(".Lab.RFSL", opens(list, R.id.btnRFSL));
        assertEquals(".Lab.DMFU", opens(list, R.id.btnDMFU));
        // Only setup runs for each detail screen, so this loop passes as long as creating and
        // idling each one throws nothing.
        for (Class<? extends android.app.Activity> c : java.util.Arrays.asList(CFSL.class, SFSL.class, RFSL.class, DMFU.class)) {
            Robolectric.buildActivity(c).setup();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Sends a down and an up at the same point, 50 ms apart, straight to dispatchTouchEvent as one
     * tap. It then idles the looper so the chart's selection listener has updated the name text.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
