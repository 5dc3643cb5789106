/*
 * Lists the blood pattern types the simulator can show, each tied to a drawable, a display name, a
 * one-line description and a bulleted characteristics text.
 */
package com.zalronix.forensicscience.VirtualLabSimulator.bloodpattern.models;

import com.zalronix.forensicscience.R;

public enum BloodPattern {
    /**
     * Declaration order is the browsing order in PatternInfoDialog, which walks values() by index,
     * so reordering or adding constants changes what prev and next show.
     */
    PASSIVE_DROP(R.drawable.passive_drop, "Passive Drop",
            "Blood drops that fall due to gravity alone",
            "• Circular shape\n• Size: 1-8mm\n• No directionality\n• Smooth edges"),

    IMPACT_SPATTER(R.drawable.impact_spatter, "Impact Spatter",
            "Blood drops created when force is applied to liquid blood",
            "• Small droplets\n• Size: 0.1-4mm\n• Directional pattern\n• Irregular shapes"),

    TRANSFER_PATTERN(R.drawable.transfer_pattern, "Transfer Pattern",
            "Blood patterns created when bloody object contacts a surface",
            "• Distinct edges\n• Pattern mirrors object\n• Smearing possible\n• Variable size"),

    PROJECTED_PATTERN(R.drawable.projected_pattern, "Projected Pattern",
            "Blood ejected under pressure (arterial)",
            "• Large volume\n• Cast-off trails\n• Wave-like pattern\n• Multiple directions"),

    VOID_PATTERN(R.drawable.void_pattern, "Void Pattern",
            "Absence of blood pattern where an object blocked blood deposition",
            "• Clear outline\n• Negative space\n• Object silhouette\n• Sharp boundaries"),

    CAST_OFF(R.drawable.cast_off, "Cast-off Pattern",
            "Blood drops released from blood-bearing object in motion",
            "• Linear distribution\n• Curved pattern\n• Size gradient\n• Regular spacing");

    /**
     * Drawable resource id that PatternInfoDialog passes to ImageView.setImageResource.
     */
    private final int resourceId;
    private final String displayName;
    private final String description;
    /**
     * Bullet lines joined by newline characters, shown as they are in a TextView.
     */
    private final String characteristics;

    /**
     * Every field is final and set only here, so each constant's data stays fixed while the app
     * runs.
     */
    BloodPattern(int resourceId, String displayName, String description, String characteristics) {
        this.resourceId = resourceId;
        this.displayName = displayName;
        this.description = description;
        this.characteristics = characteristics;
    }

    public String getCharacteristics() {
        return characteristics;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getResourceId() {
        return resourceId;
    }
}
