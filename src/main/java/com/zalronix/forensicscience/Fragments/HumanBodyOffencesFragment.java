/*
 * Fills an ExpandableListView with section headings and one note under each. prepareListData
 * builds these afresh on each onCreateView and hands them to ExpandableListAdapter as a header
 * list plus a map keyed by header. An expand listener collapses the previously open group, tracked
 * in lastExpandedPosition, so at most one note shows.
 */
package com.zalronix.forensicscience.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.zalronix.forensicscience.Adapters.ExpandableListAdapter;
import com.zalronix.forensicscience.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows a few sections on offences affecting the human body, numbered 299 to 320, as an
 * expandable list: each group is a section heading and its child is a short note on it. Only one
 * group stays open at a time.
 */
public class HumanBodyOffencesFragment extends Fragment {

    private ExpandableListView expandableListView;
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;
    /**
     * -1 means no group has been expanded yet.
     */
    private int lastExpandedPosition = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment2, container, false);
        expandableListView = view.findViewById(R.id.expandableListView);
        // Removes the default expand arrow from group rows.
        expandableListView.setGroupIndicator(null);
        prepareListData();
        expandableListView.setAdapter(new ExpandableListAdapter(getContext(), listDataHeader, listDataChild));
        // Keep only one group expanded at a time
        expandableListView.setOnGroupExpandListener(groupPosition -> {
            // Trace: with group 1 open, expanding group 3 collapses 1 and stores 3; if the user
            // closes 3 and expands it again, the positions match and nothing is collapsed.
            if (lastExpandedPosition != -1 && lastExpandedPosition != groupPosition) {
                expandableListView.collapseGroup(lastExpandedPosition);
            }
            lastExpandedPosition = groupPosition;
        });
        return view;
    }

    private void prepareListData() {
        listDataHeader = new ArrayList<>();
        listDataChild = new HashMap<>();
        addSection("Section 299:\n\nCulpable homicide", "Explains when causing a death is culpable homicide: the act was meant to kill, or was known to be likely to kill.");
        addSection("Section 300:\n\nMurder", "Sets out when culpable homicide is murder, and the exceptions (such as grave and sudden provocation) that bring it below murder.");
        addSection("Section 302:\n\nPunishment for murder", "Murder is punished with death or imprisonment for life, together with a fine.");
        addSection("Section 304A:\n\nCausing death by negligence", "Covers a death caused by a rash or negligent act that is not culpable homicide, such as careless driving.");
        addSection("Section 319:\n\nHurt", "Causing bodily pain, disease or infirmity to another person is hurt.");
        addSection("Section 320:\n\nGrievous hurt", "Lists the serious kinds of hurt, such as loss of sight or hearing, fractures and injuries that endanger life.");
    }

    private void addSection(String header, String note) {
        listDataHeader.add(header);
        List<String> children = new ArrayList<>();
        children.add(note);
        // Headers double as map keys: a repeated header would replace the earlier note in the map
        // while the list held that header twice.
        listDataChild.put(header, children);
    }
}
