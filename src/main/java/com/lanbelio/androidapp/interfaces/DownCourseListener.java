/*
 * Callback contract for requesting course and handout downloads, selecting a course by id, and
 * cancelling.
 */
package com.lanbelio.androidapp.interfaces;

import java.util.ArrayList;

public interface DownCourseListener {
    void down(ArrayList<Integer> courseIds, ArrayList<Integer> sectionIds, ArrayList<Integer> videoSizes);

    void downHandout(ArrayList<Long> versionIds);

    void select(int courseId);

    void downCancel();
}
