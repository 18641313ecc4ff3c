/*
 * Turns a list of tag entries into one CourseFragment page per tag. Each page is titled with the
 * tag name and receives the tag id as its "elective_tag" argument. Page count, pages and titles
 * are all read from the list that setTabData last supplied.
 */
package com.lanbelio.androidapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanbelio.androidapp.been.PkTagBean;
import com.lanbelio.androidapp.fragment.electivecourse.CourseFragment;

import java.util.ArrayList;
import java.util.List;

public class ElectiveCourseAdapter extends FragmentPagerAdapter {

    private static final String TAG = "ElectiveCourseAdapter";
    private Bundle mBundle;
    private List<PkTagBean.InfoBean> tabList = new ArrayList<>();

    public ElectiveCourseAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh Bundle for each page, so no two fragments share one argument object.
        mBundle = new Bundle();
        mBundle.putInt("elective_tag",tabList.get(position).getTagId());
        CourseFragment ondemandFragment = CourseFragment.newInstance();
        ondemandFragment.setArguments(mBundle);
        return ondemandFragment;
    }

    @Override
    public int getCount() {
        return tabList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabList.get(position).getTagName();
    }

    public void setTabData(List<PkTagBean.InfoBean> tabData) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show up
        // here.
        tabList = tabData;
    }
}
