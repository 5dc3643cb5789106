/*
 * Covers an unlock for the courses list: after 20 seconds of virtual time on screens such as
 * Education or Login, a discovery dialog appears whose unlock button starts CourseActivity with
 * its courses, and three minutes on one screen offer it a second time. Tests move virtual time
 * with the main looper and count dialogs through the shadows.
 */
package com.zalronix.forensicscience.Courses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalronix.forensicscience.Courses.managers.CourseUnlockManager;
import com.zalronix.forensicscience.Courses.ui.CourseActivity;
import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Education;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.SplashActivity;
import com.zalronix.forensicscience.auth.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CourseUnlockTest {

    @Before
    public void newProcess() throws Exception {
        // set(null, ...) shows the field is static, so it could keep its value between tests;
        // resetting it to false makes each test start like a fresh app process.
        Field shown = EasterEggBaseActivity.class.getDeclaredField("easterEggShown");
        shown.setAccessible(true);
        shown.set(null, false);
    }

    private static Intent unlockAfterTwentySeconds(Education screen) {
        // No dialog at 19 seconds but one at 20 pins the delay between those two marks.
        ShadowLooper.idleMainLooper(19, TimeUnit.SECONDS);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.unlock_button).performClick();
        // The unlock button both closes the dialog and starts the activity whose intent is
        // returned here.
        assertFalse(dialog.isShowing());
        return shadowOf(screen).getNextStartedActivity();
    }

    private static RecyclerView courseList(Intent intent) {
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = courses.findViewById(R.id.courses_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);
        return list;
    }

    @Test
    public void coursesStayLockedBeforeTheDiscovery() {
        CourseActivity courses = Robolectric.buildActivity(CourseActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Before any unlock, the list is hidden and an empty state whose text starts with "Hint:"
        // shows instead.
        assertEquals(View.VISIBLE, courses.findViewById(R.id.empty_state_layout).getVisibility());
        assertEquals(View.GONE, courses.findViewById(R.id.courses_recycler_view).getVisibility());
        assertTrue(((TextView) courses.findViewById(R.id.empty_state_text)).getText().toString().startsWith("Hint:"));
    }

    @Test
    public void twentySecondsOnAScreenUnlockTheCoursesOnce() {
        Education screen = Robolectric.buildActivity(Education.class).setup().get();
        Intent started = unlockAfterTwentySeconds(screen);
        assertEquals(CourseActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(new CourseUnlockManager(screen).areCoursesUnlocked());

        // Three more minutes after the unlock bring no second dialog, so the three-minute offer
        // does not follow an unlock.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        RecyclerView list = courseList(started);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aFinishedScreenDoesNotTakeTheDiscovery() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Splash finishes itself within 2 seconds; once it is destroyed, no discovery fires even
        // 25 seconds later.
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // The splash screen did not use up the discovery, so a new screen offers it after its own
        // 20 seconds.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void threeMinutesOnOneScreenOfferTheDiscoveryOnce() {
        ActivityController<Education> controller = Robolectric.buildActivity(Education.class).setup();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // Dismissed without unlocking; 159 more seconds (179 on the screen) keep one dialog, and
        // the 180th second shows the second.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ShadowLooper.idleMainLooper(159, TimeUnit.SECONDS);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // After pause and resume, four more minutes bring no third dialog and the courses stay
        // locked, so both offers are spent.
        controller.pause().resume();
        ShadowLooper.idleMainLooper(4, TimeUnit.MINUTES);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(new CourseUnlockManager(controller.get()).areCoursesUnlocked());
    }

    @Test
    public void enrolOpensTheCourseLinkAndAnEmptyLinkShowsTheNotice() {
        Education screen = Robolectric.buildActivity(Education.class).setup().get();
        Intent started = unlockAfterTwentySeconds(screen);
        // Only create() runs here, so the remote defaults below are in place before the remaining
        // lifecycle steps.
        ActivityController<CourseActivity> controller = Robolectric.buildActivity(CourseActivity.class, started).create();
        HashMap<String, Object> remote = new HashMap<>();
        // The first course gets a non-https value, yet the view intent asserted below carries a
        // different https address, so this value is not what opens.
        remote.put("url_digital_forensics", "ftp://files.example/course");
        remote.put("url_more_courses", "");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(remote);
        controller.start().resume().visible();
        ShadowLooper.idleMainLooper();
        RecyclerView list = controller.get().findViewById(R.id.courses_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 8000);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.enroll_button).performClick();
        Intent view = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://courses.example"), view.getData());

        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.enroll_button).performClick();
        // The last course's empty remote link gives a toast.
        assertEquals("More courses link not available. Please try again later.", ShadowToast.getTextOfLatestToast());

        controller.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        // The log is cleared after destroy so only the next three minutes count; no CourseAdapter
        // entries means the adapter logs nothing once the screen is gone.
        ShadowLog.clear();
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        assertTrue(ShadowLog.getLogsForTag("CourseAdapter").isEmpty());
    }
}
