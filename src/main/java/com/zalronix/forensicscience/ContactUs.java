/*
 * Builds a contact screen whose five buttons each start a system intent: an e-mail draft, the
 * dialer, a map search, a share chooser or the website, with every address read from string
 * resources. onCreate gives each button a ContactUsClickRouter carrying its index and starts the
 * ads SDK, and onResume records each visit with AdMobHelper.
 */
package com.zalronix.forensicscience;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Contact screen: e-mail, call, map, share and website buttons, each sending its intent.
 */
public class ContactUs extends EasterEggBaseActivity {
    private static final String TAG = "ContactUs";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        getSupportActionBar().setTitle("Contact Us");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MobileAds.initialize(this, new AdInitActivityRouter(this, 0));
        // Each router receives its button's position in this array, so this order decides the
        // index a button carries; reordering the array changes that pairing.
        int[] buttons = {R.id.email_button, R.id.call_button, R.id.map_button, R.id.share_button, R.id.website_button};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new ContactUsClickRouter(this, i));
        }
    }

    static void onAdsInitialized(ContactUs contactUs, InitializationStatus initializationStatus) {
        Log.d(TAG, "AdMob SDK initialized in ContactUs activity");
    }

    static void onEmailClick(ContactUs contactUs, View view) {
        // ACTION_SENDTO with a mailto: URI offers only e-mail apps and fills in just the
        // recipient.
        contactUs.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + contactUs.getString(R.string.contact_email))));
    }

    static void onCallClick(ContactUs contactUs, View view) {
        contactUs.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactUs.getString(R.string.contact_phone))));
    }

    static void onMapClick(ContactUs contactUs, View view) {
        // The geo:0,0 form asks the map app to search for the query rather than show a fixed
        // point; the address is encoded so spaces and commas stay inside the q parameter.
        contactUs.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(contactUs.getString(R.string.contact_address)))));
    }

    static void onShareClick(ContactUs contactUs, View view) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, contactUs.getString(R.string.share_app_text));
        contactUs.startActivity(Intent.createChooser(share, "Share via"));
    }

    static void onWebClick(ContactUs contactUs, View view) {
        contactUs.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(contactUs.getString(R.string.contact_website))));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen rather than opening a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        AdMobHelper.getInstance(this).trackActivityVisit();
    }
}
