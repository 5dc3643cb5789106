/*
 * Holds one forensic case as a mutable, Serializable record and derives display values from it.
 * The twenty-argument constructor sets every field except imageResourceId, which stays 0 unless
 * setImageResourceId is called. The no-argument constructor leaves all fields at their defaults,
 * to be filled through setters. getCategoryIcon, getDifficultyColor and getStatusColor upper-case
 * category, difficulty and status text and map it to Android resource ids, with a fallback for
 * unknown text. The two formatted getters join the list fields into comma-separated text, and
 * being Serializable lets a whole case travel as an Intent extra.
 */
package com.zalronix.forensicscience.Cases;

import com.zalronix.forensicscience.R;

import java.io.Serializable;
import java.util.List;

public class ForensicCase implements Serializable {
    private String id;
    /**
     * Drawable resource id, where 0 means none was set; any non-zero value overrides the
     * category-based icon in getCategoryIcon.
     */
    private int imageResourceId;
    private String title;
    private String shortDescription;
    private String fullDescription;
    private String location;
    private String year;
    private String caseType;
    /**
     * Status text; SOLVED, UNSOLVED and ONGOING, in any letter case, get their own colours in
     * getStatusColor, and anything else is grey.
     */
    private String status;
    /**
     * Difficulty text; BEGINNER, INTERMEDIATE and ADVANCED, in any letter case, get distinct
     * colours in getDifficultyColor.
     */
    private String difficulty;
    /**
     * The constructor and setters store list references as given, so a caller's later changes to
     * these lists show through the getters.
     */
    private List<String> forensicTechniques;
    private List<String> evidenceTypes;
    private String investigationProcess;
    private String solution;

    public String getCaseType() {
        return caseType;
    }

    public String getCategory() {
        return category;
    }

    public String getStatus() {
        return status;
    }

    private String lessonsLearned;
    private String imageUrl;
    private List<String> keyPersonnel;
    private String timeline;
    /**
     * Category key; getCategoryIcon upper-cases it before matching, while the list screen's filter
     * compares it exactly against chip tags such as DNA.
     */
    private String category;
    private boolean isPremium;
    private int readingTimeMinutes;


    public String getLessonsLearned() {
        return lessonsLearned;
    }

    // Getter methods
    public List<String> getEvidenceTypes() {
        return evidenceTypes;
    }
    public List<String> getForensicTechniques() {
        return forensicTechniques;
    }
    public List<String> getKeyPersonnel() {
        return keyPersonnel;
    }
    public String getDifficulty() {
        return this.difficulty;
    }
    /**
     * Argument order differs from the field order: category comes last, after isPremium and
     * readingTimeMinutes, so positional calls must follow this list.
     */
    public ForensicCase(String id, String title, String shortDescription,
                        String fullDescription, String location, String year,
                        String caseType, String status, String difficulty,
                        List<String> forensicTechniques, List<String> evidenceTypes,
                        String investigationProcess, String solution, String lessonsLearned,
                        String imageUrl, List<String> keyPersonnel, String timeline,
                        boolean isPremium, int readingTimeMinutes,String category) {
        this.id = id;
        this.title = title;
        this.shortDescription = shortDescription;
        this.fullDescription = fullDescription;
        this.location = location;
        this.year = year;
        this.caseType = caseType;
        this.status = status;
        this.difficulty = difficulty;
        this.forensicTechniques = forensicTechniques;
        this.evidenceTypes = evidenceTypes;
        this.investigationProcess = investigationProcess;
        this.solution = solution;
        this.lessonsLearned = lessonsLearned;
        this.imageUrl = imageUrl;
        this.keyPersonnel = keyPersonnel;
        this.timeline = timeline;
        this.isPremium = isPremium;
        this.readingTimeMinutes = readingTimeMinutes;
        this.category = category;
    }

    // Getters and Setters
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public int getImageResourceId() { return imageResourceId; }
    public void setImageResourceId(int imageResourceId) { this.imageResourceId = imageResourceId; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getShortDescription() { return shortDescription; }
    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getFullDescription() { return fullDescription; }
    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }

    public String getYear() { return year; }
    public void setYear(String year) { this.year = year; }


    public void setCaseType(String caseType) { this.caseType = caseType; }

    public void setStatus(String status) { this.status = status; }


    public void setDifficulty(String difficulty) { this.difficulty = difficulty; }

    public void setForensicTechniques(List<String> forensicTechniques) {
        this.forensicTechniques = forensicTechniques;
    }

    public void setEvidenceTypes(List<String> evidenceTypes) {
        this.evidenceTypes = evidenceTypes;
    }

    public String getInvestigationProcess() { return investigationProcess; }
    public void setInvestigationProcess(String investigationProcess) {
        this.investigationProcess = investigationProcess;
    }

    public String getSolution() { return solution; }
    public void setSolution(String solution) { this.solution = solution; }

    public void setLessonsLearned(String lessonsLearned) { this.lessonsLearned = lessonsLearned; }

    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public void setKeyPersonnel(List<String> keyPersonnel) { this.keyPersonnel = keyPersonnel; }

    public String getTimeline() { return timeline; }
    public void setTimeline(String timeline) { this.timeline = timeline; }

    public void setCategory(String category) { this.category = category; }

    public boolean isPremium() { return isPremium; }
    public void setPremium(boolean premium) { isPremium = premium; }

    public int getReadingTimeMinutes() { return readingTimeMinutes; }
    public void setReadingTimeMinutes(int readingTimeMinutes) {
        this.readingTimeMinutes = readingTimeMinutes;
    }

    // Helper methods
    public int getCategoryIcon() {
        // An explicit non-zero image id wins; otherwise category must be non-null, because it is
        // upper-cased before the switch.
        if (imageResourceId != 0) return imageResourceId;

        // Several spellings share one icon: "digital" becomes DIGITAL and maps to ic_case_digital,
        // just as DIGITAL_FORENSICS does. An unlisted value such as "SEROLOGY" falls to
        // ic_case_default.
        switch (category.toUpperCase()) {
            case "DNA":
                return R.drawable.ic_case_dna;
            case "FINGERPRINT":
                return R.drawable.ic_fingerprint;
            case "DIGITAL_FORENSICS":
            case "DIGITAL":
                return R.drawable.ic_case_digital;
            case "BALLISTICS":
                return R.drawable.ic_case_ballistics;
            case "TOXICOLOGY":
                return R.drawable.ic_case_toxicology;
            case "FORENSIC_ODONTOLOGY":
            case "DENTAL":
                return R.drawable.ic_case_dental;
            case "PATHOLOGY":
            case "FORENSIC_ANTHROPOLOGY":
                return R.drawable.ic_case_pathology;
            case "TRACE_EVIDENCE":
                return R.drawable.ic_case_trace_evidence;
            case "CRIMINAL_PROFILING":
            case "BEHAVIORAL_ANALYSIS":
                return R.drawable.ic_case_profiling;
            default:
                return R.drawable.ic_case_default;
        }
    }

    /**
     * Returns a framework colour resource id, not a colour value, so callers must resolve it;
     * difficulty must be non-null. For example "intermediate" becomes INTERMEDIATE and yields
     * holo_orange_light, while "Expert" gets darker_gray.
     */
    public int getDifficultyColor() {
        switch (difficulty.toUpperCase()) {
            case "BEGINNER":
                return android.R.color.holo_green_light;
            case "INTERMEDIATE":
                return android.R.color.holo_orange_light;
            case "ADVANCED":
                return android.R.color.holo_red_light;
            default:
                return android.R.color.darker_gray;
        }
    }

    /**
     * Uses the same pattern for status: "Solved" gives holo_green_dark, "ongoing" gives
     * holo_orange_dark, and any other text gives darker_gray. status must be non-null.
     */
    public int getStatusColor() {
        switch (status.toUpperCase()) {
            case "SOLVED":
                return android.R.color.holo_green_dark;
            case "UNSOLVED":
                return android.R.color.holo_red_dark;
            case "ONGOING":
                return android.R.color.holo_orange_dark;
            default:
                return android.R.color.darker_gray;
        }
    }

    /**
     * A case counts as complete when title, full description and investigation process are all
     * non-null and non-empty. Text of only spaces still passes, and no other field is checked.
     */
    public boolean isComplete() {
        return title != null && !title.isEmpty() &&
                fullDescription != null && !fullDescription.isEmpty() &&
                investigationProcess != null && !investigationProcess.isEmpty();
    }

    // Get formatted evidence types as string
    public String getFormattedEvidenceTypes() {
        // Null and empty lists both give placeholder text rather than an empty string.
        if (evidenceTypes == null || evidenceTypes.isEmpty()) {
            return "No evidence types specified";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < evidenceTypes.size(); i++) {
            sb.append(evidenceTypes.get(i));
            // The separator goes only between items: ["DNA", "Fibres"] yields "DNA, Fibres", and a
            // one-item list yields just that item. A null element is appended as the text null.
            if (i < evidenceTypes.size() - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    // Get formatted techniques as string
    public String getFormattedTechniques() {
        // Follows the same joining rule as getFormattedEvidenceTypes, with its own placeholder for
        // a null or empty technique list.
        if (forensicTechniques == null || forensicTechniques.isEmpty()) {
            return "No techniques specified";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < forensicTechniques.size(); i++) {
            sb.append(forensicTechniques.get(i));
            if (i < forensicTechniques.size() - 1) {
                sb.append(", ");
            }
        }
        return sb.toString();
    }

    // Empty constructor
    public ForensicCase() {}
}
