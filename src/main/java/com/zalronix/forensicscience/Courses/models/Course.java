/*
 * Holds one course's id, title, description, drawable resource id and an enrollment URL, which is
 * not a constructor argument and is only assigned later through setEnrollUrl. A static array of
 * three predefined courses is built lazily on first request and then shared, so every caller of
 * getPreDefinedCourses receives the same Course objects. Because they are shared, a URL set on one
 * of them is seen by any later caller for the rest of the process. Creation and URL reads and
 * writes are logged under the "Course" tag.
 */
package com.zalronix.forensicscience.Courses.models;

import android.util.Log;

import com.zalronix.forensicscience.R;

public class Course {
    private static final String TAG = "Course";

    private String id;
    private String title;
    private String description;
    private int imageResId;
    /**
     * Null from construction until setEnrollUrl runs, so getEnrollUrl returns null for a course
     * whose URL was never set.
     */
    private String enrollUrl;

    // Static array to store course definitions only
    private static Course[] predefinedCourses;

    public Course(String id, String title, String description, int imageResId) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.imageResId = imageResId;
        // Runs three times on the first getPreDefinedCourses call and not again on later calls,
        // since the array is then reused.
        Log.d(TAG, "Created course: " + id);
    }

    /**
     * Builds the array only while the static field is null; later calls return that same array
     * instance, not copies, so edits to its elements persist across calls.
     */
    public static Course[] getPreDefinedCourses() {
        if (predefinedCourses == null) {
            predefinedCourses = new Course[]{
                    new Course(
                            "digital_forensics",
                            "Digital Forensics and Cyber-Crime Investigation",
                            "Master key topics in digital forensics, including evidence acquisition, Windows forensics, RAM dump analysis, file recovery, steganography, multimedia forensics, and anti-forensics techniques. Gain hands-on knowledge to investigate and counter cyber-crime effectively.",
                            R.drawable.c1
                    ),
                    new Course(
                            "private_investigator",
                            "The Private Investigator and Brand Protection Investigation",
                            "Designed for professionals and aspiring investigators, this course equips you with skills to manage investigations, uncover leads, and solve cases effectively. Covering fraud, missing persons, infidelity, identity theft, and more, it provides a solid foundation for private investigation, fostering analytical thinking and problem-solving for career success.",
                            R.drawable.c2
                    ),
                    new Course(
                            "ftk_imager",
                            "Mastering Digital Forensics with FTK Imager",
                            "Learn to master FTK Imager, a key tool in digital forensics investigations. This course covers setup, installation, and essential features, including capturing volatile data, RAM, Windows Registry, and creating forensic images. Dive into evidence analysis, forensic triage, and examining Master File Tables, equipping you with the skills to effectively gather and analyze digital evidence.",
                            R.drawable.c3
                    )
            };
        }
        return predefinedCourses;
    }

    public String getDescription() {
        return description;
    }

    public String getEnrollUrl() {
        // Logs on every read, so an unset URL shows up in the log as "null".
        Log.d(TAG, "Getting URL for " + id + ": " + enrollUrl);
        return enrollUrl;
    }

    public String getId() {
        return id;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public void setEnrollUrl(String url) {
        // Replaces the URL with no checks; null or an empty string is stored as given.
        this.enrollUrl = url;
        Log.d(TAG, "Set URL for " + id + ": " + url);
    }
}
