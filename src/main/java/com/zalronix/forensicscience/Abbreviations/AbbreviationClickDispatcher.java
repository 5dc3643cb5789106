/*
 * Sends a view click to one of seven static handlers in other screens and adapters, chosen by an
 * integer selector fixed at construction. Each handler receives the stored target, the stored
 * argument and the clicked view. This lets one listener class serve journal filters, timeline
 * items, course enrolment, college sorting, case chips, case cards and abbreviation letters. All
 * three fields are final, so the choice of handler cannot change after the dispatcher is built.
 */
package com.zalronix.forensicscience.Abbreviations;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zalronix.forensicscience.Cases.CasesAdapter;
import com.zalronix.forensicscience.Cases.ForensicCase;
import com.zalronix.forensicscience.Cases.ForensicCasesActivity;
import com.zalronix.forensicscience.CollegesActivity.ForensicCollegesActivity;
import com.zalronix.forensicscience.Courses.adapters.CourseAdapter;
import com.zalronix.forensicscience.Courses.models.Course;
import com.zalronix.forensicscience.History.TimelineAdapter;
import com.zalronix.forensicscience.History.TimelineItem;
import com.zalronix.forensicscience.Journals.ForensicJournals;

public final class AbbreviationClickDispatcher implements View.OnClickListener {
    public final int selector;
    /**
     * Held as Object and cast only inside onClick, so a target that does not match the selector's
     * handler class fails with ClassCastException on the click, not at construction.
     */
    public final Object target;
    public final Object argument;

    public AbbreviationClickDispatcher(int selector, Object object, Object argument) {
        this.selector = selector;
        this.target = object;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0, and any value above 6, falls out of the switch to the abbreviations scroll
        // below.
        switch (this.selector) {
            case 6: {
                ForensicJournals.triggerFilterClick((ForensicJournals)this.target, (String)this.argument, view);
                return;
            }
            case 5: {
                TimelineAdapter.onTimelineItemClicked((TimelineAdapter)this.target, (TimelineItem)this.argument, view);
                return;
            }
            case 4: {
                CourseAdapter.onEnrollClick((CourseAdapter)this.target, (Course)this.argument, view);
                return;
            }
            case 3: {
                ForensicCollegesActivity.showSortMenu((ForensicCollegesActivity)this.target, (CardView)this.argument, view);
                return;
            }
            case 2: {
                ForensicCasesActivity.onCategoryChipClicked((ForensicCasesActivity)this.target, (TextView)this.argument, view);
                return;
            }
            case 1: {
                CasesAdapter.handleCardClick((CasesAdapter)this.target, (ForensicCase)this.argument, view);
                return;
            }
            // Negative selectors also match no case and take the same path as 0.
            case 0: 
        }
        // Reached for selector 0; target must be ForensicAbbreviations and argument the
        // section letter string.
        ForensicAbbreviations.scrollToAlphabetSection((ForensicAbbreviations)this.target, (String)this.argument, view);
    }
}
