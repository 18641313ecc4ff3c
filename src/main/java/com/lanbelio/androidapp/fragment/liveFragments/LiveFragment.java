/*
 * Builds a tabbed screen whose ViewPager pages come from LiveFragmentAdapter and whose TabLayout
 * is linked to that pager. onCreateView inflates the layout once, binds the two annotated views
 * through ButterKnife and then calls initView. initView sets up the adapter and tabs only when a
 * tag list can be read from TGConfig and no adapter exists yet.
 */
package com.lanbelio.androidapp.fragment.liveFragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.LiveFragmentAdapter;
import com.lanbelio.androidapp.been.PkTagBean;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.List;

public class LiveFragment extends Fragment {
    @BindView(R.id.tab_playlist_layout)
    TabLayout ta_eletive;

    @BindView(R.id.vp_playlist)
    ViewPager vp_elective;
    private Unbinder mBind;
    private View mView;
    private LiveFragmentAdapter mAdapter;
    private Context mContext;


    public static LiveFragment newInsteance() {
        return new LiveFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in mView, so later onCreateView calls return the same view
        // instead of inflating a new one.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_live, null);
        }

        mBind = ButterKnife.bind(this, mView);
        mContext = getActivity();

        initView();

        return mView;
    }

    private void initView() {
        // The tag list is used only as a gate and to size the offscreen limit; it is not handed to
        // the adapter. With a null list the pager is left without an adapter and the tabs stay
        // empty.
        List<PkTagBean.InfoBean> pkTg = TGConfig.getPkTgString("pktg");
        if (mAdapter == null && pkTg != null) {

            mAdapter = new LiveFragmentAdapter(getChildFragmentManager());
            vp_elective.setAdapter(mAdapter);
            // 预加载页
            vp_elective.setOffscreenPageLimit(pkTg.size());
            // 设置默认选项
            vp_elective.setCurrentItem(0);
            ta_eletive.setupWithViewPager(vp_elective);
        }
    }

}
