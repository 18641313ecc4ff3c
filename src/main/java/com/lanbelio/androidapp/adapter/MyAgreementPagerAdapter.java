/*
 * Pager with two tabs, agreements waiting to be signed and agreements already signed. Both use
 * AgreementFragment, and each is told its tab through the "AGREEMENT_TAG" argument.
 */
package com.lanbelio.androidapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanbelio.androidapp.fragment.AgreementFragment;

/**
 * @ClassName MyAgreementPagerAdapter
 * @Function 我的协议 adapter
 */

public class MyAgreementPagerAdapter extends FragmentPagerAdapter {

    private String[] tabs = new String[]{"待签协议","已签协议"};
    private String TAG ="MyAgreementPagerAdapter";

    public MyAgreementPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        // Position 0 selects the pending tab and 1 the signed tab, matching the order of tabs.
        // FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
        // position, so a new instance is not built on every page switch.
        Bundle bundle = new Bundle();
        bundle.putInt("AGREEMENT_TAG",position);
        AgreementFragment agreementFragment = AgreementFragment.newInstance();
        agreementFragment.setArguments(bundle);
        return agreementFragment;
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
