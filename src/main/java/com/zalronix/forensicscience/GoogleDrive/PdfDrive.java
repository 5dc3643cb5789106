/*
 * Downloads a PDF from a link made of a configurable download address plus the DRIVE_FILE_ID
 * extra, then shows it in a PDFView with a page-number box and a 0–100 slider. When SHOW_AD is
 * true, MobileAds is initialized and an interstitial ad is loaded and shown at the same time as
 * the download. Two flags coordinate the two paths: isPdfReady is set when the download returns a
 * stream, and isAdDismissed is set when the ad ends, fails, or was never requested. Every
 * completion path calls checkAndDisplayPdf, so whichever finishes last triggers the display.
 * totalPages stays 0 until the document reports its page count, and the slider and page box depend
 * on that value.
 */
package com.zalronix.forensicscience.GoogleDrive;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.ads.AdConstants;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PdfDrive extends AppCompatActivity {
    private static final String TAG = "PdfDrive";
    private PDFView pdfView;
    private EditText pageNumberInput;
    private TextView pageCountText;
    private SeekBar pageSlider;
    private ProgressBar progressBar;
    /**
     * True only while a finger is on the slider, so page-change updates do not move the slider
     * under the user's hand.
     */
    private boolean userScrolling = false;
    /**
     * Stays 0 until loadComplete; before then the slider ignores input and jumpToPage rejects
     * every number.
     */
    private int totalPages = 0;
    private InterstitialAd mInterstitialAd;
    /**
     * True from the start when SHOW_AD is absent or false, since no ad will come; otherwise set
     * when the ad is dismissed, fails to show or fails to load.
     */
    private boolean isAdDismissed = false;
    /**
     * Comes from the open HTTP connection, is handed to PDFView, and is closed in onDestroy.
     */
    private InputStream pdfInputStream;
    private boolean isPdfReady = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_drive);

        String bookTitle = getIntent().getStringExtra("BOOK_TITLE");
        if (bookTitle != null && getSupportActionBar() != null) {
            getSupportActionBar().setTitle(bookTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        initViews();

        String driveFileId = getIntent().getStringExtra("DRIVE_FILE_ID");
        boolean showAd = getIntent().getBooleanExtra("SHOW_AD", false);
        isAdDismissed = !showAd;

        // Without a file id there is nothing to download, so the screen closes before any request
        // or ad setup starts.
        if (driveFileId == null) {
            Toast.makeText(this, "Error: No PDF specified", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Builds a direct-download link from the file id; the id is appended as given, with no
        // encoding. The download address is the "drive_download_url" setting, by default Drive's.
        String pdfUrl = getSharedPreferences("Settings", MODE_PRIVATE)
                .getString("drive_download_url", getString(R.string.drive_download_url)) + driveFileId;
        // The download starts before any ad setup, so fetching the PDF and loading the ad run in
        // parallel.
        new RetrievePdfFromUrl().execute(pdfUrl);

        if (showAd) {
            // Ads are initialized only when requested; otherwise isAdDismissed is already true and
            // the PDF shows as soon as it downloads.
            MobileAds.initialize(this, new InitCompleteDispatcher(this, 3));
        }
    }

    /**
     * Static and given the activity explicitly, so it loads the interstitial on the instance it
     * receives.
     */
    public static void onMobileAdsInitialized(PdfDrive activity, InitializationStatus initializationStatus) {
        Log.d(TAG, "MobileAds initialized successfully");
        activity.loadInterstitialAd();
    }

    private void initViews() {
        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.progressBar);
        pageNumberInput = findViewById(R.id.pageNumberInput);
        pageCountText = findViewById(R.id.pageCountText);
        pageSlider = findViewById(R.id.pageSlider);

        // Only the Done action jumps; any other action returns false so the keyboard's default
        // handling continues.
        pageNumberInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                jumpToPage();
                return true;
            }
            return false;
        });

        pageSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The fromUser check ignores programmatic setProgress calls from onPageChanged,
                // which would otherwise jump again. Progress 0–100 maps onto page indexes 0 to
                // totalPages−1 with integer division; for example, 11 pages at progress 50 gives
                // 50×10/100 = index 5, shown as page 6.
                if (fromUser && totalPages > 0) {
                    int targetPage = (progress * (totalPages - 1)) / 100;
                    pdfView.jumpTo(targetPage);
                    pageNumberInput.setText(String.valueOf(targetPage + 1));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                userScrolling = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                userScrolling = false;
            }
        });
    }

    private void jumpToPage() {
        try {
            // Empty or non-numeric text throws NumberFormatException and is caught below. Valid
            // input is 1-based and must fall within 1..totalPages.
            int pageNumber = Integer.parseInt(pageNumberInput.getText().toString());
            if (pageNumber >= 1 && pageNumber <= totalPages) {
                pdfView.jumpTo(pageNumber - 1);
            } else {
                Toast.makeText(PdfDrive.this,
                        "Please enter a valid page number (1-" + totalPages + ")",
                        Toast.LENGTH_SHORT).show();
                // Puts the box back to the page actually shown, so an invalid entry does not stay
                // visible.
                pageNumberInput.setText(String.valueOf(pdfView.getCurrentPage() + 1));
            }
        } catch (NumberFormatException e) {
            Toast.makeText(PdfDrive.this,
                    "Please enter a valid page number",
                    Toast.LENGTH_SHORT).show();
            pageNumberInput.setText(String.valueOf(pdfView.getCurrentPage() + 1));
        }

        // Hides the keyboard after every attempt, whether or not the jump succeeded.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(pageNumberInput.getWindowToken(), 0);
    }

    /**
     * Opens the connection on a background thread and returns the stream, or null on IOException.
     * onPreExecute and onPostExecute run on the main thread, so they can change the progress bar
     * and views.
     */
    public class RetrievePdfFromUrl extends AsyncTask<String, Void, InputStream> {
        private RetrievePdfFromUrl() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                // The connection is not disconnected here, because PDFView reads the body from
                // this stream later. HttpURLConnection throws IOException from getInputStream for
                // error status codes, so those failures also return null.
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.connect();
                inputStream = new BufferedInputStream(urlConnection.getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return inputStream;
        }

        @Override
        public void onPostExecute(InputStream inputStream) {
            progressBar.setVisibility(View.GONE);
            // A null stream means the download failed, so the screen shows an error and closes
            // instead of waiting.
            if (inputStream != null) {
                // The stream is stored before the flag is set, so checkAndDisplayPdf never sees
                // ready without a stream. If an ad is still showing, display waits for that ad's
                // callback.
                pdfInputStream = inputStream;
                isPdfReady = true;
                checkAndDisplayPdf();
            } else {
                Toast.makeText(PdfDrive.this, "Error: Could not load PDF", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The ad unit id comes from AdConstants.
        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.e(TAG, "Interstitial ad failed to load: " + loadAdError.getMessage());
                        mInterstitialAd = null;
                        // A load failure counts as dismissed, so a missing ad does not keep the
                        // PDF hidden.
                        isAdDismissed = true;
                        checkAndDisplayPdf();
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.d(TAG, "Interstitial ad loaded successfully");
                        // The full-screen callback is attached before show so that dismiss and
                        // show-failure events reach checkAndDisplayPdf.
                        setupInterstitialAdCallback();
                        if (mInterstitialAd != null) {
                            mInterstitialAd.show(PdfDrive.this);
                        }
                    }
                });
    }

    private void setupInterstitialAdCallback() {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d(TAG, "Ad was dismissed.");
                    mInterstitialAd = null;
                    isAdDismissed = true;
                    checkAndDisplayPdf();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Log.e(TAG, "Ad failed to show: " + adError.getMessage());
                    // A show failure counts as dismissed, just like a normal close.
                    mInterstitialAd = null;
                    isAdDismissed = true;
                    checkAndDisplayPdf();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(TAG, "Ad showed fullscreen content.");
                }
            });
        }
    }

    private void checkAndDisplayPdf() {
        // Needs both flags; each caller covers one event, so calls made before the other event
        // arrives do nothing.
        if (isPdfReady && isAdDismissed) {
            displayPdf();
        }
    }

    private void displayPdf() {
        // Configures swipe, double tap, spacing and callbacks, then starts loading from the
        // downloaded stream.
        if (pdfInputStream != null) {
            pdfView.fromStream(pdfInputStream)
                    .onPageChange(new OnPageChangeListener() {
                        @Override
                        public void onPageChanged(int page, int pageCount) {
                            pageNumberInput.setText(String.valueOf(page + 1));

                            // Page index maps back to 0–100; for example, page 5 of 11 gives
                            // 5×100/10 = 50. Integer division can shift by a few points: progress
                            // 33 maps to page 3, which sets progress back to 30.
                            if (!userScrolling) {
                                // A single-page document has no range to map onto the slider
                                int progress = pageCount > 1 ? ((page) * 100) / (pageCount - 1) : 0;
                                pageSlider.setProgress(progress);
                            }
                        }
                    })
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .onLoad(new OnLoadCompleteListener() {
                        @Override
                        public void loadComplete(int nbPages) {
                            // Setting totalPages here enables the slider and the page-number
                            // checks. setMax(100) makes slider progress a percentage of the page
                            // range.
                            totalPages = nbPages;
                            pageCountText.setText("/ " + totalPages);
                            pageNumberInput.setText("1");
                            pageSlider.setMax(100);
                            pageSlider.setProgress(0);
                        }
                    })
                    .scrollHandle(new DefaultScrollHandle(PdfDrive.this))
                    .spacing(10)
                    .load();
        }
    }

    @Override
    public void onDestroy() {
        // Drops the ad reference when the screen goes away.
        if (mInterstitialAd != null) {
            mInterstitialAd = null;
        }
        // Closes the downloaded stream, which is null if the download never finished; a close
        // failure is only printed.
        if (pdfInputStream != null) {
            try {
                pdfInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow follows the same path as the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
