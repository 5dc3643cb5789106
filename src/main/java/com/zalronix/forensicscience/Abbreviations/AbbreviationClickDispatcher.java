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

import n7.j_2;
import n7.l_2;

/**
 * Click listener shared across screens; the selector fixes the types of target and argument, and a
 * mismatch throws ClassCastException on click.
 */
public final class AbbreviationClickDispatcher implements View.OnClickListener {
    public final int selector;
    public final Object target;
    public final Object argument;

    public AbbreviationClickDispatcher(int selector, Object object, Object argument) {
        this.selector = selector;
        this.target = object;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 falls out of the switch to the abbreviations scroll below; values above 6 use
        // the wrapping branch here.
        switch (this.selector) {
            default: {
                // Forwards the click to the wrapped listener, then notifies the owner
                j_2 owner = (l_2)this.target;
                View.OnClickListener listener = (View.OnClickListener)this.argument;
                listener.onClick(view);
                // Runs only after the wrapped listener returns, so an exception there skips the
                // notification.
                owner.a(1);
                return;
            }
            case 6: {
                ForensicJournals.triggerFilterClick((ForensicJournals)this.target, (String)((String)this.argument), (View)view);
                return;
            }
            case 5: {
                TimelineAdapter.onTimelineItemClicked((TimelineAdapter)this.target, (TimelineItem)((TimelineItem)this.argument), (View)view);
                return;
            }
            case 4: {
                CourseAdapter.onEnrollClick((CourseAdapter)this.target, (Course)((Course)this.argument), (View)view);
                return;
            }
            case 3: {
                ForensicCollegesActivity.showSortMenu((ForensicCollegesActivity)this.target, (CardView)((CardView)this.argument), (View)view);
                return;
            }
            case 2: {
                ForensicCasesActivity.runSetupCategoryFilter((ForensicCasesActivity)this.target, (TextView)((TextView)this.argument), (View)view);
                return;
            }
            case 1: {
                CasesAdapter.handleCardClick((CasesAdapter)this.target, (ForensicCase)((ForensicCase)this.argument), (View)view);
                return;
            }
            case 0: 
        }
        // Reached only for selector 0; target must be ForensicAbbreviations and argument the
        // section letter string.
        ForensicAbbreviations.scrollToAlphabetSection((ForensicAbbreviations)this.target, (String)((String)this.argument), (View)view);
    }
}
