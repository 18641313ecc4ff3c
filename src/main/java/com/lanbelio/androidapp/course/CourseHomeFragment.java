/*
 * Builds one tab per exam read from TGConfig.getKeMuXinXi, a JSON list of ExamList, and each tab
 * holds a CourseListFragment for that exam's id. initViews tries to build the tabs at once; if the
 * JSON is not stored yet or holds no exams, onHiddenChanged tries again each time the fragment is
 * shown. Once the pager has an adapter, the retry stops.
 */
package com.lanbelio.androidapp.course;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.LRTabAdapter;
import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.fragment.BaseFragment;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通模式的课程首页：当前专业下每个科目一个标签，科目来自首页栏目接口存下的科目信息
 */
public class CourseHomeFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;

    public static CourseHomeFragment newInstance() {
        return new CourseHomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_home_fragment_layout;
    }

    @Override
    public void initViews() {
        tabLayout = mView.findViewById(R.id.tablayout_course_home);
        viewPager = mView.findViewById(R.id.vp_course_home_container);
        mView.findViewById(R.id.iv_course_home_choose_like).setVisibility(View.GONE);
        initTabs();
    }

    /**
     * 科目信息在MainActivity请求栏目后才保存，所以显示时还没有标签就再建一次
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // viewPager is still null if initViews has not run, and a non-null adapter means the tabs
        // already exist.
        if (!hidden && viewPager != null && viewPager.getAdapter() == null) {
            initTabs();
        }
    }

    private void initTabs() {
        String keMuJson = TGConfig.getKeMuXinXi();
        if (TextUtils.isEmpty(keMuJson)) {
            return;
        }
        // Every getExamID value must be a decimal integer string, since it goes through
        // Integer.parseInt below.
        List<LanMuData.LanMuList.ExamList> exams = new Gson().fromJson(keMuJson,
                new TypeToken<List<LanMuData.LanMuList.ExamList>>() {
                }.getType());
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (LanMuData.LanMuList.ExamList exam : exams) {
            fragments.add(CourseListFragment.newInstance(Integer.parseInt(exam.getExamID())));
            titles.add(exam.getExamName());
        }
        // An empty exam list leaves the pager without an adapter, so the next onHiddenChanged call
        // tries again.
        if (fragments.isEmpty()) {
            return;
        }
        // The adapter is set before setViewPager so the tab layout is attached to a pager that
        // already has its pages.
        viewPager.setAdapter(new LRTabAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setViewPager(viewPager);
    }
}
