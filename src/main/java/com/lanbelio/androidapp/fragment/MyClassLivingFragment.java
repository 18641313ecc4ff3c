/*
 * Lists the live sessions of one class in a pull-to-refresh list loaded page by page through
 * TGLiveClassDetailPresenter. Tapping a session starts playback, or sends the user to set a
 * nickname first. initView reads the "classID" argument and wires up the list, adapter and
 * presenter. lazyLoadDate and the loading listener set pageIndex and direct and call refreshData,
 * and the reply arrives in showLivingData. Each received session is also saved to the local course
 * store by insertCourse, on the single background thread held in pool, which onDestroy shuts down.
 * A placeholder for no network or no data replaces the list, and btnDefaultState decides what its
 * button does.
 */
package com.lanbelio.androidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.LiveNewActivity;
import com.lanbelio.androidapp.activity.NickNameSettingActivity;
import com.lanbelio.androidapp.adapter.LiveRvDetailAdapter;
import com.lanbelio.androidapp.base.BaseMyClassFragment;
import com.lanbelio.androidapp.been.LiveClassDetailBean;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.contract.TGLiveClassDetailContract;
import com.lanbelio.androidapp.presenter.TGLiveClassDetailPresenter;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyClassLivingFragment extends BaseMyClassFragment implements TGLiveClassDetailContract.ILiveClassDetailView{

    /**
     * These values are assigned to this fragment's own direct field: PULL_DOWN makes
     * showLivingData replace the list, and PULL_UP makes it append.
     */
    protected static final int PULL_DOWN = 2;
    protected static final int PULL_UP = 1;

    private TGLiveClassDetailPresenter presenter;
    @BindView(R.id.live_detail_recyclerview)
    XRecyclerView live_detail_recyclerview;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    View defaultView;

    private String mClassID;
    private LiveRvDetailAdapter mLive_rv_adapter;
    /**
     * Page number sent with each request. It is reset to 1 on refresh and incremented before each
     * load-more, so after pages 1 and 2 a load-more asks for page 3.
     */
    private int pageIndex = 1;
    private ArrayList<LiveClassDetailBean.ClassList> datas;
    private Intent mIntent;

    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;

    public static MyClassLivingFragment newInstance() {
        MyClassLivingFragment fragment = new MyClassLivingFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoadDate() {
        pageIndex = 1;
        direct = PULL_DOWN;
        refreshData();
    }

    private int mJianyiposition;

    @Override
    protected void initView() {
        // The arguments must hold a numeric "classID", because it is sent with every request and
        // later parsed with Integer.parseInt in insertCourse.
        mClassID = getArguments().getString("classID");
        defaultView = mView.findViewById(R.id.layout_default);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        live_detail_recyclerview.setLayoutManager(linearLayoutManager);
        live_detail_recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_detail_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_detail_recyclerview.setLoadingListener(loadingListener);
        datas = new ArrayList<>();
        mLive_rv_adapter = new LiveRvDetailAdapter(datas, context);
        live_detail_recyclerview.setAdapter(mLive_rv_adapter);
        live_detail_recyclerview.setVisibility(View.VISIBLE);
        mLive_rv_adapter.setOnItemClickListener(new LiveRvDetailAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                playLiveVideo(position);
            }

            @Override
            public void onLeftClick(View view, int position) {
            }
        });


        // The presenter holds no class id, so mClassID is passed with each call in refreshData.
        this.presenter = new TGLiveClassDetailPresenter(this);
    }

    /**
     * 播放直播
     */
    private void playLiveVideo(int position) {

        final LiveClassDetailBean.ClassList classDetailBean = datas.get(position);
        String nickName = TGConfig.getNickName();
        // Without a stored nickname, the session's details go to NickNameSettingActivity instead
        // of LiveNewActivity. Both intents carry the same extras, except that only the
        // LiveNewActivity intent adds NickName.
        if (TextUtils.isEmpty(nickName)) {
            mIntent = new Intent(context, NickNameSettingActivity.class);
            mIntent.putExtra("LiveName", classDetailBean.ClassName);
            mIntent.putExtra("Domain", classDetailBean.Domain);
            mIntent.putExtra("Num", classDetailBean.Num);
            mIntent.putExtra("Code", classDetailBean.Code);
            mIntent.putExtra("ServiceType", classDetailBean.ServiceType);
            mIntent.putExtra("LiveTime", classDetailBean.PlayTime);
            mIntent.putExtra("LiveId", classDetailBean.ClassId);
            mIntent.putExtra("TeacherName",classDetailBean.getTeacherName());
            mIntent.putExtra("EndTime",classDetailBean.getEndTime());
            startActivity(mIntent);
        } else {
            mIntent = new Intent(context, LiveNewActivity.class);
            mIntent.putExtra("NickName", nickName);
            mIntent.putExtra("LiveName", classDetailBean.ClassName);
            mIntent.putExtra("Domain", classDetailBean.Domain);
            mIntent.putExtra("Num", classDetailBean.Num);
            mIntent.putExtra("Code", classDetailBean.Code);
            mIntent.putExtra("ServiceType", classDetailBean.ServiceType);
            mIntent.putExtra("LiveTime", classDetailBean.PlayTime);
            mIntent.putExtra("LiveId", classDetailBean.ClassId);
            mIntent.putExtra("TeacherName",classDetailBean.getTeacherName());
            mIntent.putExtra("EndTime",classDetailBean.getEndTime());
            startActivity(mIntent);
        }
    }

    /**
     * Written before every request and read when the response arrives, both to pick which spinner
     * to stop and to decide whether to clear datas. It holds the latest request's direction, not
     * the direction of any particular response.
     */
    private int direct;
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            direct = PULL_DOWN;                 //其中 1代表上拉，2代表下拉
            pageIndex = 1;
            refreshData();
        }

        @Override
        public void onLoadMore() {
            direct = PULL_UP;
            pageIndex++;
            refreshData();
        }
    };

    @Override
    public int setContentView() {
        return R.layout.fragment_live_tv_detail;
    }


    /**
     * 更新数据
     */
    private void refreshData() {
        // Without a connection the pull-refresh or load-more animation is ended, the placeholder is
        // shown and no request is sent.
        if(!TGCommonUtils.isNetworkConnected(context)){
            //无网络连接
            if (direct == PULL_UP) {
                live_detail_recyclerview.loadMoreComplete();
            } else {
                live_detail_recyclerview.refreshComplete();
            }
            showDefaultLayout();
        }else{
            hideDefaultLayout();
            // Sends the page as a string, the class id from the arguments, and a fixed third
            // argument.
            presenter.getLivingData(String.valueOf(pageIndex),mClassID,"2");
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // shutdown lets insertCourse tasks already queued finish, but later execute calls would
        // throw RejectedExecutionException, which is why showLivingData checks isShutdown.
        pool.shutdown();
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void exitLogin(String msg) {

    }

    @Override
    public void showLivingData(final LiveClassDetailBean data) {
        // Queues one insertCourse task for each received session. Because the pool has a single
        // thread, the database writes run off the main thread and in list order. The tasks read
        // data.ClassList, which this method does not change.
        for (int i = 0; !pool.isShutdown() && i < data.ClassList.size(); i++) {
            final int finalI = i;
            pool.execute(new Runnable() {
                @Override
                public void run() {
                    insertCourse(data.ClassList.get(finalI));
                }
            });

        }
        // A refresh clears datas first, so the new page replaces every row, while a load-more
        // appends the page to the rows already shown.
        if (direct == PULL_DOWN) {  //下拉刷新
            live_detail_recyclerview.refreshComplete();
            datas.clear();
        } else {
            live_detail_recyclerview.loadMoreComplete();
        }

        datas.addAll(data.ClassList);
        // For example, with TotalCount "25" and 10 sessions per response, datas reaches 10, 20 and
        // then 25, and at 25 load-more is switched off. A null or non-numeric TotalCount makes
        // parseInt throw.
        if (datas.size() >= Integer.parseInt(data.TotalCount)) {
            live_detail_recyclerview.setLoadingMoreEnabled(false);
        } else {
            live_detail_recyclerview.setLoadingMoreEnabled(true);
        }
        // datas is empty only when the whole result is empty, because load-more responses are
        // added to the rows already held.
        if(datas.size() == 0){//显示默认信息
            showEmptyDefaultLayout();
        } else {
            hideDefaultLayout();
            mLive_rv_adapter.notifyDataSetChanged();
            // The list is shown again here because hideDefaultLayout does not undo the GONE set by
            // the placeholder methods.
            live_detail_recyclerview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showHuiFangData(LuBoAndHuiFangListBean data) {

    }

    /**
     * This is a field initializer, so the pool exists from construction even though it is declared
     * below its first use. With one thread, no two tasks run insertCourse's existence check and
     * insert or update at the same time.
     */
    private ExecutorService pool = Executors.newFixedThreadPool(1);

    /**
     * 插入数据库
     */
    public void insertCourse(LiveClassDetailBean.ClassList liveBean) {

        // Builds one course record from the session. The download, play and ts URLs are left
        // empty, and only downloadPdfUrl is filled, from getJiangYiUrl.
        TgCourseData data = new TgCourseData();
        // Integer.parseInt on the session id, the exam id from TGConfig and mClassID throws
        // NumberFormatException on null or non-numeric text, which ends this task before anything
        // is written.
        data.serverId = Integer.parseInt(liveBean.getClassId());
        data.examId = Integer.parseInt(TGConfig.getExamID());
        data.classId = Integer.parseInt(mClassID);
        data.name = liveBean.getClassName();
        data.teacherName = liveBean.getTeacherName();
        data.downloadUrl = "";
        data.playUrl = "";
        data.tsTopUrl = "";
        data.user = TGConfig.getUserTableId();
        data.downloadPdfUrl = liveBean.getJiangYiUrl();
        DebugUtil.e("MMJ","living pdf url is:"+liveBean.getJiangYiUrl());
        // Looks the record up by server id, exam id and class id. A record not yet stored is
        // inserted, and one already stored is updated instead.
        if (!TgDataApi.isCourseExist(context, data.serverId, data.examId, data.classId)) {
            data.insert(context);
        } else {
            data.update(context);
        }
    }


    /**************默认显示-无网络**************/
    private void showDefaultLayout(){
        // State 0 means no network, and in this state onClick retries refreshData.
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        live_detail_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);

        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    /**************默认显示-无数据**************/
    private void showEmptyDefaultLayout(){
        // State 1 means no data, and in this state a click finishes the host activity; the button
        // is hidden in this layout.
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        live_detail_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.live_null_class);
        btnDefault.setText(R.string.default_null_btn);
    }

    private void hideDefaultLayout(){
        // State -1 means no placeholder is shown, so onClick does nothing.
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_default)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_default:{
                // A retry reuses the current pageIndex and direct, so it repeats whichever request
                // could not be sent.
                if(btnDefaultState == 0){
                    refreshData();
                } else if(btnDefaultState == 1){
                    getActivity().finish();
                }
                break;
            }
        }
    }
}
