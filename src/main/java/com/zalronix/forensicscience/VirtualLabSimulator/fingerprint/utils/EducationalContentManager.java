/*
 * Serves fixed teaching text about fingerprints through static methods: pattern descriptions keyed
 * by pattern name, minutiae descriptions keyed by type name, quiz questions and a glossary. The
 * pattern table is filled once when the class is first used and is only read after that. The quiz
 * array and the glossary map are built anew on every call, so callers may change them without
 * affecting later calls. Every lookup matches the exact string it is given.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.utils;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state; every member is static, so callers use the class name instead of
 * creating an instance.
 */
public class EducationalContentManager {
    /**
     * Only the static block below writes to this map, when the class initializes; afterwards it is
     * only read through getPatternInfo.
     */
    private static final Map<String, PatternInfo> patternDatabase = new HashMap<>();

    static {
        // Initialize pattern information database
        patternDatabase.put("PLAIN_ARCH", new PatternInfo(
            "Plain Arch",
            "The plain arch is the simplest pattern type, formed by ridges entering from one side, " +
            "rising in the center, and flowing out the opposite side.",
            "• No deltas\n• No recurving ridges\n• No upthrust in center\n• Flows smoothly from side to side",
            "Approximately 5% of all fingerprint patterns"
        ));

        // The characteristics string holds bullet lines separated by newline characters, so a text
        // view shows one trait per line.
        patternDatabase.put("TENTED_ARCH", new PatternInfo(
            "Tented Arch",
            "Similar to plain arch but has a sharp upthrust in the center or a spike, pike, or rod " +
            "rising at a right angle.",
            "• One delta\n• Central upthrust\n• No recurving ridges\n• Angular formation in center",
            "Approximately 2-3% of all fingerprint patterns"
        ));

        // The map key and the display name differ in spelling: callers look up LEFT_SLANT_LOOP and
        // get back the name "Left Loop".
        patternDatabase.put("LEFT_SLANT_LOOP", new PatternInfo(
            "Left Loop",
            "Ridges enter from the left side, recurve, and exit on the same side they entered.",
            "• One delta on right side\n• Core points to right\n• Ridges flow to left\n• Minimum of one recurving ridge",
            "Approximately 33% of all fingerprint patterns"
        ));

        patternDatabase.put("RIGHT_SLANT_LOOP", new PatternInfo(
            "Right Loop",
            "Ridges enter from the right side, recurve, and exit on the same side they entered.",
            "• One delta on left side\n• Core points to left\n• Ridges flow to right\n• Minimum of one recurving ridge",
            "Approximately 31% of all fingerprint patterns"
        ));

        patternDatabase.put("PLAIN_WHORL", new PatternInfo(
            "Plain Whorl",
            "Consists of at least one ridge that makes a complete circuit, with two deltas and a recurve in front of each.",
            "• Two deltas\n• At least one complete ridge circuit\n• Circular or spiral pattern\n• Central pocket formation",
            "Approximately 27% of all fingerprint patterns"
        ));

        patternDatabase.put("CENTRAL_POCKET_LOOP", new PatternInfo(
            "Central Pocket Loop",
            "A variation of the plain whorl where at least one recurving ridge makes a complete circuit.",
            "• Two deltas\n• At least one complete circuit\n• Central pocket formation\n• One or more recurving ridges",
            "Less common pattern type"
        ));

        patternDatabase.put("DOUBLE_LOOP", new PatternInfo(
            "Double Loop",
            "Contains two separate loop formations with two separate and distinct shoulders for each core.",
            "• Two deltas\n• Two separate loop formations\n• Two distinct cores\n• Two separate shoulders",
            "Less common pattern type"
        ));

        // The frequency field is free-form display text rather than a number, so entries like this
        // one give a rank instead of a percentage.
        patternDatabase.put("ACCIDENTAL_WHORL", new PatternInfo(
            "Accidental Whorl",
            "A pattern that combines two or more different pattern types, excluding the plain arch.",
            "• Two or more deltas\n• Mixture of pattern types\n• Complex ridge formation\n• Unusual pattern combination",
            "Rarest pattern type"
        ));
    }

    /**
     * Holds the display strings for one pattern in public final fields, which callers read
     * directly because there are no getters.
     */
    public static class PatternInfo {
        public final String name;
        public final String description;
        public final String characteristics;
        public final String frequency;
        public final int textColor;

        public PatternInfo(String name, String description, String characteristics, String frequency) {
            this.name = name;
            this.description = description;
            this.characteristics = characteristics;
            this.frequency = frequency;
            // The constructor takes no color argument, so every PatternInfo carries opaque black.
            this.textColor = Color.parseColor("#000000"); // Default color
        }
    }

    /**
     * Returns null for any key not loaded above; keys are the sample names such as "LEFT_SLANT_LOOP"
     * and are case-sensitive.
     */
    public static PatternInfo getPatternInfo(String patternType) {
        return patternDatabase.get(patternType);
    }

    /**
     * Matches only the exact upper-case names, so "bifurcation" gets the fallback text; a null
     * argument throws NullPointerException, because a switch on a String dereferences it.
     */
    public static String getMinutiaeDescription(String minutiaeType) {
        switch (minutiaeType) {
            case "RIDGE_ENDING":
                return "A ridge that comes to an abrupt end. One of the most common minutiae types.";
            case "BIFURCATION":
                return "A single ridge that divides into two ridges. Forms a Y-shaped pattern.";
            case "DOT":
                return "A very short ridge that appears as a dot. Relatively rare minutiae type.";
            case "ISLAND":
                return "A short ridge section between two parallel ridges.";
            case "ENCLOSURE":
                return "A single ridge that divides and rejoins, enclosing a small space. Also called a lake.";
            case "SPUR":
                return "A short ridge branching off a longer ridge. Also called a hook.";
            // Types without a case here fall back to this text.
            default:
                return "Unknown minutiae type";
        }
    }

    /**
     * Builds a new four-element array on each call, so a caller that edits its copy does not
     * change later results; no answers are stored with the questions.
     */
    public static String[] getQuizQuestions() {
        return new String[] {
            "What is the main characteristic of a whorl pattern?",
            "How many deltas are present in a plain arch?",
            "What is the minimum ridge count needed for identification?",
            "What is the difference between a bifurcation and a ridge ending?"
        };
    }

    /**
     * Builds a fresh HashMap on every call; its iteration order is not the insertion order, so a
     * screen that lists terms in order must sort them itself.
     */
    public static Map<String, String> getGlossary() {
        Map<String, String> glossary = new HashMap<>();
        glossary.put("Core", "The approximate center of a fingerprint pattern");
        glossary.put("Delta", "A triangular-shaped pattern formed by diverging ridges");
        glossary.put("Ridge Count", "The number of ridges between the core and delta");
        glossary.put("Minutiae", "Individual ridge characteristics used for identification");
        return glossary;
    }
}
