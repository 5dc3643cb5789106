/*
 * Routes a click on a view to one of two CaseDetailActivity handlers, chosen by the index fixed at
 * construction: 0 goes to the share handler, and any other value scrolls to the top.
 */
package com.zalronix.forensicscience.Cases;

import android.view.View;

public final class CaseDetailClickListener implements View.OnClickListener {
   public final int index;
   public final CaseDetailActivity activity;

   public CaseDetailClickListener(CaseDetailActivity activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.index) {
         case 0:
            CaseDetailActivity.onShareClick(this.activity, view);
            break;
         default:
            CaseDetailActivity.scrollToTop(this.activity, view);
      }

   }
}
