/*
 * Pager with two fixed pages, live sessions and playbacks of one class. Each page's fragment
 * receives the class id under the "classID" argument.
 */
package com.lanbelio.androidapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanbelio.androidapp.fragment.MyClassLivingFragment;
import com.lanbelio.androidapp.fragment.MyClassPlayBackFragment;

/**
 * @ClassName LiveClassAdapter
 * @Function 直播 adapter
 */

public class LiveClassAdapter extends FragmentPagerAdapter {

    /**
     * The order of these titles matches the positions handled in getItem.
     */
    private String[] tabs = new String[]{"直播","回放"};
    private MyClassLivingFragment mMyClassLivingFragment;
    private MyClassPlayBackFragment mMyClassPlayBackFragment;
    private Bundle mBundle;
    private String mClassID;

    public LiveClassAdapter(FragmentManager fm, String id) {
        super(fm);
        this.mClassID =id;
    }


    @Override
    public Fragment getItem(int position) {
        // A new Bundle is built on every call, but it is only attached when a fragment is first
        // created, so cached fragments keep their first arguments.
        mBundle = new Bundle();
        mBundle.putString("classID",mClassID);
        // getCount is 2, so the pager only asks for positions 0 and 1 and never reaches the null
        // return.
        switch (position) {
            case 0:
                // Cached fields make later calls return the same instance instead of building a
                // new fragment.
                if (mMyClassLivingFragment==null){
                    mMyClassLivingFragment = MyClassLivingFragment.newInstance();
                    mMyClassLivingFragment.setArguments(mBundle);
                }
                return mMyClassLivingFragment;
            case 1:
                if (mMyClassPlayBackFragment == null){
                    mMyClassPlayBackFragment = MyClassPlayBackFragment.newInstance();
                    mMyClassPlayBackFragment.setArguments(mBundle);
                }
                return mMyClassPlayBackFragment;
        }
        return null;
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
