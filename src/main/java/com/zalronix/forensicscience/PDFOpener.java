/*
 * Shows one bundled PDF in a full-screen viewer, picked by a title that the launching screen puts
 * in the intent under "pdfFileName". onCreate inflates the layout and finds the PDFView. It then
 * tests the title against a long run of separate if statements. Each one compares it by exact
 * equals with one fixed title and, on a match, loads the asset named after that title plus ".pdf".
 * No two titles are equal, so at most one branch loads, and a title with no branch loads nothing.
 * The action bar's up arrow closes the screen, and Reports is one caller, sending the text of the
 * row that was tapped.
 */
package com.zalronix.forensicscience;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Extends EasterEggBaseActivity, so the base class's onCreate and onOptionsItemSelected run
 * through the super calls here.
 */
public class PDFOpener extends EasterEggBaseActivity {

    /**
     * Assigned in onCreate only after setContentView, since findViewById can only find views in
     * the inflated layout; it stays null before that.
     */
    PDFView myPDFViewer;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdfopener);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myPDFViewer = findViewById(R.id.pdfViewer);
        Intent data = getIntent();
        // The extra is used as given, so it must equal one of the titles below character for
        // character, including case, spacing and dash style, or no PDF is loaded.
        String key = data.getStringExtra("pdfFileName");
        // With no else between them, every if below is tested even after one has matched; that
        // costs extra string compares but cannot load twice, because the titles all differ.
        if(key.equals("Forensic Science")){
            // fromAsset looks the name up in the app's assets folder, so the string must match the
            // bundled file name exactly; load() then starts rendering into myPDFViewer.
            myPDFViewer.fromAsset("Forensic Science.pdf").load();
        }
        if(key.equals("Crime Scene Photography")){
            myPDFViewer.fromAsset("Crime Scene Photography.pdf").load();
        }
        if(key.equals("Effective Expert Witnessing")){
            myPDFViewer.fromAsset("Effective Expert Witnessing.pdf").load();
        }
        if(key.equals("Social Factors Leading to Juvenile Delinquency in Indian Context")){
            myPDFViewer.fromAsset("Social Factors Leading to Juvenile Delinquency in Indian Context.pdf").load();
        }
        // The ampersand stays a literal character in both the key and the asset path.
        if(key.equals("The Drugs-Facilitated Sexual Assaults & The Date Rape Drugs")){
            myPDFViewer.fromAsset("The Drugs-Facilitated Sexual Assaults & The Date Rape Drugs.pdf").load();
        }
        // This title and the shorter "Wildlife Forensics" further down are separate keys; equals,
        // unlike a prefix test, stops "Wildlife Forensics" from also opening this file.
        if(key.equals("Wildlife Forensics in Criminal Investigations")){
            myPDFViewer.fromAsset("Wildlife Forensics in Criminal Investigations.pdf").load();
        }
        // The dash here is an en dash, not a hyphen-minus, in both the key and the asset name, so
        // a title written with a plain hyphen does not match this branch.
        if(key.equals("Forensic Science – A Matter of Common Sense")){
            myPDFViewer.fromAsset("Forensic Science – A Matter of Common Sense.pdf").load();
        }
        if(key.equals("Does Fingerprint Identification Usually Work")){
            myPDFViewer.fromAsset("Does Fingerprint Identification Usually Work.pdf").load();
        }
        if(key.equals("The Criminal Psychopath")){
            myPDFViewer.fromAsset("The Criminal Psychopath.pdf").load();
        }
        if(key.equals("Forensic Accounting")){
            myPDFViewer.fromAsset("Forensic Accounting.pdf").load();
        }
        if(key.equals("Fauna in Different Stages of Corpse Decomposition")){
            myPDFViewer.fromAsset("Fauna in Different Stages of Corpse Decomposition.pdf").load();
        }
        if(key.equals("Modern Methods of Extraction in Forensic Toxicology")){
            myPDFViewer.fromAsset("Modern Methods of Extraction in Forensic Toxicology.pdf").load();
        }
        if(key.equals("Fintech Frauds Amidst Lockdown")){
            myPDFViewer.fromAsset("Fintech Frauds Amidst Lockdown.pdf").load();
        }
        if(key.equals("Inception of Forensic Science in Indian School")){
            myPDFViewer.fromAsset("Inception of Forensic Science in Indian School.pdf").load();
        }
        if(key.equals("Forensic Accountant Inspector of Financial Records")){
            myPDFViewer.fromAsset("Forensic Accountant Inspector of Financial Records.pdf").load();
        }
        if(key.equals("Wildlife Forensics")){
            myPDFViewer.fromAsset("Wildlife Forensics.pdf").load();
        }
        if(key.equals("Types of Forgeries")){
            myPDFViewer.fromAsset("Types of Forgeries.pdf").load();
        }
        if(key.equals("Blood as a Forensic Stain")){
            myPDFViewer.fromAsset("Blood as a Forensic Stain.pdf").load();
        }
        if(key.equals("Security Features of An Indian Passport")){
            myPDFViewer.fromAsset("Security Features of An Indian Passport.pdf").load();
        }
        if(key.equals("National Security")){
            myPDFViewer.fromAsset("National Security.pdf").load();
        }
        if(key.equals("MicroRNA as Biomarkers in Forensic Applications")){
            myPDFViewer.fromAsset("MicroRNA as Biomarkers in Forensic Applications.pdf").load();
        }
        if(key.equals("Mobile Phone Forensics – Investigating The Criminal In Your Hands")){
            myPDFViewer.fromAsset("Mobile Phone Forensics – Investigating The Criminal In Your Hands.pdf").load();
        }
        if(key.equals("Forensic Graphology")){
            myPDFViewer.fromAsset("Forensic Graphology.pdf").load();
        }
        if(key.equals("Role of Criminal Psychology in Criminal Justice System")){
            myPDFViewer.fromAsset("Role of Criminal Psychology in Criminal Justice System.pdf").load();
        }
        // The en dash has a space before it and none after, in both strings; this key is also
        // separate from the plain "Psychological Autopsy" branch further down.
        if(key.equals("Psychological Autopsy –An Unmined Investigative Technique")){
            myPDFViewer.fromAsset("Psychological Autopsy –An Unmined Investigative Technique.pdf").load();
        }
        // The key is the list's title, without quotes; the asset's name carries curly quotes.
        // Both keep their accented letters.
        if(key.equals("The Psychology of Déjà Vu And Jamais Vu")){
            myPDFViewer.fromAsset("The Psychology of “Déjà Vu And Jamais Vu”.pdf").load();
        }
        if(key.equals("Forensic Science In Criminal Investigation")){
            myPDFViewer.fromAsset("Forensic Science In Criminal Investigation.pdf").load();
        }
        if(key.equals("Forensic Edgeoscopy An Identification Process")){
            myPDFViewer.fromAsset("Forensic Edgeoscopy An Identification Process.pdf").load();
        }
        if(key.equals("Rising Evil The Drugs")){
            myPDFViewer.fromAsset("Rising Evil The Drugs.pdf").load();
        }
        if(key.equals("Decipherment of Secret Writing")){
            myPDFViewer.fromAsset("Decipherment of Secret Writing.pdf").load();
        }
        if(key.equals("Identifying Trauma")){
            myPDFViewer.fromAsset("Identifying Trauma.pdf").load();
        }
        if(key.equals("The Challenges and Prospects of Using Forensic Science as a Tool for National Development")){
            myPDFViewer.fromAsset("The Challenges and Prospects of Using Forensic Science as a Tool for National Development.pdf").load();
        }
        if(key.equals("Introduction to Color Filters in Forensic Photography")){
            myPDFViewer.fromAsset("Introduction to Color Filters in Forensic Photography.pdf").load();
        }
        if(key.equals("Effectiveness of Violent Offender Treatment Programme")){
            myPDFViewer.fromAsset("Effectiveness of Violent Offender Treatment Programme.pdf").load();
        }
        if(key.equals("Security Features of Indian Currency Notes")){
            myPDFViewer.fromAsset("Security Features of Indian Currency Notes.pdf").load();
        }
        if(key.equals("Gunshot Residue as Forensic Evidence")){
            myPDFViewer.fromAsset("Gunshot Residue as Forensic Evidence.pdf").load();
        }
        if(key.equals("Ethical Aspects in Forensic Science")){
            myPDFViewer.fromAsset("Ethical Aspects in Forensic Science.pdf").load();
        }
        if(key.equals("Facial Reconstruction-An Essential Tool in Criminalistics")){
            myPDFViewer.fromAsset("Facial Reconstruction-An Essential Tool in Criminalistics.pdf").load();
        }
        if(key.equals("DFIR The Need as Per the Shifting Trend")){
            myPDFViewer.fromAsset("DFIR The Need as Per the Shifting Trend.pdf").load();
        }
        if(key.equals("Status of Forensic Psychology in India")){
            myPDFViewer.fromAsset("Status of Forensic Psychology in India.pdf").load();
        }
       if(key.equals("Forensic Photography to Solve Crime")){
            myPDFViewer.fromAsset("Forensic Photography to Solve Crime.pdf").load();
        }
        // Here the en dash sits between two words with no spaces around it, again in both the key
        // and the file name.
        if(key.equals("Custodial Death of India–Need for an Anti-Torture Law")){
            myPDFViewer.fromAsset("Custodial Death of India–Need for an Anti-Torture Law.pdf").load();
        }
        if(key.equals("Analysis of Hair in Forensic Toxicology")){
            myPDFViewer.fromAsset("Analysis of Hair in Forensic Toxicology.pdf").load();
        }
        if(key.equals("Species Identification from Feather in Wildlife Forensics")){
            myPDFViewer.fromAsset("Species Identification from Feather in Wildlife Forensics.pdf").load();
        }
        if(key.equals("DNA as Evidence in the Indian Criminal Justice System")){
            myPDFViewer.fromAsset("DNA as Evidence in the Indian Criminal Justice System.pdf").load();
        }
        if(key.equals("Poroscopy and Edgeoscopy in Fingerprint Examination")){
            myPDFViewer.fromAsset("Poroscopy and Edgeoscopy in Fingerprint Examination.pdf").load();
        }
        if(key.equals("Footprints and Forensic Podiatry")){
            myPDFViewer.fromAsset("Footprints and Forensic Podiatry.pdf").load();
        }
        // Unlike the en-dash titles, this one uses a hyphen-minus with spaces on both sides.
        if(key.equals("Drug Dependence - A Possible Path to Criminality")){
            myPDFViewer.fromAsset("Drug Dependence - A Possible Path to Criminality.pdf").load();
        }
        if(key.equals("Trap Cases – A Bribers Nightmare")){
            myPDFViewer.fromAsset("Trap Cases – A Bribers Nightmare.pdf").load();
        }
        if(key.equals("Psychological Autopsy")){
            myPDFViewer.fromAsset("Psychological Autopsy.pdf").load();
        }
        if(key.equals("Forensic Difference Between Real Rape and Fake Rape Allegation")){
            myPDFViewer.fromAsset("Forensic Difference Between Real Rape and Fake Rape Allegation.pdf").load();
        }
        // The spaced hyphen inside "Non - Descript" is part of both strings and must be kept.
        if(key.equals("Non - Descript & Undetermined Pelvis")){
            myPDFViewer.fromAsset("Non - Descript & Undetermined Pelvis.pdf").load();
        }
        if(key.equals("Forensic Odontology")){
            myPDFViewer.fromAsset("Forensic Odontology.pdf").load();
        }
        if(key.equals("NANOFORENSIC - An Emerging Trend in Forensic Investigation")){
            myPDFViewer.fromAsset("NANOFORENSIC - An Emerging Trend in Forensic Investigation.pdf").load();
        }
        // This key starts with the same words as the first branch's "Forensic Science", but equals
        // needs the whole string, so that first branch does not also fire.
        if(key.equals("Forensic Science & Criminology")){
            myPDFViewer.fromAsset("Forensic Science & Criminology.pdf").load();
        }
        if(key.equals("A Peep into Food Forensics")){
            myPDFViewer.fromAsset("A Peep into Food Forensics.pdf").load();
        }
        if(key.equals("The Utility of Arthropods in Legal Investigation")){
            myPDFViewer.fromAsset("The Utility of Arthropods in Legal Investigation.pdf").load();
        }
        if(key.equals("How Fingerprints are Collected on Different Diseases")){
            myPDFViewer.fromAsset("How Fingerprints are Collected on Different Diseases.pdf").load();
        }
        if(key.equals("What Does the Slang Word Bot Mean")){
            myPDFViewer.fromAsset("What Does the Slang Word Bot Mean.pdf").load();
        }
        // This branch and the three after it, up to "Case Forwarding Performa for Forensic
        // Examination", carry the exact strings Reports shows in its list, so a tap on any of its
        // rows lands here.
        if(key.equals("Guideliness for collection of PC")){
            myPDFViewer.fromAsset("Guideliness for collection of PC.pdf").load();
        }
        if(key.equals("Guideliness for Receiving The Case In The Laboratory")){
            myPDFViewer.fromAsset("Guideliness for Receiving The Case In The Laboratory.pdf").load();
        }
        // The comma belongs to both the key and the asset file name.
        if(key.equals("Guideliness General Packing, Store and Transportation of Evidence")){
            myPDFViewer.fromAsset("Guideliness General Packing, Store and Transportation of Evidence.pdf").load();
        }
        if(key.equals("Case Forwarding Performa for Forensic Examination")){
            myPDFViewer.fromAsset("Case Forwarding Performa for Forensic Examination.pdf").load();
        }
        if(key.equals("A Brief Insight Into Geo-Forensics")){
            myPDFViewer.fromAsset("A Brief Insight Into Geo-Forensics.pdf").load();
        }
        if(key.equals("Emerging Field of Facial Micro-Expression as a Forensic Context")){
            myPDFViewer.fromAsset("Emerging Field of Facial Micro-Expression as a Forensic Context.pdf").load();
        }
        if(key.equals("The Impact of COVID-19 on Cyber-Crimes")){
            myPDFViewer.fromAsset("The Impact of COVID-19 on Cyber-Crimes.pdf").load();
        }
        if(key.equals("Case Study Analysis of the President of J&K Liberation Front - Yasin Malik")){
            myPDFViewer.fromAsset("Case Study Analysis of the President of J&K Liberation Front - Yasin Malik.pdf").load();
        }
        if(key.equals("CCTV In Crime Investigations")){
            myPDFViewer.fromAsset("CCTV In Crime Investigations.pdf").load();
        }
        if(key.equals("Drone Forensics")){
            myPDFViewer.fromAsset("Drone Forensics.pdf").load();
        }
        if(key.equals("Forensic Ornithology")){
            myPDFViewer.fromAsset("Forensic Ornithology.pdf").load();
        }
        if(key.equals("Multimedia in Forensics, Security, and Intelligence")){
            myPDFViewer.fromAsset("Multimedia in Forensics, Security, and Intelligence.pdf").load();
        }
        if(key.equals("Neurocriminology - Forensic and Legal Applications")){
            // Last branch; once it is tested, onCreate returns with either one document loading or
            // the viewer left empty.
            myPDFViewer.fromAsset("Neurocriminology - Forensic and Legal Applications.pdf").load();
        }
    }//end of oncreate()
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives here as android.R.id.home; finish() removes
        // this screen so the previous one in the back stack shows again.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        // The super call still runs for every item, home included after finish(), and its result
        // is what this method returns.
        return super.onOptionsItemSelected(item);
    }
}
