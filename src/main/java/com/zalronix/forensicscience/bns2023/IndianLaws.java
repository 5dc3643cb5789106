/*
 * On creation, shows a notice dialog that only its Ok button can close, then sets the action bar
 * title and up arrow and wires two cards. Card clicks pass through IndianLawsClickListener codes
 * back to private methods that play a press animation and start Law2 or bns2023. Each resume
 * records a visit with AdMobHelper.
 */
package com.zalronix.forensicscience.bns2023;

import compat.TextLayoutHelper;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Law2;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdMobHelper;

public class IndianLaws extends EasterEggBaseActivity {

    /**
     * Holds the dialog that builder.show() returns, which is already on screen.
     */
    AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indian_laws);

        TextView messageView = new TextView(this);
        messageView.setText("This application provides an overview of key legal sections.\n" +
                "While every effort has been made to ensure accuracy, we encourage users to consult official legal sources or seek professional legal advice for detailed understanding.\n" +
                "Thank you for exploring our app!");
        messageView.setTextSize(16f);
        messageView.setPadding(50, 30, 50, 30);
        messageView.setGravity(Gravity.START);
        messageView.setTextColor(Color.BLACK);
        // applyJustification is called only on API 26 (O) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            TextLayoutHelper.applyJustification(messageView);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Legal Sections Overview");
        builder.setView(messageView);
        builder.setIcon(R.drawable.seal);
        // A null listener still closes the dialog when Ok is tapped, and setCancelable(false)
        // blocks back presses and outside taps, so Ok is the only way out.
        builder.setPositiveButton("Ok", null);
        builder.setCancelable(false);
        dialog = builder.show();

        // Setup Toolbar with back arrow
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Indian Laws");
        }
        CardView oldLawButton = findViewById(R.id.oldLawButton);
        CardView bns2023Button = findViewById(R.id.bns2023Button);


        // Code 0 opens the legacy laws screen; IndianLawsClickListener sends any other code, here
        // 1, to BNS 2023.
        oldLawButton.setOnClickListener(new IndianLawsClickListener(this, 0));

        bns2023Button.setOnClickListener(new IndianLawsClickListener(this, 1));
    }

    /**
     * These static bridges let the listener class reach the private launch methods.
     */
    public static void openLegacyLaws(IndianLaws laws, View view) {
        laws.launchLegacyLaws(view);
    }

    public static void openBns2023(IndianLaws laws, View view) {
        laws.launchBns2023(view);
    }

    private void launchLegacyLaws(View view) {
        // The new activity starts as soon as the animation begins, without waiting for it to end.
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button_press);
        view.startAnimation(bounce);
        startActivity(new Intent(IndianLaws.this, Law2.class));
    }

    private void launchBns2023(View view) {
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.button_press);
        view.startAnimation(bounce);
        startActivity(new Intent(IndianLaws.this, bns2023.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed(); // Handle back arrow
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // onResume runs each time the screen returns to the front, so coming back from Law2 or
        // bns2023 counts as another visit.
        super.onResume();

        // Track activity visit
        AdMobHelper.getInstance(this).trackActivityVisit();
    }
}
