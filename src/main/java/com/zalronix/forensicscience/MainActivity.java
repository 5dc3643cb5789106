/*
 * Wires the home screen by giving each button a small listener that carries this activity and a
 * numeric selector, and routes those listeners to the package-private static methods below, most
 * of which start one screen through open(). Rating state lives in the rating_prefs file under the
 * keys rated, never_ask and remind_after. Both the store dialog and the contextual prompt write
 * those keys, so a choice in either one can stop the contextual prompt from showing. In-app
 * updates go through one AppUpdateManager: a delayed check at start, another on each resume, and a
 * registered install listener, any of which can lead to the restart snackbar. Delayed start-up
 * work sits on the main-thread handler, which onDestroy clears before unregistering the listener.
 */
package com.zalronix.forensicscience;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zalronix.forensicscience.Abbreviations.ForensicAbbreviations;
import com.zalronix.forensicscience.Cases.ForensicCasesActivity;
import com.zalronix.forensicscience.CollegesActivity.ForensicCollegesActivity;
import com.zalronix.forensicscience.Courses.ui.CourseActivity;
import com.zalronix.forensicscience.HelperClasses.HomeAdapter.FeaturedAdapter;
import com.zalronix.forensicscience.HelperClasses.HomeAdapter.FeaturedHelperClass;
import com.zalronix.forensicscience.History.ForensicHistoryActivity;
import com.zalronix.forensicscience.Internship.ForensicInternship;
import com.zalronix.forensicscience.Internship.SwitchClickListener;
import com.zalronix.forensicscience.Journals.ForensicJournals;
import com.zalronix.forensicscience.Lab.CFSL;
import com.zalronix.forensicscience.Lab.ForensicLab;
import com.zalronix.forensicscience.Lab.GovernmentLabActivity;
import com.zalronix.forensicscience.Language.BaseActivity;
import com.zalronix.forensicscience.Library.Library;
import com.zalronix.forensicscience.Practicles.ForensicPracticles;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.zalronix.forensicscience.VirtualLabSimulator.VirtualLabDashboard;
import com.zalronix.forensicscience.auth.ProfileActivity;
import com.zalronix.forensicscience.auth.UserAccount;
import com.zalronix.forensicscience.bns2023.IndianLaws;
import com.zalronix.forensicscience.certifications.CertificationsActivity;
import com.zalronix.forensicscience.utils.LanguageDialog;
import com.zalronix.forensicscience.utils.LanguageSpinnerAdapter;
import com.zalronix.forensicscience.utils.TranslationHelper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The home screen: a drawer, a button for every section, featured cards, the language choice, a
 * banner, sharing, the rating prompt and the in-app update check.
 */
public class MainActivity extends BaseActivity {
    private static final String TAG = "MainActivity";
    private static final String RATING_PREFS = "rating_prefs";
    /**
     * One minute (60,000 ms) after onCreate, the "home" rating runnable is posted.
     */
    private static final long RATING_PROMPT_DELAY = 60000;
    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, or three days, added to the current time to give
     * remind_after.
     */
    private static final long REMIND_LATER = 3L * 24 * 60 * 60 * 1000;
    /**
     * The start-up update check waits two seconds after onCreate.
     */
    private static final long UPDATE_CHECK_DELAY = 2000;
    /**
     * Passed to startUpdateFlowForResult to tag the result of the Play update flow.
     */
    private static final int UPDATE_REQUEST_CODE = 1001;
    /** The home views, each at the index of its MainClickListener selector (the last is the default). */
    private static final int[] HOME_VIEWS = {R.id.btn_Books, R.id.btn_Journal, R.id.btn_Articles, R.id.btn_Law2,
            R.id.btn_Acronym, R.id.btn_Colleges, R.id.btn_Internship, R.id.btn_Agencies, R.id.btn_CFSL,
            R.id.btn_Certification, R.id.btn_Practicles, R.id.btn_3DCrimeScene, R.id.btn_3DDNA,
            R.id.btn_3DFingerprint, R.id.btn_ToolsGuide, R.id.btn_AboutUs, R.id.btn_ContactUs,
            R.id.buttonAboutForensic, R.id.exploreLabsButton, R.id.premium_icon, R.id.profile, R.id.share_fab,
            R.id.btn_Cases, R.id.buttonHistory, R.id.btn_PrivacyPolicy, R.id.btn_Terms, R.id.btn_Rate,
            R.id.btn_Language, R.id.btn_MyProfile, R.id.btn_Exit};
    /**
     * Parallel to LANGUAGE_CODES: spinner position i shows LANGUAGES[i] and stores
     * LANGUAGE_CODES[i], so a new language must go at the same index in both arrays (15 entries
     * each now).
     */
    private static final String[] LANGUAGES = {"English", "हिंदी", "ಕನ್ನಡ", "తెలుగు", "தமிழ்", "മലയാളം",
            "ગુજરાતી", "मराठी", "ਪੰਜਾਬੀ", "বাংলা", "العربية", "Français", "Español", "日本語", "Swahili"};
    private static final String[] LANGUAGE_CODES = {"en", "hi", "kn", "te", "ta", "ml", "gu", "mr", "pa", "bn",
            "ar", "fr", "es", "ja", "sw"};
    /**
     * Kept as a field because the navigation handler and onBackPressed both close or query the
     * drawer.
     */
    private DrawerLayout drawerLayout;
    private AppUpdateManager appUpdateManager;
    /**
     * Held so that onDestroy can unregister the same instance registered in onCreate.
     */
    private MainActivityCallback installListener;
    /**
     * Bound to the main looper so posted work runs on the UI thread; onDestroy removes everything
     * still pending on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbarnew);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer; syncState, called after the
        // listener is added, sets the icon to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        ((NavigationView) findViewById(R.id.nav_view)).setNavigationItemSelectedListener(this::onNavigationItemSelected);

        // Each view's selector is its array index, so reordering HOME_VIEWS changes what every
        // later button does.
        for (int i = 0; i < HOME_VIEWS.length; i++) {
            findViewById(HOME_VIEWS[i]).setOnClickListener(new MainClickListener(this, i));
        }
        // These two views and the snackbar action use MainClickRouter with selectors 0, 1 and 2, a
        // numbering separate from MainClickListener's.
        findViewById(R.id.btn_Dictionary).setOnClickListener(new MainClickRouter(this, 0));
        findViewById(R.id.btn_Simulators).setOnClickListener(new MainClickRouter(this, 1));

        RecyclerView featured = findViewById(R.id.featured_recycler);
        // Horizontal and not reversed, so the three cards scroll left to right in the order
        // listed.
        featured.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        featured.setAdapter(new FeaturedAdapter(new ArrayList<>(Arrays.asList(
                new FeaturedHelperClass(R.drawable.ic_tools_guide, "Virtual Labs", "Analyse blood patterns and fingerprints"),
                new FeaturedHelperClass(R.drawable.seal, "Indian Laws", "The IPC and the Bharatiya Nyaya Sanhita, 2023"),
                new FeaturedHelperClass(R.drawable.ic_journal_book, "Books Library", "Forensic books by category")))));

        setupLanguageSpinner();

        // The banner load on the next line does not wait for this initialisation callback.
        MobileAds.initialize(this, new AdInitRouter(14));
        AdMobHelper.getInstance(this).loadBannerAd(findViewById(R.id.banner_ad_main));

        // The manager and the listener must exist before either check is posted, because the
        // checks, the snackbar action and onDestroy all read appUpdateManager.
        appUpdateManager = AppUpdateManagerFactory.create(this);
        installListener = new MainActivityCallback(this);
        appUpdateManager.registerListener(installListener);
        // Both delays run on the shared handler, so a screen destroyed within two seconds or one
        // minute never runs them.
        handler.postDelayed(new MainRunnable(this, 0), UPDATE_CHECK_DELAY);
        handler.postDelayed(new ActivityObjectRunnable(this, "home", 1), RATING_PROMPT_DELAY);
    }

    private void setupLanguageSpinner() {
        Spinner spinner = findViewById(R.id.languageSpinner);
        spinner.setAdapter(new LanguageSpinnerAdapter(this, LANGUAGES));
        // Maps the stored code to its position, e.g. "ta" → index 4 → தமிழ். The selection is set
        // before the listener is attached, and false turns off the animation.
        spinner.setSelection(Arrays.asList(LANGUAGE_CODES).indexOf(TranslationHelper.getSelectedLanguage(this)), false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Acting only when the code differs stops a loop: after recreate(), the spinner
                // selects the stored language again, and that selection matches and is ignored.
                if (!LANGUAGE_CODES[position].equals(TranslationHelper.getSelectedLanguage(MainActivity.this))) {
                    TranslationHelper.setLanguage(MainActivity.this, LANGUAGE_CODES[position]);
                    // Rebuilds the activity so the screen is drawn again under the newly stored
                    // language.
                    recreate();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Every branch ends by closing the drawer, and true is returned even for an id with no branch.
     */
    private boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_myprofile) {
            openProfile(this, null);
        } else if (id == R.id.nav_aboutus) {
            openAboutUs(this, null);
        } else if (id == R.id.nav_contact_us) {
            openContactUs(this, null);
        } else if (id == R.id.nav_privacy_policy) {
            openPrivacyPolicy(this, null);
        } else if (id == R.id.nav_terms_and_conditions) {
            openTerms(this, null);
        } else if (id == R.id.nav_rate) {
            showRateDialog(this, null);
        } else if (id == R.id.nav_share) {
            shareApp(this, null);
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Uses an explicit Intent, so each section opens inside this app with default launch flags.
     */
    private static void open(MainActivity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    /**
     * These helpers take (activity, view) so click listeners can pass the clicked view; calls from
     * inside this class pass null.
     */
    static void openLibrary(MainActivity activity, View view) { open(activity, Library.class); }
    static void openJournals(MainActivity activity, View view) { open(activity, ForensicJournals.class); }
    static void openArticles(MainActivity activity, View view) { open(activity, activity_articles.class); }
    static void openIndianLaws(MainActivity activity, View view) { open(activity, IndianLaws.class); }
    static void openAbbreviations(MainActivity activity, View view) { open(activity, ForensicAbbreviations.class); }
    static void openColleges(MainActivity activity, View view) { open(activity, ForensicCollegesActivity.class); }
    static void openInternships(MainActivity activity, View view) { open(activity, ForensicInternship.class); }
    static void openGovernmentLabs(MainActivity activity, View view) { open(activity, GovernmentLabActivity.class); }
    static void openCfsl(MainActivity activity, View view) { open(activity, CFSL.class); }
    static void openCertifications(MainActivity activity, View view) { open(activity, CertificationsActivity.class); }
    static void openPracticals(MainActivity activity, View view) { open(activity, ForensicPracticles.class); }
    static void openCrimeScene(MainActivity activity, View view) { open(activity, ThreeDCrimeSceneActivity.class); }
    static void openDnaLearning(MainActivity activity, View view) { open(activity, ThreeDDNAActivity.class); }
    static void openFingerprintPatterns(MainActivity activity, View view) { open(activity, FingerprintPatternActivity.class); }
    static void openToolsGuide(MainActivity activity, View view) { open(activity, ForensicToolsGuideActivity.class); }
    static void openAboutUs(MainActivity activity, View view) { open(activity, about_us.class); }
    static void openContactUs(MainActivity activity, View view) { open(activity, ContactUs.class); }
    static void openAboutForensics(MainActivity activity, View view) { open(activity, AboutForensics.class); }
    static void openForensicLabs(MainActivity activity, View view) { open(activity, ForensicLab.class); }
    static void openCourses(MainActivity activity, View view) { open(activity, CourseActivity.class); }
    static void openAccount(MainActivity activity, View view) { open(activity, UserAccount.class); }

    /**
     * A plain-text ACTION_SEND wrapped in a chooser, so the user picks the target app each time
     * under the title "Share via".
     */
    static void shareApp(MainActivity activity, View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text));
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    static void openCases(MainActivity activity, View view) { open(activity, ForensicCasesActivity.class); }
    static void openHistory(MainActivity activity, View view) { open(activity, ForensicHistoryActivity.class); }
    static void openPrivacyPolicy(MainActivity activity, View view) { open(activity, PrivacyPolicy.class); }
    static void openTerms(MainActivity activity, View view) { open(activity, TermsAndConditions.class); }

    /**
     * The buttons use MainDialogClickListener selectors 0–2. Because this dialog does not read
     * rating_prefs, it appears even after the user has rated.
     */
    static void showRateDialog(MainActivity activity, View view) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_dialog_title)
                .setMessage(R.string.rate_dialog_message)
                .setPositiveButton("Rate now", new MainDialogClickListener(activity, 0))
                .setNegativeButton("No, thanks", new MainDialogClickListener(activity, 1))
                .setNeutralButton("Later", new MainDialogClickListener(activity, 2))
                .show();
    }

    static void showLanguageDialog(MainActivity activity, View view) {
        new LanguageDialog().show(activity.getSupportFragmentManager(), "language");
    }

    static void openProfile(MainActivity activity, View view) { open(activity, ProfileActivity.class); }

    /**
     * Selectors 3–5 continue the numbering of MainDialogClickListener after the rating dialog's
     * 0–2.
     */
    static void confirmExit(MainActivity activity, View view) {
        new AlertDialog.Builder(activity)
                .setTitle("Exit")
                .setMessage("Do you want to close the app?")
                .setIcon(R.drawable.ic_exit)
                .setPositiveButton("Yes", new MainDialogClickListener(activity, 3))
                .setNegativeButton("No", new MainDialogClickListener(activity, 4))
                .setNeutralButton("Rate us", new MainDialogClickListener(activity, 5))
                .show();
    }

    static void openDictionary(MainActivity activity, View view) { open(activity, ForensicDictionary.class); }
    static void openVirtualLab(MainActivity activity, View view) { open(activity, VirtualLabDashboard.class); }

    /**
     * completeUpdate installs a flexible update that has finished downloading and restarts the
     * app; the restart snackbar offers it only once the status is DOWNLOADED.
     */
    static void onUpdateInstallClick(MainActivity activity, View view) {
        activity.appUpdateManager.completeUpdate();
    }

    /**
     * Builds the store listing address from the running package name, so each build links to its
     * own listing.
     */
    private static void openStore(MainActivity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }

    /**
     * One private preferences file holds every rating flag, so all the rating methods below read
     * and write the same state.
     */
    private SharedPreferences ratingPrefs() {
        return getSharedPreferences(RATING_PREFS, MODE_PRIVATE);
    }

    /**
     * Setting rated makes promptContextualRating return early from now on, before the store opens.
     */
    static void onRateNowClicked(MainActivity activity, DialogInterface dialog, int which) {
        activity.ratingPrefs().edit().putBoolean("rated", true).apply();
        openStore(activity);
    }

    /**
     * Setting never_ask silences the contextual prompt for good; nothing in this class clears it.
     */
    static void onNoThanksClicked(MainActivity activity, DialogInterface dialog, int which) {
        activity.ratingPrefs().edit().putBoolean("never_ask", true).apply();
    }

    static void onRateLaterClicked(MainActivity activity, DialogInterface dialog, int which) {
        // E.g. at time 1,000,000 ms, remind_after becomes 1,000,000 + 259,200,000 = 260,200,000,
        // and the prompt stays quiet until then.
        activity.ratingPrefs().edit().putLong("remind_after", System.currentTimeMillis() + REMIND_LATER).apply();
    }

    static void onExitConfirmed(MainActivity activity, DialogInterface dialog, int which) {
        // finishAffinity closes this activity and those beneath it in the task that share its
        // affinity, not only the home screen.
        activity.finishAffinity();
    }

    static void onExitCancelled(MainActivity activity, DialogInterface dialog, int which) {
        // "No" only dismisses the dialog and leaves the home screen open.
        dialog.dismiss();
    }

    /**
     * "Rate us" opens the store rating dialog on top of the exit dialog.
     */
    static void onExitRateClicked(MainActivity activity, DialogInterface dialog, int which) {
        showRateDialog(activity, null);
    }

    static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The contextual rating prompt, shown unless the user rated, asked never to be asked, or asked
     * to be reminded later and that time has not come.
     */
    public static void promptContextualRating(MainActivity activity, String context) {
        SharedPreferences prefs = activity.ratingPrefs();
        // isFinishing comes first so no dialog is built on a closing window. An unset remind_after
        // defaults to 0, which any current time passes, while a value three days ahead blocks the
        // prompt until then.
        if (activity.isFinishing() || prefs.getBoolean("rated", false) || prefs.getBoolean("never_ask", false)
                || System.currentTimeMillis() < prefs.getLong("remind_after", 0)) {
            return;
        }
        // A null root is fine here because the AlertDialog gives the inflated view its parent.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_rating, null);
        ((TextView) view.findViewById(R.id.rating_message)).setText("How do you like the " + context + " so far?");
        // Uses create(), not show(), so the dialog object exists to be handed to the button
        // listeners before it appears.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        // All three buttons get the same prefs and dialog, and the rate-now one also gets the
        // rating bar. Buttons in a custom view do not dismiss the dialog themselves, which is why
        // each handler below calls dismiss.
        view.findViewById(R.id.btn_rate_now).setOnClickListener(new SwitchClickListener(activity,
                view.findViewById(R.id.rating_bar), prefs, dialog, 2));
        view.findViewById(R.id.btn_later).setOnClickListener(new SceneClickListener(activity, prefs, dialog, 0));
        view.findViewById(R.id.btn_never).setOnClickListener(new PrefsClickListener(2, prefs, dialog));
        dialog.show();
    }

    public static void onRatingSubmitted(MainActivity activity, RatingBar ratingBar, SharedPreferences prefs,
                                         AlertDialog dialog, View view) {
        // Both the flag and the star value go in one edit; apply writes in the background, so
        // dismissing and opening the store do not wait for the disk.
        prefs.edit().putBoolean("rated", true).putFloat("rating", ratingBar.getRating()).apply();
        dialog.dismiss();
        openStore(activity);
    }

    static void onPreferenceDialogClick(MainActivity activity, SharedPreferences prefs, AlertDialog dialog, View view) {
        // The same three-day deferral as onRateLaterClicked, written to the prefs object passed
        // in.
        prefs.edit().putLong("remind_after", System.currentTimeMillis() + REMIND_LATER).apply();
        dialog.dismiss();
    }

    static void onRatingNeverClicked(SharedPreferences prefs, AlertDialog dialog, View view) {
        // Stops every later contextual prompt, like "No, thanks" in the store dialog.
        prefs.edit().putBoolean("never_ask", true).apply();
        dialog.dismiss();
    }

    static void logAdMobInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in MainActivity");
    }

    /** Asks the store for update information when the screen starts. */
    static void checkForUpdate(MainActivity activity) {
        Task<AppUpdateInfo> info = activity.appUpdateManager.getAppUpdateInfo();
        // All three success listeners get the same AppUpdateInfo in the order added. The urgent
        // and flexible checks split on priority, so at most one of them starts a flow.
        info.addOnSuccessListener(new MainSuccessListener(activity, 0))
                .addOnSuccessListener(new MainSuccessListener(activity, 1))
                .addOnSuccessListener(new MainSuccessListener(activity, 2))
                .addOnFailureListener(new FailureLogger(0));
    }

    /** Asks again when the screen comes back, for a download that finished or an update in progress. */
    static void checkUpdateOnResume(MainActivity activity) {
        Task<AppUpdateInfo> info = activity.appUpdateManager.getAppUpdateInfo();
        // On resume, the checks look for a finished flexible download and for an immediate update
        // still in progress; a failure is only logged.
        info.addOnSuccessListener(new MainSuccessListener(activity, 3))
                .addOnSuccessListener(new MainSuccessListener(activity, 4))
                .addOnSuccessListener(new MainSuccessListener(activity, 5))
                .addOnFailureListener(new FailureLogger(1));
    }

    private static void startUpdate(MainActivity activity, AppUpdateInfo info, int type) {
        try {
            // Launches the Play update UI. If it cannot be sent, the error is logged and no update
            // starts.
            activity.appUpdateManager.startUpdateFlowForResult(info, type, activity, UPDATE_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            Log.e(TAG, "Update flow failed: " + e.getMessage());
        }
    }

    static void logUpdateAvailability(MainActivity activity, AppUpdateInfo info) {
        Log.d(TAG, "Update availability: " + info.updateAvailability() + ", priority: " + info.updatePriority());
    }

    static void startUrgentUpdate(MainActivity activity, AppUpdateInfo info) {
        // Priority 4 or 5 asks for the blocking immediate flow, e.g. priority 5 with IMMEDIATE
        // allowed. If IMMEDIATE is not allowed, neither this check nor the flexible one starts a
        // flow.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.updatePriority() >= 4
                && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            startUpdate(activity, info, AppUpdateType.IMMEDIATE);
        }
    }

    static void startFlexibleUpdate(MainActivity activity, AppUpdateInfo info) {
        // Priority 0–3 goes to a background download, e.g. priority 2; when it finishes, the
        // DOWNLOADED state brings up the restart snackbar.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.updatePriority() < 4
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            startUpdate(activity, info, AppUpdateType.FLEXIBLE);
        }
    }

    static void showRestartIfDownloaded(MainActivity activity, AppUpdateInfo info) {
        // Catches a download that finished while the screen was not in the foreground, so the
        // restart offer appears on return.
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showRestartSnackbar();
        }
    }

    static void resumeUpdateInProgress(MainActivity activity, AppUpdateInfo info) {
        // An immediate update that was started but left unfinished is reopened in the same
        // blocking flow.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdate(activity, info, AppUpdateType.IMMEDIATE);
        }
    }

    static void logInstallStatus(MainActivity activity, AppUpdateInfo info) {
        Log.d(TAG, "Install status on resume: " + info.installStatus());
    }

    static void onUpdateCheckFailed(Exception exception) {
        Log.w(TAG, "Update check failed: " + exception.getMessage());
    }

    static void onResumeUpdateCheckFailed(Exception exception) {
        Log.w(TAG, "Update check on resume failed: " + exception.getMessage());
    }

    static void onInstallStateUpdated(MainActivity activity, InstallState state) {
        // DOWNLOADED means a flexible download is ready and needs completeUpdate to install, which
        // the snackbar's action supplies.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showRestartSnackbar();
        }
    }

    private void showRestartSnackbar() {
        // LENGTH_INDEFINITE keeps the bar up until the RESTART action is tapped or the bar is
        // swiped away.
        Snackbar.make(findViewById(R.id.drawer_layout), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RESTART", new MainClickRouter(this, 2))
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted rather than called, so the resume check runs after onResume has returned.
        handler.post(new MainRunnable(this, 1));
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and only a second press asks whether to exit.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            confirmExit(this, null);
        }
    }

    @Override
    public void onDestroy() {
        // A null token matches every callback, so the pending update check and rating prompt never
        // run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        // Unregistering before super.onDestroy stops install-state callbacks from reaching this
        // finished activity.
        appUpdateManager.unregisterListener(installListener);
        super.onDestroy();
    }
}
