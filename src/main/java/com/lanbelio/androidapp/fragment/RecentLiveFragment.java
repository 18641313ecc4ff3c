/*
 * Shows a fixed layout and fills its container with an OpenClassFragment child.
 */
package com.lanbelio.androidapp.fragment;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.fragment.liveFragments.OpenClassFragment;

public class RecentLiveFragment extends BaseFragment {
  public static RecentLiveFragment newInstance() {
    RecentLiveFragment fragment = new RecentLiveFragment();
    return fragment;
  }
  @Override
  public int getLayoutId() {
    return R.layout.fragment_recent_live;
  }
  @Override
  public void initViews() {
    // replace() puts one OpenClassFragment child in the container each time initViews runs.
    getChildFragmentManager()
        .beginTransaction()
        .replace(R.id.container, OpenClassFragment.newInsteance())
        .commit();
  }
}
