/*
 * Keeps a list of Course objects as one JSON array string under the key "courses" in a private
 * SharedPreferences file, using Gson in both directions. saveCourse reads the whole stored list,
 * appends one course and writes the whole list back.
 */
package com.zalronix.forensicscience.Courses.managers;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalronix.forensicscience.Courses.models.Course;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CourseStorageManager {
    private static final String PREF_NAME = "saved_courses_prefs";
    private SharedPreferences prefs;
    private Gson gson;

    public CourseStorageManager(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    public List<Course> getSavedCourses() {
        // When nothing has been saved, the default "[]" parses to an empty array and so an empty
        // list.
        String coursesJson = prefs.getString("courses", "[]");
        Course[] coursesArray = gson.fromJson(coursesJson, Course[].class);
        List<Course> coursesList = new ArrayList<>();
        for (Course course : coursesArray) {
            coursesList.add(course);
        }
        return coursesList;
    }

    /**
     * There is no duplicate check, so saving the same course twice stores two entries. The write
     * uses apply, which updates the in-memory preferences at once and queues the disk write.
     */
    public void saveCourse(Course course) {
        List<Course> savedCourses = getSavedCourses();
        savedCourses.add(course);
        String coursesJson = gson.toJson(savedCourses);
        prefs.edit().putString("courses", coursesJson).apply();
    }
}
