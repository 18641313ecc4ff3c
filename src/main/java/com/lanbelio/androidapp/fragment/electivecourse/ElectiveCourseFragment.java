/*
 * Puts a TabLayout over a ViewPager with one child page per tag stored in TGConfig under "pktg".
 * The view is inflated once and reused when onCreateView runs again, but ButterKnife binds it each
 * time. The pager adapter is built only once and only when the tag list is not blank. setTabWidth,
 * posted to run after layout, uses reflection on each tab's private mTextView to shrink the tab to
 * its text width with fixed side margins. Clicks on item_myclass open MyClassListActivity, and
 * xuanke_back finishes the host activity.
 */
package com.lanbelio.androidapp.fragment.electivecourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.MyClassListActivity;
import com.lanbelio.androidapp.adapter.ElectiveCourseAdapter;
import com.lanbelio.androidapp.been.PkTagBean;
import com.lanbelio.androidapp.utils.CommonUtils;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.TGConfig;

import java.lang.reflect.Field;
import java.util.List;

public class ElectiveCourseFragment extends Fragment {
    private static final String TAG = "ElectiveCourseFragment";
    @BindView(R.id.item_myclass)
    TextView itemMyclass;
    @BindView(R.id.ta_eletive)
    TabLayout ta_eletive;
    @BindView(R.id.vp_elective)
    ViewPager vp_elective;
    private View mView;
    private Unbinder mBind;
    private ElectiveCourseAdapter mAdapter;
    private Context mContext;

    public static ElectiveCourseFragment newInsteance() {
        ElectiveCourseFragment fragment = new ElectiveCourseFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing mView keeps the same view tree, with its pager and tabs, across onCreateView
        // calls.
        if (mView == null) {
            mView = inflater.inflate(R.layout.elective_course, null);
        }
        mBind = ButterKnife.bind(this, mView);
        mContext = getActivity();
        initView();
        return mView;
    }

    private void initView() {
        List<PkTagBean.InfoBean> pkList = TGConfig.getPkTgString("pktg");
        // With an empty or absent tag list no adapter is set and the pager stays empty. A later
        // onCreateView tries again because mAdapter is still null.
        if (mAdapter == null && CommonUtils.isNotBlank(pkList)) {
            mAdapter = new ElectiveCourseAdapter(getChildFragmentManager());
            mAdapter.setTabData(pkList);
            vp_elective.setAdapter(mAdapter);
            // The offscreen limit equals the tab count, so every page stays alive. With 4 tags the
            // limit is 4.
            vp_elective.setOffscreenPageLimit(pkList.size());
            vp_elective.setCurrentItem(0);
            ta_eletive.setupWithViewPager(vp_elective);
            // 25 is applied directly as a margin in pixels on each side; it is not converted from
            // dp.
            setTabWidth(ta_eletive,25);
        }
    }

    @SuppressLint("NewApi")
    public void setTabLine(TabLayout tabLayout, final int leftDip, final int rightDip) {
        Class<?> clzTabLayout = tabLayout.getClass();
        Field tabStrip;
        try {
            tabStrip = clzTabLayout.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) tabStrip.get(tabLayout);
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMarginStart(DensityUtil.dip2px(mContext, leftDip));
                params.setMarginEnd(DensityUtil.dip2px(mContext, rightDip));
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public static void setTabWidth(final TabLayout tabLayout, final int padding) {
        // Posting delays the work until the tabs have been laid out, so getWidth usually returns
        // the real text width.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        if (width == 0) {
                            // Measuring with spec 0, which is UNSPECIFIED, gives the text's
                            // natural width when it has not been laid out yet.
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab becomes exactly as wide as its text, plus padding pixels on each
                        // side. A 120px label with padding 25 takes up 170px.
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.item_myclass})
    public void onClick(View view) {
        // Only item_myclass is routed here.
        switch (view.getId()) {
            case R.id.item_myclass:
                startActivity(new Intent(getContext(), MyClassListActivity.class));
                break;
        }
    }
    @OnClick(R.id.xuanke_back)
    void onClickBack(){
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }
}
