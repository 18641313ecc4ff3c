/*
 * Serves two tabs backed by RecordFragment; each fragment receives its tab index as an argument,
 * so one fragment class shows different records.
 */
package com.lanbelio.androidapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanbelio.androidapp.fragment.RecordFragment;

public class RecordAdapter extends FragmentPagerAdapter {
   private static final String TAG = "RecordAdapter";
   private RecordFragment mRecordFragment;
   private Bundle mBundle;
   private String[] tabs = {"真题","练习",};


    public RecordAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
        public Fragment getItem(int position) {
            //Fragment中的数据根据不同页级用同一个fragment不同的bundle显示
            mBundle = new Bundle();
            // study_record_type is 0 for the first tab and 1 for the second. A new fragment and
            // bundle are built on every call, and the fields keep only the latest ones.
            mBundle.putInt("study_record_type",position);
            mRecordFragment = RecordFragment.newInstance();
            mRecordFragment.setArguments(mBundle);
            return mRecordFragment;
        }

        @Override
        public int getCount() {
            return tabs.length;
        }

        /**
         * 返回页标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position];
        }
    }
