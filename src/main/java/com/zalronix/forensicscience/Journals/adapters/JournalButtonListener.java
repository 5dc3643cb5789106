/*
 * Routes a click on a journal card button to a static action of JournalsAdapter.JournalViewHolder
 * for the bound JournalItem: action 0 opens its website and any other value shares it.
 */
package com.zalronix.forensicscience.Journals.adapters;

import android.view.View;

import com.zalronix.forensicscience.Journals.models.JournalItem;

public final class JournalButtonListener implements View.OnClickListener {
    public final int action;
    public final JournalItem item;

    public JournalButtonListener(JournalItem item, int action) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                JournalsAdapter.JournalViewHolder.openWebsite(item, view);
                return;
            default:
                JournalsAdapter.JournalViewHolder.shareJournal(item, view);
                return;
        }
    }
}
