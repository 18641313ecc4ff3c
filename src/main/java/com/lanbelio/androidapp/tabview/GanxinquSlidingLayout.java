/*
 * Builds ViewPager tabs from the category entries returned by LRDataApi.getTopType, with an
 * optional live tab (created with id -1) in front, and keeps the selected category id and name in
 * TGConfig. setViewPager or setCacheViewPager has to run first, because it stores the pager,
 * fragment manager and factory that recreateFragment and updateSelectStatus reuse later. An entry
 * becomes a tab only when its examId is above 0 and its examName is not blank. getTabData and
 * getSelectIndex apply the same filter to turn a category tab index back into an entry.
 * onPageSelected saves the chosen entry, and updateSelectStatus reloads the data and either
 * reselects a page or rebuilds every tab.
 */
package com.lanbelio.androidapp.tabview;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.lanbelio.androidapp.adapter.LRTabAdapter;
import com.lanbelio.androidapp.provider.LRBuyCourseData;
import com.lanbelio.androidapp.provider.LRDataApi;
import com.lanbelio.androidapp.utils.CommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 感兴趣分类的标签栏
 *
 */
public class GanxinquSlidingLayout extends SlidingTabLayout implements SlidingTabLayout.OnTabSelectListener {

    //ViewPager
    private ViewPager mViewPager;
    /**
     * Stored so recreateFragment can build a new adapter without the caller passing the manager
     * again.
     */
    private FragmentManager mFragmentManager;
    //集合
    private List<Fragment> mFragmentList = new ArrayList<Fragment>();
    /**
     * Kept parallel to mFragmentList index for index; both lists go to LRTabAdapter together.
     */
    private List<String> mTitleList = new ArrayList<String>();
    //数据
    private List<LRBuyCourseData> buyCourseData;
    //工厂
    private FragmentFactory mFragmentFactory;
    // 是否有直播标签
    private boolean haveLive = false;
    // 直播标签标题
    private String liveThem = "518校庆";

    /**
     * Called once per tab on every build; the live tab is created with examId -1 and the live
     * title.
     */
    public interface FragmentFactory {
        /**
         * 创建Fragment
         */
        Fragment createFragment(int examId, String title);
    }

    public GanxinquSlidingLayout(Context context) {
        super(context);
        init();
    }

    public GanxinquSlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GanxinquSlidingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The size check returns null instead of throwing when the current tab index is past the built
     * fragments, for example before any build.
     */
    public Fragment getCurrentFragment() {
        if (mFragmentList != null && mFragmentList.size() > getCurrentTab()) {
            return mFragmentList.get(getCurrentTab());
        }
        return null;
    }

    /**
     * Registers this view as its own tab listener; both tab callbacks below do nothing.
     */
    private void init() {
        setOnTabSelectListener(this);
    }

    /**
     * setHaveLive must be called before this for the live tab to appear. The loop calls size() on
     * the loaded list without a check, so getTopType must return a non-null list here.
     */
    public void setViewPager(ViewPager vp, FragmentManager fm, FragmentFactory factory) {
        mViewPager = vp;
        mFragmentManager = fm;
        mFragmentFactory = factory;

        mFragmentList.clear();
        mTitleList.clear();
        if (haveLive) {
            //during add the live fragment
            mTitleList.add(liveThem);
            Fragment liveFragment = factory.createFragment(-1, liveThem);
            mFragmentList.add(liveFragment);
        }
        //已选择的感兴趣分类
        int select = TGConfig.getSelectGanxinqu();
        buyCourseData = LRDataApi.getTopType(getContext());
        int initPos = 0;
        int tabPos = 0;
        for (int i = 0; i < buyCourseData.size(); i++) {
            LRBuyCourseData data = buyCourseData.get(i);
            //内容判斷
            if (data.examId > 0 && CommonUtils.isNotBlank(data.examName)) {
                // initPos indexes buyCourseData and tabPos indexes mFragmentList; if several entries
                // share the saved id, the last one with a tab wins.
                if (data.examId == select) {
                    initPos = i;
                    // Taken before the add, so it counts the live tab. For example, with a live
                    // tab and a match on the third valid entry, tabPos is 3.
                    tabPos = mFragmentList.size();
                }
                mFragmentList.add(factory.createFragment(data.examId, data.examName));
                mTitleList.add(data.examName);
            }
        }

        //创建适配器
        LRTabAdapter adapter = new LRTabAdapter(fm, mFragmentList, mTitleList);
        mViewPager.setAdapter(adapter);
        //初始化默认的联动
        if (haveLive) {
            // With a live tab, the pager always opens on page 0 whatever category was saved.
            tabPos = 0;
        }
        mViewPager.setCurrentItem(tabPos);
        // Links the tab strip in the superclass to the pager, starting on the same tab the pager
        // was moved to.
        setViewPager(mViewPager, tabPos);

        // Persists the entry at initPos: the saved category, or entry 0 when none matches. An
        // empty list saves nothing.
        if (buyCourseData != null && initPos < buyCourseData.size()) {
            LRBuyCourseData initData = buyCourseData.get(initPos);
            TGConfig.setSelectGanxinqu(initData.examId);
            TGConfig.setSelectGanxinquName(initData.examName);
        }
    }

    /**
     * Same build as setViewPager, but also keeps every page in memory.
     */
    public void setCacheViewPager(ViewPager vp, FragmentManager fm, FragmentFactory factory) {
        mViewPager = vp;
        mFragmentManager = fm;
        mFragmentFactory = factory;

        mFragmentList.clear();
        mTitleList.clear();
        if (haveLive) {
            //during add the live fragment
            mTitleList.add(liveThem);
            Fragment liveFragment = factory.createFragment(-1, liveThem);
            mFragmentList.add(liveFragment);
        }
        //已选择的感兴趣分类
        int select = TGConfig.getSelectGanxinqu();
        buyCourseData = LRDataApi.getTopType(getContext());
        int initPos = 0;
        int tabPos = 0;
        for (int i = 0; i < buyCourseData.size(); i++) {
            LRBuyCourseData data = buyCourseData.get(i);
            //内容判斷
            if (data.examId > 0 && CommonUtils.isNotBlank(data.examName)) {
                if (data.examId == select) {
                    initPos = i;
                    tabPos = mFragmentList.size();
                }
                mFragmentList.add(factory.createFragment(data.examId, data.examName));
                mTitleList.add(data.examName);
            }
        }

        //创建适配器
        LRTabAdapter adapter = new LRTabAdapter(fm, mFragmentList, mTitleList);
        mViewPager.setAdapter(adapter);
        //初始化默认的联动
        if (haveLive) {
            tabPos = 0;
        }
        mViewPager.setCurrentItem(tabPos);
        setViewPager(mViewPager, tabPos);

        if (buyCourseData != null && initPos < buyCourseData.size()) {
            LRBuyCourseData initData = buyCourseData.get(initPos);
            TGConfig.setSelectGanxinqu(initData.examId);
            TGConfig.setSelectGanxinquName(initData.examName);
        }

        //缓存Fragment
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
    }

    /**
     * Takes effect only on the next setViewPager, setCacheViewPager or recreateFragment call.
     */
    public void setHaveLive(boolean live) {
        haveLive = live;
    }

    /**
     * 刷新选择条件是否有新的变化
     */
    public void updateSelectStatus() {
        // 如果刷新数据
        mIsLoad = false;
        //查询本地缓存
        List<LRBuyCourseData> saveBuyCourseData = LRDataApi.getTopType(getContext());
        // No tabs have been built from data yet, so everything is rebuilt rather than compared.
        if (buyCourseData == null || buyCourseData.size() <= 0) {
            //重新创建
            recreateFragment();
        } else {
            int select = TGConfig.getSelectGanxinqu();
            // Equality depends entirely on what the list and LRBuyCourseData produce from
            // toString.
            if (buyCourseData.toString().equals(saveBuyCourseData.toString())) {
                //数据相同
                if (haveLive) {
                    //有直播标签
                    mViewPager.setCurrentItem(0, false);
                } else {
                    //没有直播标签
                    int pos = mViewPager.getCurrentItem();
                    // Without a live tab, the page index and the category tab index are the same.
                    LRBuyCourseData data = getTabData(pos);
                    //判断是否是当前的考试id
                    if (data != null && data.examId != select) {
                        //不同
                        int currentPos = getSelectIndex(select);
                        // -1 means the saved id has no tab, so the current page is left as it is.
                        if (currentPos >= 0) {
                            mViewPager.setCurrentItem(currentPos, false);
                        }
                    }
                }
            } else {
                //重新创建
                recreateFragment();
            }
        }
    }

    /**
     * 重新创建Fragment
     */
    private void recreateFragment() {
        // Skipped when the view has no context; the existing tabs remain.
        if (getContext() == null) {
            return;
        }

        if (mFragmentList == null) {
            mFragmentList = new ArrayList<Fragment>();
        } else {
            mFragmentList.clear();
        }
        if (mTitleList == null) {
            mTitleList = new ArrayList<String>();
        } else {
            mTitleList.clear();
        }

        if (haveLive) {
            //during add the live fragment
            mTitleList.add(liveThem);
            // Uses the factory stored by the last setViewPager or setCacheViewPager call.
            Fragment liveFragment = mFragmentFactory.createFragment(-1, liveThem);
            mFragmentList.add(liveFragment);
        }
        //已选择的感兴趣分类
        int select = TGConfig.getSelectGanxinqu();
        buyCourseData = LRDataApi.getTopType(getContext());
        int initPos = 0;
        for (int i = 0; i < buyCourseData.size(); i++) {
            LRBuyCourseData data = buyCourseData.get(i);
            //内容判斷
            if (data.examId > 0 && CommonUtils.isNotBlank(data.examName)) {
                if (data.examId == select) {
                    // Unlike setViewPager, this holds a tab index, not a data index, and nothing
                    // is saved to TGConfig.
                    initPos = mFragmentList.size();
                }
                mFragmentList.add(mFragmentFactory.createFragment(data.examId, data.examName));
                mTitleList.add(data.examName);
            }
        }

        //创建适配器
        LRTabAdapter adapter = new LRTabAdapter(mFragmentManager, mFragmentList, mTitleList);
        mViewPager.setAdapter(adapter);
        //初始化默认的联动
        if (haveLive) {
            initPos = 0;
        }
        mViewPager.setCurrentItem(initPos);
        setViewPager(mViewPager, initPos);
    }

    /**
     * Returns the first matching category tab, or -1.
     */
    private int getSelectIndex(int select) {
        // Walks tab indexes until getTabData returns null. Each call rescans the list from the
        // start.
        for (int i = 0; getTabData(i) != null; i++) {
            if (getTabData(i).examId == select) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // The live page has no category, so the saved selection is left unchanged.
        if (haveLive && position == 0) {
            return;
        }
        if (haveLive && position > 0) {
            // Shifts the pager index past the live tab. For example, page 3 maps to category tab 2.
            position -= 1;
        }
        // Guards the loop in getTabData, which would fail on a list that was never loaded.
        LRBuyCourseData data = buyCourseData != null ? getTabData(position) : null;
        if (data != null) {
            TGConfig.setSelectGanxinqu(data.examId);
            TGConfig.setSelectGanxinquName(data.examName);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
    }

    /**
     * Returns the entry shown on the given category tab, or null.
     */
    private LRBuyCourseData getTabData(int tab) {
        for (LRBuyCourseData data : buyCourseData) {
            // The counter drops only on valid entries because && short-circuits. For example, with
            // tab 1 and entries [A valid, B invalid, C valid], A turns tab into 0, B is skipped,
            // and C matches.
            if (data.examId > 0 && CommonUtils.isNotBlank(data.examName) && tab-- == 0) {
                return data;
            }
        }
        return null;
    }
}
