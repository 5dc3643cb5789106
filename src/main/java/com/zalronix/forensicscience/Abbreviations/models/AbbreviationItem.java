/*
 * Holds one abbreviation entry in final fields set once by the constructor and read back by plain
 * getters. The constructor takes thirteen values by position, and neighbouring parameters often
 * share a type, so swapping two strings or two lists compiles without complaint.
 */
package com.zalronix.forensicscience.Abbreviations.models;

import java.util.List;
import java.util.Map;

/**
 * One forensic abbreviation with its full form, category, description and the details shown when
 * its row is expanded; a null list or map shows as "Not available".
 */
public class AbbreviationItem {
    private final String abbreviation;
    private final String fullForm;
    private final String category;
    private final String description;
    private final String usageContext;
    private final String historicalContext;
    /**
     * Lists and the map are kept as the very objects passed in, with no copy, so changes made
     * through the caller's reference show up here.
     */
    private final List<String> relatedTerms;
    private final List<String> references;
    private final List<String> practicalApplications;
    private final List<String> relatedEquipment;
    private final List<String> standardProtocols;
    private final List<String> certifyingBodies;
    private final Map<String, String> regionalVariations;

    /**
     * No argument is checked; any of them may be null.
     */
    public AbbreviationItem(String abbreviation, String fullForm, String category, String description,
                            String usageContext, String historicalContext, List<String> relatedTerms,
                            List<String> references, List<String> practicalApplications,
                            List<String> relatedEquipment, List<String> standardProtocols,
                            List<String> certifyingBodies, Map<String, String> regionalVariations) {
        this.abbreviation = abbreviation;
        this.fullForm = fullForm;
        this.category = category;
        this.description = description;
        this.usageContext = usageContext;
        this.historicalContext = historicalContext;
        this.relatedTerms = relatedTerms;
        this.references = references;
        this.practicalApplications = practicalApplications;
        this.relatedEquipment = relatedEquipment;
        this.standardProtocols = standardProtocols;
        this.certifyingBodies = certifyingBodies;
        this.regionalVariations = regionalVariations;
    }

    /**
     * Text getters return the stored strings, which may be null where the caller passed null, as
     * the abbreviation screen does for several historical contexts.
     */
    public String getAbbreviation() { return abbreviation; }
    public String getFullForm() { return fullForm; }
    public String getCategory() { return category; }
    public String getDescription() { return description; }
    public String getUsageContext() { return usageContext; }
    public String getHistoricalContext() { return historicalContext; }
    /**
     * List getters hand out the stored list itself; lists built with Arrays.asList allow set but
     * not add or remove.
     */
    public List<String> getRelatedTerms() { return relatedTerms; }
    public List<String> getReferences() { return references; }
    public List<String> getPracticalApplications() { return practicalApplications; }
    public List<String> getRelatedEquipment() { return relatedEquipment; }
    public List<String> getStandardProtocols() { return standardProtocols; }
    public List<String> getCertifyingBodies() { return certifyingBodies; }
    /**
     * A map built with Collections.singletonMap, as for AFIS, cannot be changed through this
     * getter's result.
     */
    public Map<String, String> getRegionalVariations() { return regionalVariations; }
}
