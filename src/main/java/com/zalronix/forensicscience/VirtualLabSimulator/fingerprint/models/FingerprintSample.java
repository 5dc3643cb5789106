/*
 * Fixed catalogue of sample fingerprint images, each tying a drawable resource to a display name
 * and a short description. Declaration order matters. EducationalDialog steps through samples by
 * ordinal, and getAllDisplayNames returns names in that same order, so a name's index in that
 * array equals its constant's ordinal. fromDisplayName maps a display name back to its constant.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.fingerprint.models;

import com.zalronix.forensicscience.R;

// Enum defining sample fingerprint images and their properties

public enum FingerprintSample {
    /**
     * Inserting or reordering constants changes ordinals, and with them the dialog's navigation
     * sequence and the positions in getAllDisplayNames.
     */
    ACCIDENTAL_WHORL(R.drawable.accidental_whorl, "Accidental Whorl", 
        "A complex pattern that doesn't fit into other categories"),
    
    CENTRAL_POCKET_LOOP(R.drawable.central_pocket_loop_whorl, "Central Pocket Loop", 
        "A loop with a whorl at its center"),
    
    DOUBLE_LOOP(R.drawable.double_loop, "Double Loop", 
        "Two distinct loop patterns"),
    
    /**
     * The display name "Left Loop" differs from the constant name. fromDisplayName needs the
     * display text, while name() gives "LEFT_SLANT_LOOP".
     */
    LEFT_SLANT_LOOP(R.drawable.left_slant_loop, "Left Loop", 
        "Ridges flow to the left side"),
    
    PLAIN_ARCH(R.drawable.plain_arch, "Plain Arch", 
        "Simple ridges flowing from one side to the other"),
    
    PLAIN_WHORL(R.drawable.plain_whorl, "Plain Whorl", 
        "Circular or spiral pattern"),
    
    RIGHT_SLANT_LOOP(R.drawable.right_slant_loop, "Right Loop", 
        "Ridges flow to the right side"),
    
    TENTED_ARCH(R.drawable.tented_arch, "Tented Arch", 
        "Arch with a sharp upthrust in center");

    private final int resourceId;
    private final String displayName;
    private final String description;

    FingerprintSample(int resourceId, String displayName, String description) {
        this.resourceId = resourceId;
        this.displayName = displayName;
        this.description = description;
    }

    public int getResourceId() { return resourceId; }
    public String getDisplayName() { return displayName; }
    public String getDescription() { return description; }

    // Utility method to get sample by display name
    public static FingerprintSample fromDisplayName(String name) {
        // Matching is exact and case-sensitive through String.equals, so "plain arch" or a null
        // name finds nothing, and the method falls through to return null.
        for (FingerprintSample sample : values()) {
            if (sample.getDisplayName().equals(name)) {
                return sample;
            }
        }
        return null;
    }

    // Get all display names as String array
    public static String[] getAllDisplayNames() {
        // names[i] holds the display name of the constant with ordinal i, so names[4] is "Plain
        // Arch".
        String[] names = new String[values().length];
        for (int i = 0; i < values().length; i++) {
            names[i] = values()[i].getDisplayName();
        }
        return names;
    }
}
