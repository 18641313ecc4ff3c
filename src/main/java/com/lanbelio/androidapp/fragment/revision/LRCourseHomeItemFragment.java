/*
 * Shows one subject's course packages as an expandable list of groups (class lists) with their
 * class types as children, plus a card for the last-watched lesson and total study hours.
 * initViews creates the presenter and reads subjectId from the arguments. lazyLoad,
 * pull-to-refresh and a resume after a pause all send the same two presenter requests. Their
 * results return through showData, which fills the list and stores site settings, and
 * showDataShiChang, which fills the card. topInfoBean, stored by showDataShiChang, is what the
 * continue button hands to toPlay, which starts playback from a finished download or from remote
 * URLs.
 */
package com.lanbelio.androidapp.fragment.revision;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.ClassCacheActivity;
import com.lanbelio.androidapp.activity.ElectiveCourseActivity;
import com.lanbelio.androidapp.activity.ExportNotesActivity;
import com.lanbelio.androidapp.activity.LRCourseLectureRecordActivity;
import com.lanbelio.androidapp.activity.LRCourseListActivity;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.activity.MainActivity;
import com.lanbelio.androidapp.activity.MediaPlayerActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.adapter.LRCourseHomeItemAdapter;
import com.lanbelio.androidapp.been.LRChooseClass;
import com.lanbelio.androidapp.contract.LRPackageContract;
import com.lanbelio.androidapp.customView.LRExpandableListView;
import com.lanbelio.androidapp.customView.LRScrollLinearLayoutManager;
import com.lanbelio.androidapp.customView.MultipleStatusView;
import com.lanbelio.androidapp.customView.cardview.LRCustomCardView;
import com.lanbelio.androidapp.fragment.BaseFragment;
import com.lanbelio.androidapp.interfaces.NoExpandableDoubleListener;
import com.lanbelio.androidapp.presenter.LRPackagePresenter;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.UrlUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LRCourseHomeItemFragment extends BaseFragment implements LRPackageContract.ILRPackageView, OnRefreshLoadMoreListener {
    @BindView(R.id.tv_course_home_item_listen_time)
    TextView tvCourseHomeItemListenTime;
    @BindView(R.id.tv_course_home_lasttime_content)
    TextView tvCourseHomeLasttimeContent;
    @BindView(R.id.elv_course_home_list)
    LRExpandableListView elvCourseHomeList;
    @BindView(R.id.mult_course_home_list)
    MultipleStatusView multCourseHomeList;
    @BindView(R.id.cardv_course_home_last_time)
    LRCustomCardView cardView;

    @BindView(R.id.srl_course_home_item)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Read from the "SubjectId" argument, defaulting to 0; used for every presenter request and as
     * the "examId" of the listen-record screen.
     */
    private int subjectId;
    private LRPackagePresenter packagePresenter;
    /**
     * Group rows in sorted order; mChildList holds that group's class type list at the same index,
     * so both lists must be rebuilt together (showData does this) or child lookups by
     * groupPosition point at the wrong group.
     */
    private ArrayList<LRChooseClass.ResultDataBean.ClassListBean> mGroupList;
    private ArrayList<List<LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean>> mChildList;
    /**
     * Built over mGroupList and mChildList; showData refills those same lists, hands them to the
     * adapter again and then calls notifyDataSetChanged.
     */
    private LRCourseHomeItemAdapter mAdapter;

    /**
     * Set in onPause and cleared once onResume has reloaded, so returning to a visible fragment
     * refetches both requests once.
     */
    private boolean isOnPause;
    private Context mContext;
    /**
     * Latest top info from showDataShiChang; null until that call has received top info, and while
     * null the continue button does nothing.
     */
    private LRChooseClass.ResultDataBean.TopInfoBean topInfoBean;

    @Override
    public int getLayoutId() {
        return R.layout.course_home_fragment_item_layout;
    }

    /**
     * Attaches the caller's bundle unchanged; initViews reads an int "SubjectId" from it, so the
     * bundle must be supplied.
     */
    public static LRCourseHomeItemFragment getNewInstance(Bundle arguments) {
        LRCourseHomeItemFragment courseHomeItemFragment = new LRCourseHomeItemFragment();
        courseHomeItemFragment.setArguments(arguments);
        return courseHomeItemFragment;
    }

    @Override
    protected void onVisibleChange(boolean isVisible) {

    }

    /**
     * Must run before lazyLoad or any presenter callback, because it creates packagePresenter, the
     * adapter and the lists those paths write to.
     */
    @Override
    public void initViews() {
        mContext = getContext();
        LRScrollLinearLayoutManager linearLayoutManager = new LRScrollLinearLayoutManager(mContext);
        linearLayoutManager.setScrollEnabled(true);
        isOnPause = false;
        //创建Presenter实例,调用方法
        packagePresenter = new LRPackagePresenter(this);
        subjectId  = getArguments().getInt("SubjectId",0);

        mGroupList = new ArrayList<>();
        mChildList = new ArrayList<>();
        mAdapter = new LRCourseHomeItemAdapter(mContext, mGroupList, mChildList);
        elvCourseHomeList.setAdapter(mAdapter);
        // Returning true consumes the tap so the group neither expands nor collapses; this happens
        // only when the directory id is positive and the type is 2, e.g. id 5 with type 2 stays
        // fixed, while id 5 with type 1 or id 0 toggles normally.
        elvCourseHomeList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                //添加项目判断
                if (mGroupList.get(groupPosition).getDirectoryId() > 0){
                    if (mGroupList.get(groupPosition).getType() == 2){
                        return true;
                    }

                }
                return false;
            }
        });
        // A child tap opens the course list for the group's exam, passing the child's class type,
        // show type and class type name.
        elvCourseHomeList.setOnChildClickListener(new NoExpandableDoubleListener() {
            @Override
            public boolean onNoDoubleClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                LRChooseClass.ResultDataBean.ClassListBean classListBean = mGroupList.get(groupPosition);
                LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean classTypeListBean = mChildList.get(groupPosition).get(childPosition);
                int classType = classTypeListBean.getClassType();
                int classShowType = classTypeListBean.getType();
                LRCourseListActivity.go(v.getContext(),classListBean.getExamId(),classListBean.getExamName(),classType,classShowType,classTypeListBean.getClassTypeName());
                return true;
            }
        });
        // The download action opens ExportNotesActivity, looking the group and child up by
        // position in the two aligned lists rather than using the bean passed in.
        mAdapter.setOnDownListener(new LRCourseHomeItemAdapter.OnDownListener() {
            @Override
            public void onDownload(int groupPosition, int chlidPosition, LRChooseClass.ResultDataBean.ClassListBean classListBean) {
                LRChooseClass.ResultDataBean.ClassListBean temp1 = mGroupList.get(groupPosition);
                LRChooseClass.ResultDataBean.ClassListBean.ClassTypeListBean classTypeListBean = mChildList.get(groupPosition).get(chlidPosition);
                int classId = classTypeListBean.getClassId();
                int classType = classTypeListBean.getClassType();
                int classShowType = classTypeListBean.getType();
                ExportNotesActivity.go(mContext,temp1.getExamId(),classType,classShowType,classTypeListBean.getClassShowType(),classId,classTypeListBean.getClassTypeName());
            }
        });
        initPtr();
        // The status view's retry action opens ElectiveCourseActivity instead of reloading this
        // list.
        multCourseHomeList.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ElectiveCourseActivity.class);
                startActivity(intent);
            }
        });

    }


    /**
     * Sends both requests; their results arrive separately in showData and showDataShiChang.
     */
    public void initData() {
        packagePresenter.getLRPackage(subjectId);
        packagePresenter.getLRPackageShiChang(subjectId);
    }

    /**
     * Only pull-down refresh is used: onRefresh reloads and hideProgress ends the animation, while
     * onLoadMore is not reached because load-more is turned off.
     */
    private void initPtr() {
        // 关闭上拉加载更多
        mSmartRefreshLayout.setDisableContentWhenRefresh(false);
        mSmartRefreshLayout.setDisableContentWhenLoading(false);
        mSmartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableLoadMore(false);

    }


    @Override
    protected void lazyLoad() {

        initData();
    }



    /**
     * Without a stored user auth key, every button sends the user to LoginActivity and stops.
     * Otherwise each case prepares its own intent, and the continue button starts playback through
     * toPlay instead of the shared startActivity at the end.
     */
    @OnClick({R.id.tv_course_home_offline, R.id.tv_course_home_listen_record, R.id.tv_course_home_collection, R.id.tv_course_home_live,R.id.tv_course_home_lasttime_continue})
    public void onViewClicked(View view) {
        if (TextUtils.isEmpty(TGConfig.getUserAuthKey())) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent();
        Bundle paraBundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_course_home_collection:
                return;
            case R.id.tv_course_home_offline://课程缓存
                intent = new Intent(getContext(), ClassCacheActivity.class);
                break;
            case R.id.tv_course_home_listen_record://听课记录
                intent.setClass(mContext, LRCourseLectureRecordActivity.class);
                // The record screen gets subjectId under the "examId" key.
                paraBundle.putInt("examId", subjectId);
                intent.putExtras(paraBundle);
                break;

            case R.id.tv_course_home_live://班级直播
                intent.setClass(mContext, MainActivity.class);
                intent.putExtra("PARAS_Position", 1);
                break;
            case R.id.tv_course_home_lasttime_continue:
                // A tap before showDataShiChang has stored top info is ignored.
                if (topInfoBean == null){
                    return;
                }
                // Falls through to default, which only breaks; the id check below then keeps the
                // empty intent from being started.
                toPlay(topInfoBean.getLessonObj());
            default:
                break;
        }
        if (view.getId() != R.id.tv_course_home_lasttime_continue){
            startActivity(intent);
        }
    }

    /**
     * Uses a local file only when a download record exists for the lesson id, its path is
     * non-empty, the file exists and its status equals STATUS_DONE; in every other case the
     * address is built from getBoFangUrl and the lesson's paths. It returns early when the host
     * activity is gone, the lesson is null or tsTopUrl is empty.
     */
    private void toPlay(LRChooseClass.ResultDataBean.TopInfoBean.LessonObjBean lessonObjBean) {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (lessonObjBean == null) {
            return;
        }
        if (TextUtils.isEmpty(lessonObjBean.getTsTopUrl())) {
            ToastUtil.showShortoastBottom(mContext, "暂无课件!");
            return;
        }
        Intent intent = new Intent(mContext, MediaPlayerActivity.class);
        String strLocalPath = "";
        TgCourseData localvl = TgDataApi.getCursorData(mContext, lessonObjBean.getLessonId());
        // 4 表示已下载完成
        if ((localvl != null) && (!TextUtils.isEmpty(localvl.localPath)) && (TGCommonUtils.isFileExist(localvl.localPath)) && (TgCourseData.STATUS_DONE == localvl.downloadStatus)) {

            strLocalPath = localvl.localPath;
            intent.putExtra("isLocal", true);
        } else {
            // An .mp4 path, matched case-insensitively, is URL-encoded and played directly. Any
            // other path is treated as a stream folder: tsTopUrl "a/b" becomes base +
            // "a/b/low.m3u8", and high and mid quality paths are passed separately when present.
            if (!TextUtils.isEmpty(lessonObjBean.getTsTopUrl()) && lessonObjBean.getTsTopUrl().toLowerCase().contains(".mp4")) {
                strLocalPath = lessonObjBean.getBoFangUrl() + UrlUtils.videoURLEncode(lessonObjBean.getTsTopUrl());
            } else {
                strLocalPath = lessonObjBean.getBoFangUrl() + lessonObjBean.getTsTopUrl() + "/low.m3u8";
                if (!TextUtils.isEmpty(lessonObjBean.getHighPath())) {
                    intent.putExtra("highPath", lessonObjBean.getBoFangUrl() + lessonObjBean.getHighPath());
                }
                if (!TextUtils.isEmpty(lessonObjBean.getMidPath())) {
                    intent.putExtra("midPath", lessonObjBean.getBoFangUrl() + lessonObjBean.getMidPath());
                }
            }
        }
        intent.putExtra("strVideoPath", strLocalPath);
        intent.putExtra("lessonName", lessonObjBean.getLessonName());
        // Scaled by 1000 as a long, so 90 becomes 90000 with no int overflow.
        intent.putExtra("currPosition", lessonObjBean.getPlayPosition() * 1000L);
        intent.putExtra("lesson_id", lessonObjBean.getLessonId());
        intent.putExtra("paras_videotype", 1);
        startActivity(intent);
    }


    /**
     * RefreshListener
     * @param refreshLayout
     */

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Same two requests as initData; the refresh animation is stopped later in hideProgress.
        packagePresenter.getLRPackage(subjectId);
        packagePresenter.getLRPackageShiChang(subjectId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void showProgress() {
        super.showProgress();

    }

    /**
     * Ends a running pull-to-refresh with no delay; the activity and isAdded checks keep it from
     * touching the layout after the fragment has left its host.
     */
    @Override
    public void hideProgress() {
        super.hideProgress();
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }

        if (mSmartRefreshLayout != null && mSmartRefreshLayout.isRefreshing()) {
            if (isAdded()) {
                mSmartRefreshLayout.finishRefresh(0);
            }
        }
    }

    /**
     * Stores the expend data and each non-empty site play and download setting in TGConfig before
     * looking at the class list, so this happens even when the list is empty; empty strings leave
     * the stored values unchanged.
     */
    @Override
    public void showData(LRChooseClass lrChooseClass) {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        TGConfig.setRankStatus(lrChooseClass.getExpendData());
        LRChooseClass.ResultDataBean result = lrChooseClass.getResultData();

        //获取站点配置信息
        if (!TextUtils.isEmpty(result.getSiteBoFangValue())) {
            TGConfig.setSiteTypeValue(result.getSiteBoFangValue());
        }
        if (!TextUtils.isEmpty(result.getSiteDownValue())) {
            TGConfig.setSiteDownTypeValue(result.getSiteDownValue());
        }
        if (!TextUtils.isEmpty(result.getSiteBoFangProtocol())) {
            TGConfig.setSiteBoFangProtocolValue(result.getSiteBoFangProtocol());
        }
        if (!TextUtils.isEmpty(result.getSiteDownProtocol())) {
            TGConfig.setSiteDownProtocolValue(result.getSiteDownProtocol());
        }
        if (!TextUtils.isEmpty(result.getCloseDown())) {
            TGConfig.setCloseDownValue(result.getCloseDown());
        }
        if (!TextUtils.isEmpty(result.getSiteBoFangPCDN())) {
            TGConfig.setSiteBoFangPCDNValue(result.getSiteBoFangPCDN());
        }
        if (!TextUtils.isEmpty(result.getSiteDownPCDN())) {
            TGConfig.setSiteDownPCDNValue(result.getSiteDownPCDN());
        }
        if (result.getClassList() != null && result.getClassList().size() > 0) {
            if (multCourseHomeList != null) {
                multCourseHomeList.showContent();
            }

            mGroupList.clear();
            mChildList.clear();
            // Sorted in place on the result's own list, using a ClassListBean instance as the
            // comparator, before it is copied into mGroupList.
            ArrayList<LRChooseClass.ResultDataBean.ClassListBean> temp = (ArrayList<LRChooseClass.ResultDataBean.ClassListBean>) result.getClassList();
            //重新排序
            Collections.sort(temp, new LRChooseClass.ResultDataBean.ClassListBean());
            mGroupList.addAll(temp);

            // Adds one child list per group at the same index, which keeps the child lookups in
            // the click and download listeners aligned with the sorted groups.
            for (int i = 0; i < mGroupList.size(); i++) {
                mChildList.add(mGroupList.get(i).getClassTypeList());
            }
            mAdapter.setGroupList(mGroupList);
            mAdapter.setChildList(mChildList);
            mAdapter.notifyDataSetChanged();

        } else {
            // With no groups, only the empty state is shown; mGroupList and mChildList keep their
            // previous contents.
            multCourseHomeList.showEmpty();
        }
    }

    /**
     * Hides the card first and shows it again only when the lesson has a non-empty tsTopUrl, the
     * same condition toPlay requires. If top info is missing, the hours show "0" and the previous
     * topInfoBean is kept.
     */
    @Override
    public void showDataShiChang(LRChooseClass lrChooseClass) {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        cardView.setVisibility(View.GONE);
        if (lrChooseClass == null || lrChooseClass.getResultData() == null || lrChooseClass.getResultData().getTopInfo() == null) {
            tvCourseHomeItemListenTime.setText("0");
            return;
        }
        topInfoBean = lrChooseClass.getResultData().getTopInfo();
        if (topInfoBean.getLessonObj() != null && !TextUtils.isEmpty(topInfoBean.getLessonObj().getTsTopUrl())){
            tvCourseHomeLasttimeContent.setText(topInfoBean.getLessonObj().getLessonName());
            cardView.setVisibility(View.VISIBLE);

        }
        tvCourseHomeItemListenTime.setText(String.valueOf(topInfoBean.getTotalLearnHour()));
    }

    @Override
    public void showInfo(String infoStr) {
        if (getActivity() == null || getActivity().isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(infoStr)) {
            return;
        }
        ToastUtil.showShortToastCenter(mContext, infoStr);
    }

    @Override
    public void exitLogin(String msg) {
        TGConfig.exitToLogin(mContext, msg, Parameters.PAGE_TYPE_REFRESH);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the fragment is visible and was paused; the flag stays set while
        // packagePresenter is still null.
        if (isVisible && isOnPause) {
            if (packagePresenter != null) {
                packagePresenter.getLRPackage(subjectId);
                packagePresenter.getLRPackageShiChang(subjectId);
                isOnPause = false;
            }
        }
        // Starts analytics page timing, paired with onPageEnd in onPause under the same page name.
        MobclickAgent.onPageStart("LRCourseHomeItemFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        isOnPause = true;
        MobclickAgent.onPageEnd("LRCourseHomeItemFragment");
    }
}
