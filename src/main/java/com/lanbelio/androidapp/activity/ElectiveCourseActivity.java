/*
 * Hosts the elective-course screen: it sets a layout with an fl_content container and places a
 * fresh ElectiveCourseFragment in it.
 */
package com.lanbelio.androidapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.fragment.electivecourse.ElectiveCourseFragment;

/*
 *@描述： 选修课
 */
public class ElectiveCourseActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elective_course);

        ElectiveCourseFragment electiveCourseFragment = ElectiveCourseFragment.newInsteance();
        // replace swaps out any fragment already in the container, so a repeated onCreate does not
        // stack a second one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content,electiveCourseFragment)
                .commit();
    }
}
