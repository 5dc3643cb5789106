/*
 * Builds the fixed catalogue of 26 certifications that the certifications screen lists and
 * filters. Each entry is six positional strings: title, provider, description, requirements,
 * duration and link. CertificationsActivity loads the list once and then filters it by title and
 * provider. CertificationAdapter renders requirements and duration through Html.fromHtml, but
 * description as plain text. Because of that, line breaks in the description show as written,
 * while in the other two they are turned into HTML breaks. None of the strings contains "<" or
 * "&", which Html.fromHtml would otherwise read as markup.
 */
package com.zalronix.forensicscience.certifications;

import java.util.ArrayList;
import java.util.List;

/**
 * Static catalogue shown on the certifications screen. The filter matches a board by checking
 * whether the provider text contains the spinner label's abbreviation in parentheses, so each
 * provider string must contain "(abbreviation)" exactly as the spinner lists it.
 */
public class CertificationData {
    /**
     * A new ArrayList is built on every call, so a caller can keep or change its copy without
     * affecting later calls. The adapter binds rows by index and nothing sorts the list, so the
     * order of the add calls below is the order shown on screen.
     */
    public static List<ForensicCertification> getCertifications() {
        // The filter reads only title and provider, so provider text decides which board an entry
        // falls under. The section comments and the position of an entry in this method play no
        // part in that.
        List<ForensicCertification> certifications = new ArrayList<>();

        // American Board of Criminalistics (ABC) Certifications
        certifications.add(new ForensicCertification(
            "Comprehensive Criminalistics (ABC-CC)",
            "American Board of Criminalistics (ABC)",
            "This certification encompasses a broad range of forensic disciplines, including drug analysis, trace evidence, and biological screening.",
            "• Bachelor's degree in a natural science or forensic science\n\n• Two years of full-time forensic laboratory experience\n\n• Successful completion of the ABC examination",
            "Varies; preparation time depends on individual background",
            "https://www.criminalistics.com/certification.html"
        ));

        // All five ABC entries share the provider "American Board of Criminalistics (ABC)", so
        // picking the ABC board returns exactly these five. They also share one link, so Learn
        // More opens the same page for each of them.
        certifications.add(new ForensicCertification(
            "Biological Evidence Screening (ABC-BIO)",
            "American Board of Criminalistics (ABC)",
            "Focuses on the identification and analysis of biological materials at crime scenes.",
            "• Bachelor's degree in a related field\n\n• Relevant forensic laboratory experience\n\n• Pass the ABC-BIO examination",
            "Varies",
            "https://www.criminalistics.com/certification.html"
        ));

        // Bullets are separated by "\n\n". The adapter turns each "\n" into a break, so two
        // newlines leave one blank line between bullets. For example, "• Bachelor's…\n\n•
        // Experience…" renders as two bullet lines with an empty line between them.
        certifications.add(new ForensicCertification(
            "Drug Analysis (ABC-DA)",
            "American Board of Criminalistics (ABC)",
            "Specializes in the analysis of controlled substances and related materials.",
            "• Bachelor's degree in chemistry or related field\n\n• Experience in drug analysis\n\n• Pass the ABC-DA examination",
            "Varies",
            "https://www.criminalistics.com/certification.html"
        ));

        // A duration without a "Duration:" prefix is shown as is after the bold label, so "Varies"
        // appears as "Duration: Varies". The anchored pattern in the adapter only removes the
        // prefix where one exists, so both styles render alike.
        certifications.add(new ForensicCertification(
            "Forensic DNA (ABC-DNA)",
            "American Board of Criminalistics (ABC)",
            "Concentrates on DNA analysis and interpretation in forensic contexts.",
            "• Bachelor's degree in molecular biology or related field\n\n• Experience in forensic DNA analysis\n\n• Pass the ABC-DNA examination",
            "Varies",
            "https://www.criminalistics.com/certification.html"
        ));

        // Search looks only at titles, so "foundational" finds this entry. A word that appears
        // only in the description, such as "assesses", finds nothing. Each ABC title carries
        // "(ABC-", so searching "abc" returns all five ABC entries whatever the board.
        certifications.add(new ForensicCertification(
            "Foundational Knowledge (ABC-FKE)",
            "American Board of Criminalistics (ABC)",
            "Assesses foundational knowledge essential for forensic science professionals.",
            "• Bachelor's degree in a related field\n\n• Relevant experience\n\n• Pass the ABC-FKE examination",
            "Varies",
            "https://www.criminalistics.com/certification.html"
        ));

        // American Board of Forensic Document Examiners (ABFDE) Certifications
        certifications.add(new ForensicCertification(
            "Diplomate of the ABFDE",
            "American Board of Forensic Document Examiners (ABFDE)",
            "Certification for professionals specializing in forensic document examination.\n\n" +
            "Areas covered include:\n\n" +
            "• Handwriting analysis\n\n" +
            "• Detection of alterations\n\n" +
            "• Ink differentiation",
            "• Bachelor's degree\n\n" +
            "• Completion of a full-time training program in forensic document examination (minimum 24 months)\n\n" +
            "• Active engagement in full-time forensic document examination\n\n" +
            "• Pass comprehensive written, practical, and oral examinations",
            "Duration: Minimum of 24 months training; examination process duration varies",
            "https://abfde.org/"
        ));

        // Requirements here are one comma-separated line with no newlines. It therefore renders on
        // a single line under the bold heading instead of as bullets. The link is handed to
        // Uri.parse exactly as written, so its form need not match the other ABFDE entry's link.
        certifications.add(new ForensicCertification(
            "Forensic Document Examiner (FDE)",
            "American Board of Forensic Document Examiners (ABFDE)",
            "Certification in document examination and analysis",
            "Bachelor's degree, 2 years training, Pass examination",
            "24 months",
            "https://www.abfde.org"
        ));

        // This entry follows the ABFDE section comment, but its provider contains "(ACFEI)", so it
        // appears under the ACFEI board only. Its "Duration: 6-12 months" loses the prefix in the
        // adapter, which adds its own bold label. Two titles end in "(CFC)", one from ACFEI and
        // one from NAFC. A search for "cfc" under All Boards therefore returns both.
        certifications.add(new ForensicCertification(
            "Board Certified Forensic Examiner (BCFE)",
            "American College of Forensic Examiners Institute (ACFEI)",
            "Comprehensive certification covering various aspects of forensic examination, including crime scene investigation, evidence collection, and analysis.",
            "• Bachelor's degree in a related field\n\n" +
            "• Professional experience in forensics\n\n" +
            "• Pass certification examination",
            "Duration: 6-12 months",
            "https://www.acfei.com/"
        ));

        // Where the duration text already starts with "Duration:", the adapter drops it before
        // adding its bold "Duration:" label.
        certifications.add(new ForensicCertification(
            "Certified Forensic Consultant (CFC)",
            "American College of Forensic Examiners Institute (ACFEI)",
            "Advanced certification for forensic consultants, focusing on providing expert testimony and consultation in forensic cases.",
            "• Master's degree\n\n" +
            "• Three years of experience in forensic consulting\n\n" +
            "• Pass certification examination",
            "Duration: 12 months",
            "https://www.acfei.com/"
        ));

        // Both ABFT entries share one provider, so the ABFT board returns two rows. Only this
        // title contains "ABFT", so a search for "abft" returns just this entry. "Forensic
        // Toxicology Certification" below does not match that search, even with ABFT selected.
        certifications.add(new ForensicCertification(
            "Certified Forensic Toxicologist (FT-ABFT)",
            "American Board of Forensic Toxicology (ABFT)",
            "Certification in forensic toxicology analysis",
            "Doctoral degree, 3 years experience, Pass examination",
            "12 months",
            "https://www.abft.org"
        ));

        // The pattern is anchored at the start, so only the leading "Duration: " goes. "Duration:
        // Approximately 12 months" is shown as the bold label followed by "Approximately 12
        // months".
        certifications.add(new ForensicCertification(
            "Forensic Toxicology Certification",
            "American Board of Forensic Toxicology (ABFT)",
            "Certifies professionals in the field of forensic toxicology, focusing on the analysis of biological samples for toxins, drugs, and other substances.",
            "• Doctoral degree in toxicology or related field\n\n" +
            "• Three years of experience in forensic toxicology\n\n" +
            "• Successful completion of the ABFT examination",
            "Duration: Approximately 12 months",
            "https://www.abft.org/"
        ));

        // American Board of Forensic Odontology (ABFO) Certifications
        certifications.add(new ForensicCertification(
            "Diplomate of the ABFO",
            "American Board of Forensic Odontology (ABFO)",
            "Certification for dentists specializing in forensic odontology, including bite mark analysis and dental identification.",
            "• Doctor of Dental Surgery (DDS) or Doctor of Dental Medicine (DMD) degree\n\n" +
            "• Completion of specialized training in forensic odontology\n\n" +
            "• Active engagement in forensic dental casework\n\n" +
            "• Pass the ABFO certification examination",
            "Duration: Varies; dependent on individual preparation and experience",
            "https://abfo.org/"
        ));

        // Digital Forensics Certification Board (DFCB) Certifications
        certifications.add(new ForensicCertification(
            "Digital Forensics Certified Practitioner (DFCP)",
            "Digital Forensics Certification Board (DFCB)",
            "Certification for digital forensics professionals with a focus on computer, mobile device, and network forensic investigations.",
            "• Bachelor's degree in a related field\n\n" +
            "• Three years of professional experience in digital forensics\n\n" +
            "• Pass the DFCP examination",
            "Duration: Approximately 6 months",
            "https://www.dfcb.org/"
        ));

        // Forensic Science Society (FSS) Certifications
        certifications.add(new ForensicCertification(
            "Registered Forensic Practitioner (RFP)",
            "Forensic Science Society (FSS) - Chartered Society of Forensic Sciences, UK",
            "Certification for professionals in various forensic science disciplines, emphasizing quality and ethical practices.",
            "• Relevant academic qualifications\n\n" +
            "• Demonstrable experience in forensic science\n\n" +
            "• Submission of a portfolio of work and professional references",
            "Duration: Varies",
            "https://www.csofs.org/"
        ));

        // Global Information Assurance Certification (GIAC)
        certifications.add(new ForensicCertification(
            "GIAC Certified Forensic Analyst (GCFA)",
            "Global Information Assurance Certification (GIAC)",
            "Certification in digital forensics and incident response, focusing on advanced incident detection and evidence analysis.",
            "• Practical experience in digital forensics or related fields\n\n" +
            "• Pass the GCFA certification exam",
            "Duration: 3-6 months",
            "https://www.giac.org/"
        ));

        // The two GIAC entries share one provider, so the GIAC board shows both. Both titles begin
        // with "GIAC Certified Forensic", so searching "giac" or "certified forensic" returns each
        // of them. The second search also returns other titles containing that phrase.
        certifications.add(new ForensicCertification(
            "GIAC Certified Forensic Examiner (GCFE)",
            "Global Information Assurance Certification (GIAC)",
            "Certification for professionals specializing in computer forensics, covering data recovery and forensic analysis techniques.",
            "• Experience in computer forensics\n\n" +
            "• Pass the GCFE certification exam",
            "Duration: 3-6 months",
            "https://www.giac.org/"
        ));

        // High Tech Crime Network (HTCN)
        certifications.add(new ForensicCertification(
            "Certified Computer Crime Investigator (CCCI)",
            "High Tech Crime Network (HTCN)",
            "Certification for professionals conducting investigations involving high-tech crimes.",
            "• Relevant professional experience\n\n" +
            "• Training in computer crime investigation\n\n" +
            "• Pass the HTCN certification exam",
            "Duration: Varies",
            "https://www.htcn.org/"
        ));

        // International Association for Identification (IAI) Certifications
        certifications.add(new ForensicCertification(
            "Certified Crime Scene Investigator (CCSI)",
            "International Association for Identification (IAI)",
            "Certification for crime scene investigators, focusing on evidence collection and documentation.",
            "• One year of experience in crime scene investigation\n\n" +
            "• Training documentation\n\n" +
            "• Pass the CCSI exam",
            "Duration: 3-6 months",
            "https://www.theiai.org/"
        ));

        // This description ends with "\n\n". Descriptions go to the TextView as plain text, so
        // those two line breaks stay below the sentence in the row. The title has no parenthesised
        // code, but the title search "iai" still matches it because the title begins with "IAI".
        certifications.add(new ForensicCertification(
            "IAI Latent Print Certification",
            "International Association for Identification (IAI)",
            "Certification in latent fingerprint analysis.\n\n",
            "• Two years of experience\n\n" +
            "• Training documentation\n\n" +
            "• Pass the examination",
            "Duration: 3-6 months",
            "https://www.theiai.org/"
        ));

        // International Association of Computer Investigative Specialists (IACIS)
        certifications.add(new ForensicCertification(
            "Certified Forensic Computer Examiner (CFCE)",
            "International Association of Computer Investigative Specialists (IACIS)",
            "Comprehensive certification in computer forensics, covering imaging, analysis, and reporting.",
            "• Relevant law enforcement or corporate experience\n\n" +
            "• Completion of practical exercises\n\n" +
            "• Pass the CFCE exam",
            "Duration: 4-6 months",
            "https://www.iacis.com/"
        ));

        // International Board of Forensic Engineering Sciences (IBFES)
        certifications.add(new ForensicCertification(
            "Certified Forensic Engineer (CFE)",
            "International Board of Forensic Engineering Sciences (IBFES)",
            "Certification for professionals specializing in engineering failure analysis and accident reconstruction.",
            "• Bachelor's degree in engineering\n\n" +
            "• Professional engineering license\n\n" +
            "• Pass the IBFES examination",
            "Duration: Varies",
            "https://www.ibfes.org/"
        ));

        // Indian Forensic Science Institutions (IFS)
        certifications.add(new ForensicCertification(
            "Forensic Science and Investigation Certification",
            "Indian Forensic Science Institutions (IFS)",
            "Certification for professionals in forensic science disciplines, including crime scene investigation and forensic biology.",
            "• Bachelor's or Master's degree in forensic science\n\n" +
            "• Completion of specialized training programs",
            "Duration: Varies",
            "https://www.forensicindia.com/"
        ));

        // International Society of Forensic Computer Examiners (ISFCE)
        certifications.add(new ForensicCertification(
            "Certified Computer Examiner (CCE)",
            "International Society of Forensic Computer Examiners (ISFCE)",
            "Certification for computer forensic examiners, emphasizing practical forensic techniques and ethical practices.",
            "• Experience in computer forensics\n\n" +
            "• Pass the CCE examination",
            "Duration: 3-6 months",
            "https://www.isfce.com/"
        ));

        // Law Enforcement and Emergency Services Video Association (LEVA)
        certifications.add(new ForensicCertification(
            "Certified Forensic Video Analyst (CFVA)",
            "Law Enforcement and Emergency Services Video Association (LEVA)",
            "Certification for professionals specializing in the analysis and interpretation of video evidence.",
            "• Experience in video forensics\n\n" +
            "• Completion of LEVA training modules\n\n" +
            "• Pass the certification examination",
            "Duration: Varies",
            "https://www.leva.org/"
        ));

        // National Association of Forensic Counselors (NAFC)
        certifications.add(new ForensicCertification(
            "Certified Forensic Counselor (CFC)",
            "National Association of Forensic Counselors (NAFC)",
            "Certification for professionals providing counseling services in forensic settings.",
            "• Master's degree in counseling or related field\n\n" +
            "• Relevant professional experience\n\n" +
            "• Pass the certification exam",
            "Duration: 12 months",
            "https://www.forensiccounselor.org/"
        ));

        // Sherlock Institute of Forensic Science (SIFS)
        certifications.add(new ForensicCertification(
            "Diploma in Forensic Science and Criminal Investigation",
            "Sherlock Institute of Forensic Science (SIFS)",
            "Certification focusing on crime scene investigation, forensic biology, and forensic document examination.",
            "• Completion of the diploma program",
            "Duration: 6-12 months",
            "https://www.sifs.in/"
        ));

        // Every abbreviation in the spinner, from ABC to SIFS, appears in parentheses in at least
        // one provider above. The FSS provider keeps more text after "(FSS)", which contains()
        // still matches.
        return certifications;
    }
}
