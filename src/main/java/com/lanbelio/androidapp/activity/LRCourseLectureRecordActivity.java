/*
 * Lists lecture replay videos in one tab per exam. At startup it reads an exam id from the intent
 * and attaches an adapter and tab strip that start empty. It then asks the presenter for page 1 of
 * the records. The presenter reports back through the view callbacks. showLectureData builds one
 * fragment per exam, refreshes the adapter and tabs, and selects the tab whose exam id matches the
 * one passed in.
 */
package com.lanbelio.androidapp.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.LRTabAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.LRLectureBean;
import com.lanbelio.androidapp.contract.LRLectureRecordContract;
import com.lanbelio.androidapp.fragment.LRLectureRecordFragment;
import com.lanbelio.androidapp.presenter.LRCourseLectureRecordPresenter;
import com.lanbelio.androidapp.tabview.SlidingTabLayout;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 讲录回放视频列表
 */
public class LRCourseLectureRecordActivity extends BaseActivity implements LRLectureRecordContract.ILectureRecordView {
    private LRCourseLectureRecordPresenter presenter;
    /**
     * Defaults to 0 when the intent carries no examId extra.
     */
    private int examId;
    private List<Fragment> mFragmentList;

    private LRTabAdapter mVpAdapter;

    /**
     * Never changed in this class, so only the first page is requested.
     */
    private int pageIndex = 1;


    @BindView(R.id.course_lecture_recode_tab)
    SlidingTabLayout courseLectureRecodeTab;
    @BindView(R.id.course_lecture_recode_tab_viewpager)
    ViewPager courseLectureRecodeTabViewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_lecture_recode_activity_layout);
        init();
    }

    public void init(){

        if(getIntent()!=null){
            examId=getIntent().getIntExtra("examId",0);
        }

        mFragmentList=new ArrayList<>();
        // The adapter starts with the empty fragment list and null titles; both are filled in when
        // the data arrives.
        mVpAdapter=new LRTabAdapter(getSupportFragmentManager(),mFragmentList,null);

        courseLectureRecodeTabViewpager.setAdapter(mVpAdapter);
        // The tab strip is attached before any fragments exist, so later data needs an explicit
        // notifyDataSetChanged on it.
        courseLectureRecodeTab.setViewPager(courseLectureRecodeTabViewpager, 0);

        presenter=new LRCourseLectureRecordPresenter(this);
        // The presenter takes the exam id as a string.
        presenter.getLectureRecord(String.valueOf(examId),pageIndex);
    }

    @Override
    public void showProgress() { }

    @Override
    public void hideProgress() { }

    @OnClick(R.id.iv_course_lecture_recode_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * Builds a fragment and a title for each exam and picks the tab to open. For example, exams
     * with ids 5, 7 and 9 and examId 7 produce three fragments, and the match sets activityExamId
     * to 1.
     */
    private void initExamList(List<LRLectureBean.LessonDataBean> data){
        String[] mTitles=new String[data.size()];
        // Stays 0, the first tab, when no exam matches examId.
        int activityExamId=0;
        for (int i = 0; i < data.size(); i++) {
             LRLectureBean.LessonDataBean child=data.get(i);
            if(child!=null){
                mFragmentList.add(LRLectureRecordFragment.getNewInstance(child.getExamId(),child.getLessonList()));
                mTitles[i]=child.getExamName();
                if(examId==child.getExamId()){
                    // The position is taken from the fragment list rather than from i, because
                    // null entries add no fragment.
                    activityExamId=mFragmentList.size()-1;
                }
            }
        }
        mVpAdapter.setmFragments(mFragmentList);
        mVpAdapter.setTabs(Arrays.asList(mTitles));
        mVpAdapter.notifyDataSetChanged();
        courseLectureRecodeTab.notifyDataSetChanged();
        // Selects a tab only if the index is valid for both the fragments and the tab strip; with
        // no data, index 0 fails the check and nothing is selected.
        if(activityExamId<mFragmentList.size() && activityExamId<courseLectureRecodeTab.getTabCount()){
            courseLectureRecodeTab.setCurrentTab(activityExamId);
        }
    }
    @Override
    public void showInfo(String info) {
        // Null or empty messages are ignored instead of showing a blank toast.
        if (TextUtils.isEmpty(info)) {
            return;
        }
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin(String msg) {
        TGConfig.exitToLogin(this, msg, 3);
    }

    @Override
    public void showLectureData(LRLectureBean data) {
        // The tab field becomes null once the bindings are cleared, so a result arriving after
        // that is dropped.
        if(courseLectureRecodeTab==null){
            return;
        }
        if(data!=null){
            initExamList(data.LessonData);
        }
    }
}
