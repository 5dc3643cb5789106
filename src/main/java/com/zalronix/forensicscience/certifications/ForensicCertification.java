/*
 * Holds one catalogue entry as six strings set in the constructor and exposed only through
 * getters. The adapter reads all six when binding a row, and the activity reads title and provider
 * when filtering.
 */
package com.zalronix.forensicscience.certifications;

public class ForensicCertification {
    private String title;
    private String provider;
    private String description;
    private String requirements;
    private String duration;
    private String link;

    /**
     * The arguments are positional and all Strings, so swapping two of them, such as provider and
     * description, still compiles. It would, however, break the board filter, which reads
     * provider.
     */
    public ForensicCertification(String title, String provider, String description,
                                 String requirements, String duration, String link) {
        this.title = title;
        this.provider = provider;
        this.description = description;
        this.requirements = requirements;
        this.duration = duration;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getProvider() {
        return provider;
    }

    public String getDescription() {
        return description;
    }

    public String getRequirements() {
        return requirements;
    }

    public String getDuration() {
        return duration;
    }

    public String getLink() {
        return link;
    }
}
