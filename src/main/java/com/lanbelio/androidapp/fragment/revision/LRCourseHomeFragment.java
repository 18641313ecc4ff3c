/*
 * Builds the course home tabs: one ViewPager page per chosen interest category, with an optional
 * live tab placed first. initFragment clears and refills the title and fragment lists from
 * buildData. When logged in, buildData merges the user's category list with the locally saved one;
 * when logged out, it uses the single saved selection. If no categories result, initFragment opens
 * the interest picker instead of building tabs. Tabs are rebuilt from initViews, on a
 * SaveLocalGanxinquEvent (which first stores the chosen category locally when logged in) and on
 * LoginEvent. EventBus registration runs from onActivityCreated to onDestroyView.
 */
package com.lanbelio.androidapp.fragment.revision;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.LRGanXinQuCourseActivity;
import com.lanbelio.androidapp.adapter.LRTabAdapter;
import com.lanbelio.androidapp.been.LikeClassBean;
import com.lanbelio.androidapp.event.LoginEvent;
import com.lanbelio.androidapp.event.SaveLocalGanxinquEvent;
import com.lanbelio.androidapp.fragment.BaseFragment;
import com.lanbelio.androidapp.tabview.GanxinquSlidingLayout;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ClassName: LRCourseHomeFragment
 * Description: 我的教程主页
 */

public class LRCourseHomeFragment extends BaseFragment {

    @BindView(R.id.tablayout_course_home)
    SlidingTabLayout tablayoutCourseHome;
    @BindView(R.id.iv_course_home_choose_like)
    AppCompatImageView ivCourseHomeChooseLike;
    @BindView(R.id.vp_course_home_container)
    ViewPager vpCourseHomeContainer;
    /**
     * Recreated on each initFragment; it ignores the title and passes only the id to the page as
     * "SubjectId".
     */
    private GanxinquSlidingLayout.FragmentFactory mFragmentFactory;
    //当前所有的fragment
    private List<Fragment> mFragmentList = new ArrayList<>();
    //当前tab列表
    private List<String> mTitleList = new ArrayList<>();
    //是否含有直播
    private boolean haveLive = false;
    //直播分类名称
    private String liveThem = "518校庆";

    /**
     * Takes no arguments; the pages come from stored preferences, not from fragment arguments.
     */
    public static LRCourseHomeFragment newInsteance() {
        LRCourseHomeFragment courseHomeFragment = new LRCourseHomeFragment();
        return courseHomeFragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.course_home_fragment_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are received only while a
        // view exists.
        super.onActivityCreated(savedInstanceState);
        //注册eventbus
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //取消eventbus注册
        EventBusUtil.unregister(this);
    }

    @Override
    public void initViews() {
        initFragment();
    }

    private void initFragment() {
        //页面不存在或已销毁时不处理
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        // initFragment runs again on every event, so the lists are emptied first; otherwise each
        // rebuild would append duplicate tabs.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
        } else {
            mFragmentList.clear();
        }
        if (mTitleList == null) {
            mTitleList = new ArrayList<>();
        } else {
            mTitleList.clear();
        }

        mFragmentFactory = new GanxinquSlidingLayout.FragmentFactory() {
            @Override
            public Fragment createFragment(int id, String titleName) {
                Bundle bundle = new Bundle();
                bundle.putInt("SubjectId", id);
                return LRCourseHomeItemFragment.getNewInstance(bundle);
            }
        };

        //增加直播的tab
        if (haveLive) {
            mTitleList.add(liveThem);
            // The live tab uses -1 as its SubjectId, which keeps it apart from the real category
            // ids.
            mFragmentList.add(mFragmentFactory.createFragment(-1, liveThem));
        }
        //进入的时候先看本地数据是否存在
        //用户选择的数据
        List<LikeClassBean> likeClassBeans = buildData();
        // With no categories the user is sent to the picker, and the adapter is left untouched.
        if (ListUtils.isEmpty(likeClassBeans)) {
            LRGanXinQuCourseActivity.go(mContext, likeClassBeans);
            return;
        }
        //用以初始化当前的fragment
        int currentIndex = 0;
        // Example: beans (3,"Art"), (5,""), (7,"Math"), selected id 7, no live tab. The bean with
        // id 5 is skipped for its empty name, and Math is recorded at index 1, the list size just
        // before it is added.
        for (int i = 0, size = likeClassBeans.size(); i < size; i++) {
            LikeClassBean likeClassBean = likeClassBeans.get(i);
            // The index is read before the add, so it equals the position the matching page is
            // about to take; a live tab shifts it by one automatically.
            if (likeClassBean.DirectoryID == TGConfig.getSelectGanxinqu() && !TextUtils.isEmpty(likeClassBean.DirectoryName)) {
                currentIndex = mFragmentList.size();
            }
            if (!TextUtils.isEmpty(likeClassBean.DirectoryName)) {
                Fragment fragment = mFragmentFactory.createFragment(likeClassBean.DirectoryID, likeClassBean.DirectoryName);
                mFragmentList.add(fragment);
                mTitleList.add(likeClassBean.DirectoryName);
            }
        }
        LRTabAdapter lrTabAdapter = new LRTabAdapter(getChildFragmentManager(), mFragmentList, mTitleList);
        // Views may already be unbound when this runs from an event; the lists are still rebuilt,
        // but the pager is not touched.
        if (vpCourseHomeContainer == null) {
            return;
        }
        vpCourseHomeContainer.setAdapter(lrTabAdapter);
        // A live tab always opens first; otherwise the page of the saved selection opens.
        vpCourseHomeContainer.setCurrentItem(haveLive ? 0 : currentIndex);
        // The tab layout is linked after the adapter is set so it can read the page titles.
        tablayoutCourseHome.setViewPager(vpCourseHomeContainer);
    }

    private List<LikeClassBean> buildData() {
        List<LikeClassBean> likeClassBeans = new ArrayList<>();
        if (TGConfig.getIsLogin()) {
            List<LikeClassBean> likeClasses = TGConfig.getLikeClass();
            List<LikeClassBean> userLikeClasses = TGConfig.getUserClassList();
            // Four cases: both lists empty gives an empty result, exactly one non-empty list is
            // returned as is, and two non-empty lists are merged.
            if (ListUtils.isEmpty(likeClasses) && ListUtils.isEmpty(userLikeClasses)) {
                //登录的时候 用户的数据和本地的数据都是空的时候
                return likeClassBeans;
            } else if (ListUtils.isEmpty(likeClasses) && !ListUtils.isEmpty(userLikeClasses)) {
                //登录的时候 用户的数据不为空本地的数据为空
                return userLikeClasses;
            } else if (!ListUtils.isEmpty(likeClasses) && ListUtils.isEmpty(userLikeClasses)) {
                //登录的时候 用户的数据为空本地的数据不为空
                return likeClasses;
            } else {
                //取并集 且以用户的数据为主
                likeClassBeans.addAll(userLikeClasses);
                // Keyed by DirectoryID so local entries already in the user list are skipped.
                // Example: user [1,2] and local [2,3] give [1,2,3], with the user's entry for id
                // 2.
                Map<Integer, LikeClassBean> likeClassBeanMap = new HashMap<>(userLikeClasses.size());
                for (LikeClassBean likeClassBean : userLikeClasses) {
                    likeClassBeanMap.put(likeClassBean.DirectoryID, likeClassBean);
                }
                //本地数据中不在用户数据里的才加入
                for (LikeClassBean likeClassBean : likeClasses) {
                    if (likeClassBeanMap.containsKey(likeClassBean.DirectoryID)) {
                        continue;
                    } else {
                        likeClassBeans.add(likeClassBean);
                    }
                }
            }
        } else {
            //如果本地有数据就是用本地的
            if (TGConfig.getSelectGanxinqu() != 0 && !TextUtils.isEmpty(TGConfig.getSelectGanxinquName())) {
                // Logged out, at most one category is used, and only when its id is non-zero and
                // its name non-empty; otherwise the empty result sends the user to the picker.
                likeClassBeans.add(new LikeClassBean(TGConfig.getSelectGanxinqu(), TGConfig.getSelectGanxinquName()));
            }
        }
        return likeClassBeans;
    }

    /**
     * Replaces the whole local like list with the single category carried by the event.
     */
    private void updateLikeClass(SaveLocalGanxinquEvent onOpenClick) {
        List<LikeClassBean> likeClassBeans = new ArrayList<>();
        likeClassBeans.add(new LikeClassBean(onOpenClick.getId(), onOpenClick.getName()));
        TGConfig.saveLikeClass(likeClassBeans);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so analytics records the time spent on this page.
        MobclickAgent.onPageStart("LRCourseHomeFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LRCourseHomeFragment");
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @OnClick(R.id.iv_course_home_choose_like)
    public void onViewClicked() {
        // Passes the current merged list so the picker can show what is already chosen.
        List<LikeClassBean> classStoreList = buildData();
        LRGanXinQuCourseActivity.go(mContext, classStoreList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SaveLocalGanxinquEvent event) {
        // Skips the rebuild when the views are not bound.
        if (tablayoutCourseHome == null) {
            return;
        }
        if (TGConfig.getIsLogin()) {
            updateLikeClass(event);
        }
        initFragment();
    }

    /**
     * No view check is needed before the rebuild, because initFragment itself returns early when
     * the pager is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent onOpenClick) {
        //登录完成的时候尝试去刷新课程页的状态
        initFragment();
    }
}
