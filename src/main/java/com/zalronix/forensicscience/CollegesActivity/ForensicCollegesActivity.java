/*
 * Shows a fixed catalogue of colleges that offer forensic-science programs in a scrolling list,
 * and lets the user narrow it by state or by program level, logging each narrowing to Firebase
 * Analytics. onCreate sets the order: it looks up views, builds the in-memory list in
 * initializeColleges, hands that list to a CollegeAdapter in setupRecyclerView, then wires the
 * state spinner and the sort button. Filtering happens inside the adapter. Each filter method here
 * calls one adapter filter, shows the clear-filter button, jumps to the first row and logs an
 * event with the resulting row count. Alongside this it starts the Mobile Ads SDK and, from
 * onMobileAdsInitialized, requests an interstitial ad whose result is kept in the public
 * mInterstitialAd field.
 */
package com.zalronix.forensicscience.CollegesActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalronix.forensicscience.EasterEggBaseActivity;
import com.zalronix.forensicscience.Abbreviations.AbbreviationClickDispatcher;
import com.zalronix.forensicscience.Cases.InitCompleteDispatcher;
import com.zalronix.forensicscience.R;
import com.zalronix.forensicscience.ads.AdConstants;
import com.zalronix.forensicscience.ads.AdMobHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Extends EasterEggBaseActivity, and every lifecycle override below calls super first, so that
 * base class does its own work before this screen's setup or tracking runs.
 */
public class ForensicCollegesActivity extends EasterEggBaseActivity {
    /**
     * Public so code outside the activity can read the loaded ad. It is null until the load
     * callback in loadInterstitialAd succeeds, and it is set back to null when a load fails;
     * isInterstitialAdLoaded tests exactly this.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Assigned in setupRecyclerView. Every filter and back-to-top handler scrolls it to position
     * 0, so it must be set before any of them runs.
     */
    private RecyclerView recyclerView;
    /**
     * Looked up twice with the same id, once in onCreate and again in setupRecyclerView. A View
     * keeps only one click listener, so the listener set in setupRecyclerView is the one a tap
     * reaches.
     */
    private FloatingActionButton backToTopFab;
    /**
     * Created in setupRecyclerView from the colleges list. It holds all filtering logic, and its
     * getItemCount, read right after a filter call, is the results_count sent with every filter
     * event.
     */
    private CollegeAdapter collegeAdapter;
    /**
     * Filled once by initializeColleges and then passed to the adapter. setupRecyclerView has to
     * run after initializeColleges, or the adapter would be built with null.
     */
    private List<College> colleges;
    /**
     * Read by toggleStateFilter to show or hide the state picker. The popup menu in showSortMenu
     * acts on a card passed in as a parameter, not on this field.
     */
    private CardView stateFilterCard;
    /**
     * Found in onCreate before setupStateSpinner uses it. Its selected index maps directly onto
     * the states array in setupStateSpinner, where index 0 is the placeholder and means no state.
     */
    private Spinner stateSpinner;
    /**
     * Made visible by each of the four filter methods and hidden only by onClearFilterClicked.
     * Resetting through the spinner's placeholder leaves it as it is.
     */
    private CardView clearFilterButton;
    private PopupMenu popupMenu;
    /**
     * Starts false, so the first toggleStateFilter call shows the state card, and the next call
     * hides it and clears the state filter.
     */
    private boolean isStateFilterActive = false;
    /**
     * Set at the top of onCreate. The filter methods log through it, so no filter may run before
     * onCreate reaches that assignment, or logEvent would be called on null.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Tag for the Log calls about ad initialization and interstitial loading.
     */
    private static final String TAG = "ForensicCollegesActivity";

    /**
     * Applies a state chosen in the spinner. For example, choosing Kerala calls
     * collegeAdapter.filterByState("Kerala"). Two entries built in initializeColleges carry that
     * state string, but the number logged is whatever the adapter reports after its own matching.
     */
    private void filterCollegesByState(String state) {
        // Show clear filter button
        clearFilterButton.setVisibility(View.VISIBLE);

        // Must run before the analytics bundle is filled, because results_count is read from the
        // adapter afterwards and should describe the filtered list, not the previous one.
        collegeAdapter.filterByState(state);
        // Scroll to top after filtering
        recyclerView.scrollToPosition(0);

        // Analytics
        Bundle bundle = new Bundle();
        // All four filter methods use the event name college_filter_applied. filter_type tells
        // this state filter apart from the program filters, which send "program" plus a
        // program_level instead of a state.
        bundle.putString("filter_type", "state");
        bundle.putString("state", state);
        // The count comes from the adapter after filtering. A state with no matching entries would
        // be logged with the count the adapter gives, possibly 0, rather than being skipped.
        bundle.putInt("results_count", collegeAdapter.getItemCount());
        mFirebaseAnalytics.logEvent("college_filter_applied", bundle);
    }

    /**
     * Builds the whole catalogue in code: 34 College objects added one after another to a fresh
     * list assigned to colleges. By argument position, each College gets a name, a state, a
     * description, an address, a web address, a drawable resource id, and then the UG, PG and
     * diploma program lists. A level a college does not offer is passed as null rather than an
     * empty list, so anything that reads these lists must check for null.
     */
    private void initializeColleges() {
        // A growable ArrayList, because entries are appended one by one. The per-college program
        // lists below come from Arrays.asList and are fixed-size, so adding to or removing from
        // them later throws UnsupportedOperationException.
        colleges = new ArrayList<>();

        // Each program string carries its own "• " prefix, so the bullet is part of the stored
        // text. A new program line needs the same prefix to look like its neighbours.
        List<String> ugPrograms1 = Arrays.asList(
                "• B.Sc. Forensic Science",
                "• B.Sc. Cyber Forensic"
        );
        List<String> pgPrograms1 = Arrays.asList(
                "• M.Sc. Forensic Science Chemistry and Toxicology",
                "• M.Sc. Forensic Science Questioned Documents and Fingerprints",
                "• M.Sc. Forensic Science DNA Fingerprinting",
                "• M.Sc. Digital Forensics and Information Security",
                "• M.Sc. Cybersecurity"
        );
        // The state argument here is the value the spinner later passes to filterByState. Spelling
        // it exactly like the label in setupStateSpinner keeps the two in step without relying on
        // how the adapter compares strings.
        colleges.add(new College(
                "Adikavi Nannaya University",
                "Andhra Pradesh",
                "Adikavi Nannaya University was established on 22nd April 2006, by an Act of the Andhra Pradesh State Legislative Assembly to meet the higher education needs of East & West Godavari districts. It is an affiliating residential university with territorial jurisdiction over East & West Godavari districts of Andhra Pradesh. named after the first poet of Telugu culture, Nannaya (the eleventh century translator of Mahabharata from Sanskrit to Telugu), the court poet of Rajah RajahNarendra, (the Eastern Chalukya King). The University was established to fulfil the cherished dream of the people of this region, on the sacred banks of River Godavari.",
                "Raja Raja Narendra Nagar,Rajamahendravaram - 533296, Andhra Pradesh, INDIA.",
                "https://aknu.edu.in/Academics/index.php",
                R.drawable.adikavi,
                ugPrograms1,
                pgPrograms1,
                null  // null because there are no diploma programs
        ));

        List<String> ugPrograms2 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms2 = Arrays.asList(
                "• M.Sc. Forensic Science",
                "• M.Sc. Digital Forensics and Information Security"
        );
        // Long descriptions are split over several string literals joined with +. Because all
        // parts are literals, Java folds them into one constant string, and the \n\n pairs become
        // blank lines between paragraphs.
        colleges.add(new College(
                "National Forensic Sciences University, Ponda",
                "Goa",
                "Nestled in the lush green southern part of coastal state Goa, the transit campus of NFSU Goa is located in the picturesque town of Ponda.\n\n" +
                        "Hon'ble Union Minister of Home Affairs, India inaugurated NFSU Goa Campus on 14 October 2021 and within a short span of time, the Campus started functioning as a full-fledged Academic Institution.\n\n" +
                        "NFSU Goa is offering four specialised academic programmes in the niche areas of Forensic Sciences and Cyber security, namely- " +
                        "Integrated B.Sc.-M.Sc. Forensic Science (5-Years), M.Sc. Forensic Science, M.Sc. Digital Forensics and Information Security and M.Sc. Cyber Security." +
                        "\n\nBesides Academic programmes, the Campus is also organising training programmes to promote 'Forensic Best Practices' in the western region and Goa state in particular." +
                        "\n\nAs a part of the focus, driven approach and raise awareness International Conferences, " +
                        "Symposiums and Workshops in the relevant niche areas of Forensic and allied sciences are being regularly organised by the Campus. The vision is to develop NFSU Goa Campus as a \"Centre of Excellence\" offering education and research opportunities of very high standards in Forensic & allied Sciences, thereby creating conducive ambience and atmosphere for intellectual stimulation, and develop the overall personality of the students, instilling high levels of discipline.\n\n" +
                        "The Campus strives to set global standards to make students technologically superior and ethically strong.",
                "National Forensic Sciences University, Opp Goa Dairy Curti, Ponda, Goa – 403401",
                "https://goa.nfsu.ac.in/",
                R.drawable.goanfsu,
                ugPrograms2,
                pgPrograms2,
                null  // null because there are no diploma programs
        ));

        List<String> ugPrograms3 = Arrays.asList(
                "• B.Sc. Criminology and Forensic Science",
                "• B.A Criminology",
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms3 = Arrays.asList(
                "• M.Sc. Forensic Science",
                "• M.Sc. Criminology and Forensic Science",
                "• M.Sc. Forensic Psychology",
                "• M.Sc. Forensic Biotechnology",
                "• M.Sc. Digital Forensics and Information Security",
                "• M.Sc. Multimedia Forensics",
                "• M.Sc. Forensic Dentistry",
                "• M.A Criminology",
                "• M.Sc. Toxicology",
                "• M.Sc. Forensic Nursing",
                "• M.Sc. Environmental Science (with specialization in Environmental Forensics)",
                "• M.Sc. Chemistry (with specialization in Forensic Analytical Chemistry)",
                "• M.A. Criminology (with specialization in Forensic Psychology)",
                "• MBA Forensic Accounting and Fraud Investigation"
        );
        // One of the five entries in this method that passes a real diploma list; the other 29
        // pass null in that position. This list also holds two short courses without a PG Diploma
        // title, and they are stored and shown like the rest.
        List<String> diplomaPrograms3 = Arrays.asList(
                "• PG Diploma Fingerprint Science",
                "• PG Diploma in Forensic Document Examination",
                "• PG Diploma Investigative Psychology",
                "• PG Diploma Cyber Psychology",
                "• PG Diploma in Cyber Laws",
                "• PG Diploma Semiconductor Security and Forensic Investigation",
                "• PG Diploma Forensic Journalism (Online Mode)",
                "• PG Diploma Crime Scene Management",
                "• PG Diploma Disaster Victim Identification",
                "• Introduction to Forensic Microbiology",
                "• Basic of Fingreprint Science"
        );
        // The first of four entries with the state Gujarat. Choosing Gujarat in the spinner hands
        // that string to filterByState, and these four are the entries that carry it.
        colleges.add(new College(
                "National Forensic Sciences University, Gandhinagar",
                "Gujarat",
                "National Forensic Sciences University, the erstwhile Gujarat Forensic Sciences University is the brain child of Govt of Gujarat.\n\n" +
                        "It was established by the Hon'ble Prime Minister of India Shri. Narendra Modiji, then Chief Minister of Gujarat in 2009 with a sole objective of creating professional experts in the field of Forensic sciences.\n\n" +
                        "At a juncture of spiking number of crimes involving sophisticated technologies and much evolved modus operandi, there was a need for scientists and technocrats. Thereby the resolution of such heinous crimes was more diligently possible. This has been prudently considered by the Govt of Gujarat and the university came into existence as a unique and first of its kind academic institution dedicated to Forensic Sciences across the globe.",
                "National Forensic Sciences University, Gandhinagar-382007, Gujarat-India.",
                "https://www.nfsu.ac.in/Home",
                R.drawable.nfsu,
                ugPrograms3,
                pgPrograms3,
                diplomaPrograms3
        ));

        List<String> ugPrograms4 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms4 = Arrays.asList(
                "• M.Sc. Forensic Science",
                "• M.Sc. Digital Forensics and Information Security",
                "• M.Sc./M. Com in Forensic Accounting & Financial Investigations",
                "• M.Sc./M.A. in Forensic Psychology"
        );
        List<String> diplomaPrograms4 = Arrays.asList(
                "• Advanced Professional Diploma in Clinical Criminology",
                "• Advanced Professional Diploma in Clinical Forensic Psychology",
                "• Advanced Professional Diploma in Neuro Criminology"
        );
        // Passes all three program lists, so this entry has UG, PG and diploma programs and can
        // appear under every program filter.
        colleges.add(new College(
                "Rashtriya Raksha University, Gandhinagar",
                "Gujarat",
                "The University aims to become an academic-research-training ecosystem for security and police." +
                        " Its endeavors focus on highly professional security, police education, research, and training through " +
                        "its qualified civilian and security faculty, committed human resources, motivated participants and " +
                        "students, intellectually stimulating and professional disciplined environment, and world-wide network, sharing, and exchange.\n\n" +
                        "It aims at providing security and strategic education in the contemporary and futuristic security" +
                        " and strategic studies and interdisciplinary areas. The University contributes to vision of India" +
                        " of Peace, Prosperous and Stable World in alliance with grand strategic cooperation between like-minded nations " +
                        "and promoting greater understanding between senior security, police officers, diplomats, civil servants and civilians " +
                        "to promote the cause of the Nation.\n\n" +
                        "It adopts a two-tier approach, at the national and international levels, in its education, research and " +
                        "training, and extension in order to achieve capabilities to respond to the needs, expectations, and " +
                        "aspirations of the security and strategic institutions and forces as well as law-making, governance, " +
                        "judiciary, economy (agriculture-manufacturing-service sectors) and the civil society organizations.",
                "Rashtriya Raksha University, Lavad-Dehgam, Gandhinagar, Gujarat – 382305",
                "https://rru.ac.in/",
                R.drawable.rru,
                ugPrograms4,
                pgPrograms4,
                diplomaPrograms4
        ));

        // Holds null in a named variable instead of writing null inline as later entries do. The
        // College receives the same null either way.
        List<String> ugPrograms5 = null; // No UG programs
        List<String> pgPrograms5 = Arrays.asList(
                "• M.Sc. Forensic Science",
                "• M.Sc. Master of Science in Cyber Security and Forensics"
        );
        // Has no UG list. Whether filterByUG leaves it out because that list is null is decided
        // inside CollegeAdapter, not here.
        colleges.add(new College(
                "Gujarat University, Navarangpura",
                "Gujarat",
                "The Gujarat University was conceived in the nineteen twenties in the minds of public-spirited and learned men like " +
                        "Gandhiji, Sardar Patel, Acharya Anandshankar B. Dhruva, Dada Saheb Mavlankar, Kasturbhai Lalbhai and many others. " +
                        "However, the University could come into existence only after the achievement of independence.\n\n" +
                        "In 1949, the University was incorporated under the Gujarat University Act of the State Government " +
                        "'as a teaching and affiliating University.' This was done as a measure of decentralisation and reorganization of " +
                        "University education in the then Province of Bombay.",
                "Navarangpura Ahmedabad-380009, Gujarat, INDIA.",
                "https://www.gujaratuniversity.ac.in/Home",
                R.drawable.gu,
                ugPrograms5,
                pgPrograms5,
                null
        ));

        List<String> ugPrograms6 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms6 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        colleges.add(new College(
                "Parul University, Vadodara",
                "Gujarat",
                "A multidisciplinary destination of learning and innovation, propelling quality in higher education with a record of being " +
                        "India's youngest private university to receive NAAC A++ accreditation in the first cycle.\n\n" +
                        "Situated in Vadodara, Gujarat, Parul University, is an embodiment of the nation's essence of cultural " +
                        "heritage blended with modern innovations and academic practices for student enrichment, while " +
                        "fostering national and global development.",
                "P.O.Limda, Ta.Waghodia – 391760, Dist. Vadodara, Gujarat (India)",
                "https://paruluniversity.ac.in/",
                R.drawable.pu,
                ugPrograms6,
                pgPrograms6,
                null
        ));

        List<String> ugPrograms7 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms7 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        // The only entry with the state Haryana, so a Haryana state filter has a single college to
        // match.
        colleges.add(new College(
                "Amity University, Gurugram",
                "Haryana",
                "Amity is a leading education provider in India with 29 campuses across India and offers 240 programmes." +
                        " It has more than 4,000 faculty and 95,000 students studying in various disciplines from school to Post-Doctoral levels." +
                        " Its campuses are spread across National and International locations such as London, New York, Singapore, San Francisco, Dubai, Romania, Taiwan and Mauritius.\n\n" +
                        "Amity has to its credit prestigious National and International recognitions and accreditations which are" +
                        " the testimony of Amity's adherence to global standards. It has received the ACBSP (USA), a global business" +
                        " accreditation for management degrees. Amity University, Noida which became the first Indian University to " +
                        "become the IET's Academic Partner and to receive the prestigious IET UK Accreditation for its B.Tech programmes," +
                        " is now accredited with Grade 'A' by National Assessment and Accreditation Council (NAAC) India.",
                "Amity Education Valley, Gurugram (Manesar), Haryana 122 413, Haryana",
                "https://www.amity.edu/gurugram/",
                R.drawable.au,
                ugPrograms7,
                pgPrograms7,
                null
        ));

        List<String> ugPrograms8 = Arrays.asList(
                "• B.Sc. Forensic Science",
                "• B.Sc. Forensic Science (Honours)"
        );
        List<String> pgPrograms8 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        // Starts the Karnataka group. The Karnataka entries are not all next to each other: the
        // last entry added in this method is also Karnataka, so list position is not a way to find
        // every college of a state.
        colleges.add(new College(
                "School of Science, Jain University, Bengaluru",
                "Karnataka",
                "Ranked among the top universities in India and considered a cerebral destination for students across the world and Bangalore in particular, " +
                        "for its illustrious history of developing talent, JAIN (Deemed-to-be University) is a hub for learning in every sense of the word.\n\n" +
                        "Promoted by JAIN Trust (JAIN University Trust), the University which is based in Bangalore – the Silicon Valley of India, " +
                        "offers a conducive environment for learning, be it academically or extracurricular activities. Known for its emphasis on education, " +
                        "entrepreneurship, research and sports, JAIN (Deemed-to-be University) has some of the best minds in the educational and research fields," +
                        " and centers that inspire entrepreneurship and groundbreaking work to simplify and manage life better.\n\n" +
                        "What makes JAIN (Deemed-to-be University) different is its outlook towards life, its values and beliefs. " +
                        "Its ever-evolving and open-minded system and quest for continued success and resilience, has made it one of the top universities in India.",
                "#44/4, District Fund Road, Jayanagar 9th Block, Bengaluru, Karnataka, India – 560069",
                "https://www.jainuniversity.ac.in/",
                R.drawable.ju,
                ugPrograms8,
                pgPrograms8,
                null
        ));

        List<String> ugPrograms9 = Arrays.asList(
                "• B.A. Criminology"
        );
        List<String> pgPrograms9 = Arrays.asList(
                "• M.Sc. Criminology and Forensic Science"
        );
        // The UG list holds only a B.A. program. Program filters look only at which lists are
        // present, so this entry counts as having UG programs like the B.Sc. entries do.
        colleges.add(new College(
                "School of Social Work Roshni Nilaya (Autonomous), Mangaluru",
                "Karnataka",
                "The School of Social Work, managed by the Institute of Social Service Mangalore of Karnataka State, was established in 1960 in Mangalore" +
                        " by the Society of Daughters of the Heart of Mary, an International Catholic Religious Society, founded in France in 1790 during the French Revolution." +
                        " It is the pioneer Post Graduate Centre for Social Work Education in Karnataka, listed as a 'Minority' Institution. It believes in the dictum – \"Small is Beautiful\"." +
                        " It is situated on a six-acre campus wherein, besides the college, there are service centres such as Kindergarten, Family Service Agency," +
                        " Family Counselling Centre and CHILDLINE.\n\n" +
                        "Education in this College is inspired by the life and teachings of Jesus Christ. From the gospel it draws high ideals of life and service " +
                        "based on the values of respect, freedom and equality. It seeks to contribute to the vision of a humane, just and harmonious society.\n\n" +
                        "The Institute has adopted as its motto, the words of Tagore – \"LOVE IS MADE FRUITFUL IN SERVICE\"- Serving God by serving " +
                        "humans is the principle that guides its action." +
                        " The ambiance of the Institute nurtures a homely atmosphere – a healthy teacher-pupil relationship of respect and understanding based on freedom with responsibility.",
                "School of Social Work, Roshni Nilaya, Mangalore- 575 002, Karnataka – India",
                "https://www.sswroshni.in/eng/",
                R.drawable.roshni,
                ugPrograms9,
                pgPrograms9,
                null
        ));

        List<String> pgPrograms10 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        // Passes a literal null for the UG list and a single PG program. Under the PG filter this
        // entry has one program to show; under the UG filter it has none.
        colleges.add(new College(
                "Manipal Academy of Higher Education, Manipal",
                "Karnataka",
                "Manipal, popularly known as an international university town, began with the establishment of Kasturba " +
                        "Medical College, Manipal, in 1953. It was the first self-financing medical college in the private sector " +
                        "in India, established in a barren hillock that has turned itself to be a green environmental town, with " +
                        "all modern amenities conducive to student learning. Today, Kasturba Medical College, Manipal," +
                        " is a name synonymous with quality medical education that attracts people from India and other " +
                        "countries of the world. The college has consistently been ranked among the top ten medical " +
                        "colleges in the country. Students from over 30 countries graduate from college every year, and the " +
                        "degrees are recognised worldwide.\n\n" +
                        "KMC has one of the finest learning environments in South Asia " +
                        "with infrastructure and faculty that support students to hone their skills to become outstanding " +
                        "medical professionals, true to its mission. KMC is recognised by the National medical council of India " +
                        "and the General Medical Council of Great Britain, the Malaysian Medical Council and the Australian " +
                        "Medical Council. The institute has strong academic linkages with national and international " +
                        "universities of repute. Many students from countries like UK, Ireland, USA, New Zealand, Kenya, Netherlands and Malaysia regularly " +
                        "opt for elective postings at Kasturba Medical College, Manipal, which gives them great opportunities to learn.",
                "Manipal Academy of Higher Education, Madhav Nagar, Manipal, Karnataka – 576104",
                "https://www.manipal.edu/kmc-manipal.html",
                R.drawable.manipal,
                null,
                pgPrograms10,
                null
        ));

        List<String> ugPrograms11 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms11 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        colleges.add(new College(
                "Karnataka Science College, Dharwad",
                "Karnataka",
                "Karnatak Science College is a constituent college of the Karnatak University, Dharwad. The college is located in fifty-five acres of hill with ever green natural vegetation and well-balanced bio-diversity, beautiful and spacious class rooms, and well-equipped laboratories. This college is popularly known as KCD (now KSCD), and has produced many eminent personalities, not only in the field of science and technology, but also in law, education and business.\n\n" +
                        "More than two thousand students from all walks of life and culture study in this college every year. The academic atmosphere on the campus makes our students sharp thinkers, critical writers, eminent speakers and excellent academic achievers. This is an institution which is known for liberal education in basic and applied sciences in North Karnataka.\n\n" +
                        "In the present world of competition, the faculty members and students of KSCD have learnt to continuously innovate and re-adopt themselves to the changing world. The college, under the guidance of dynamic management headed by The Honorable Vice-Chancellor Dr. B. M. Patil. of Karnatak University continues to encourage the improvement of infrastructural facilities and human resources in order to enhance academic excellence, spirituality, social relevance and the overall personality development of students belonging to all sections of society.",
                "Dharwad - 580001, Karnataka, India.",
                "https://www.kscd.ac.in/",
                R.drawable.dharwad,
                ugPrograms11,
                pgPrograms11,
                null
        ));

        List<String> ugPrograms12 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms12 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        // One of the two entries with the state Kerala. The other one follows directly after it.
        colleges.add(new College(
                "Jain University, Kochi",
                "Kerala",
                "Education is to create an environment where young minds nurture to identify their inborn potentials" +
                        " and enhance their entrepreneurial skills to build a better future. One would seek state-of-art" +
                        " learning opportunities at JAIN (Deemed-to-be University), India, established by JAIN Group," +
                        " a leading education provider and entrepreneurship incubator for more than 30 years.\n\n" +
                        "The university offers a plethora of innovative programs at the undergraduate, postgraduate and doctoral " +
                        "programs in Engineering, Management, Humanities & Social Sciences. The academic and doctoral programs are " +
                        "well instructed and guided through knowledge imparted by 448 sharp-minded faculty members who mentor over" +
                        " 11,091 students nationally & globally. Our education empowers students from more than 38 countries to " +
                        "one of the world's greatest cities – Bengaluru. The curriculum and pedagogy inculcate self-confidence " +
                        "and a spirit of comradeship contributing to a healthy fraternity.\n\n" +
                        "The university is accredited by the National Assessment and Accreditation Council (NAAC) of India with " +
                        "Grade 'A' and has been provided Graded Autonomy status by MHRD, Government of India. It is a pride to be " +
                        "featured in the QS World Rankings 2018 and has been ranked 351- 400 among 9000 institutions in the BRICS " +
                        "component. A Deemed-to-be University for 9 years, ranked 6th among top private universities in India, (India Today Nielsen Best University Survey, 2018)",
                "Knowledge Park, Nirmal Infopark, Kakkanad, Kochi - 682 042",
                "https://www.jainuniversity.ac.in/kochi/",
                R.drawable.juk,
                ugPrograms12,
                pgPrograms12,
                null
        ));

        List<String> ugPrograms13 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms13 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        colleges.add(new College(
                "University of Calicut, Calicut",
                "Kerala",
                "University of Calicut (UoC), the largest University in Kerala in terms of the expanse, affiliated colleges and the number of degrees awarded was established in the year 1968." +
                        " It is the second University to be started in Kerala. The University caters to the educational requirements and aspirations of the youth in Malabar region, " +
                        "comprising of some of the educationally backward districts of the state.\n\n" +
                        "'Nirmaya Karmana Sree' being the motto, which denotes \"prosperity will be generated through pure actions\", UoC has been able to surmount all challenges " +
                        "and has emerged as the largest residential cum affiliating University in Kerala, with 34 post-graduate Departments and 406 affiliated colleges. " +
                        "It is governed by Calicut University Act 1975, passed by the Legislative Assembly of Kerala. Recently the University celebrated its Golden Jubilee and the slogan of the celebrations was \"University to Society\".\n\n" +
                        "The University campus located at Tenhipalam, 24 km south of the city of Kozhikode is the main hub of academic activities. The Office of the Vice Chancellor," +
                        " the Administration Block, the Pareeksha Bhavan, School of Distance Education, 31 Teaching Departments, UGC HRD Centre, Educational Multimedia Research Centre," +
                        " the CHMK University Library, the Central Science Block and the guest houses are situated in the main campus.",
                "Tirur - Calicut Rd, Thenhipalam, Kerala 673635, India",
                "https://uoc.ac.in/",
                R.drawable.calicut,
                ugPrograms13,
                pgPrograms13,
                null
        ));

        List<String> ugPrograms14 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms14 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        // Starts the Madhya Pradesh entries. There are six, with one Uttar Pradesh entry placed
        // among them, so the insertion order does not strictly follow the state.
        colleges.add(new College(
                "SAGE University-SU, Indore",
                "Madhya Pradesh",
                "Top Visionary University in Central India. Sage University is a prominent association where technology, innovation, and entrepreneurship come together to build an impactful learning environment. " +
                        "SAGE focuses on the growth of every intellectual who is part of the institution. University also enriches the knowledge of students, whereas motivates them to get insights. " +
                        "Our expertise is to clench the roots of students and to contour the next generation.\n\n" +
                        "Encouraging an individual is the key to empowerment. Congratulations to Ms. Sakshi Agrawal for providing her contribution as a Prominent woman entrepreneur. " +
                        "The gift of reward was awarded by Mr. Mohan Yadav, Minister of Higher Education Madhya Pradesh Govt.",
                "Sage University Indore Campus, Kailod Kartal Indore Rau Bypass Road, Indore, Madhya Pradesh 452020",
                "https://sageuniversity.in/",
                R.drawable.sage,
                ugPrograms14,
                pgPrograms14,
                null
        ));

        List<String> ugPrograms15 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms15 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        colleges.add(new College(
                "Government Holkar (Model Autonomous) Science College, Indore",
                "Madhya Pradesh",
                "Spread over a verdant expanse of 34 acres, Government Holkar (Model, Autonomous) Science College is a distinguished co-educational institution renowned for its commitment to providing quality science education. " +
                        "With a history spanning 132 years, this institution stands as a beacon of academic excellence.\n\n" +
                        "Founded on June 10, 1891, by Maharaja Shivaji Rao Holkar, the college appointed Mr. E.C. Cholmondeley, " +
                        "an Oxford University graduate and Bar-at-law, as its first Principal. Initially affiliated with Calcutta University, " +
                        "it later moved to Allahabad University in 1904 and is currently affiliated with Devi Ahilya Vishwavidyalaya (DAVV), an A++ NAAC-rated university in Indore.\n\n" +
                        "This legendary journey of Holkar Science Institution had been due to the apostle of the dedication of 34 heads of the institution, who stewarded this institution with knowledge and value-based education. " +
                        "Today, under the able guidance of Principal Dr. Suresh T. Silawat, the institution has scaled newer heights in all round development.\n\n" +
                        "In its nascent years, the institution offered a diverse range of courses encompassing English Literature, Sanskrit, Persian, Logic, " +
                        "History, Political Economy, Mathematics, and Science. It aimed at the holistic development of students, many of whom played pivotal roles in the Indian freedom struggle.",
                "Bhawarkuan, A.B. Road, Indore (M.P.) 452001, INDIA",
                "https://collegeholkar.org/",
                R.drawable.holkar,
                ugPrograms15,
                pgPrograms15,
                null
        ));

        List<String> ugPrograms16 = Arrays.asList(
                "• B.Sc. Forensic Science",
                "• B.Sc. Forensic Psychology",
                "• B.Sc. Digital & Cyber Forensics",
                "• B.Sc. Criminology",
                "• B.A. Criminology"
        );
        List<String> pgPrograms16 = Arrays.asList(
                "• M.Sc. Forensic Science",
                "• M.Sc. Forensic Psychology",
                "• M.Sc. Cyber Forensics",
                "• M.Sc. Criminology",
                "• M.A. Criminology"
        );
        // Carries five UG and five PG programs, more than most entries, which only shows as a
        // longer list; nothing here limits how many strings a list may hold.
        colleges.add(new College(
                "Shri Vaishnav Vidyapeeth Vishwavidyalaya, Indore",
                "Madhya Pradesh",
                "1884 is the landmark year as the foundation stone was laid 140 years ago for Shri Vaishnav Group of Institutions by compassionate cloth merchants of Vaishnav cult of Indore, which was later rechristened as Shri Vaishnav Sahayak Kapada Market Committee in the year 1934.\n\n" +
                        "Shri Vaishnav Vidyapeeth Trust believes in taking the nation forward by improving the quality of life of its citizens by continuously working in the sphere of education, health and environment. It has been established to promote education and research in various disciplines through academic institutions for the benefits of all sections of the society, but not with the motive of profit.\n\n" +
                        "Shri Vaishnav Shekshanik Avam Parmarthik Nyas was established under the able guidance of Shri Vaishnav Sahayak Kapada Market Committee in the year 1981. Since then, Nyas has been working relentlessly for the upliftment of the society and country as a whole by providing better technical and professional education, health facilities, schools and other services. Shri Vaishnav Sahayak Kapada Market Committee is running the following Trusts, Colleges, Schools and Institutes of Professional Studies and Research and also rendering social service.",
                "Ujjain Road, Indore - 453111, Madhya Pradesh, India",
                "https://svvv.edu.in/",
                R.drawable.svvv,
                ugPrograms16,
                pgPrograms16,
                null
        ));

        List<String> ugPrograms17 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms17 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        colleges.add(new College(
                "Swami Vivekananda University, Makronia Sagar",
                "Madhya Pradesh",
                "SVN University is managaed by Prakhar Pragya Shiksha Prasar Avam Samaj Kalayn Samiti, Sagar, Madhya Pradesh (INDIA). " +
                        "It is spread over about 65 acres lush green land situated in pollution free, healthy and natural environment.\n\n" +
                        "SVN University is a multi-disciplinary University with an international reputation for the quality of its research and teaching across " +
                        "the academic spectrum, with subjects spanning Sciences, Engineering, Management, Commerce, Art, Law, Education, Physical Education, " +
                        "Pharmacy, Nursing, Journalism & Mass Communication, Libarary Science, Agriculture etc, It intends to be at the forefront of learning, " +
                        "teaching and research and leadership in many different fields.",
                "VQ5W+2H3, Gayatri Nagar, Sagar, Makroniya, Madhya Pradesh 470004",
                "https://www.svnuniversity.co.in/mainsite/home.aspx",
                R.drawable.svn,
                ugPrograms17,
                pgPrograms17,
                null
        ));

        List<String> ugPrograms18 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms18 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        // An Uttar Pradesh entry added between Madhya Pradesh entries. A state filter still
        // matches it by its state string, wherever it sits in the list.
        colleges.add(new College(
                "Teerthankar Mahaveer University, Moradabad",
                "Uttar Pradesh",
                "As a multi-disciplinary varsity, we offer career-oriented programmes at all levels, i.e., UG, PG, " +
                        "and Doctoral degrees across diverse streams Medical, Dental, Pharmacy, Nursing, Paramedical Sciences, " +
                        "Physiotherapy, Hospital Administration, Physical Education, Management, Engineering, Polytechnic, Law," +
                        " Fine Arts, Agriculture and Jain Studies to meet rising aspirations of the youth.\n\n" +
                        "TMU provides a unique environment for students to grow under the guidance of experienced academicians " +
                        "and acquire the creative and technical skills demanded to make them industry ready. Our brilliant faculty" +
                        " and staff form a dedicated team committed to the mission of the University. Being a dynamic, research-oriented " +
                        "University devoted to developing life-saving discoveries to address some of the most pressing global challenges.",
                "Delhi Road, NH9, Moradabad, Uttar Pradesh 244001",
                "https://www.tmu.ac.in/",
                R.drawable.teertha,
                ugPrograms18,
                pgPrograms18,
                null
        ));

        List<String> ugPrograms19 = Arrays.asList(
                "• B.Sc. Criminology & Forensic Science",
                "• B.A. Criminology"
        );
        // Passes only a UG list; the PG and diploma arguments are both null. This is one of the
        // entries that has nothing at the PG level.
        colleges.add(new College(
                "Noble College, Makronia Sagar",
                "Madhya Pradesh",
                "Noble College is situated in Sagar in Madhya Pradesh state of India. Established in 2009, " +
                        "it is accredited from UGC and it is affiliated to Dr. Hari Singh Gour University.\n\n" +
                        "'Noble College', Sagar offers 43 courses across 7 streams namely Science, Commerce and Banking, Arts, IT, " +
                        "Management, Law, Education and across 11 degrees like BA, BSc, B.Com., BBA, BCA. Hostel facility is not available " +
                        "for its students. Additional campus facilities such as Cultural zone, Digi sign, Education Festival, planning lab," +
                        " Free Laptop, Guest house, Gym, Mess, International Center, Theatre are also there.",
                "NH-26, Rajakhedi Rd, Ankur Colony, Makroniya, Madhya Pradesh 470004",
                "https://educationexclusive.com/noble-college-sagar",
                R.drawable.noble,
                ugPrograms19,
                null,
                null
        ));

        List<String> ugPrograms20 = Arrays.asList(
                "• B.Sc. Forensic Science",
                "• B.A. Criminology"
        );
        List<String> pgPrograms20 = Arrays.asList(
                "• M.Sc. Forensic Science",
                "• M.A. Criminology"
        );
        // Gives UG and PG lists with two programs each and null for diploma, the most common shape
        // in this method.
        colleges.add(new College(
                "Hari Singh Gour University, Sagar",
                "Madhya Pradesh",
                "Doctor Harisingh Gour Vishwavidyalaya Sagar, formerly University of Saugor, was established on 18th July 1946 by Dr. Sir Hari Singh Gour (Nov. 26, 1870 – Dec. 25, 1949) by his lifetime savings. This 18th University of India and the oldest and the biggest University of Madhya Pradesh has perhaps the singular distinction of being founded by the munificence of a single person's hard-earned money of about two crores of rupees. Apart from being a great jurist and legal luminary par excellence, he was a great Patriot, Philanthropist, Educationist and Social Reformer.\n\n" +
                        "Dr. Hari Singh Gour was the first Vice-Chancellor of University of Delhi (1922 to 1926) and first Dean (1924) of The Faculty of Law in the University of Delhi. Dr. Hari Singh Gour also held the position of Vice-Chancellor of the Nagpur University, (two times in 1928 and 1936).\n\n" +
                        "Dr. Gour was the founder Vice–Chancellor of the Sagar University (1946). The Govt. of India honored his memory by issuing a commemorative postage stamp in 1976. The University was rechristened as Doctor Hari Singh Gour Vishwavidyalaya in February 1983 by the State Legislature. The University is situated 5 Km east of Sagar city and its campus covers an area of 1312.89 acres over Pathariya hills connected to the Vindhya Range, surrounded by lush green forest (about 100 acres) within its campus and has effectively contributed to the maintenance and preservation of ecosystem and its biodiversity. It is one of the finest picturesque campuses in India.\n\n" +
                        "It has 36 University teaching departments (number keeps adding) 11 schools and 19 affiliated colleges covering various districts of M.P. There are 4 hostels for boys (940 seats) and two hostels for girls (app. 400 seats). State Bank of India. Post office, STD booth, Employment and Guidance Bureau, 3 canteens including fully furnished Indian Coffee House (ICH) and a shopping complex provide auxiliary services in the campus. The Jawaharlal Nehru Library of the University has more than 4,00,000 books.",
                "University Road, Sagar, Madhya Pradesh 470003",
                "https://dhsgsu.edu.in/index.php/en/#",
                R.drawable.hari,
                ugPrograms20,
                pgPrograms20,
                null
        ));

        List<String> ugPrograms21 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms21 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        // The first of four Maharashtra entries. Its description mentions diploma courses, but the
        // diploma argument is null, and only the lists passed here decide what the program filters
        // and lists use.
        colleges.add(new College(
                "Institute of Forensic Science",
                "Maharashtra",
                "Institute of Forensic Science was established in 2009 by the Department of Higher and Technical Education of the State Government of Maharashtra, with the aim of creating a world-class curriculum in the field of Forensic Science to educate and train young minds to counter the rising crime scenario in the country.\n\n" +
                        "The institute offers several courses including, B.Sc. in Forensic Science, M.Sc. in Forensic Science with specializations in Questioned Documents, Fingerprints and Biometrics, Digital and Cyber Forensic and IT Security, Forensic Physics & Ballistics, Forensic Chemistry & Toxicology, Forensic Biology, Serology & DNA Fingerprinting, as well as Post Graduate Diploma courses in Forensic Science and Cyber Forensics.\n\n" +
                        "In the due course of time, the institute also aspires to be starting a number of short-term courses for professionals in a variety of forensically essential subjects, such as Questioned Documents and Fingerprinting, Forensic Journalism etc.",
                "15, Madame Cama Road, Fort, Mumbai- 400032.",
                "https://ifsm.ac.in/",
                R.drawable.iofs,
                ugPrograms21,
                pgPrograms21,
                null
        ));

        List<String> pgPrograms22 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        // PG only, with a literal null for UG. The two blank lines after this entry do not affect
        // the list; they only separate code.
        colleges.add(new College(
                "Dr. Babasaheb Ambedkar Marathwada University, Aurangabad",
                "Maharashtra",
                "Dr. Babasaheb Ambedkar Marathwada University (BAMU), formerly Marathwada University, is located in Aurangabad," +
                        " Maharashtra, Republic of India. It is named after Bharat Ratna \"Babasaheb\" Ambedkar, an Indian jurist," +
                        " political leader, academic and the chief architect of the Indian Constitution. This university was " +
                        "established primarily on the initiative of Babasaheb Ambedkar so as to fill the huge lacuna of higher " +
                        "education facilities in western Vidarbh, Marathwada and North Maharashtra Region. The university was established on August 23, 1958.\n\n" +
                        "This university has contributed to the progress of adjoining regions and people in innumerable ways." +
                        " Since, its inception, the university has around 428 colleges affiliated to it, which come under four " +
                        "districts (Aurangabad, Jalna, Beed and Osmanabad) of Maharashtra State. The student population exceeds 4,44,336.",
                "University Campus, Near Soneri Mahal, Jaisingpura, Chhatrapati Sambhajinagar - 431004, Maharashtra.",
                "http://www.bamu.ac.in/",
                R.drawable.ambedkar,
                null,
                pgPrograms22,
                null
        ));


        List<String> ugPrograms23 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms23 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        colleges.add(new College(
                "Yashwantrao Chavan Institute of Science",
                "Maharashtra",
                "Nestled in the hills of Sahyadri, is the historic and scenic city Satara, the location of Yashavantrao Chavan Institute of Science. The institute is the member of family Rayat Shikshan Sanstha, a renowned educational trust, founded by Late Padmbhushan Dr. Karmaveer Bhaurao Patil. Established in June 1958 as a Science wing of Chh. Shivaji College Satara, it was later established as a single faculty 'Science College' in June 1965.\n\n" +
                        "The science college was christened in 1986 as Yashavantrao Chavan Institute of Science in the honour of Late Shri. Yashavantrao Balawantrao Chavan, former Deputy Prime Minister of India and former President of Rayat Shikshan Sanstha. Yashavantrao Chavan Institute of Science is reputed government aided science institute affiliated to Shivaji University, Kolhapur with university affiliation No.UKF/565/U/5 and Junior College Index No. is 21.10.003.\n\n" +
                        "The cumulative result of consistant achievements in academic, extracurricular and social performance of the institute resulted in receiving accreditation at A level and reaccreditation at A level with higher grade points of 3.37 by NAAC, Banglore. The Institute is selected as 'College with Potential for Excellence' by UGC, New Delhi and for FIST (FUNDS for IMPROVEMENT IN SCIENCE AND TECHNOLOGY) by DST New Delhi. The institute is honoured as STAR college by DBT, New Delhi.",
                "Behind Collector Office, Sadar Bazar YC College Annexe Building, Satara, Maharashtra 415001",
                "http://www.ycis.ac.in/",
                R.drawable.yash,
                ugPrograms23,
                pgPrograms23,
                null
        ));

        List<String> ugPrograms24 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms24 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        colleges.add(new College(
                "Government Institute of Forensic Science",
                "Maharashtra",
                "The \"Government Institute of Forensic Science Nagpur\" was established vide GR No. NGC 2011/ (20/22)/MASHI-4 dated 22 July 2011. It is the only institute in Vidarbha which offers UG, PG and PG Diploma Courses in Forensic Science.\n\n" +
                        "Forensic science is basically the application of various scientific methods and techniques for the purposes of justice. Forensic Science often seeks to provide answers to a number of questions like - What? Why? Where? When? Who? How? from Whom? and so on!\n\n" +
                        "We, at Government Institute of Forensic Science, Nagpur are playing a leading role in nurturing young minds in this field of interest, since inception in 2011. We offer exciting opportunities to the students who are interested in opting for a challenging career in the field, leading to the award of B.Sc. Forensic science Degree, M.Sc. Forensic Science Degree, P.G. Diploma in Forensic Science and Related Law (PGDF) and P.G. Diploma in Digital and Cyber forensic and Related Law (PGDC).",
                "Institute of Science Campus, R T Road, Civil Lines, NAGPUR – 440001, Maharashtra.",
                "https://ifscnagpur.in/index.html",
                R.drawable.gifs,
                ugPrograms24,
                pgPrograms24,
                null
        ));

        List<String> ugPrograms25 = Arrays.asList(
                "• B.Sc. Forensic Science",
                "• B.Sc. Forensic Science (Hons.)"
        );

        // UG only, with the PG and diploma arguments null. It is the first of three Punjab
        // entries.
        colleges.add(new College(
                "Lovely Professional University-LPU, Jalandhar",
                "Punjab",
                "A university with the infrastructure of global standards, internationally benchmarked curricula, rich diversity of students," +
                        " innovative pedagogy for participative and experiential learning with focus on research, innovation and entrepreneurship.",
                "Jalandhar-Delhi, G.T. Road, Phagwara, Punjab - 144411.",
                "https://www.lpu.in/",
                R.drawable.lpu,
                ugPrograms25,
                null,
                null
        ));

        List<String> pgPrograms26 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );

        // PG only. Together with the entry before it, this shows that one state can mix colleges
        // that offer only UG and colleges that offer only PG.
        colleges.add(new College(
                "Punjabi University, Patiala",
                "Punjab",
                "Punjab Assembly established Punjabi University, Patiala under the Punjab Act No. 35 of 1961. Dr. S. Radhakrishnan, the then President of India laid foundation of Punjabi University on June 24, 1962. " +
                        "He preached, \"The institutes of higher education share the burden of nation-building in a critically important sense. Our aim is a strong, free and democratic India where every citizen has an equal place and full opportunity of growth. In this task, a vast responsibility rests on our universities.\"\n\n" +
                        "Established on April 30, 1962 in the erstwhile princely state of Patiala with the main objective of furthering the cause of " +
                        "Punjabi language, art and literature, Punjabi University has since evolved into the largest University in the state.\n\n" +
                        "This is the second University in the world to be named after a language, the first being Hebrew University of Israel. " +
                        "Its vision is to establish and incorporate a university for the advancement of Punjabi studies and development of Punjabi " +
                        "language as a medium of instruction or otherwise for providing instruction in humanistic and scientific subjects and generally" +
                        " for the promotion of education and research. The University started working from its present lush green, pollution free, 316 acres campus since 1965.",
                "Next to Urban Estate Phase II, Patiala, Punjab 147002",
                "http://punjabiuniversity.ac.in/indexEnglish.aspx",
                R.drawable.pup,
                null,
                pgPrograms26,
                null
        ));

        List<String> ugPrograms27 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );
        List<String> pgPrograms27 = Arrays.asList(
                "• M.Sc. Forensic Science",
                "• M.Sc. Digital Forensics & Information Security"
        );
        List<String> diplomaPrograms27 = Arrays.asList(
                "• P.G. Diploma in Forensic Science",
                "• P.G. Diploma in Intellectual Property Rights"
        );
        // Another entry with all three lists, so it can appear under the Diploma filter as well as
        // under UG and PG.
        colleges.add(new College(
                "RIMT, Mandi",
                "Punjab",
                "Since the establishment of RIMT, our gifted; skilled and dedicated faculty have been sharing their knowledge" +
                        " and expertise to pave the way for students and their futures. We believe game-changing discoveries depend" +
                        " on bringing the right people together in an environment that gives them room to innovate. " +
                        "Education for Life is in our DNA and we pursue future endeavours with the same spirit, always.",
                "Delhi-Jalandhar GT Road (NH1), Sirhind Side, Mandi Gobindgarh, Punjab - 147301",
                "https://rimt.ac.in/",
                R.drawable.rimt,
                ugPrograms27,
                pgPrograms27,
                diplomaPrograms27
        ));

        List<String> ugPrograms28 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );

        // The first of the two Tamil Nadu entries, with only a UG program given.
        colleges.add(new College(
                "Srinivasan College of Arts and Science, Perambalur, Tamil Nadu",
                "Tamil Nadu",
                "Srinivasan College of Arts & Science was established by Shri.A. Srinivasan, Founder - Chairman of Dhanalakshmi Srinivasan Charitable and Educational Trust, Perambalur. The trust was registered on 18th January 1994 under the Tamilnadu Societies Act.\n\n" +
                        "The college was started on 29th November 2004 as per the G.O No.: MS. 477 and got affiliated to Bharathidasan University, Tiruchirapalli. (Ref. no23015/d1/2004 dated: 02.12.2004.\n\n" +
                        "Srinivasan College of Arts& Science started with 6 U.G. courses has now blossomed into an institution with 12 Under Graduate programmes and 8 Post Graduate programmes.",
                "Thuraiyur Road, Perambalur – 621212",
                "https://www.scas.ac.in/",
                R.drawable.srinivasan,
                ugPrograms28,
                null,
                null
        ));

        // The blank line before the closing parenthesis is whitespace inside the argument list and
        // adds no element; this list has three programs.
        List<String> ugPrograms29 = Arrays.asList(
                "• B.Sc. Forensic Science",
                "• B.Sc. Forensic Science & Criminology",
                "• B.Sc. Digital Forensics & Cyber Security"

        );
        List<String> pgPrograms29 = Arrays.asList(
                "• M.Sc. Forensic Science & Criminology"
        );

        colleges.add(new College(
                "SMS College of Arts and Science, Sivakasi, Tamil Nadu",
                "Tamil Nadu",
                "The S.M.S College of Arts and Science, located in Kallamanaickerpatti, Sivakasi, is a private college that began its operations in the academic year 2015-2016. " +
                        "The institution is supported by the K.M. Educational and Rural Development Trust, situated at 180 SMS Kalvi Nagar, Kallamanaickerpatti, Vembakkottai Taluk, Virudhunagar District." +
                        " The college is approximately 15 kilometers away from Sivakasi Town and benefits from a conducive climate for academic pursuits.\n\n" +
                        "The college takes inspiration from the vision of the late Humble H.E. Ex-President Shri A.P.J. Abdul Kalam," +
                        " who aimed to transform India into a developed country. Recognizing the crucial role academic institutions play in " +
                        "shaping the aspirations of young people, the college is committed to providing students with the skills and abilities" +
                        " needed to turn this vision into reality.",
                "180, SMS Kalvi Nagar, Near Alamgulam Cements Kallamanaickerpatti, Sivakasi, Tamil Nadu 626131",
                "https://www.smsartsandscience.com/",
                R.drawable.sms,
                ugPrograms29,
                pgPrograms29,
                null
        ));

        List<String> pgPrograms30 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        // The only Telangana entry, and PG only. A Telangana state filter has this one college to
        // match.
        colleges.add(new College(
                "Osmania University, Hyderabad",
                "Telangana",
                "Osmania University is named after its founder, Nawab Osman Ali Khan, the seventh Nizam of Hyderabad, who, through a firman (or Royal Charter)," +
                        " brought the University into existence in 1917. It is the seventh oldest in the country and third oldest in South India.\n\n" +
                        "Though the need for the University for the Hyderabad State was felt both by the intelligentsia and the people for a" +
                        " long time, the initiative came from a civil servant, Sir Akbar Hydari, who was then the Home Secretary to the State" +
                        " Government. Sir Hydari, in a memorandum to the education minister in early 1917, emphasized the need to establish a " +
                        "University of Hyderabad with 'Urdu' as the medium of instruction \"as it is the language of the widest currency in " +
                        "India, the official language of the State, and a language understood by a vast majority of the population of the State.\"\n\n" +
                        "He believed that higher education must have its foundations deep in national consciousness." +
                        " The propitious moment, however, came a few months later on April 26th, 1917, when a firman was issued for the " +
                        "establishment of the University.",
                "Osmania University, Amberpet, Hyderabad, Telangana 500007",
                "https://www.osmania.ac.in/",
                R.drawable.osmania,
                null,
                pgPrograms30,
                null
        ));

        List<String> ugPrograms31 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );

        List<String> pgPrograms31 = Arrays.asList(
                "• M.Sc. Forensic Science"
        );
        // Another Uttar Pradesh entry. Its description repeats one sentence, and that text is
        // stored and shown exactly as written.
        colleges.add(new College(
                "Bundhelkhand University, Jhansi",
                "Uttar Pradesh",
                "This seat of higher learning came into existence on August 26, 1975, vide Government of Uttar Pradesh Notification No. 10/15-60/74 under the provision of the U.P. Universities Act.However, though belonging to the younger generation of the Indian Universities, the Bundelkhand University has fast transformed into a University of Excellence offering opportunities to the aspiring youths to pursue higher education.\n\n" +
                        "However, though belonging to the younger generation of the Indian Universities, the Bundelkhand University has fast transformed into a University of Excellence offering opportunities to the aspiring youths to pursue higher education, applied research and Professional training according to their aptitude and potential.",
                "Bundelkhand University, Jhansi, Uttar Pradesh 284127",
                "https://www.bujhansi.ac.in/en",
                R.drawable.bund,
                ugPrograms31,
                pgPrograms31,
                null
        ));

        // The longest UG list in the catalogue, with twelve programs. Later tests of a college's
        // program lists will find many more items here than in a typical entry.
        List<String> ugPrograms32 = Arrays.asList(
                "• B.Sc. Forensic Science (Hons. with Research)",
                "• B.Sc. (Hons.) Forensic Science with Specialization in Questioned Documents and Fingerprints",
                "• B.Sc. (Hons. with Research) Forensic Science with Specialization in Questioned Documents and Fingerprints",
                "• B.Sc. (Hons.) Forensic Science with Specialization in Forensic Biology & Serology",
                "• B.Sc. (Hons. with Research) Forensic Science with Specialization in Forensic Biology & Serology",
                "• B.Sc. (Hons.) Forensic Science with Specialization in Forensic Toxicology & Explosives",
                "• B.Sc. (Hons. with Research) Forensic Science with Specialization in Forensic Toxicology & Explosives",
                "• B.Sc. (Hons.) Forensic Science with Specialization in Cyber & Multimedia Forensics",
                "• B.Sc. (Hons. with Research) Forensic Science with Specialization in Cyber & Multimedia Forensics",
                "• B.Sc. (Hons.) Forensic Science with Specialization in Forensic Physics & Ballistics",
                "• B.Sc. (Hons. with Research) Forensic Science with Specialization in Forensic Physics & Ballistics",
                "• B.Tech. in Computer Science and Engineering (Cyber Security and Digital Forensic)"
        );

        List<String> pgPrograms32 = Arrays.asList(
                "• M.Sc. Forensic Science",
                "• M.Sc. Forensic Science with specialization in Questioned Documents and Fingerprints",
                "• M.Sc. Forensic Science with specialization in Forensic Biology and Serology",
                "• M.Sc. Forensic Science with specialization in Forensic Toxicology and Explosives",
                "• M.Sc. Forensic Science with specialization in Cyber and Multimedia Forensics",
                "• M.Sc. Forensic Science with specialization in Forensic Physics and Ballistics",
                "• M.A. (Linguistics)"
        );

        // Eight diploma programs; with the UG and PG lists above, this entry appears under every
        // program filter.
        List<String> diplomaPrograms32 = Arrays.asList(
                "• Post-Graduate Diploma in Questioned Documents and Fingerprints",
                "• Post-Graduate Diploma in Crime Scene Management",
                "• Post-Graduate Diploma in Forensic Photography",
                "• Post-Graduate Diploma in Forensic Toxicology and Explosives",
                "• Post-Graduate Diploma in Forensic Biology and Serology",
                "• Post-Graduate Diploma in Forensic Ballistics",
                "• Post-Graduate Diploma in Multimedia Forensics",
                "• Post-Graduate Diploma in Cyber and Digital Forensics"
        );
        colleges.add(new College(
                "Galgotias University-GU, Greater Noida",
                "Uttar Pradesh",
                "Galgotias University, located in Uttar Pradesh and sponsored by Smt. Shakuntala Educational and Welfare Society," +
                        " has been recognized as a leading academic institution by achieving the highest benchmark in academic excellence" +
                        " with NAAC A+ accreditation in the first cycle. This remarkable achievement places Galgotias as one of the best private universities with a NAAC score of " +
                        "3.37 out of 4, awarded by the National Assessment and Accreditation Council (NAAC), and the highest graded autonomous" +
                        " institute of the UGC, Ministry of Education, Govt. of India.\n\n" +
                        "The university began operations in the 2011-2012 academic session and welcomed its first batch of students in July 2011. " +
                        "Since then, it has grown to have more than 30K+ students. Today, with 20 schools offering over 200 programs, " +
                        "including Diploma, Undergraduate, Postgraduate, and PhD Programs, we rank among India's top universities. " +
                        "We aim to become an internationally recognized institution that excels in multidisciplinary and interdisciplinary" +
                        " education, research, and innovation, producing graduates who are globally competitive and poised to become" +
                        " leaders in their fields. Graduates will possess deep knowledge in their chosen fields, strong problem-solving" +
                        " skills, an understanding of the societal context of their profession, effective teamwork abilities, " +
                        "excellent communication skills, and a commitment to lifelong learning.",
                "Plot No.2, Sector 17-A Yamuna Expressway, Opposite Buddha International Circuit, Greater Noida, Gautam Buddh Nagar, Uttar Pradesh 203201",
                "https://www.galgotiasuniversity.edu.in/",
                R.drawable.galgot,
                ugPrograms32,
                pgPrograms32,
                diplomaPrograms32
        ));

        List<String> ugPrograms33 = Arrays.asList(
                "• B.Sc. Forensic Science",
                "• B.Sc. Criminology & Forensic Science",
                "• B.B.A. (with Specialization in Forensic Accounting and Fraud Investigation / Financial Management/ Business Analytics and Intelligence)"
        );
        List<String> pgPrograms33 = Arrays.asList(
                "• M.Sc. Forensic Science",
                "• M.Sc. Criminology & Forensic Science",
                "• M.Sc. Digital Forensics & Information Security",
                "• M.A. Criminology",
                "• MBA (with Specialization in Forensic Accounting and Fraud Investigation / Financial Management/ Business Analytics and Intelligence)"
        );

        List<String> diplomaPrograms33 = Arrays.asList(
                "• PG Diploma Crime Scene Photography",
                "• PG Diploma Fingerprint Science",
                "• PG Diploma in Forensic Document Examination",
                "• PG Diploma Crime Scene Management",
                "• Diploma Canine Forensics"
        );

        // Uses the state string New Delhi, which matches the last label in the spinner's states
        // array.
        colleges.add(new College(
                "Lok Nayak Jayaprakash Narayan National Institute of Criminology & Forensic Science (LNJN NICFS) - Delhi NFSU",
                "New Delhi",
                "The Institute of Criminology and Forensic Science was established by Government of India in 1972 within the Bureau of Police Research and Development " +
                        "following recommendations of the University Grants Commission (UGC) to setup a Central Institute for teaching Criminology and Forensic Science. " +
                        "The UGC had earlier set up an Expert Committee to suggest steps to bring 'Criminology' and 'Forensic Science' into the general stream of " +
                        "university education, pursuant to resolutions taken at UNESCO Symposium (London, 1955) that systematic understanding of Criminology and Forensic Science" +
                        " was necessary for Law Enforcement Officers and the Universities should be encouraged to include these disciplines in their curriculum.\n\n" +
                        "The ICFS made humble beginning in 1972 by organizing 2 training courses for senior officers of the Central Justice System. In 1976 it became an independent Department directly under Ministry of Home Affairs with a wider mandate which included promotion of Criminology and Forensic Science through a variety of means. Since 1972, the institute has made significant headway in training and research in applied aspects of these two subjects. Over 34,000 officers from Police and Civil Administration, Prosecution, Judiciary, Correctional Administration, Customs, Defense Forces and Forensic Science Laboratories have attended various orientation and specialized courses at the institute. Officers from foreign countries, namely Afghanistan, Bangladesh, Fiji, Indonesia, Iran, Iraq, Malaysia, Maldives, Sudan, Myanmar, Nepal, Pakistan, Palestine, Philippines, Singapore, Thailand, Uganda and Zambia have also participated in some of these courses. The institute has undertaken several research projects in Criminology and Forensic Science and it operates several schemes for promotion of Criminology and Forensic Science.\n\n" +
                        "The institute was upgraded as National Institute in 1991 and in 2003 the institute was renamed after Lok Nayak Jayaprakash Narayan. The institute also offers M.A. / M.Sc. Courses in Criminology and Forensic Science since 2004 in affiliation with Guru Gobin Singh Indraprastha University, New Delhi. The institute has an Instrumentation wing and several laboratories having state-of the art equipment.",
                "Outer Ring Rd, near JAIPUR GOLDEN HOSPITAL, Institutional Area, Rohini, Delhi, 110085",
                "https://delhi.nfsu.ac.in/about/about_campus",
                R.drawable.delhinfsu,
                ugPrograms33,
                pgPrograms33,
                diplomaPrograms33
        ));

        List<String> ugPrograms34 = Arrays.asList(
                "• B.Sc. Forensic Science"
        );

        // The last entry added, and a Karnataka college. It goes to the end of the list, after the
        // New Delhi entry, not with the other Karnataka entries.
        colleges.add(new College(
                "SBRR Mahajana First Grade College",
                "Karnataka",
                "SBRR Mahajana First Grade College (Autonomous) Jayalakshmipuram, Mysore is a College with Potential for Excellence accredited A Grade by N.A.A.C. (National Assessment and Accreditation Council) during its 3rd Cycle and affiliated to University of Mysore.\n\n" +
                        "The college was founded in 1982 as a women's college offering B.A. & B.Com. courses. It was admitted to the grant-in-aid in 1987 and in 1988 became a co-educational institution. B.Sc. course was introduced in 1989, BBM course & Bio-technology, Biochemistry & Microbiology combination in B.Sc. were added in 1994 & 2004 respectively. BCA course was introduced in 2009. The College has applied for Autonomy and got the Autonomous status in 2019 from Mysore University.",
                "Jayalakshmipuram, Mysuru - 570012",
                "https://pgc.mahajana.edu.in/",
                R.drawable.mahajan,
                ugPrograms34,
                null,
                null
        ));


    }


    /**
     * Runs once ads initialization reports a status, and only then requests the interstitial. This
     * way the ad request is made after the SDK has finished starting up, not straight from
     * onCreate.
     */
    private void onMobileAdsInitialized(InitializationStatus initializationStatus) {
        Log.d(TAG, "MobileAds initialized successfully");
        loadInterstitialAd();
    }

    /**
     * Public static entry point that forwards to the private instance method of the same name.
     * Code outside the class can trigger it while the instance method stays private; a null
     * activity argument throws NullPointerException.
     */
    public static void onMobileAdsInitialized(ForensicCollegesActivity activity, InitializationStatus initializationStatus) {
        activity.onMobileAdsInitialized(initializationStatus);
    }

    /**
     * Forwarding wrapper like the one above: it passes the tapped view on to the private
     * back-to-top handler.
     */
    public static void onBackToTopClicked(ForensicCollegesActivity activity, View view) {
        activity.onBackToTopClicked(view);
    }

    /**
     * Forwarding wrapper for the private clear-filter handler, with the same null rule for the
     * activity argument.
     */
    public static void onClearFilterClicked(ForensicCollegesActivity activity, View view) {
        activity.onClearFilterClicked(view);
    }

    /**
     * Forwarding wrapper for the second back-to-top handler. Both handlers scroll to the first row
     * in the same way.
     */
    public static void onRecyclerBackToTopClicked(ForensicCollegesActivity activity, View view) {
        activity.onRecyclerBackToTopClicked(view);
    }

    /**
     * Forwarding wrapper for showSortMenu. It passes along the card the caller holds, so the
     * menu's state option shows that card rather than the stateFilterCard field.
     */
    public static void showSortMenu(ForensicCollegesActivity activity, CardView stateFilterCard, View anchorView) {
        activity.showSortMenu(stateFilterCard, anchorView);
    }

    /**
     * scrollToPosition jumps straight to the row without animation. With an empty filtered list,
     * position 0 does not exist and the call has nothing to scroll to.
     */
    private void onBackToTopClicked(View view) {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Undoes any filter. It resets the adapter, hides the clear button, moves the spinner back to
     * its placeholder and returns to the top of the full list.
     */
    private void onClearFilterClicked(View view) {
        collegeAdapter.resetFilter();
        clearFilterButton.setVisibility(View.GONE);
        // The spinner comes from findViewById in onCreate, which returns null if the layout has no
        // view with that id. The check keeps the clear action working in that case.
        if (stateSpinner != null) {
            // If the spinner was on a state, changing the selection to 0 fires its onItemSelected
            // listener with position 0. That runs resetStateFilter, so the adapter is reset a
            // second time, right after the call above.
            stateSpinner.setSelection(0);  // Reset to "Select State"
        }
        // Runs after the reset so that the restored full list is shown from its first row.
        recyclerView.scrollToPosition(0);
    }

    private void onRecyclerBackToTopClicked(View view) {
        recyclerView.scrollToPosition(0);
    }

    /**
     * Builds a new PopupMenu on each call, anchored to the tapped view, with items from
     * R.menu.college_filters_menu. The state option only reveals the card; the program options
     * hide the card and filter at once.
     */
    private void showSortMenu(CardView stateFilterCard, View anchorView) {
        PopupMenu popupMenu = new PopupMenu(this, anchorView);
        popupMenu.getMenuInflater().inflate(R.menu.college_filters_menu, popupMenu.getMenu());

        // The listener returns true for the four item ids it handles, which marks the click as
        // consumed, and false for any other id in the menu resource.
        popupMenu.setOnMenuItemClickListener(item -> {
            int itemId = item.getItemId();
            // Choosing the state option only makes the spinner card visible. No filter is applied
            // until a state is picked in the spinner.
            if (itemId == R.id.filter_state) {
                // Show state spinner
                stateFilterCard.setVisibility(View.VISIBLE);
                // The clear button is not shown here, because nothing has been filtered yet.
                return true;
            } else if (itemId == R.id.filter_ug) {
                // Handle UG filter
                stateFilterCard.setVisibility(View.GONE);
                // The state card is hidden before filtering by program, but the spinner keeps its
                // current selection.
                showUGFilter();
                return true;
            } else if (itemId == R.id.filter_pg) {
                // Handle PG filter
                stateFilterCard.setVisibility(View.GONE);
                showPGFilter();
                return true;
            } else if (itemId == R.id.filter_diploma) {
                // Handle Diploma filter
                stateFilterCard.setVisibility(View.GONE);
                showDiplomaFilter();
                return true;
            }

            // Reached only for a menu id other than the four above, for example if the menu
            // resource gains an item without a matching branch here.
            return false;
        });

        // Without show() the menu is built but never displayed.
        popupMenu.show();
    }

    /**
     * Used by the spinner for the placeholder position and when nothing is selected. Unlike
     * onClearFilterClicked, it leaves the clear button and the scroll position as they are.
     */
    private void resetStateFilter() {
        // Reset to show all colleges
        collegeAdapter.resetFilter();
    }

    /**
     * Creates the adapter over the colleges list, so it must run after initializeColleges. It also
     * sets up the back-to-top button, which appears only once the user has scrolled past the first
     * rows.
     */
    private void setupRecyclerView() {
        recyclerView = findViewById(R.id.collegesRecyclerView);
        // A vertical LinearLayoutManager. The scroll listener below casts getLayoutManager to this
        // type, so a different manager here would make that cast throw ClassCastException.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also receives the activity as context.
        collegeAdapter = new CollegeAdapter(colleges, this);
        recyclerView.setAdapter(collegeAdapter);

        // Back to Top FAB
        backToTopFab = findViewById(R.id.backToTopFab);
        // Starts hidden because the list opens at its first row; the scroll listener turns it on
        // once the user scrolls down.
        backToTopFab.setVisibility(View.GONE);
        // Replaces the listener set in onCreate on the same button, because a View keeps only one
        // click listener.
        backToTopFab.setOnClickListener(new CollegesClickListener(this, 2));

        // Handle scroll to show/hide FAB
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Safe to cast because this method installed a LinearLayoutManager above.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // The button shows only when the first visible row is at index 2 or later. For
                // example, index 0 or 1 hides it and index 2 shows it. An empty list returns
                // RecyclerView.NO_POSITION (-1), which also hides it.
                backToTopFab.setVisibility(firstVisibleItem > 1 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Connects the sort button to a click dispatcher built with the activity and the state card
     * looked up here. This matches showSortMenu, which takes the card as a parameter instead of
     * reading the field.
     */
    private void setupSortButton() {
        // Looked up locally and not kept in a field, because only the listener below needs it.
        CardView sortButton = findViewById(R.id.sortByButton);
        CardView stateFilterCard = findViewById(R.id.stateFilterCard);

        // The card is looked up here and handed to the dispatcher, so the menu acts on this view
        // rather than on the stateFilterCard field.
        sortButton.setOnClickListener(new AbbreviationClickDispatcher(3, this, stateFilterCard));
    }

    /**
     * Fills the spinner from a fixed list of state names and maps each selection to a filter.
     * Index 0 is the placeholder and clears the filter; any other index filters by that exact
     * label.
     */
    private void setupStateSpinner() {
        // Index 0 must stay the placeholder, because onItemSelected treats position 0 as no
        // filter. Every other label is the text passed to filterByState. Rajasthan is listed, but
        // none of the entries built in initializeColleges carries that state, so what appears for
        // it depends on the adapter.
        String[] states = {
                "Select State",
                "Andhra Pradesh",
                "Goa",
                "Gujarat",
                "Haryana",
                "Karnataka",
                "Kerala",
                "Madhya Pradesh",
                "Maharashtra",
                "Punjab",
                "Rajasthan",
                "Tamil Nadu",
                "Telangana",
                "Uttar Pradesh",
                "New Delhi"
        };

        // R.layout.spinner_item draws the closed spinner, and the platform's
        // simple_spinner_dropdown_item, set next, draws each row of the open list.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, states);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(adapter);

        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the index straight onto the array. For example, position 4 gives states[4]
                // = "Haryana" and calls filterCollegesByState("Haryana"). Position 0 resets
                // instead.
                if (position > 0) {
                    // The anonymous listener can read the local states array because that array is
                    // never reassigned, which makes it effectively final.
                    String selectedState = states[position];
                    filterCollegesByState(selectedState);
                } else {
                    // A Spinner reports its first selection once it is laid out, which is normally
                    // position 0 here, so this reset also runs when the screen opens.
                    resetStateFilter();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Treated like the placeholder: with no selection there is no state to filter by.
                resetStateFilter();
            }
        });
    }

    /**
     * Keeps only colleges with diploma programs, as decided by the adapter's filterByDiploma. In
     * initializeColleges, an entry with no diploma programs passes null in that position.
     */
    private void showDiplomaFilter() {
        // Show clear filter button
        clearFilterButton.setVisibility(View.VISIBLE);

        // Filter colleges that have diploma programs
        collegeAdapter.filterByDiploma();
        // Scroll to top after filtering
        recyclerView.scrollToPosition(0);

        // Analytics
        Bundle bundle = new Bundle();
        bundle.putString("filter_type", "program");
        bundle.putString("program_level", "Diploma");
        // Read after filterByDiploma. For example, if the adapter keeps the five entries that were
        // given diploma lists, 5 is logged.
        bundle.putInt("results_count", collegeAdapter.getItemCount());
        mFirebaseAnalytics.logEvent("college_filter_applied", bundle);
    }

    /**
     * Same steps as the diploma filter, but for PG programs. Entries whose PG argument was null in
     * initializeColleges are the ones without PG programs.
     */
    private void showPGFilter() {
        // Show clear filter button
        clearFilterButton.setVisibility(View.VISIBLE);

        // Filter colleges that have PG programs
        collegeAdapter.filterByPG();
        // Scroll to top after filtering
        recyclerView.scrollToPosition(0);

        // Analytics
        Bundle bundle = new Bundle();
        bundle.putString("filter_type", "program");
        bundle.putString("program_level", "PG");
        // Read after filterByPG, so the count describes the PG-filtered list.
        bundle.putInt("results_count", collegeAdapter.getItemCount());
        mFirebaseAnalytics.logEvent("college_filter_applied", bundle);
    }

    /**
     * Only shows a short toast message; it changes neither the card nor the adapter.
     */
    private void showStateFilter() {
        Toast.makeText(this, "State Filter Selected", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same steps as the other program filters, for UG programs. Entries built with a null UG list
     * are the ones with no UG programs.
     */
    private void showUGFilter() {
        // Show clear filter button
        clearFilterButton.setVisibility(View.VISIBLE);

        // Filter colleges that have UG programs
        collegeAdapter.filterByUG();
        // Scroll to top after filtering
        recyclerView.scrollToPosition(0);

        // Analytics
        Bundle bundle = new Bundle();
        bundle.putString("filter_type", "program");
        bundle.putString("program_level", "UG");
        // Read after filterByUG, so the count matches the rows the user now sees.
        bundle.putInt("results_count", collegeAdapter.getItemCount());
        mFirebaseAnalytics.logEvent("college_filter_applied", bundle);
    }

    /**
     * Flips isStateFilterActive and shows or hides the state card to match. Closing it also moves
     * the spinner back to its placeholder and resets the adapter.
     */
    private void toggleStateFilter() {
        isStateFilterActive = !isStateFilterActive;
        stateFilterCard.setVisibility(isStateFilterActive ? View.VISIBLE : View.GONE);

        if (!isStateFilterActive) {
            // Reset state spinner when filter is closed
            stateSpinner.setSelection(0);
            resetStateFilter();
        }
    }

    // Method to check if interstitial ad is loaded
    public boolean isInterstitialAdLoaded() {
        // True only between a successful load and the next failed load; loadInterstitialAd is the
        // only place in this class that assigns the field.
        return mInterstitialAd != null;
    }

    /**
     * Requests one interstitial with a default AdRequest for the unit id from AdConstants. The
     * result arrives later through the callback, so mInterstitialAd is still unchanged when this
     * method returns.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // InterstitialAd.load works in the background; exactly one of the two callback methods
        // below reports the outcome.
        InterstitialAd.load(this, AdConstants.getInterstitialAdUnitId(), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Keeps the ad so isInterstitialAdLoaded and outside code can use it.
                        mInterstitialAd = interstitialAd;
                        Log.d(TAG, "✅ Interstitial ad loaded successfully in ForensicCollegesActivity");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e(TAG, "❌ Interstitial ad failed to load: " + loadAdError.getMessage());
                        // Clears any earlier ad on failure, so a failed reload leaves
                        // isInterstitialAdLoaded false even if a previous load had succeeded.
                        mInterstitialAd = null;
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Simply call super to let EasterEggBaseActivity handle the back press
        super.onBackPressed();
    }

    /**
     * Order matters: the layout is set before any findViewById, analytics exists before any filter
     * can log, and the colleges list exists before the adapter and spinner are wired to it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called first so that EasterEggBaseActivity is set up before this screen builds its
        // views.
        super.onCreate(savedInstanceState);
        // Must come before every findViewById below; before this call those lookups would return
        // null.
        setContentView(R.layout.forensic_colleges_activity);

        // Assigned before any event is logged, including the screen-view event just below and the
        // later filter events.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Analytics - Screen View
        Bundle bundle = new Bundle();
        // The screen-view event uses Firebase's predefined screen name and class parameters, so it
        // is recorded as a view of this screen rather than as a custom event.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Forensic Colleges");
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "ForensicCollegesActivity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);

        // Initialize AdMob with callback
        MobileAds.initialize(this, new InitCompleteDispatcher(this, 2));

        // The click listener set here is later replaced: setupRecyclerView looks up the same
        // button and sets a new listener, and that later one is what a tap reaches.
        backToTopFab = findViewById(R.id.backToTopFab);
        backToTopFab.setOnClickListener(new CollegesClickListener(this, 0));

        // Its listener stays in place, because nothing later sets another click listener on this
        // view.
        clearFilterButton = findViewById(R.id.clearFilterButton);
        clearFilterButton.setOnClickListener(new CollegesClickListener(this, 1));

        // Initialize Spinner
        stateSpinner = findViewById(R.id.stateSpinner);

        // Initialize action bar
        if (getSupportActionBar() != null) {
            // Turns on the up arrow. Taps on it arrive in onOptionsItemSelected as
            // android.R.id.home, which finishes the activity.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Sets the action bar text in code, whatever title the manifest gives the activity.
            getSupportActionBar().setTitle("Forensic Colleges");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Initialize data
        initializeColleges();

        // Setup RecyclerView
        setupRecyclerView();

        // Setup State Filter
        setupStateSpinner();

        // Setup Sort Button
        setupSortButton();
    }

    /**
     * Handles only the up arrow itself; every other item is passed to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id the action bar uses for the up arrow enabled in onCreate.
        if (item.getItemId() == android.R.id.home) {
            // finish() does not return early, so the super call below still runs for the home
            // item; the activity closes afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // super.onResume must be called from an override, or Android throws
        // SuperNotCalledException. Tracking runs on every return to the foreground, not only on
        // the first start.
        super.onResume();
        // Track activity visit
        AdMobHelper.getInstance(this).trackActivityVisit();
    }
}
