/*
 * Feeds a pager two pages, with the page count and titles both taken from the tabs array. getItem
 * builds a fresh fragment for each requested position.
 */
package com.lanbelio.androidapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanbelio.androidapp.fragment.liveFragments.MyClassFragment;
import com.lanbelio.androidapp.fragment.liveFragments.OpenClassFragment;

/**
 * 直播页：公开课、我的课表
 */
public class LiveFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The order must match getItem: index 0 is the open-class page and index 1 is the my-class
     * page.
     */
    private String[] tabs = {"公开课", "我的课表"};

    public LiveFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields MyClassFragment, so adding a third tab also needs a new
        // branch here.
        return position == 0 ? OpenClassFragment.newInsteance() : MyClassFragment.newInsteance();
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
