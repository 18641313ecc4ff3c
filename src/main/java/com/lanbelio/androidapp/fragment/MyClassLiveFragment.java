/*
 * Shows one package's classes in a pull-to-refresh list and opens MyClassLiveActivity for a tapped
 * class. The list is fetched page by page through TGMyClassDetailPresenter. initView reads the
 * "packageID" argument and builds the list, adapter and presenter. lazyLoadDate and the list's
 * loading listener set pageIndex and the inherited direct flag, then call refreshData. The
 * presenter answers through showMyClassDetailData, which reads direct to decide whether to replace
 * or append and which spinner to stop. A placeholder layout replaces the list when there is no
 * network or no data, and btnDefaultState records which case applies so the button knows what to
 * do.
 */
package com.lanbelio.androidapp.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.MyClassLiveActivity;
import com.lanbelio.androidapp.adapter.MyClassLiveListAdapter;
import com.lanbelio.androidapp.base.BaseMyClassFragment;
import com.lanbelio.androidapp.been.MyClassDetailBean;
import com.lanbelio.androidapp.contract.TGMyClassDetailContract;
import com.lanbelio.androidapp.presenter.TGMyClassDetailPresenter;
import com.lanbelio.androidapp.utils.TGCommonUtils;

import java.util.ArrayList;

public class MyClassLiveFragment extends BaseMyClassFragment implements TGMyClassDetailContract.IMyClassDetailView{

    /**
     * Created at the end of initView, and refreshData relies on it, so no load may start before
     * initView has run.
     */
    private TGMyClassDetailPresenter presenter;
    @BindView(R.id.live_recyclerview)
    XRecyclerView live_recyclerview;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    View defaultView;

    private String mPackageID;
    private MyClassLiveListAdapter mLive_rv_adapter;
    /**
     * Page number sent to the presenter, starting at 1. It is reset to 1 on every refresh and
     * incremented before each load-more request.
     */
    int pageIndex = 1;
    /**
     * Passed to the adapter in initView. Item clicks index into it by position, and
     * showMyClassDetailData clears or appends to it in place before calling notifyDataSetChanged.
     */
    private ArrayList<MyClassDetailBean.ClassList> datas;

    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;

    public static MyClassLiveFragment newInstance() {
        MyClassLiveFragment fragment = new MyClassLiveFragment();
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_live_tv;
    }

    @Override
    protected void initView() {
        defaultView = mView.findViewById(R.id.layout_default);
        // The fragment must be created with an arguments Bundle, because getArguments() returns
        // null without one and this line would throw.
        mPackageID = getArguments().getString("packageID");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        live_recyclerview.setLayoutManager(linearLayoutManager);
        live_recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        live_recyclerview.setLoadingListener(loadingListener);
        datas = new ArrayList<>();
        mLive_rv_adapter = new MyClassLiveListAdapter(datas, context);
        live_recyclerview.setAdapter(mLive_rv_adapter);
        live_recyclerview.setVisibility(View.VISIBLE);
        mLive_rv_adapter.setOnItemClickListener(new MyClassLiveListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MyClassDetailBean.ClassList classDetail = datas.get(position);
                Intent intent = new Intent(context, MyClassLiveActivity.class);
                // Only the class id and name are handed to MyClassLiveActivity, under the keys
                // "classid" and "classname".
                intent.putExtra("classid", classDetail.ClassId);
                intent.putExtra("classname", classDetail.ClassName);
                startActivity(intent);

            }
        });

        this.presenter = new TGMyClassDetailPresenter(this, mPackageID);
    }

    @Override
    protected void lazyLoadDate() {
        // The first load is treated as a pull-down so that its response clears datas before page 1
        // is added.
        pageIndex = 1;
        direct = PULL_DOWN;
        refreshData();
    }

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
            // Incremented before the request, so after pages 1 and 2 have loaded a load-more asks
            // for page 3.
            pageIndex++;
            refreshData();
        }
    };

    /**
     * 更新数据
     */
    private void refreshData() {
        // Without a connection no response will come to stop the refresh or load-more spinner, so
        // it is stopped here.
        if(!TGCommonUtils.isNetworkConnected(context)){
            //无网络连接
            if (direct == PULL_UP) {
                live_recyclerview.loadMoreComplete();
            } else {
                live_recyclerview.refreshComplete();
            }
            showDefaultLayout();
        }else{
            hideDefaultLayout();
            // The page goes as its decimal string, for example 3 becomes "3", together with a
            // fixed second argument.
            presenter.getMyClassDetailData(String.valueOf(pageIndex), "2");
        }
    }

    @Override
    public void showProgress() {
        if(!progress.isShowing()) {
            progress.show(getContext(), getString(R.string.progress_loading), true, null);
        }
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
    public void showMyClassDetailData(MyClassDetailBean data) {
        // A refresh response replaces every row, while a load-more response is appended after the
        // rows already shown.
        if (direct == PULL_DOWN) {  //下拉刷新
            live_recyclerview.refreshComplete();
            datas.clear();
        } else {
            live_recyclerview.loadMoreComplete();
        }

        datas.addAll(data.ClassList);
        // For example, with TotalCount "25" and 10 items per response, pages 1 to 3 bring datas to
        // 10, 20 and 25, and at 25 load-more is switched off. Integer.parseInt throws
        // NumberFormatException if TotalCount is null or not a number.
        if (datas.size() >= Integer.parseInt(data.TotalCount)) {
            live_recyclerview.setLoadingMoreEnabled(false);
        } else {
            live_recyclerview.setLoadingMoreEnabled(true);
        }
        // datas can only be empty here when the whole result is empty, because a load-more
        // response is added to the rows already held.
        if(datas.size() == 0){//显示默认信息
            showEmptyDefaultLayout();
        } else {
            hideDefaultLayout();
            mLive_rv_adapter.notifyDataSetChanged();
            // The list is made visible here because hideDefaultLayout hides the placeholder but
            // does not undo the GONE set by the placeholder methods.
            live_recyclerview.setVisibility(View.VISIBLE);
        }
    }

    /**************默认显示-无网络**************/
    private void showDefaultLayout(){
        // State 0 means no network, and in this state onClick retries refreshData.
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        live_recyclerview.setVisibility(View.GONE);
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
        live_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class);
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
                // failed to go out.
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
