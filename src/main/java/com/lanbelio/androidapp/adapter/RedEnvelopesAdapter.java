/*
 * Supplies a three-page pager in which each page is a new RedEnvelopesFragment. A one-based type
 * argument tells each fragment which list to show, and the tab titles come from the same array
 * that sets the page count.
 */
package com.lanbelio.androidapp.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanbelio.androidapp.fragment.RedEnvelopesFragment;

public class RedEnvelopesAdapter extends FragmentPagerAdapter {
  private static final String TAG = "RedEnvelopesAdapter";
  /**
   * The order of these titles matters, because an entry's index decides both its page title and
   * the type passed to its fragment.
   */
  private String[] tabs = {"可用券","已使用", "已失效"};

  public RedEnvelopesAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override
  public Fragment getItem(int position) {
    Bundle bundle = new Bundle();
    // Pages are zero-based but the type is one-based, so page 0 ("可用券") gets type 1 and page 2
    // ("已失效") gets type 3.
    bundle.putInt("red_envelopes_type", position+1);
    RedEnvelopesFragment redEnvelopesFragment = RedEnvelopesFragment.newInstance();
    redEnvelopesFragment.setArguments(bundle);
    return redEnvelopesFragment;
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
