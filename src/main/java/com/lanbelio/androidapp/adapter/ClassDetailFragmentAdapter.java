/*
 * Pager adapter for two tabs, live and recorded. It creates each fragment on first request and
 * returns the same instance afterwards, passing the package id to it in its arguments under the
 * key packageID.
 */
package com.lanbelio.androidapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanbelio.androidapp.fragment.MyClassLiveFragment;
import com.lanbelio.androidapp.fragment.MyClassRecordFragment;

public class ClassDetailFragmentAdapter extends FragmentPagerAdapter {
    private String TAG = "ClassDetailFragmentAdapter";
    private String[] tabs = {"直播", "录播"};
    private MyClassLiveFragment mMyClassLiveFragment;
    private MyClassRecordFragment mMyClassRecordFragment;
    private Bundle mBundle;
    private String packageId;

    public ClassDetailFragmentAdapter(FragmentManager fm, String packageId) {
        super(fm);
        this.packageId = packageId;
    }

    @Override
    public Fragment getItem(int position) {
        // A fresh Bundle is built on every call, but it is attached to a fragment only when that
        // fragment is first created.
        mBundle=new Bundle();
        mBundle.putString("packageID",packageId);
        switch (position) {
            case 0:
                if (mMyClassLiveFragment == null) {
                    mMyClassLiveFragment = MyClassLiveFragment.newInstance();
                    mMyClassLiveFragment.setArguments(mBundle);
                }
                return mMyClassLiveFragment;
            case 1:
                if (mMyClassRecordFragment == null) {
                    mMyClassRecordFragment = MyClassRecordFragment.newInstance();
                    mMyClassRecordFragment.setArguments(mBundle);
                }
                return mMyClassRecordFragment;
        }
        // Only positions 0 and 1 are served; getCount returns the tab count, 2, so the pager asks
        // for no other position.
        return null;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the same array as the count, so titles and page count stay in step.
        return tabs[position];
    }
}
