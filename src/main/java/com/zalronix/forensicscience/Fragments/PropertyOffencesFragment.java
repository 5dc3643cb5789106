/*
 * Builds an accordion-style list of statutory property-offence sections. Each group header holds a
 * section number and title. Each group's children hold that section's text, explanations and
 * illustrations. onCreateView inflates the layout and calls prepareListData to fill a list of
 * headers and a map from header to children. It then hands both to ExpandableListAdapter and
 * attaches the adapter to the ExpandableListView. An expand listener collapses the previously
 * opened group whenever another opens. The two halves of prepareListData are tied by index: each
 * child list is stored under the header string fetched by its position, so header order and the
 * puts must stay in step.
 */
package com.zalronix.forensicscience.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import logging.AnalyticsHelper;

import com.zalronix.forensicscience.Adapters.ExpandableListAdapter;
import com.zalronix.forensicscience.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fragment whose whole screen is one ExpandableListView. All of its content comes from string
 * literals in prepareListData, so the list is fully populated as soon as onCreateView returns.
 */
public class PropertyOffencesFragment extends Fragment {

    /**
     * Created anew in every onCreateView call, after prepareListData, so it always wraps the lists
     * built by the most recent call rather than any earlier ones.
     */
    private ExpandableListAdapter listAdapter;
    /**
     * Held as a field rather than a local because the anonymous expand listener calls
     * collapseGroup on it after onCreateView has already returned.
     */
    private ExpandableListView expandableListView;
    /**
     * Group headers in display order. A header's index here is the group position the expand
     * listener receives, and prepareListData also uses that index to key the child map, so one
     * index serves both purposes.
     */
    private List<String> listDataHeader;
    /**
     * Maps each full header string to its children. Because the key is the whole header text, two
     * headers with identical text would share one entry and the later put would replace the
     * earlier one. The 85 headers built here each start with a different section number, so no
     * entry is replaced.
     */
    private HashMap<String, List<String>> listDataChild;
    /**
     * Group position of the most recently expanded group, or -1 before any group has been
     * expanded. It is set only here at construction and inside the expand listener; onCreateView
     * never resets it.
     */
    private int lastExpandedPosition = -1;

    /**
     * Runs its steps in a fixed order: inflate, find the list, build the data, construct the
     * adapter, attach it, then register the listener. prepareListData must come before the adapter
     * is constructed. listDataHeader and listDataChild are still null until that call assigns
     * them, so the adapter would otherwise receive nulls.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to container
        // itself. Passing container still lets the layout's root resolve its layout parameters
        // against the parent.
        View view = inflater.inflate(R.layout.fragment3,container,false);
        // The inflated layout must contain a view with this id. The result is used without a null
        // check by every call that follows.
        expandableListView = view.findViewById(R.id.expandableListView);
        // Passing null removes the default expand/collapse indicator drawn beside each group
        // header, leaving only the header text from the adapter.
        expandableListView.setGroupIndicator(null);
        prepareListData();
        // Receives the two freshly assigned collections. Group positions reported by the list from
        // here on correspond to indices in listDataHeader.
        listAdapter = new ExpandableListAdapter(getContext(),listDataHeader,listDataChild);
        expandableListView.setAdapter(listAdapter);
        // Keep only one group expanded at a time
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Invoked after a group opens, with that group's position. Example: group 2 is open
            // and the user opens group 7. lastExpandedPosition is 2, so group 2 is collapsed and
            // the field becomes 7, leaving only group 7 open.
            @Override
            public void onGroupExpand(int groupPosition) {
                // The -1 check skips the very first expansion, when nothing has been recorded yet.
                // The inequality stops a group from collapsing itself. Example: the user closes
                // group 4 by tapping it and then taps it again. lastExpandedPosition is still 4,
                // so nothing is collapsed and group 4 simply reopens.
                if(lastExpandedPosition != -1 && lastExpandedPosition != groupPosition)
                {
                    // If the user already closed the recorded group by tapping its header, the
                    // field still holds its position. In that case this call finds nothing open to
                    // close.
                    expandableListView.collapseGroup(lastExpandedPosition);
                }
                // Assigned only after the comparison and collapse, so the check above always
                // compares against the previous group rather than the one just opened.
                lastExpandedPosition = groupPosition;
            }
        });
        // By this point the adapter and listener are attached, so the caller receives a fully
        // working list.
        return view;
    }

    /**
     * Works in three passes. It adds 85 header strings, builds one child list per section, then
     * makes 85 puts that pair header index i with the list for section 378 + i. The fields are
     * replaced with new collections on each call, so repeating the call discards earlier data
     * instead of appending. Nothing checks that the counts match. A header added without a
     * matching put would have no entry in listDataChild.
     */
    private void prepareListData() {
        // ArrayList keeps insertion order. That order is both the order in which groups are listed
        // and the order that the index-based puts at the end depend on.
        this.listDataHeader = new ArrayList<>();
        // HashMap iteration order is unspecified, so group order is carried by listDataHeader
        // alone; this map is only for going from a header to its children.
        this.listDataChild = new HashMap<>();

        // Each header is "Section N:" followed by a blank line and the title, with "\n\n" as the
        // separator. The first header added is index 0 and each later one is one higher, so
        // section N lands at index N - 378. Example: Section 378 is index 0, Section 420 is index
        // 42 and Section 462 is index 84.
        listDataHeader.add("Section 378:\n\nTheft");
        // Index 1. The theft group runs from Section 378 at index 0 to Section 382 at index 4.
        listDataHeader.add("Section 379:\n\nPunishment for theft");
        listDataHeader.add("Section 380:\n\nTheft in dwelling house, etc.");
        listDataHeader.add("Section 381:\n\nTheft by clerk or servant of property in possession of master");
        listDataHeader.add("Section 382:\n\nTheft after preparation made for causing death, hurt or restraint in order to the committing of the theft");
        // Extortion headers start here: sections 383 to 389 occupy indices 5 to 11.
        listDataHeader.add("Section 383:\n\nExtortion");
        listDataHeader.add("Section 384:\n\nPunishment for extortion");
        listDataHeader.add("Section 385:\n\nPutting person in fear of injury in order to commit extortion");
        listDataHeader.add("Section 386:\n\nExtortion by putting a person in fear of death or grievous hurt");
        listDataHeader.add("Section 387:\n\nPutting person in fear of death or of grievous hurt, in order to commit extortion");
        listDataHeader.add("Section 388:\n\nExtortion by threat of accusation of an offence punishable with death or imprisonment for life, etc");
        listDataHeader.add("Section 389:\n\nPutting person in fear or accusation of offence, in order to commit extortion");
        // Robbery and dacoity headers, sections 390 to 402, sit at indices 12 to 24, continuing
        // without gaps from the extortion run.
        listDataHeader.add("Section 390:\n\nRobbery");
        // Dacoity's definition sits between robbery's definition and robbery's punishment because
        // headers follow section numbers, not topics.
        listDataHeader.add("Section 391:\n\nDacoity");
        listDataHeader.add("Section 392:\n\nPunishment for robbery");
        listDataHeader.add("Section 393:\n\nAttempt to commit robbery");
        listDataHeader.add("Section 394:\n\nVoluntarily causing hurt in committing robbery");
        listDataHeader.add("Section 395:\n\nPunishment for dacoity");
        listDataHeader.add("Section 396:\n\nDacoity with murder");
        listDataHeader.add("Section 397:\n\nRobbery or dacoity, with attempt to cause death or grievous hurt");
        listDataHeader.add("Section 398:\n\nAttempt to commit robbery or dacoity when armed with deadly weapon");
        listDataHeader.add("Section 399:\n\nMaking preparation to commit dacoity");
        listDataHeader.add("Section 400:\n\nPunishment for belonging to gang of dacoits");
        listDataHeader.add("Section 401:\n\nPunishment for belonging to gang of thieves");
        listDataHeader.add("Section 402:\n\nAssembling for purpose of committing dacoity");
        // Misappropriation and criminal breach of trust: sections 403 to 409 at indices 25 to 31.
        listDataHeader.add("Section 403:\n\nDishonest misappropriation of property");
        listDataHeader.add("Section 404:\n\nDishonest misappropriation of property possessed by deceased person at the time of his death");
        listDataHeader.add("Section 405:\n\nCriminal breach of trust");
        listDataHeader.add("Section 406:\n\nPunishment for criminal breach of trust");
        listDataHeader.add("Section 407:\n\nCriminal breach of trust by carrier, etc.");
        listDataHeader.add("Section 408:\n\nCriminal breach of trust by clerk or servant");
        listDataHeader.add("Section 409:\n\nCriminal breach of trust by public servant, or by banker, merchant or agent");
        // Stolen-property headers, sections 410 to 414, occupy indices 32 to 36.
        listDataHeader.add("Section 410:\n\nStolen property");
        listDataHeader.add("Section 411:\n\nDishonestly receiving stolen property");
        listDataHeader.add("Section 412:\n\nDishonestly receiving property stolen in the commission of a dacoity");
        listDataHeader.add("Section 413:\n\nHabitually dealing in stolen property");
        listDataHeader.add("Section 414:\n\nAssisting in concealment of stolen property");
        // Cheating headers, sections 415 to 420, occupy indices 37 to 42.
        listDataHeader.add("Section 415:\n\nCheating");
        listDataHeader.add("Section 416:\n\nCheating by personation");
        listDataHeader.add("Section 417:\n\nPunishment for cheating");
        listDataHeader.add("Section 418:\n\nCheating with knowledge that wrongful loss may ensue to person whose interest offender is bound to protect");
        listDataHeader.add("Section 419:\n\nPunishment for cheating by personation");
        listDataHeader.add("Section 420:\n\nCheating and dishonestly inducing delivery of property");
        // Creditor-fraud headers, sections 421 to 424, occupy indices 43 to 46. Their children are
        // the four lists declared straight after the section 420 text.
        listDataHeader.add("Section 421:\n\nDishonest or fraudulent removal or concealment of property to prevent distribution among creditors");
        listDataHeader.add("Section 422:\n\nDishonestly or fraudulently preventing debt being available for creditors");
        listDataHeader.add("Section 423:\n\nDishonest or fraudulent execution of deed of transfer containing false statement of consideration");
        listDataHeader.add("Section 424:\n\nDishonest or fraudulent removal or concealment of property");
        // Mischief headers, sections 425 to 440, fill indices 47 to 62. At sixteen groups, this is
        // the longest run in the list.
        listDataHeader.add("Section 425:\n\nMischief");
        listDataHeader.add("Section 426:\n\nPunishment for mischief");
        listDataHeader.add("Section 427:\n\nMischief causing damage to the amount of fifty rupees");
        listDataHeader.add("Section 428:\n\nMischief by killing or maiming animal of the value of ten rupees");
        listDataHeader.add("Section 429:\n\nMischief by killing or maiming cattle, etc., of any value or any animal of the value of fifty rupees");
        listDataHeader.add("Section 430:\n\nMischief by injury to works of irrigation or by wrongfully diverting water");
        listDataHeader.add("Section 431:\n\nMischief by injury to public road, bridge, river or channel");
        listDataHeader.add("Section 432:\n\nMischief by causing inundation or obstruction to public drainage attended with damage");
        listDataHeader.add("Section 433:\n\nMischief by destroying, moving or rendering less useful a light-house or sea-mark");
        listDataHeader.add("Section 434:\n\nMischief by destroying or moving, etc., a land-mark fixed by public authority");
        listDataHeader.add("Section 435:\n\nMischief by fire or explosive substance with intent to cause damage to amount of one hundred or (in case of agricultural produce) ten rupees");
        listDataHeader.add("Section 436:\n\nMischief by fire or explosive substance with intent destroy house, etc.");
        listDataHeader.add("Section 437:\n\nMischief with intent to destroy or make unsafe a decked vessel or one of twenty tons burden");
        // The reference to section 437 is plain text inside the title. The group for 437 is simply
        // the one before it, at index 59.
        listDataHeader.add("Section 438:\n\nPunishment for the mischief described in section 437 committed by fire or explosive substance");
        listDataHeader.add("Section 439:\n\nPunishment for intentionally running vessel aground or ashore with intent to commit theft, etc.");
        listDataHeader.add("Section 440:\n\nMischief committed after preparation made for causing death or hurt");
        // Trespass and house-breaking headers, sections 441 to 462, fill indices 63 to 84.
        listDataHeader.add("Section 441:\n\nCriminal trespass");
        listDataHeader.add("Section 442:\n\nHouse-trespass");
        listDataHeader.add("Section 443:\n\nLurking house-trespass");
        listDataHeader.add("Section 444:\n\nLurking house-trespass by night");
        listDataHeader.add("Section 445:\n\nHouse-breaking");
        listDataHeader.add("Section 446:\n\nHouse-breaking by night");
        listDataHeader.add("Section 447:\n\nPunishment for criminal trespass");
        listDataHeader.add("Section 448:\n\nPunishment for house-trespass");
        // Sections 449 to 451 share the same opening wording and differ only after it. The
        // "Section N:" prefix keeps each key distinct in listDataChild.
        listDataHeader.add("Section 449:\n\nHouse-trespass in order to commit offence punishable with death");
        listDataHeader.add("Section 450:\n\nHouse-trespass in order to commit offence punishable with imprisonment for life");
        listDataHeader.add("Section 451:\n\nHouse-trespass in order to commit offence punishable with imprisonment");
        listDataHeader.add("Section 452:\n\nHouse-trespass alter preparation for hurt, assault or wrongful restraint");
        listDataHeader.add("Section 453:\n\nPunishment for lurking house-trespass or house-breaking");
        listDataHeader.add("Section 454:\n\nLurking house-trespass or house-breaking in order to commit offence punishable with imprisonment");
        listDataHeader.add("Section 455:\n\nLurking house-trespass or house-breaking after preparation for hurt, assault or wrongful restraint");
        listDataHeader.add("Section 456:\n\nPunishment for lurking house-trespass or house-breaking by night");
        listDataHeader.add("Section 457:\n\nLurking house-trespass or house-breaking by night in order to commit offence punishable with imprisonment");
        listDataHeader.add("Section 458:\n\nLurking house-trespass or house-breaking by night after preparation for hurt, assault, or wrongful restraint");
        listDataHeader.add("Section 459:\n\nGrievous hurt caused whilst committing lurking house-trespass or house-breaking");
        // The longest title in the list is still a single header string. The adapter receives it
        // as one entry, however many lines it wraps to.
        listDataHeader.add("Section 460:\n\nAll persons jointly concerned in lurking house-trespass or house-breaking by night punishable where death or grievous hurt caused by one of them");
        listDataHeader.add("Section 461:\n\nDishonestly breaking open receptacle containing property");
        // The last header added, at index 84. Together with index 0, this gives 85 groups,
        // matching the 85 puts at the end of the method.
        listDataHeader.add("Section 462:\n\nPunishment for same offence when committed by person entrusted with custody");




        //section 378
        ArrayList<String> theftDefinition = new ArrayList<>();
        // Sections with several children build their ArrayList with repeated add calls. The first
        // entry is the section text. Later entries start with "Explanations\n\n" or
        // "Illustrations\n\n", putting the label on its own line above the body. Section 378 gets
        // three entries, in the order added.
        theftDefinition.add("Whoever, intending to take dishonestly any movable property out of the possession of any person without that person’ consent, moves that property in order to such taking, is said to commit theft.");
        // Explanation entries follow the section text, and the illustration after them, because
        // ArrayList keeps insertion order.
        theftDefinition.add("Explanations\n\nA thing so long as it is attached to the earth, not being movable property, is not the subject of theft; but it becomes capable of being the subject of theft as soon as it is severed from the earth.");
        theftDefinition.add("Illustrations\n\nA cuts down a tree on Z’ ground, with the intention of dishonestly taking the tree out of Z’ possession without Z’ consent. Here, as soon as A has severed the tree in order to such taking, he has committed theft.");

        //section 379
        ArrayList<String> theftPunishment = AnalyticsHelper.listOfOne("TWhoever commits theft shall be punished with imprisonment of either description for a term which may extend to three years, or with fine, or with both.");

        //section 380
        ArrayList<String> theftInDwellingPunishment = AnalyticsHelper.listOfOne("Whoever commits theft in any building, tent or vessel, which building, tent or vessel is used as a human dwelling, or used for the custody of property, shall be punished with imprisonment of either description for a term which may extend to seven years, and shall also be liable to fine.");

        //section 381
        ArrayList<String> clerkTheftPunishment = AnalyticsHelper.listOfOne("Whoever, being a clerk or servant, or being employed in the capacity of a clerk or servant, commits theft in respect of any property in the possession of his master or employer, shall be punished with imprisonment of either description for a term which may extend to seven years, and shall also be liable to fine.");

        //section 382
        ArrayList<String> theftPreparationPunishment = AnalyticsHelper.listOfTwo("Whoever commits theft, having made preparation for causing death, or hurt, or restraint, or fear of death, or of hurt, or of restraint, to any person, in order to the committing of such theft, or in order to the effecting of his escape after the committing of such theft or in order to the retaining of property taken by such theft, shall be punished with rigorous imprisonment for a term which may extend to ten years, and shall also be liable to fine.",
                "Illustrations\n\nA commits theft on property in Z’ possession; and, while committing this theft, he has a loaded pistol under his garment, having provided this pistol for the purpose of hurting Z in case Z should resist. A has committed the offence defined in this section.");

        //section 383
        ArrayList<String> extortionDefinition = AnalyticsHelper.listOfTwo("Whoever intentionally puts any person in fear of any injury to that person, or to any other, and thereby dishonestly induces the person so put in fear to deliver to any person any property, or valuable security or anything signed or sealed which may be converted into a valuable security, commits “extortion”.",
                "Illustrations\n\nA threatens to publish a defamatory libel concerning Z unless Z gives him money. He thus induces Z to give him money. A has committed extortion.");
        //section 384
        ArrayList<String> extortionPunishment = AnalyticsHelper.listOfOne("Whoever commits extortion shall be punished with imprisonment of either description for a term which may extend to three years, or with fine, or with both.");

        //section 385
        ArrayList<String> extortionFearInjuryPunishment = AnalyticsHelper.listOfOne("Whoever, in order to the committing of extortion, puts any person in fear, or attempts to put any person in fear, of any injury, shall be punished with imprisonment of either description for a term which may extend to two years, or with fine, or with both.");

        //section 386
        ArrayList<String> extortionFearDeathPunishment = AnalyticsHelper.listOfOne("Whoever commits extortion by putting any person in fear of death or of grievous hurt to that person or to any other, shall be punished with imprisonment of either description for a term which may extend to ten years, and shall also be liable to fine.");

        //section 387
        ArrayList<String> extortionFearDeathAttemptPunishment = AnalyticsHelper.listOfOne("Whoever in order to the committing of extortion, puts or attempts to put any person in fear of death or of grievous hurt to that person or to any other, shall be punished with imprisonment of either description for a term which may extend to seven years, and shall also be liable to fine.");

        //section 388
        ArrayList<String> extortionAccusationPunishment = AnalyticsHelper.listOfOne("Whoever commits extortion by putting any person in fear of an accusation against that person or any other, of having committed or attempted to commit any offence punishable with death, or with imprisonment for life, or with imprisonment for a term which may extend to ten years, or of having attempted to induce any other person to commit such offence, shall shall be punished with imprisonment of either description for a term which may extend to ten years, and shall also be liable to fine; and, if the offence be one punishable under section 377 of this Code, may be punished with imprisonment for life.");

        //section 389
        ArrayList<String> extortionAccusationAttemptPunishment = AnalyticsHelper.listOfOne("Whoever, in order to the committing of extortion, puts or attempts to put any person in fear of an accusation, against that person or any other, of having committed, or attempted to commit, an offence punishable with death or with imprisonment for life, or with imprisonment for a term which may extend to ten years, shall be punished with imprisonment of either description for a term which may extend to ten years, and shall also be liable to fine; and, if the offence be punishable under section 377 of this Code, may be punished with imprisonment for life.");

        //section 390
        ArrayList<String> robberyDefinition = new ArrayList<>();
        // The section 390 text holds three paragraphs joined by "\n\n" inside one string, so they
        // form a single child rather than three separate ones.
        robberyDefinition.add("In all robbery there is either theft or extortion.\n\nWhen theft is robbery – Theft is “robbery” if, in order to the committing of the theft, or in committing the theft, or in carrying away or attempting to carry away property obtained by the theft, the offender, for that end, voluntarily causes or attempts to cause to any person death or hurt or wrongful restraint, or fear of instant death or of instant hurt, or of instant wrongful restraint.\n\nWhen extortion is robbery – Extortion is “robbery” if the offender, at the time of committing the extortion, is in the presence of the person put in fear, and commits the extortion by putting that person in fear of instant death, of instant hurt, or of instant wrongful restraint to that person or to some other person, and, by so putting in fear, induces the person, so put in fear then and there to deliver up the thing extorted.");
        // The trailing "\n" leaves an extra line break at the end of this child's text. Some
        // entries in this method carry one and others don't.
        robberyDefinition.add("Explanations\n\nThe offender is said to be present if he is sufficiently near to put the other person in fear of instant death, of instant hurt, or of instant wrongful restraint.\n");
        // Third and last entry of the section 390 list, which is stored at index 12 by the puts
        // below.
        robberyDefinition.add("Illustrations\n\nA holds Z down, and fraudulently takes Z’ money and jewels from Z’ clothes, without Z’ consent. Here A has committed theft, and, in order to the committing of that theft, has voluntarily caused wrongful restraint to Z. A has therefore committed robbery.");

        //section 391
        ArrayList<String> dacoityDefinition = AnalyticsHelper.listOfOne("When five or more persons conjointly commit or attempt to commit a robbery, or where the whole number of persons conjointly committing or attempting to commit a robbery, and persons present and aiding such commission or attempt, amount to five or more, every person so committing, attempting or aiding, is said to commit “dacoity”.");

        //section 392
        ArrayList<String> robberyPunishment = AnalyticsHelper.listOfOne("Whoever commits robbery shall be punished with rigorous imprisonment for a term which may extend to ten years, and shall also be liable to fine; and, if the robbery be committed on the highway between sunset and sunrise, the imprisonment may be extended to fourteen years.");

        //section 393
        ArrayList<String> robberyAttemptPunishment = AnalyticsHelper.listOfOne("Whoever attempts to commit robbery shall be punished with rigorous imprisonment for a term which may extend to seven years, and shall also be liable to fine.");

        //section 394
        ArrayList<String> robberyHurtPunishment = AnalyticsHelper.listOfOne("If any person, in committing or in attempting to commit robbery, voluntarily causes hurt, such person, and any other person jointly concerned in committing or attempting to commit such robbery, shall be punished with imprisonment for life, or with rigorous imprisonment for a term which may extend to ten years, and shall also be liable to fine.");

        //section 395
        ArrayList<String> dacoityPunishment = AnalyticsHelper.listOfOne("Whoever commits dacoity shall be punished with imprisonment for life, or with rigorous imprisonment for a term which may extend to ten years, and shall also be liable to fine.");

        //section 396
        ArrayList<String> dacoityMurderPunishment = AnalyticsHelper.listOfOne("If any one of five or more persons, who are conjointly committing dacoity, commits murder in so committing dacoity, every one of those persons shall be punished with death, or imprisonment for life, or rigorous imprisonment for a term which may extend to ten years, and shall also be liable to fine.");

        //section 397
        ArrayList<String> robberyWeaponPunishment = AnalyticsHelper.listOfOne("If, at the time of committing robbery or dacoity, the offender uses any deadly weapon, or causes grievous hurt to any person, so attempts to cause death or grievous hurt to any person, the imprisonment with which such offender shall be punished shall not be less than seven years.");

        //section 398
        ArrayList<String> robberyAttemptWeaponPunishment = AnalyticsHelper.listOfOne("If, at the time of attempting to commit robbery or dacoity, the offender is armed with any deadly weapon, the imprisonment with which such offender shall be punished shall not be less than seven years.");

        //section 399
        ArrayList<String> dacoityPreparationPunishment = AnalyticsHelper.listOfOne("Whoever makes any preparation for committing dacoity, shall be punished with rigorous imprisonment for a term which may extend to ten years, and shall also be liable to fine.");

        //section 400
        ArrayList<String> dacoitGangPunishment = AnalyticsHelper.listOfOne("Whoever, at any time after the passing of this Act, shall belong to a gang of persons associated for the purpose of habitually committing dacoity, shall be punished with imprisonment for life, or with rigorous imprisonment for a term which may extend to ten years, and shall also be liable to fine.");

        //section 401
        ArrayList<String> thiefGangPunishment = AnalyticsHelper.listOfOne("Whoever, at any time after the passing of this Act, shall belong to any wandering or other gang of persons associated for the purpose of habitually committing theft or robbery, and not being a gang of thugs or dacoits, shall be punished with rigorous imprisonment for a term which may extend to seven years, and shall also be liable to fine.");

        //section 402
        ArrayList<String> dacoityAssemblyPunishment = AnalyticsHelper.listOfOne("Whoever, at any time after the passing of this Act, shall be one of five or more persons assembled for the purpose of committing dacoity, shall be punished with rigorous imprisonment for a term which may extend to seven years, and shall also be liable to fine.");

        //section 403
        ArrayList<String> misappropriationDefinition = new ArrayList<>();
        // Section 403 gets seven children, more than any other section. Labels appear in the order
        // Illustrations, Explanations, Illustrations, Explanations, then one unlabelled entry and
        // a final Illustrations, exactly as added.
        misappropriationDefinition.add("Whoever dishonestly misappropriates or converts to his own use any movable property, shall be punished with imprisonment of either description for a term which may extend to two years, or with fine, or with both.");
        misappropriationDefinition.add("Illustrations\n\nA takes property belonging to Z out of Z’ possession in good faith, believing, at the time when he takes it, that the property belongs to himself. A is not guilty of theft; but if A, after discovering his mistake, dishonestly appropriates the property to his own use, he is guilty of an offence under this section.");
        // A label can repeat within one list. Each add creates a separate child whose text starts
        // with that label.
        misappropriationDefinition.add("Explanations\n\nA dishonest misappropriation for a time only is a misappropriation with the meaning of this section.\n");
        misappropriationDefinition.add("Illustrations\n\nA finds a Government promissory note belonging to Z, bearing a blank endorsement. A, knowing that the note belongs to Z, pledges it with a banker as a security or a loan, intending at a future time to restore it to Z. A has committed an offence under this section.\n");
        misappropriationDefinition.add("Explanations\n\nA person who finds property not in the possession of any other person, and such property for the purpose of protecting it for, or of restoring it to, the owner, does not take or misappropriate it dishonestly, and is not guilty of an offence; but he is guilty of the offence above defined, if he appropriates it to his own use, when he knows or has the means of discovering the owner, or before he has used reasonable means to discover and give notice to the owner and has kept the property a reasonable time to enable the owner to claim it.\n");
        // This entry has no label prefix. It stands as its own unlabelled child after the
        // preceding Explanations entry rather than being merged into it.
        misappropriationDefinition.add("What are reasonable means or what is a reasonable time in such a case, is a question of fact.\n\nIt is not necessary that the finder should know who is the owner of the property, or that any particular person is the owner of it: it is sufficient if, at the time of appropriating it, he does not believe it to be his own property, or in good faith believe that the real owner cannot be found.");
        // Closing illustration of the section 403 list. That list is put at index 25 (403 - 378).
        misappropriationDefinition.add("Illustrations\n\nA finds a rupee on the high-road, not knowing to whom the rupee belong, A picks up the rupee. Here A has not committed the offence defined in this section.");

        //section 404
        ArrayList<String> deceasedMisappropriationDefinition = new ArrayList<>();
        // Section 404 has two children: the section text, then one illustration ending in a
        // trailing newline.
        deceasedMisappropriationDefinition.add("Whoever dishonestly misappropriates or converts to his own use property, knowing that such property was in the possession of a deceased person at the time of that person’ decease, and has not since been in the possession of any person legally entitled to such possession, shall be punished with imprisonment of either description for a term which may extend to three years, and shall also be liable to fine, and if the offender at the time of such person’ decease was employed by him as a clerk or servant, the imprisonment may extend to seven years.");
        deceasedMisappropriationDefinition.add("Illustrations\n\nZ dies in possession of furniture and money. His servant A, before the money comes into the possession of any person entitled to such possession, dishonestly misappropriates it. A has committed the offence defined in this section.\n");

        //section 405
        ArrayList<String> criminalBreachDefinition = new ArrayList<>();
        // Section 405 has three children: the definition, one explanation and one illustration,
        // stored under index 27.
        criminalBreachDefinition.add("Whoever, being in any manner entrusted with property, or with any dominion over property, dishonestly misappropriates or converts to his own use that property, or dishonestly uses or disposes of that property in violation of any direction of law prescribing the mode in which such trust is to be discharged, or of any legal contract, express or implied, which he has made touching the discharge of such trust, or wilfully suffers any other person so to do, commits “criminal breach of trust”.");
        // The whole explanation is one string, so it shows as a single child however long it
        // wraps.
        criminalBreachDefinition.add("Explanations\n\nA person, being an employer of an establishment whether exempted under section 17 of the Employees' Provident Funds and Miscellaneous Provisions Act, 1952 (19 of 1952) or not who deducts the employees' contribution from the wages payable to the employee for credit to a Provident Fund or Family Pension Fund established by any law for the time being in force, shall be deemed to have been entrusted with the amount of the contribution so deducted by him and if he makes default in the payment of such contribution to the said Fund in violation of the said law shall be deemed to have dishonestly used the amount of the said contribution in violation of a direction of law as aforesaid.");
        criminalBreachDefinition.add("Illustrations\n\nA, being executor to the will of a deceased person, dishonestly disobeys the law which directs him to divide the effects according to the will, and appropriates them to his own use. A has committed criminal breach of trust.");

        //section 406
        ArrayList<String> criminalBreachPunishment = AnalyticsHelper.listOfOne("Whoever commits criminal breach of trust shall be punished with imprisonment of either description for a term which may extend to three years, or with fine, or with both.");

        //section 407
        ArrayList<String> carrierBreachPunishment = AnalyticsHelper.listOfOne("Whoever, being entrusted with property as a carrier, wharfinger or warehouse-keeper, commits criminal breach of trust, in respect of such property, shall be punished with imprisonment of either description for a term which may extend to seven years, and shall also be liable to fine.");

        //section 408
        ArrayList<String> clerkBreachPunishment = AnalyticsHelper.listOfOne("Whoever, being a clerk or servant or employed as a clerk or servant, and being in any manner entrusted in such capacity with property, or with any dominion over property, commits criminal breach of trust in respect of that property, shall be punished with imprisonment of either description for a term which may extend to seven years, and shall also be liable to fine.");

        //section 409
        ArrayList<String> publicServantBreachPunishment = AnalyticsHelper.listOfOne("Whoever, being in any manner entrusted with property, or with any dominion over property in his capacity of a public servant or in the way of his business as a banker, merchant, factor, broker, attorney or agent, commits criminal breach of trust in respect of that property, shall be punished with imprisonment for life, or with imprisonment of either description for a term which may extend to ten years, and shall also be liable to fine.");

        //section 410
        ArrayList<String> stolenPropertyDefinition = AnalyticsHelper.listOfOne("Property, the possession whereof has been transferred by theft, or by extortion, or by robbery, and property which has been criminally misappropriated or in respect of which criminal breach of trust has been committed, is designated as “stolen property”, whether the transfer has been made, or the misappropriation or breach of trust has been committed, within or without India. But, if such property subsequently comes into the possession of a person legally entitled to the possession thereof, it then ceases to be stolen property.");

        //section 411
        ArrayList<String> receivingStolenPunishment = AnalyticsHelper.listOfOne("Whoever dishonestly receives or retains any stolen property, knowing or having reason to believe the same to be stolen property, shall be punished with imprisonment of either description for a term which may extend to three years, or with fine, or with both.");

        //section 412
        ArrayList<String> receivingDacoityPropertyPunishment = AnalyticsHelper.listOfOne("Whoever dishonestly receives or retains any stolen property, the possession whereof he knows or has reason to believe to have been transferred by the commission of dacoity, or dishonestly receives from a person, whom he knows or has reason to believe to belong or to have belonged to a gang of dacoits, property which he knows or has reason to believe to have been stolen, shall be punished with imprisonment for life, or with rigorous imprisonment for a term which may extend to ten years, and shall also be liable to fine.");

        //section 413
        ArrayList<String> habitualDealingPunishment = AnalyticsHelper.listOfOne("Whoever habitually receives or deals in property which he knows or has reason to believe to be stolen property, shall be punished with imprisonment for life, or with imprisonment of either description for a term which may extend to ten years, and shall also be liable to fine.");

        //section 414
        ArrayList<String> concealingStolenPunishment = AnalyticsHelper.listOfOne("Whoever voluntarily assists in concealing or disposing of or making away with property which he knows or has reason to believe to be stolen property, shall be punished with imprisonment of either description for a term which may extend to three years, or with fine, or with both.");

        //section 415
        ArrayList<String> cheatingDefinition = new ArrayList<>();
        // Section 415 follows the same three-entry layout of text, explanation and illustration,
        // and is stored at index 37.
        cheatingDefinition.add("Whoever, by deceiving any person, fraudulently or dishonestly induces the person so deceived to deliver any property to any person, or to consent that any person shall retain any property, or intentionally induces the person so deceived to do or omit to do anything which he would not do or omit if he were not so deceived, and which act or omission causes or is likely to cause damage or harm to that person in body, mind, reputation or property, is said to “cheat”.");
        cheatingDefinition.add("Explanations\n\nA dishonest concealment of facts is a deception within the meaning of this secti");
        cheatingDefinition.add("Illustrations\n\nA, by falsely pretending to be in the Civil Service, intentionally deceives Z, and thus dishonestly induces Z to let him have on credit goods for which he does not mean to pay. A cheats.");

        //section 416
        ArrayList<String> cheatingPersonationDefinition = new ArrayList<>();
        // Section 416 also has three children, stored under index 38, the header for Section 416.
        cheatingPersonationDefinition.add("A person is said to “cheat by personation” if he cheats by pretending to be some other person, or by knowingly substituting one person for or another, or representing that he or any other person is a person other than he or such other person really is.");
        cheatingPersonationDefinition.add("Explanations\n\nThe offence is committed whether the individual personated is a real or imaginary person.\n");
        cheatingPersonationDefinition.add("Illustrations\n\nA cheats, by pretending to be a certain rich banker of the same name. A cheats by personation.");

        //section 417
        ArrayList<String> cheatingPunishment = AnalyticsHelper.listOfOne("Whoever cheats shall be punished with imprisonment of either description for a term which may extend to one year, or with fine, or with both.");

        //section 418
        ArrayList<String> cheatingWrongfulLossPunishment = AnalyticsHelper.listOfOne("Whoever cheats with the knowledge that he is likely thereby to cause wrongful loss to a person whose interest in the transaction to which the cheating relates, he was bound either by law, or by legal contract, to protect, shall be punished with imprisonment of either description for a term which may extend to three years, or with fine, or with both.");

        //section 419
        ArrayList<String> cheatingPersonationPunishment = AnalyticsHelper.listOfOne("Whoever cheats by personation shall be punished with imprisonment of either description for a term which may extend to three years, or with fine, or with both.");

        //section 420
        ArrayList<String> cheatingValuablePunishment = AnalyticsHelper.listOfOne("Whoever cheats and thereby dishonestly induces the person deceived to deliver any property to any person, or to make, alter or destroy the whole or any part of a valuable security, or anything which is signed or sealed, and which is capable of being converted into a valuable security, shall be punished with imprisonment of either description for a term which may extend to seven years, and shall also be liable to fine.");

        // Sections 421 to 424 have no section marker comments. Each of these four lists reaches
        // its header only through the puts at indices 43 to 46, so moving these declarations
        // changes nothing but renaming a variable requires updating its put.
        ArrayList<String> fraudulentRemovalPunishment = AnalyticsHelper.listOfOne("Whoever dishonestly or fraudulently removes, conceals or delivers to any person, or transfers or causes to be transferred to any person, without adequate consideration, any property, intending thereby to prevent, or knowing it to be likely that he will thereby prevent the distribution of that property according to law among his creditors or the creditors of any other person, shall be punished with imprisonment of either description for a term which may extend to two years, or with fine, or with both.");
        // Stored under index 44, Section 422.
        ArrayList<String> debtPreventionPunishment = AnalyticsHelper.listOfOne("Whoever dishonestly or fraudulently prevents any debt or demand due to himself or to any other person from being made available according to law for payment of his debts or the debts of such other person, shall be punished with imprisonment of either description for a term which may extend to two years, or with fine, or with both.");
        // Stored under index 45, Section 423.
        ArrayList<String> fraudulentDeedPunishment = AnalyticsHelper.listOfOne("Whoever dishonestly or fraudulently signs, executes or becomes a party to any deed or instrument which purports to transfer or subject to any charge any property, or any interest therein, and which contains any false statement relating to the consideration for such transfer or charge, or relating to the person or persons for whose use or benefit it is really intended to operate, shall be punished with imprisonment of either description for a term which may extend to two years, or with fine, or with both.");
        // Stored under index 46, Section 424, the last of the creditor-fraud group.
        ArrayList<String> concealmentPunishment = AnalyticsHelper.listOfOne("Whoever dishonestly or fraudulently conceals or removes any property of himself or any other person, or dishonestly or fraudulently assists in the concealment or removal thereof, or dishonestly releases any demand or claim to which he is entitled, shall be punished with imprisonment of either description for a term which may extend to two years, or with fine, or with both.");

        //section 425
        ArrayList<String> mischiefDefinition = new ArrayList<>();
        // Section 425 has three children in the usual order and is stored at index 47. All the
        // later mischief sections use single-entry lists.
        mischiefDefinition.add("Whoever with intent to cause, or knowing that he is likely to cause, wrongful loss or damage to the public or to any person, causes the destruction of any property, or any such change in any property or in the situation thereof as destroys or diminishes its value or utility, or affects it injuriously, commits “mischief”.");
        // Explanation entry placed between the definition and the illustration, matching the other
        // multi-entry lists.
        mischiefDefinition.add("Explanations\n\nIt is not essential to the offence of mischief that the offender should intend to cause loss or damage to the owner of the property injured or destroyed. It is sufficient if he intends to cause, or knows that he is likely to cause, wrongful loss or damage to any person by injuring any property, whether it belongs to that person or not.");
        mischiefDefinition.add("Illustrations\n\nA voluntarily burns a valuable security belonging to Z intending to cause wrongful loss to Z. A has committed mischief.");

        //section 426
        ArrayList<String> mischiefPunishment = AnalyticsHelper.listOfOne("Whoever commits mischief shall be punished with imprisonment of either description for a term which may extend to three months, or with fine, or with both.");

        //section 427
        ArrayList<String> mischiefDamagePunishment = AnalyticsHelper.listOfOne("Whoever commits mischief and thereby causes loss or damage to the amount of fifty rupees or upwards, shall be punished with imprisonment of either description for a term which may extend to two years, or with fine, or with both.");

        //section 428
        ArrayList<String> mischiefAnimalPunishment = AnalyticsHelper.listOfOne("Whoever commits mischief by killing, poisoning, maiming or rendering useless any animals or animal of the value of the ten rupees or upwards, shall be punished with imprisonment of either description for a term which may extend to two years, or with fine, or with both.");

        //section 429
        ArrayList<String> mischiefLargeAnimalPunishment = AnalyticsHelper.listOfOne("Whoever commits mischief by killing, poisoning, maiming or rendering useless, any elephant, camel, horse, mule, buffalo, bull, cow or ox, whatever may be the value thereof, of any other animal of the value of fifty rupees or upwards, shall be punished with imprisonment or either description for a term which may extend to five years, or with fine, or with both.");

        //section 430
        ArrayList<String> mischiefWaterPunishment = AnalyticsHelper.listOfOne("Whoever commits mischief by doing any act which causes, or which he knows to be likely to cause, a diminution of the supply of water for agricultural purposes, or for food or drink for human beings or for animals which are property, or for cleanliness or for carrying on any manufacture, shall be punished with imprisonment of either description for a term which may extend to five years, or with fine, or with both.");

        //section 431
        ArrayList<String> mischiefRoadPunishment = AnalyticsHelper.listOfOne("Whoever commits mischief by doing any act which renders or which he knows to be likely to render any public road, bridge, navigable river or navigable channel, natural or artificial, impassable or less safe for travelling or conveying property, shall be punished with imprisonment of either description for a term which may extend to five years, or with fine, or with both.");

        //section 432
        ArrayList<String> mischiefDrainagePunishment = AnalyticsHelper.listOfOne("Whoever commits mischief by doing any act which causes or which he knows to be likely to cause an inundation or an obstruction to any public drainage attended with injury or damage, shall be punished with imprisonment of either description for a term which may extend to five years, or with fine, or with both.");

        //section 433
        ArrayList<String> mischiefSeaMarkPunishment = AnalyticsHelper.listOfOne("Whoever commits mischief by destroying or moving any light-house or other light used as a sea-mark, or any sea-mark or buoy or other thing placed as a guide for navigators, or by any act which renders any such light-house, sea-mark, buoy or other such thing as aforesaid less useful as a guide for navigators, shall be punished with imprisonment of either description for a term which may extend to seven years, or with fine, or with both.");

        //section 434
        ArrayList<String> mischiefLandMarkPunishment = AnalyticsHelper.listOfOne("Whoever commits mischief by destroying or moving any land-mark fixed by the authority of a public servant, or by any act which renders such land-mark less useful as such, shall be punished with imprisonment of either description for a term which may extend to one year, or with fine, or with both.");

        //section 435
        ArrayList<String> mischiefFirePunishment = AnalyticsHelper.listOfOne("Whoever commits mischief by fire or any explosive substance intending to cause, or knowing it to be likely that he will thereby cause, damage to any property to the amount of one hundred rupees or upwards or (where the property is agricultural produce) ten rupees or upwards, shall be punished with imprisonment of either description for a term which may extend to seven years and shall also be liable to fine.");

        //section 436
        ArrayList<String> mischiefBuildingFirePunishment = AnalyticsHelper.listOfOne("Whoever commits mischief by fire or any explosive substance, intending to cause, or knowing it to be likely that he will thereby cause the destruction of any building which is ordinarily used as a place of worship or as a human dwelling or as a place for the custody of property, shall be punished with imprisonment for life, or with imprisonment of either description for a term which may extend to ten years, and shall also be liable to fine.");

        //section 437
        ArrayList<String> mischiefVesselPunishment = AnalyticsHelper.listOfOne("Whoever commits mischief to any decked vessel or any vessel of a burden of twenty tons or upwards, intending to destroy or render unsafe, or knowing it to be likely that he will thereby destroy or render unsafe, that vessel, shall be punished with imprisonment of either description for a term which may extend to ten years, and shall also be liable to fine.");

        //section 438
        ArrayList<String> mischiefFireAttemptPunishment = AnalyticsHelper.listOfOne("Whoever commits, or attempts to commit, by fire or any explosive substance, such mischief as is described in the last preceding section. shall be punished with imprisonment for life. or with imprisonment of either description for a term which may extend to ten years, and shall also be liable to fine.");

        //section 439
        ArrayList<String> vesselGroundingPunishment = AnalyticsHelper.listOfOne("Whoever intentionally runs any vessel aground or ashore, intending to commit theft of any property contained therein or to dishonestly misappropriate any such property, or with intent that such theft or misappropriation of property may be committed, shall be punished with imprisonment of either description for a term which may extend to ten years, and shall also be liable to fine.");

        //section 440
        ArrayList<String> mischiefPreparationPunishment = AnalyticsHelper.listOfOne("Whoever commits mischief, having made preparation for causing to any person death, or hurt, or wrongful restraint, or fear of death, or hurt, or of wrongful restraint, shall be punished with imprisonment of either description for a term which may extend to five years, and shall also be liable to fine.");

        //section 441
        ArrayList<String> criminalTrespassDefinition = AnalyticsHelper.listOfOne("Whoever enters into or upon property in the possession of another with intent to commit an offence or to intimidate, insult or annoy any person in possession of such property, or having lawfully entered into or upon such property, unlawfully remains there with intent thereby to intimidate, insult or annoy any such person, or with intent to commit an offence, is said to commit “criminal trespass”.");

        //section 442
        ArrayList<String> houseTrespassDefinition = AnalyticsHelper.listOfTwo("Whoever commits criminal trespass by entering into or remaining in any building, tent or vessel used as a human dwelling or any building used as a place for worship, or as a place for the custody of property, is said to commit “house-trespass”.",
                "Explanations\n\nThe introduction of any part of the criminal trespasser’ body is entering sufficient to constitute house-trespass.\n");

        //section 443
        ArrayList<String> lurkingTrespassDefinition = AnalyticsHelper.listOfOne("Whoever commits house-trespass having taken precautions to conceal such house-trespass from some person who has a right to exclude or eject the trespasser from the building, tent or vessel which is the subject of the trespass, is said to commit “lurking house-trespass”.");

        //section 444
        ArrayList<String> lurkingTrespassNightDefinition = AnalyticsHelper.listOfOne("Whoever commits lurking house-trespass after sunset and before sunrise, is said to commit “lurking house-trespass by night”.");

        //section 445
        ArrayList<String> houseBreakingDefinition = new ArrayList<>();
        // The six ways are numbered inside one string with "\n\n" between items, so the entire
        // list is one child, not six. The string ends with a space and a newline.
        houseBreakingDefinition.add("A person is said to commit “house-breaking” who commits house-trespass if he effects his entrance into the house or any part of it in any of the six ways hereinafter described; or if, being in the house or any part of it for the purpose of committing an offence, or having committed an offence therein, he quits the house or any part of it in any of it in such six ways, that is to say:\n\n1. If he enters or quits through a passage made by himself, or by any abettor of the house-trespass, in order to the committing of the house-trespass.\n\n2. If he enters or quits through any passage not intended by any person, other than himself or an abettor of the offence, for human entrance; or through any passage to which he has obtained access by scaling or climbing over any wall or building.\n\n3. If he enters or quits through any passage which he or any abettor of the house-trespass has opened, in order to the committing of the house-trespass by any means by which that passage was not intended by the occupier of the house to be opened.\n\n4. If he enters or quits by opening any lock in order to the committing of the house-trespass, or in order to the quitting of the house after a house-trespass.\n\n5. If he effects his entrance or departure by using criminal force or committing an assault, or by threatening any person with assault.\n\n6. If he enters or quits by any passage which he knows to have been fastened against such entrance or departure, and to have been unfastened by himself or by an abettor of the house-trespass. \n");
        // Explanation entry for section 445, the second of its three children.
        houseBreakingDefinition.add("Explanations\n\nAny out-house or building occupied with a house, and between which and such house there is an immediate internal communication, is part of the house within the meaning of this section.\n");
        // Last child of the section 445 list, which is put at index 67.
        houseBreakingDefinition.add("Illustrations\n\nA commits house-trespass by making a hole through the wall of Z’ house, and putting his hand through the aperture. This is house-breaking.");

        //section 446
        ArrayList<String> houseBreakingNightDefinition = AnalyticsHelper.listOfOne("Whoever commits house-breaking after sunset and before sunrise, is said to commit “house-breaking by night”.");

        //section 447
        ArrayList<String> criminalTrespassPunishment = AnalyticsHelper.listOfOne("Whoever commits criminal trespass shall be punished with imprisonment of either description for a term which may extend to three months, or with fine which may extend to five hundred rupees, or with both.");

        //section 448
        ArrayList<String> houseTrespassPunishment = AnalyticsHelper.listOfOne("Whoever commits house-trespass shall be punished with imprisonment of either description for a term which may extend to one year, or with fine which may extend to one thousand rupees, or with both.");

        //section 449
        ArrayList<String> houseTrespassDeathOffencePunishment = AnalyticsHelper.listOfOne("Whoever commits house-trespass in order to the committing of any offence punishable with death, shall be punished with imprisonment for life, or with rigorous imprisonment for a term not exceeding ten years, and shall also be liable to fine.");

        //section 450
        ArrayList<String> houseTrespassLifeOffencePunishment = AnalyticsHelper.listOfOne("Whoever commits house-trespass in order to the committing of any offence punishable with imprisonment for life, shall be punished with imprisonment of either description for a term not exceeding ten years, and shall also be liable to fine.");

        //section 451
        ArrayList<String> houseTrespassOffencePunishment = AnalyticsHelper.listOfOne("Whoever commits house-trespass in order to the committing of any offence punishable with imprisonment, shall be punished with imprisonment of either description for a term which may extend to two years, and shall also be liable to fine; and if the offence intended to be committed is theft, the term of the imprisonment may be extended to seven years.");

        //section 452
        ArrayList<String> houseTrespassPreparationPunishment = AnalyticsHelper.listOfOne("Whoever commits house-trespass, having made preparation for causing hurt to any person or for assaulting any person, or for wrongfully restraining any person, or for putting and person in fear of hurt, or of assault, or of wrongful restraint, shall be punished with imprisonment of either description for a term which may extend to seven years, and shall also be liable to fine.");

        //section 453
        ArrayList<String> lurkingPunishment = AnalyticsHelper.listOfOne("Whoever commits lurking house-trespass or house-breaking, shall be punished with imprisonment of either description for a term which may extend to two years, and shall also be liable to fine.");

        //section 454
        ArrayList<String> lurkingOffencePunishment = AnalyticsHelper.listOfOne("Whoever commits lurking house-trespass or house-breaking, in order to the committing of any offence punishable with imprisonment, shall be punished with imprisonment of either description for a term which may extend to three years, and shall also be liable to fine; and if the offence intended to be committed is theft, the term of the imprisonment may be extended to ten years.");

        //section 455
        ArrayList<String> lurkingPreparationPunishment = AnalyticsHelper.listOfOne("Whoever commits lurking house-trespass, or house-breaking, having made preparation for causing hurt to any person, or for assaulting any person, or for wrongfully restraining any person, or for putting any person in fear of hurt or of assault or of wrongful restraint, shall be punished with imprisonment of either description or a term which may extend to ten years, and shall also be liable to fine.");

        //section 456
        ArrayList<String> lurkingNightPunishment = AnalyticsHelper.listOfOne("TWhoever commits lurking house-trespass by night, or house-breaking by night, shall be punished with imprisonment of either description for a term which may extend to three years, and shall also be liable to fine.");

        //section 457
        ArrayList<String> lurkingNightOffencePunishment = AnalyticsHelper.listOfOne("Whoever commits lurking house-trespass by night, or house-breaking by night in order to the committing of any offence punishable with imprisonment, shall be punished with imprisonment of either description for a term which may extend to five years, and shall also be liable to fine; and, if the offence intended to be committed is theft, the term of the imprisonment may be extended to fourteen years.");

        //section 458
        ArrayList<String> lurkingNightPreparationPunishment = AnalyticsHelper.listOfOne("Whoever commits lurking house-trespass by night, or house-breaking by night, having made preparation for causing hurt to any person or for assaulting any person, or for wrongfully restraining any person, or for putting any person in fear of hurt, or of assault, or of wrongful restraint, shall be punished with imprisonment of either description for a term which may extend to fourteen years, and shall also be liable to fine.");

        //section 459
        ArrayList<String> lurkingHurtPunishment = AnalyticsHelper.listOfOne("Whoever, whilst committing lurking house-trespass or house-breaking, causes grievous hurt to any person or attempts to cause death or grievous hurt to any person, shall be punished with imprisonment for life, or imprisonment of either description for a term which may extend to ten years, and shall also be liable to fine.");

        //section 460
        ArrayList<String> lurkingNightDeathPunishment = AnalyticsHelper.listOfOne("If at the time of the committing of lurking house-trespass by night or house-breaking by night, any person guilty of such offence shall voluntarily cause or attempt to cause death or grievous hurt to any person, every person jointly concerned in committing such lurkking house-trespass by night or house-breaking by night, shall be punished with imprisonment for life, or with imprisonment of either description for a term which may extend to ten years, and shall also be liable to fine.");

        //section 461
        ArrayList<String> receptacleBreakPunishment = AnalyticsHelper.listOfOne("Whoever dishonestly or with intent to commit mischief, breaks open or unfastens any closed receptacle which contains or which he believes to contain property, shall be punished with imprisonment of either description for a term which may extend to two years, or with fine, or with both.");

        //section 462
        ArrayList<String> receptacleEntrustedPunishment = AnalyticsHelper.listOfOne("Whoever, being entrusted with any closed receptacle which contains or which he believes to contain property without having authority to open the same, dishonestly, or with intent to commit mischief, breaks open or unfastens that receptacle, shall be punished with imprisonment of either description for a term which may extend to three years, or with fine, or with both.");

        // Each put fetches its header by index and uses that exact string as the key. Header
        // wording can therefore change without touching these lines. Inserting or removing a
        // header, though, shifts every later index by one and pairs each later header with its
        // neighbour's list. Example: a header inserted before Section 379 would become index 1,
        // and theftPunishment would be stored under it.
        listDataChild.put(listDataHeader.get(0),theftDefinition);
        // Index 1 is Section 379. Single-entry lists from the helper are stored the same way as
        // lists built with add, since both are ArrayList<String> and the map holds List<String>.
        listDataChild.put(listDataHeader.get(1),theftPunishment);
        listDataChild.put(listDataHeader.get(2),theftInDwellingPunishment);
        listDataChild.put(listDataHeader.get(3),clerkTheftPunishment);
        // Index 4 is Section 382, the last theft group. Its list has two entries: the punishment
        // text, then the pistol illustration.
        listDataChild.put(listDataHeader.get(4),theftPreparationPunishment);
        // Index 5 is Section 383. The extortion lists run from here to index 11, Section 389.
        listDataChild.put(listDataHeader.get(5),extortionDefinition);
        listDataChild.put(listDataHeader.get(6),extortionPunishment);
        listDataChild.put(listDataHeader.get(7),extortionFearInjuryPunishment);
        listDataChild.put(listDataHeader.get(8),extortionFearDeathPunishment);
        listDataChild.put(listDataHeader.get(9),extortionFearDeathAttemptPunishment);
        listDataChild.put(listDataHeader.get(10),extortionAccusationPunishment);
        listDataChild.put(listDataHeader.get(11),extortionAccusationAttemptPunishment);
        // Index 12 is Section 390, whose list has three children built with add.
        listDataChild.put(listDataHeader.get(12),robberyDefinition);
        // Index 13 is Section 391. Dacoity's definition is paired by position between robbery's
        // definition and robbery's punishment, exactly as the headers are ordered.
        listDataChild.put(listDataHeader.get(13),dacoityDefinition);
        listDataChild.put(listDataHeader.get(14),robberyPunishment);
        listDataChild.put(listDataHeader.get(15),robberyAttemptPunishment);
        listDataChild.put(listDataHeader.get(16),robberyHurtPunishment);
        listDataChild.put(listDataHeader.get(17),dacoityPunishment);
        listDataChild.put(listDataHeader.get(18),dacoityMurderPunishment);
        listDataChild.put(listDataHeader.get(19),robberyWeaponPunishment);
        listDataChild.put(listDataHeader.get(20),robberyAttemptWeaponPunishment);
        // Index 21 is Section 399. The dacoity and gang lists continue through index 24, Section
        // 402.
        listDataChild.put(listDataHeader.get(21),dacoityPreparationPunishment);
        listDataChild.put(listDataHeader.get(22),dacoitGangPunishment);
        listDataChild.put(listDataHeader.get(23),thiefGangPunishment);
        listDataChild.put(listDataHeader.get(24),dacoityAssemblyPunishment);
        // Index 25 is Section 403, paired with the seven-entry list, the largest child group in
        // the fragment.
        listDataChild.put(listDataHeader.get(25),misappropriationDefinition);
        listDataChild.put(listDataHeader.get(26),deceasedMisappropriationDefinition);
        // Index 27 is Section 405. The breach-of-trust lists run through index 31, Section 409.
        listDataChild.put(listDataHeader.get(27),criminalBreachDefinition);
        listDataChild.put(listDataHeader.get(28),criminalBreachPunishment);
        listDataChild.put(listDataHeader.get(29),carrierBreachPunishment);
        listDataChild.put(listDataHeader.get(30),clerkBreachPunishment);
        listDataChild.put(listDataHeader.get(31),publicServantBreachPunishment);
        // Index 32 is Section 410. The stolen-property lists occupy indices 32 to 36.
        listDataChild.put(listDataHeader.get(32),stolenPropertyDefinition);
        listDataChild.put(listDataHeader.get(33),receivingStolenPunishment);
        listDataChild.put(listDataHeader.get(34),receivingDacoityPropertyPunishment);
        listDataChild.put(listDataHeader.get(35),habitualDealingPunishment);
        listDataChild.put(listDataHeader.get(36),concealingStolenPunishment);
        // Index 37 is Section 415. Cheating's three-entry list opens the cheating run that ends at
        // index 42.
        listDataChild.put(listDataHeader.get(37),cheatingDefinition);
        listDataChild.put(listDataHeader.get(38),cheatingPersonationDefinition);
        listDataChild.put(listDataHeader.get(39),cheatingPunishment);
        listDataChild.put(listDataHeader.get(40),cheatingWrongfulLossPunishment);
        listDataChild.put(listDataHeader.get(41),cheatingPersonationPunishment);
        // Worked check of the index rule: 420 - 378 = 42, so header index 42 is "Section 420:"
        // followed by its title, and it receives cheatingValuablePunishment.
        listDataChild.put(listDataHeader.get(42),cheatingValuablePunishment);
        // Indices 43 to 46 are Sections 421 to 424. Their pairing rests only on these four index
        // values, since their declarations carry no section comments.
        listDataChild.put(listDataHeader.get(43),fraudulentRemovalPunishment);
        listDataChild.put(listDataHeader.get(44),debtPreventionPunishment);
        listDataChild.put(listDataHeader.get(45),fraudulentDeedPunishment);
        listDataChild.put(listDataHeader.get(46),concealmentPunishment);
        // Index 47 is Section 425. It is followed by fifteen single-entry mischief lists at
        // indices 48 to 62.
        listDataChild.put(listDataHeader.get(47),mischiefDefinition);
        listDataChild.put(listDataHeader.get(48),mischiefPunishment);
        listDataChild.put(listDataHeader.get(49),mischiefDamagePunishment);
        listDataChild.put(listDataHeader.get(50),mischiefAnimalPunishment);
        listDataChild.put(listDataHeader.get(51),mischiefLargeAnimalPunishment);
        listDataChild.put(listDataHeader.get(52),mischiefWaterPunishment);
        listDataChild.put(listDataHeader.get(53),mischiefRoadPunishment);
        listDataChild.put(listDataHeader.get(54),mischiefDrainagePunishment);
        listDataChild.put(listDataHeader.get(55),mischiefSeaMarkPunishment);
        listDataChild.put(listDataHeader.get(56),mischiefLandMarkPunishment);
        listDataChild.put(listDataHeader.get(57),mischiefFirePunishment);
        // Index 58 is Section 436 (378 + 58), the fire-against-buildings list.
        listDataChild.put(listDataHeader.get(58),mischiefBuildingFirePunishment);
        listDataChild.put(listDataHeader.get(59),mischiefVesselPunishment);
        // Index 60 is Section 438, whose text refers back to the section at index 59.
        listDataChild.put(listDataHeader.get(60),mischiefFireAttemptPunishment);
        listDataChild.put(listDataHeader.get(61),vesselGroundingPunishment);
        // Index 62 is Section 440, the last mischief group.
        listDataChild.put(listDataHeader.get(62),mischiefPreparationPunishment);
        // Index 63 is Section 441, the start of the trespass run that ends at index 84.
        listDataChild.put(listDataHeader.get(63),criminalTrespassDefinition);
        // Index 64 is Section 442, paired with a two-entry list whose second entry is an
        // explanation.
        listDataChild.put(listDataHeader.get(64),houseTrespassDefinition);
        listDataChild.put(listDataHeader.get(65),lurkingTrespassDefinition);
        listDataChild.put(listDataHeader.get(66),lurkingTrespassNightDefinition);
        // Index 67 is Section 445, the three-entry house-breaking list containing the numbered six
        // ways.
        listDataChild.put(listDataHeader.get(67),houseBreakingDefinition);
        listDataChild.put(listDataHeader.get(68),houseBreakingNightDefinition);
        // Index 69 is Section 447. The punishment lists for trespass and house-breaking follow in
        // section order through index 84.
        listDataChild.put(listDataHeader.get(69),criminalTrespassPunishment);
        listDataChild.put(listDataHeader.get(70),houseTrespassPunishment);
        listDataChild.put(listDataHeader.get(71),houseTrespassDeathOffencePunishment);
        listDataChild.put(listDataHeader.get(72),houseTrespassLifeOffencePunishment);
        listDataChild.put(listDataHeader.get(73),houseTrespassOffencePunishment);
        listDataChild.put(listDataHeader.get(74),houseTrespassPreparationPunishment);
        // Index 75 is Section 453. The lurking house-trespass punishments run from here to index
        // 82.
        listDataChild.put(listDataHeader.get(75),lurkingPunishment);
        listDataChild.put(listDataHeader.get(76),lurkingOffencePunishment);
        listDataChild.put(listDataHeader.get(77),lurkingPreparationPunishment);
        listDataChild.put(listDataHeader.get(78),lurkingNightPunishment);
        listDataChild.put(listDataHeader.get(79),lurkingNightOffencePunishment);
        listDataChild.put(listDataHeader.get(80),lurkingNightPreparationPunishment);
        // Index 81 is Section 459.
        listDataChild.put(listDataHeader.get(81),lurkingHurtPunishment);
        listDataChild.put(listDataHeader.get(82),lurkingNightDeathPunishment);
        listDataChild.put(listDataHeader.get(83),receptacleBreakPunishment);
        // Index 84 is Section 462, the last header. After this put, each header from index 0 to 84
        // has exactly one entry in listDataChild, and nothing else is added.
        listDataChild.put(listDataHeader.get(84),receptacleEntrustedPunishment);
    }
}
