/*
 * Turns card clicks into calls on IndianLaws by code: 0 opens the legacy laws screen and any other
 * value opens BNS 2023.
 */
package com.zalronix.forensicscience.bns2023;

import android.view.View;

public final class IndianLawsClickListener implements View.OnClickListener {
    public final int type;
    public final IndianLaws activity;

    public IndianLawsClickListener(IndianLaws indianLaws, int type) {
        this.type = type;
        this.activity = indianLaws;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                IndianLaws.openLegacyLaws(activity, view);
                return;
            default:
                IndianLaws.openBns2023(activity, view);
                return;
        }
    }
}
