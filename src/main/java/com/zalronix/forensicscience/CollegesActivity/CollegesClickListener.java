/*
 * Routes a click to one of three ForensicCollegesActivity handlers, chosen by the constructor's
 * index: 0 back to top, 1 clear filter, and any other value the recycler back-to-top handler.
 */
package com.zalronix.forensicscience.CollegesActivity;

import android.view.View;

public final class CollegesClickListener implements View.OnClickListener {
   public final int index;
   public final ForensicCollegesActivity activity;

   public CollegesClickListener(ForensicCollegesActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            ForensicCollegesActivity.onBackToTopClicked(this.activity, view);
            break;
         case 1:
            ForensicCollegesActivity.onClearFilterClicked(this.activity, view);
            break;
         // Negative indexes and any value above 1 also land here.
         default:
            ForensicCollegesActivity.onRecyclerBackToTopClicked(this.activity, view);
      }

   }
}
