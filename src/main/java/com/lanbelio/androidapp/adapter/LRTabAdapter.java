/*
 * Pages through a fragment list and title list given by the caller, and records which fragment the
 * pager is currently showing.
 */
package com.lanbelio.androidapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class LRTabAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> mFragments;
    private List<String> tabs;
    private Fragment currentFragment;

    public LRTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> tabs) {
        super(fm);
        this.mFragments = fragments;
        // A null title list is replaced by an empty one, so getPageTitle can always call size().
        if (tabs != null) {
            this.tabs = tabs;
        } else {
            this.tabs = new ArrayList<>();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty fragment list gives zero pages, so the pager never calls getItem in that
        // state.
        return mFragments != null && mFragments.size() > 0 ? mFragments.size() : 0;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Updated every time the pager makes a page primary, so getCurrentFragment stays null
        // until the first page settles.
        this.currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, every tab gets an empty label.
        if (tabs.size() == 0) {
            return "";
        }
        return tabs.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager throw away and rebuild every page on notifyDataSetChanged,
        // which is how the new list from setmFragments appears.
        return POSITION_NONE;
    }

    /**
     * Does not notify the pager; new titles show after the next refresh, such as one triggered by
     * setmFragments.
     */
    public void setTabs(List<String> tabs) {
        this.tabs = tabs;
    }

    public void setmFragments(List<Fragment> mFragments) {
        this.mFragments = mFragments;
        this.notifyDataSetChanged();
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
}
