/*
 * Shows a fixed legal reference text as a collapsible list, where each group is one numbered
 * section heading and its children are that section's text, explanations, provisos and
 * illustrations. onCreateView inflates the layout, then calls prepareListData to fill the header
 * list and the header-to-children map, and only then builds the adapter from those two
 * collections. That order matters: the adapter is handed the collections as they stand at
 * construction, so filling them later would give it empty or stale data. A group-expand listener
 * shares the lastExpandedPosition field with the fragment and collapses the previously opened
 * group, so at most one group is expanded through that listener at a time.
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Hosts the collapsible section list; all content is built in code, so changing the text means
 * editing prepareListData.
 */
public class GeneralExceptionsFragment extends Fragment {

    /**
     * Created once per view in onCreateView from the header list and child map; kept as a field so
     * it stays tied to the data it was given.
     */
    private ExpandableListAdapter listAdapter;
    /**
     * Stored as a field, not a local, because the expand listener is an anonymous inner class that
     * calls collapseGroup on this same view.
     */
    private ExpandableListView expandableListView;
    /**
     * Ordered headings; list position is the group position, and each string is also the key used
     * to look up that group's children.
     */
    private List<String> listDataHeader;
    /**
     * Children keyed by the full header string, not by index, so two identical header strings
     * would share one entry and the later put would replace the earlier list.
     */
    private HashMap<String, List<String>> listDataChild;
    /**
     * Sentinel -1 means no group has been expanded yet; otherwise it holds the group position most
     * recently opened through the expand listener.
     */
    private int lastExpandedPosition = -1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.fragment1,container,false);
        // Looked up on the freshly inflated root, so the layout must contain a view with this id
        // or every later call on the field fails.
        expandableListView = view.findViewById(R.id.expandableListView);
        // Passing null removes the default expand/collapse arrow drawn beside each group.
        expandableListView.setGroupIndicator(null);
        // Must run before the adapter is created, because the adapter constructor receives the
        // header list and map fields directly and they are null until this call.
        prepareListData();
        // getContext returns the hosting context while the fragment is attached, which holds
        // during onCreateView.
        listAdapter = new ExpandableListAdapter(getContext(), listDataHeader, listDataChild);

        // setting list adapter
        expandableListView.setAdapter(listAdapter);
        // Keep only one group expanded at a time
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Skips the collapse on first use (-1) and when the same group is reopened; a user
                // collapse does not reset the field, so closing group 5 and reopening it gives
                // groupPosition equal to 5 and no collapse call.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    // If the user already collapsed that group by hand, collapseGroup finds it
                    // closed and returns false, so the call does no harm.
                    expandableListView.collapseGroup(lastExpandedPosition);
                }
                // Recorded after the collapse so the next expansion compares against the group
                // that is open now.
                lastExpandedPosition = groupPosition;
            }
        });
        // Returned view becomes the fragment's root; the listener and adapter stay attached to it.
        return view;
    }

    /**
     * Creates both collections anew on each call, so any earlier content is discarded; adds 31
     * headings, builds 31 child lists, then pairs them by position.
     */
    private void prepareListData() {
        // Plain ArrayList keeps insertion order, which fixes the group order shown in the list.
        listDataHeader = new ArrayList<String>();
        // A HashMap has no order of its own; display order comes entirely from listDataHeader, the
        // map only supplies children for a given header.
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("Section 76:\n\nAct done by a person bound, or by mistake of fact believing himself bound, by law");
        // Index 1 in the list; the puts below pair it with data2, so inserting a heading above
        // shifts every later pairing.
        listDataHeader.add("Section 77:\n\nAct of Judge when acting judicially");
        listDataHeader.add("Section 78:\n\nAct done pursuant to the judgment or order of Court");
        listDataHeader.add("Section 79:\n\nAct done by a person justified, or by mistake of fact believing himself, justified, by law");
        listDataHeader.add("Section 80:\n\nAccident in doing a lawful act");
        listDataHeader.add("Section 81:\n\nAct likely to cause harm, but done without criminal intent, and to prevent other harm");
        // Index 7 here; pairs with data7 below through listDataHeader.get(6), following the rule
        // that index k matches data(k+1).
        listDataHeader.add("Section 82:\n\nAct of a child under seven years of age");
        listDataHeader.add("Section 83:\n\nAct of a child above seven and under twelve of immature understanding");
        listDataHeader.add("Section 84:\n\nAct of a person of unsound mind");
        listDataHeader.add("Section 85:\n\nAct of a person incapable of judgment by reason of intoxication caused against his will");
        listDataHeader.add("Section 86:\n\nOffence requiring a particular intent or knowledge committed by one who is intoxicated");
        listDataHeader.add("Section 87:\n\nAct not intended and not known to be likely to cause death or grievous hurt, done by consent");
        listDataHeader.add("Section 88:\n\nAct not intended to cause death, done by consent in good faith for person’s benefit");
        listDataHeader.add("Section 89:\n\nAct done in good faith for benefit of child or insane person, by or by consent of guardian");
        listDataHeader.add("Section 90:\n\nConsent known to be given under fear or misconception");
        listDataHeader.add("Section 91:\n\nExclusion of acts which are offences independently of harm caused");
        listDataHeader.add("Section 92:\n\nAct done in good faith for benefit of a person without his consent");
        listDataHeader.add("Section 93:\n\nCommunication made in good faith");
        listDataHeader.add("Section 94:\n\nAct to which a person is compelled by threats");
        listDataHeader.add("Section 95:\n\nAct causing slight harm");
        // Index 20, first of the private-defence headings, paired with data21.
        listDataHeader.add("Section 96:\n\nThings done in private defence");
        listDataHeader.add("Section 97:\n\nRight of private defence of the body and of property");
        listDataHeader.add("Section 98:\n\nRight of private defence against the act of a person of unsound mind, etc.");
        listDataHeader.add("Section 99:\n\nActs against which there is no right of private defence");
        listDataHeader.add("Section 100:\n\nWhen the right of private defence of the body extends to causing death");
        listDataHeader.add("Section 101:\n\nWhen such right extends to causing any harm other than death");
        listDataHeader.add("Section 102:\n\nCommencement and continuance of the right of private defence of the body");
        listDataHeader.add("Section 103:\n\nWhen the right of private defence of property extends to causing death");
        listDataHeader.add("Section 104:\n\nWhen such right to causing any harm other than death");
        listDataHeader.add("Section 105:\n\nCommencement and continuance of the right of private defence of property");
        // Last heading, index 30; the list has 31 entries in all, matching data1 through data31.
        listDataHeader.add("Section 106:\n\nRight of private defence against deadly assault when there is risk of harm to innocent person");

        // Adding child data
        List<String> data1 = new ArrayList<String>();
        // First child of a group is always the plain section text; later children carry labelled
        // extras such as illustrations.
        data1.add("Nothing is an offence which is done by a person who is, or who by reason of a mistake of fact and not by reason of a mistake of law in good faith believes himself to be, bound by law to do it.");
        // Labelled children start with their label and two line breaks, and numbered items inside
        // are split by blank lines, so one child string can hold several examples.
        data1.add("Illustrations:\n\n1. A, a soldier, fires on a mob by the order of his superior officer, in conformity with the commands of the law. A has committed no offence.\n\n2. A, an officer of a Court of Justice, being ordered by that Court to arrest Y, and after due enquiry, believing Z to be Y, arrests Z. A has committed no offence.\n");

        // Arrays.asList returns a fixed-size list backed by its arguments; copying it into a new
        // ArrayList gives a list that can grow, like the ones built with add.
        List<String> data2 = new ArrayList<String>(Arrays.asList("Nothing is an offence which is done by a Judge when acting judicially in the exercise of any power which is, or which in good faith he believes to be, given to him by law."));

        // A section with no extras is a one-element list, so its group has a single child.
        List<String> data3 = new ArrayList<String>(Arrays.asList("Nothing which is done in pursuance of, or which is warranted by the judgment or order of, a Court of Justice, if done whilst such judgment or order remains in force, is an offence, notwithstanding the Court may have had no jurisdiction to pass such judgment or order, provided the person doing the act in good faith believes that the Court had such jurisdiction."));

        // Two arguments give two children in this order: section text, then illustrations.
        List<String> data4 = new ArrayList<String>(Arrays.asList("Nothing is an offence which is done by any person who is justified by law, or who by reason of a mistake of fact and not by reason of a mistake of law in good faith, believes himself to be justified by law, in doing it.", "Illustrations\n\nA sees Z commit what appears to A to be a murder. A, in the exercise, to the best of his judgment exerted in good faith, of the power which the law gives to all persons of apprehending murderers in the fact, seizes Z, in order to bring Z before the proper authorities. A has committed no offence, though it may turn out that Z was acting in self-defence.\n"));

        // Same two-child shape as data4; child order is the argument order.
        List<String> data5 = new ArrayList<String>(Arrays.asList("Nothing is an offence which is done by accident or misfortune, and without any criminal intention or knowledge in the doing of a lawful act in a lawful manner by lawful means and with proper care and caution.", "Illustrations\n\nA is at work with a hatchet; the head flies off and kills a man who is standing by. Here, if there was no want of proper caution on the part of A, his act is excusable and not an offence.\n"));

        // Built with separate add calls rather than Arrays.asList; the resulting list is
        // equivalent, and the add order is the child order.
        List<String> data6 = new ArrayList<String>();
        // Child 0: the section text.
        data6.add("Nothing is an offence merely by reason of its being done with the knowledge that it is likely to cause harm, if it be done without any criminal intention to cause harm, and in good faith for the purpose of preventing or avoiding other harm to person or property.");
        // Child 1: an explanation, placed before the illustrations because it is added first.
        data6.add("Explanations\n\n    It is a question of fact in such a case whether the harm to be prevented or avoided was of such a nature and so imminent as to justify or excuse the risk of doing the act with the knowledge that it was likely to cause harm.\n");
        // Child 2: two numbered illustrations kept in one string, separated by a blank line.
        data6.add("Illustrations\n\n1. A, the captain of a steam vessel, suddenly and without any fault or negligence on his part, finds himself in such a position that, before he can stop his vessel, he must inevitably run down a boat B, with twenty or thirty passengers on board, unless he changes the course of his vessel, and that, by changing his course, he must incur risk of running down a boat C with only two passengers on board, which he may possibly clear. Here, if A alters his course without any intention to run down the boat C and in good faith for the purpose of avoiding the danger to the passengers in the boat B, he is not guilty of an offence, though he may run down the boat C by doing an which he knew was likely to cause that effect, if it be found as a matter of fact that the danger which he intended to avoid was such as to excuse him in incurring the risk of running down C.\n\n2. A, in a great fire, pulls down houses in order to prevent the conflagration from spreading. He does this with the intention in good faith of saving human life or property. Here, if it be found that the harm to be prevented was of such a nature and so imminent as to excuse A’s act, A is not guilty of the offence.\n");

        // Single-child group, paired with the heading at index 6.
        List<String> data7 = new ArrayList<String>(Arrays.asList("Nothing is an offence which is done by a child under seven years of age."));

        // Single-child group, paired with index 7.
        List<String> data8 = new ArrayList<String>(Arrays.asList("Nothing is an offence which is done by a child above seven years of age and under twelve, who has not attained sufficient maturity of understanding to judge of the nature and consequences of his conduct on that occasion."));

        // Single-child group, paired with index 8.
        List<String> data9 = new ArrayList<String>(Arrays.asList("Nothing is an offence which is done by a person who, at the time of doing it, by reason of unsoundness of mind, is incapable of knowing the nature of the act, or that he is doing what is either wrong or contrary to law."));

        // Single-child group, paired with index 9.
        List<String> data10 = new ArrayList<String>(Arrays.asList("Nothing is an offence which is done by a person who, at the time of doing it, is, by reason of intoxication, incapable of knowing the nature of the act, or that he is doing what is either wrong, or contrary to law: provided that the thing which intoxicated him was administered to him without his knowledge or against his will."));

        // Single-child group, paired with index 10.
        List<String> data11 = new ArrayList<String>(Arrays.asList("In cases where an act done is not an offence unless done with a particular knowledge or intent, a person who does the act in a state of intoxication shall be liable to be dealt with as if he had the same knowledge as he would have had if he had not been intoxicated, unless the thing which intoxicated him was administered to him without his knowledge or against his will."));

        // Two children: section text then illustrations; paired with index 11.
        List<String> data12 = new ArrayList<String>(Arrays.asList("Nothing which is not intended to cause death, or grievous hurt, and which is not known by the doer to be likely to cause death or grievous hurt, is an offence by reason of any harm which it may cause, or be intended by the doer to cause, to any person, above eighteen years of age, who has given consent, whether express or implied, to suffer that harm; or by reason of any harm which it may be known by the doer to be likely to cause to any such person who has consented to take the risk of that harm.", "Illustrations\n\nA and Z agree to fence with each other for amusement. This agreement implies the consent of each to suffer any harm which, in the course of such fencing, may be caused without foul play; and if A, while playing fairly, hurts Z, A commits no offence.\n"));

        // Two children, paired with index 12.
        List<String> data13 = new ArrayList<String>(Arrays.asList("Nothing, which is not intended to cause death, is an offence by reason of any harm which it may cause, or be intended by the doer to cause, or be known by the doer to be likely to cause, to any person for whose benefit it is done in good faith, and who has given a consent, whether express or implied to suffer that harm, or to take the risk of that harm.", "Illustrations\n\nA surgeon, knowing that a particular operation is likely to cause the death of Z, who suffers under the painful complaint, but not intending to cause Z’s death, and intending, in good faith, Z’s benefit, performs that operation on Z, with Z’s consent. A has committed no offence.\n"));

        // Three children in add order: section text, provisos, illustrations.
        List<String> data14 = new ArrayList<String>();
        // The text ends by leading into the provisos, which follow as the next child instead of
        // being appended to this string.
        data14.add("Nothing which is done in good faith for the benefit of a person under twelve years of age, or of unsound mind, by or by consent, either express or implied, of the guardian or other person having lawful charge of that person, is an offence by reason of any harm which it may cause, or be intended by the doer to cause or be known by the doer to be likely to cause to that person: Provided");
        // All four provisos sit in one child string, numbered and separated by blank lines.
        data14.add("Provisos\n\n1. That this exception shall not extend to the intentional causing of death, or to the attempting to cause death;\n\n2. That this exception shall not extend to the doing of anything which the person doing it knows to be likely to cause death, for any purpose other than the preventing of death or grievous hurt, or the curing of any grievous disease or infirmity;\n\n3. That this exception shall not extend to the voluntary causing of grievous hurt, or to the attempting to cause grievous hurt, unless it be for the purpose of preventing death or grievous hurt, or the curing of any grievous disease or infirmity;\n\n4.That this exception shall not extend to the abetment of any offence, to the committing of which offence it would not extend.\n");
        // Final child; paired with heading index 13 below.
        data14.add("Illustrations\n\nA, in good faith, for his child’s benefit without his child’s consent, has his child cut for the stone by a surgeon knowing it to be likely that the operation will cause the child’s death, but not intending to cause the child’s death. A is within the exception, in as much as his object was the cure of the child.\n");

        // One child holding three paragraphs, each a separate condition, so the group shows them
        // as one entry rather than three.
        List<String> data15 = new ArrayList<String>(Arrays.asList("A consent is not such a consent as is intended by any section of this Code, if the consent is given by a person under fear of injury, or under a misconception of fact, and if the person doing the act knows, or has reason to believe, that the consent was given in consequence of such fear or misconception; or\n\nConsent of insane personif the consent is given by a person who, from unsoundness of mind, or intoxication, is unable to understand the nature and consequence of that to which he gives his consent; or\n\nConsent of childunless the contrary appears from the context, if the consent is given by a person who is under twelve years of age\n"));

        // Two children: section text then illustrations; paired with index 15.
        List<String> data16 = new ArrayList<String>(Arrays.asList("The exceptions in sections 87, 88 and 89 do not extend to acts which are offences independently of any harm which they may cause, or be intended to cause, or be known to be likely to cause, to the person giving the consent, or on whose behalf the consent is given.", "Illustrations\n\nCausing miscarriage (unless caused in good faith for the purpose of saving the life of the woman) is offence inexpediently of any harm which it may cause or be intended to cause to the woman. Therefore, it is not an offence “by reason of such harm”; and the consent of the woman or of her guardian to the causing of such miscarriage does not justify the act.\n"));

        // Largest group, four children added in order: text, provisos, illustrations,
        // explanations.
        List<String> data17 = new ArrayList<String>();
        // Child 0, the section text.
        data17.add("Nothing is an offence by reason of any harm which it may causes to a person for whose benefit it is done in good faith, even without that person’s consent, if the circumstances are such that it is impossible for that person to signify consent, or if that person is incapable of giving consent, and has no guardian or other person in lawful charge of him from whom it is possible to obtain consent in time for the thing to be done with benefit: Provided-Provisos.");
        // Child 1, four numbered provisos in one string.
        data17.add("Provisos\n\n1. That this exception shall not extend to the intentional causing of death or the attempting to cause death;\n\n2. That this exception shall not extend to the doing of anything which the person doing it knows to be likely to cause death, for any purpose other than the preventing of death or grievous hurt, or the curing of any grievous disease or infirmity;\n\n3. That this exception shall not extend to the voluntary causing of hurt, or to the attempting to cause hurt, for any purpose other than the preventing of death or hurt;\n\n4. That this exception shall not extend to the abetment of any offence, to the committing of which offence it would not extend.\n");
        // Child 2, four numbered illustrations in one string.
        data17.add("Illustrations\n\n1. Z is thrown from his horse, and is insensible. A, a surgeon, finds that Z requires to be trepanned. A, not intending Z’s death, but in good faith, for Z’s benefit, performs the trepan before Z recovers his power of judging for himself. A has committed no offence.\n\n2. Z is carried off by a tiger. A fires at the tiger knowing it to be likely that the shot may kill Z, but not intending to kill Z, and in good faith intending Z’s benefit. A’s ball gives Z a mortal wound. A has committed no offence.\n\n3. A, a surgeon, sees a child suffer an accident which is likely to prove fatal unless an operation be immediately performed. There is not time to apply to the child’s guardian. A performs the operation in spite of the entreaties of the child, intending, in good faith, the child’s benefit. A has committed no offence.\n\n4. A is in a house which is on fire, with Z, a child. People below hold out a blanket. A drops the child, from the house-top, knowing it to be likely that the fall may kill the child, but not intending to kill the child, and intending, in good faith, the child’s benefit. Here, even if the child is killed by the fall, A has committed no offence.\n");
        // Child 3, so the explanation appears after the illustrations here, unlike data6 where it
        // comes before them.
        data17.add("Explanations\n\nMere pecuniary benefit is not benefit within the meaning of sections 88 89 and 92.\n");

        // Two children, paired with heading index 17.
        List<String> data18 = new ArrayList<String>(Arrays.asList("No communication made in good faith is an offence by reason of any harm to the person to whom it is made, if it is made for the benefit of that person.", "TIllustrations\n\nA, a surgeon, in good faith, communicates to a patient his opinion that he cannot live. The patient dies in consequence of the shock. A has committed no offence, though he knew it to be likely that the communication might cause the patient’s death.\n"));

        // Two children: text then a two-item explanation; paired with index 18.
        List<String> data19 = new ArrayList<String>(Arrays.asList("Except murder, and offences against the State punishable with death, nothing is an offence which is done by a person who is compelled to do it by threats, which, at the time of doing it, reasonably cause the apprehension that instant death to that person will otherwise be the consequence: Provided the person doing the act did not of his own accord, or from a reasonable apprehension of harm to himself short of instant death, place himself in the situation by which he became subject to such constraint.", "Explanations\n\n1. A person who, of his own accord, or by reason of a threat of being beaten, joins a gang of dacoits, knowing their character, is not entitled to the benefit of this exception, on the ground of his having been compelled by his associates to do anything that is an offence by law.\n\n2. A person seized by a gang of dacoits, and forced, by threat of instant death, to do a thing which is an offence by law; for example, a smith compelled to take his tools and to force the door of a house for the dacoits to enter and plunder it, is entitled to the benefit of this exception.\n"));

        // Single child, paired with index 19.
        List<String> data20 = new ArrayList<String>(Arrays.asList("Nothing is an offence by reason that it causes, or that it is intended to cause, or that it is known to be likely to cause, any harm, if that harm is so slight that no person of ordinary sense and temper would complain of such harm."));

        // Single child, paired with index 20.
        List<String> data21 = new ArrayList<String>(Arrays.asList("Nothing is an offence which is done in the exercise of the right of private defence."));

        // Single child whose numbered items are split by blank lines inside one string; paired
        // with index 21.
        List<String> data22 = new ArrayList<String>(Arrays.asList("Every person has a right, subject to the restrictions contained in section 99, to defend -\n\n1. His own body, and the body of any other person, against any offence affecting the human body;\n\n2. The property, whether movable or immovable, of himself or of any other person, against any act which is an offence falling under the definition of theft, robbery, mischief or criminal trespass, or which is an attempt to commit theft, robbery, mischief or criminal trespass.\n"));

        // Two children, paired with index 22.
        List<String> data23 = new ArrayList<String>(Arrays.asList("When an act which would otherwise be a certain offence, is not that offence, by reason of the youth, the want of maturity of understanding, the unsoundness of mind or the intoxication of the person doing that act, or by reason of any misconception on the part of that person, every person has the same right of private defence against that act which he would have if the act were that offence.", "Illustrations\n\n1. Z, under the influence of madness, attempts to kill A; Z is guilty of no offence. But A has the same right of private defence which he would have if Z were sane.\n\n2. A enters by night a house which he is legally entitled to enter. Z, in good faith, taking A for a house-breaker, attacks A. Here Z, by attacking A under this misconception, commits no offence. But A has the same right of private defence against Z, which he would have if Z were not acting under that misconception.\n"));

        // Two children; the first holds four paragraphs of text, the second the explanations;
        // paired with index 23.
        List<String> data24 = new ArrayList<String>(Arrays.asList("There is no right of private defence against an act which does not reasonably cause the apprehension of death or of grievous hurt, if done, or attempted to be done, by a public servant acting in good faith under colour of his office, though that act may not be strictly justifiable by law.\n\nThere is no right of private defence against an act which does not reasonably cause the apprehension of death or of grievous hurt, if done, or attempted to be done, by the direction of a public servant acting in good faith under colour of his office though that direction may not be strictly justifiable by law.\n\nThere is no right of private defence in cases in which there is time to have recourse to protection of the public authorities.\n\nExtent to which the right may be exercised – The right of private defence in no case extends to the inflicting of more harm than it is necessary to inflict for the purpose of defence.", "Explanations\n\n1. A person is not deprived of the right of private defence against an act done, or attempted to be done, by a public servant, as such, unless he knows or has reason to believe, that the person doing the act is such public servant.\n\n2. A person is not deprived of the right of private defence against an act done, or attempted to be done, by the direction of a public servant, unless he knows, or has reason to believe, that the person doing the act is acting by such direction, or unless such person states the authority under which he acts, or if he has authority in writing, unless he produces such authority, if demanded.\n"));

        // Single child that begins with two line breaks, so its text starts after blank space;
        // paired with index 24.
        List<String> data25 = new ArrayList<String>(Arrays.asList("\n\nThe right of private defence of the body extends, under the restrictions mentioned in the last preceding section, to the voluntary causing of death or of any other harm to the assailant, if the offence which occasions the exercise of the right be of any of the descriptions hereinafter enumerated, namely:\n\n1. Such an assault as may reasonably cause the apprehension that death will otherwise be the consequence of such assault;\n\n2. Such an assault as may reasonably cause the apprehension that grievous hurt will otherwise be the consequence of such assault;\n\n3. An assault with the intention of committing rape;\n\n4. An assault with the intention of gratifying unnatural lust;\n\n5. An assault with the intention of kidnapping or abducting;\n\n6. An assault with the intention of wrongfully confining a person, under circumstances which may reasonably cause him to apprehend that he will be unable to have recourse to the public authorities for his release.\n\n7. An act of throwing or administering acid or an attempt to throw or administer acid which may reasonably cause the apprehension that grievous hurt will otherwise be the consequence of such act.\n\nCriminal Law (Amendment) Act, 2013\n"));

        // Single child, paired with index 25.
        List<String> data26 = new ArrayList<String>(Arrays.asList("If the offence be not of any of the descriptions enumerated in the last preceding section, the right of private defence of the body does not extend to the voluntary causing of death to the assailant, but does extend, under the restrictions mentioned in section 99, to the voluntary causing to the assailant of any harm other than death."));

        // Single child, paired with index 26.
        List<String> data27 = new ArrayList<String>(Arrays.asList("The right of private defence of the body commences as soon as a reasonable apprehension of danger to the body arises from an attempt or threat to commit the offence though the offence may not have been committed; and it continues as long as such apprehension of danger to the body continues."));

        // Single child with a numbered list; paired with index 27.
        List<String> data28 = new ArrayList<String>(Arrays.asList("The right of private defence of property extends, under the restrictions mentioned in section 99, to the voluntary causing of death or of any other harm to the wrong-doer, if the offence, the committing of which, or the attempting to commit which, occasions the exercise of the right, be an offence of any of the descriptions hereinafter enumerated, namely:\n\n1. Robbery;\n\n2. House-breaking by night;\n\n3. Mischief by fire committed on any building, tent or vessel, which building, tent or vessel is used as a human dwelling, or as a place for the custody of property;\n\n4. Theft, mischief, or house-trespass, under such circumstances as may reasonably cause apprehension that death or grievous hurt will be the consequence, if such right of private defence is not exercised.\n\n"));

        // Single child, paired with index 28.
        List<String> data29 = new ArrayList<String>(Arrays.asList("If the offence, the committing of which, or the attempting to commit which occasions the exercise of the right of private defence, be theft, mischief, or criminal trespass, not of any of the descriptions enumerated in the last preceding section, that right does not extend to the voluntary causing of death, but does extend, subject to the restrictions mentioned in section 99, to the voluntary causing to the wrong-doer of any harm other than death."));

        // Single child of four paragraphs; paired with index 29.
        List<String> data30 = new ArrayList<String>(Arrays.asList("The right of private defence of property commences when a reasonable apprehension of danger to the property commences. The right of private defence of property against theft continues till the offender has effected his retreat with the property or either the assistance of the public authorities is obtained, or the property has been recovered.\n\nThe right of private defence of property against robbery continues as long as the offender causes or attempts to cause to any person death or hurt or wrongful restraint or as long as the fear of instant death or of instant hurt or of instant personal restraint continues.\n\nThe right of private defence of property against criminal trespass or mischief continues as long as the offender continues in the commission of criminal trespass or mischief.\n\nThe right of private defence of property against house-breaking by night continues as long as the house-trespass which has been begun by such house-breaking continues."));

        // Two children, paired with the last heading, index 30.
        List<String> data31 = new ArrayList<String>(Arrays.asList("If in the exercise of the right of private defence against an assault which reasonably causes the apprehension of death, the defender be so situated that he cannot effectually exercise that right without risk of harm to an innocent person, his right of private defence extends to the running of that risk", "Illustrations\n\n1.A is attacked by a mob who attempt to murder him. He cannot effectually exercise his right of private defence without firing on the mob, and he cannot fire without risk of harming young children who are mingled with the mob. A commits no offence if by so firing he harms any of the children.\n"));

        // Pairs each heading with its children by position: index k goes with data(k+1), so index
        // 0 takes data1. Keys are read back from the list rather than retyped, so the key always
        // equals the shown heading string.
        listDataChild.put(listDataHeader.get(0), data1); // Header, Child data
        listDataChild.put(listDataHeader.get(1), data2);
        listDataChild.put(listDataHeader.get(2), data3);
        listDataChild.put(listDataHeader.get(3), data4);
        listDataChild.put(listDataHeader.get(4), data5);
        listDataChild.put(listDataHeader.get(5), data6);
        listDataChild.put(listDataHeader.get(6), data7);
        listDataChild.put(listDataHeader.get(7), data8);
        listDataChild.put(listDataHeader.get(8), data9);
        listDataChild.put(listDataHeader.get(9), data10);
        listDataChild.put(listDataHeader.get(10), data11);
        listDataChild.put(listDataHeader.get(11), data12);
        listDataChild.put(listDataHeader.get(12), data13);
        listDataChild.put(listDataHeader.get(13), data14);
        listDataChild.put(listDataHeader.get(14), data15);
        listDataChild.put(listDataHeader.get(15), data16);
        // Index 16 pairs with data17, the four-child group.
        listDataChild.put(listDataHeader.get(16), data17);
        listDataChild.put(listDataHeader.get(17), data18);
        listDataChild.put(listDataHeader.get(18), data19);
        listDataChild.put(listDataHeader.get(19), data20);
        listDataChild.put(listDataHeader.get(20), data21);
        listDataChild.put(listDataHeader.get(21), data22);
        listDataChild.put(listDataHeader.get(22), data23);
        listDataChild.put(listDataHeader.get(23), data24);
        // Index 24 pairs with data25, the child that opens with blank lines.
        listDataChild.put(listDataHeader.get(24), data25);
        listDataChild.put(listDataHeader.get(25), data26);
        listDataChild.put(listDataHeader.get(26), data27);
        listDataChild.put(listDataHeader.get(27), data28);
        listDataChild.put(listDataHeader.get(28), data29);
        listDataChild.put(listDataHeader.get(29), data30);
        // Last put, index 30 with data31; a heading added later without its own put would have no
        // map entry, and HashMap.get would return null for it.
        listDataChild.put(listDataHeader.get(30), data31);
    }
}
