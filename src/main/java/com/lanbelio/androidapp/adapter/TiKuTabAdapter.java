/*
 * Feeds a ViewPager from a one-entry title array, so only position 0 is requested, and its
 * LineTestFragment is created once and reused. instantiateItem records, by position, the
 * FragmentManager tag of each page it returns. getItemPosition answers POSITION_NONE on every
 * call, so each notifyDataSetChanged makes the pager treat every page as changed and rebind it.
 */
package com.lanbelio.androidapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.lanbelio.androidapp.fragment.ExpalinFragment;
import com.lanbelio.androidapp.fragment.InterviewFragment;
import com.lanbelio.androidapp.fragment.LineTestFragment;

public class TiKuTabAdapter extends FragmentPagerAdapter {
  /**
   * The array's length is the page count, so cases 1 and 2 of getItem are reached only if more
   * titles are added.
   */
  private String[] tabs = {"法考"};
  private LineTestFragment mLineTestFragment;
  private ExpalinFragment mExpalinFragment;
  private InterviewFragment mInterviewFragment;
  private FragmentManager mFragmentManager;

  protected SparseArray<String> tags = new SparseArray<>();

  public TiKuTabAdapter(FragmentManager fm) {
    super(fm);
    mFragmentManager = fm;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // The superclass either finds the fragment already attached under its tag or calls getItem;
    // the tag read afterwards is the one the manager assigned.
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    String tag = fragment.getTag();
    tags.put(position, tag);
    return fragment;
  }

  public void notifyFragmentByPosition(int position) {
    tags.removeAt(position);
    notifyDataSetChanged();
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        // Each fragment is created on first request and kept, so later calls return the same
        // instance.
        if (mLineTestFragment == null) {
          mLineTestFragment = LineTestFragment.newInstance();
        }
        return mLineTestFragment;
      case 1:
        if (mExpalinFragment == null) {
          mExpalinFragment = ExpalinFragment.newInstance();
        }
        return mExpalinFragment;
      case 2:
        if (mInterviewFragment == null) {
          mInterviewFragment = InterviewFragment.newInstance();
        }
        return mInterviewFragment;
      default:
        return null;
    }


  }

  @Override
  public int getCount() {
    return tabs.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabs[position];
  }

  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

}
