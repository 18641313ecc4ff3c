/*
 * Lists the recorded lessons for one exam and opens a tapped lesson in MediaPlayerActivity.
 * getNewInstance stores the exam id and a starting lesson list, which initViews shows at once
 * before asking LRCourseLectureRecordPresenter for fresh data. The presenter answers through the
 * view contract with showLectureData, exitLogin or showInfo, and pull-to-refresh repeats the same
 * request. Between onActivityCreated and onDestroyView the fragment is registered on the event
 * bus, so an UpdatePlayTimeEvent redraws the list.
 */
package com.lanbelio.androidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.MediaPlayerActivity;
import com.lanbelio.androidapp.activity.ToastUtil;
import com.lanbelio.androidapp.adapter.LRLectureRecordAdapter;
import com.lanbelio.androidapp.been.LRLectureBean;
import com.lanbelio.androidapp.contract.LRLectureRecordContract;
import com.lanbelio.androidapp.event.UpdatePlayTimeEvent;
import com.lanbelio.androidapp.presenter.LRCourseLectureRecordPresenter;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.EventBusUtil;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LRLectureRecordFragment extends BaseFragment
        implements LRLectureRecordContract.ILectureRecordView {
    /**
     * Serves both as the request key, sent as a string, and as the filter that picks the matching
     * block out of the reply.
     */
    private int examId;
    private List<LRLectureBean.LessonListBean> listBeans;
    /**
     * The values are stored through setters and must be set before the view is created, because
     * initViews reads both.
     */
    public static LRLectureRecordFragment getNewInstance(int examId, List<LRLectureBean.LessonListBean> listBeans){
        LRLectureRecordFragment fragment = new LRLectureRecordFragment();
        fragment.setExamId(examId);
        fragment.setListBeans(listBeans);
        return fragment;
    }
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_lecture_record)
    RecyclerView mRecyclerView;
    private LRLectureRecordAdapter mLectureRecordAdapter;
    private LRCourseLectureRecordPresenter presenter;
    /**
     * Stays 1 in this code, so the first load and every refresh ask for the same first page.
     */
    private int pageIndex = 1;

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setListBeans(List<LRLectureBean.LessonListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lecture_record;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here and unregistering in onDestroyView keeps event delivery limited to the
        // time the list views exist.
        EventBusUtil.register(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtil.unregister(this);
    }

    @Override
    public void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mLectureRecordAdapter = new LRLectureRecordAdapter();
        mRecyclerView.setAdapter(mLectureRecordAdapter);
        // Seeds the list with the lessons passed in at creation, so rows appear before the request
        // returns.
        mLectureRecordAdapter.setNewData(listBeans);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // presenter is assigned at the end of initViews; a refresh can only start once the
                // view is on screen, and by then it is set.
                presenter.getLectureRecord(String.valueOf(examId), pageIndex);
            }
        });
        mLectureRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                LRLectureBean.LessonListBean lessonListBean = mLectureRecordAdapter.getItem(position);
                // Without a TSTopUrl there is nothing to play, so only a toast is shown and no
                // activity starts.
                if (TextUtils.isEmpty(lessonListBean.getTSTopUrl())) {
                    ToastUtil.showShortoastBottom(mContext, "暂无课件!");
                } else {
                    Intent mIntent = new Intent(mContext, MediaPlayerActivity.class);
                    String strPath = "";
                    TgCourseData tgCourseData = TgDataApi.getCursorData(view.getContext(), lessonListBean.getLessonId());
                    // The downloaded copy wins only if a record exists, its path is non-empty, the
                    // file exists and the download status is done; anything short of that falls
                    // through to streaming.
                    if (tgCourseData != null && !TextUtils.isEmpty(tgCourseData.localPath) && TGCommonUtils.isFileExist(tgCourseData.localPath) &&
                            TgCourseData.STATUS_DONE == tgCourseData.downloadStatus) {//本地文件地址
                        strPath = tgCourseData.localPath;
                        mIntent.putExtra("isLocal", true);
                    } else if (!TextUtils.isEmpty(lessonListBean.getTSTopUrl()) && lessonListBean.getTSTopUrl().toLowerCase().contains(".mp4")) {
                        strPath = lessonListBean.getBoFangUrl() + UrlUtils.videoURLEncode(lessonListBean.getTSTopUrl());
                    } else {
                        // Otherwise TSTopUrl is treated as a folder: "c/12" gives BoFangUrl +
                        // "c/12/low.m3u8" as the main path, and the high and mid paths are added
                        // as extras only when they are present.
                        strPath = lessonListBean.getBoFangUrl() + lessonListBean.getTSTopUrl() + "/low" + ".m3u8";
                        //视频备用地址
                        if (!TextUtils.isEmpty(lessonListBean.getHighPath())) {
                            String strPathHigh = lessonListBean.getBoFangUrl() + lessonListBean.getHighPath();
                            mIntent.putExtra("highPath", strPathHigh);
                        }
                        if (!TextUtils.isEmpty(lessonListBean.getMidPath())) {
                            String strPathMid = lessonListBean.getBoFangUrl() + lessonListBean.getMidPath();
                            mIntent.putExtra("midPath", strPathMid);
                        }
                    }
                    mIntent.putExtra("strVideoPath", strPath);
                    mIntent.putExtra("lessonName", lessonListBean.getLessonName());
                    // Scaled by 1000 as a long, so a position of 90 becomes 90000L and large
                    // values cannot overflow int.
                    mIntent.putExtra("currPosition", lessonListBean.getPlayPosition() * 1000L);
                    mIntent.putExtra("lesson_id", lessonListBean.getLessonId());
                    mIntent.putExtra("paras_videotype", 1);
                    startActivity(mIntent);
                }
            }
        });
        presenter = new LRCourseLectureRecordPresenter(this);
        presenter.getLectureRecord(String.valueOf(examId), pageIndex);
    }

    @Override
    public void showLectureData(LRLectureBean bean) {
        // The presenter may answer after unbind has nulled the bound fields; the spinner is
        // stopped before the empty check so that it ends even on an empty reply.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        List<LRLectureBean.LessonListBean> beanList = new ArrayList<>();
        // A null or empty reply returns without touching the adapter, so the list keeps what it
        // already showed.
        if (bean == null || ListUtils.isEmpty(bean.LessonData)) {
            return;
        } else {
            // Only the first block whose exam id matches is used; if none matches, the list is
            // replaced by an empty one.
            for (LRLectureBean.LessonDataBean lessonDataBean : bean.LessonData) {
                if (examId == lessonDataBean.getExamId()) {
                    beanList.addAll(lessonDataBean.getLessonList());
                    break;
                }
            }
        }
        mLectureRecordAdapter.setNewData(beanList);
    }

    @Override
    public void exitLogin(String msg) {
        // Delegates the logout to TGConfig, passing the presenter's message along.
        TGConfig.exitToLogin(mContext, msg, Parameters.PAGE_TYPE_FINISHI);
    }

    @Override
    public void showInfo(String msg) {
        // Empty messages are dropped so that no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShortoastBottom(mContext, msg);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdatePlayTimeEvent event) {
        // The null check skips the redraw once the view has been unbound; notifyDataSetChanged
        // rebinds every row from the current items.
        if (event.isUpdateSuccess() && mRecyclerView != null) {
            mLectureRecordAdapter.notifyDataSetChanged();
        }
    }
}
