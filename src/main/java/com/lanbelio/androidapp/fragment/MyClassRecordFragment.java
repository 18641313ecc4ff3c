/*
 * Lists the recorded lessons of one course package page by page, and opens a detail screen for a
 * tapped lesson. The package id comes from the arguments and is fixed into the presenter in
 * initView, which therefore has to run before any load. lazyLoadDate and pull-down request page 1
 * and replace the list, while load-more advances pageIndex and appends. When offline, refreshData
 * shows a no-network layout whose button retries, and an empty result shows a layout whose button
 * closes the activity.
 */
package com.lanbelio.androidapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.RecordClassDetailActivity;
import com.lanbelio.androidapp.adapter.RecordRvAdapter;
import com.lanbelio.androidapp.base.BaseMyClassFragment;
import com.lanbelio.androidapp.been.MyClassDetailBean;
import com.lanbelio.androidapp.contract.TGMyClassDetailContract;
import com.lanbelio.androidapp.presenter.TGMyClassDetailPresenter;
import com.lanbelio.androidapp.utils.TGCommonUtils;

import java.util.ArrayList;

/**
 * 我的课堂-录播
 */
public class MyClassRecordFragment extends BaseMyClassFragment implements TGMyClassDetailContract.IMyClassDetailView{
    @BindView(R.id.live_recyclerview)
    XRecyclerView record_recyclerview;
    private RecordRvAdapter mLive_rv_adapter;
    private ArrayList<MyClassDetailBean.ClassList> datas;
    View defaultView;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;

    /**课程包的id**/
    private String mPackageID;
    private int pageIndex = 1;
    /**
     * Compared against PULL_DOWN and PULL_UP to decide whether a response replaces the list or is
     * appended, and which spinner to stop.
     */
    private int direct;//指示刷新方向，2：下拉刷新，1：上拉加载

    private TGMyClassDetailPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static MyClassRecordFragment newInstance(){
        return new MyClassRecordFragment();
    }

    @Override
    protected void initView() {
        defaultView = mView.findViewById(R.id.layout_default);

        // The arguments must carry "packageID". The presenter receives it once at construction and
        // uses it for every later page request.
        mPackageID = getArguments().getString("packageID");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        record_recyclerview.setLayoutManager(manager);
        record_recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        record_recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        record_recyclerview.setLoadingListener(loadingListener);
        datas = new ArrayList<>();
        mLive_rv_adapter = new RecordRvAdapter(datas,context);
        record_recyclerview.setAdapter(mLive_rv_adapter);
        record_recyclerview.setVisibility(View.VISIBLE);

        //设置item监听
        mLive_rv_adapter.setOnItemClickListener(new RecordRvAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                MyClassDetailBean.ClassList classBean = datas.get(position);
                Intent intent = new Intent(context, RecordClassDetailActivity.class);
                intent.putExtra("PARAS_TITLE", classBean.ClassName);
                // The class id is passed on as the string the server returned, without parsing.
                intent.putExtra("PARAS_ClassId", classBean.ClassId);
                startActivity(intent);
            }
        });

        presenter = new TGMyClassDetailPresenter(this, mPackageID);
    }

    @Override
    protected void lazyLoadDate() {
        pageIndex = 1;
        direct = PULL_DOWN;
        refreshData();
    }

    /**
     * When offline, it stops the spinner for the current direction and shows the retry layout.
     * When online, it hides that layout and requests page pageIndex, and the result arrives in
     * showMyClassDetailData.
     */
    private void refreshData() {
        if (!TGCommonUtils.isNetworkConnected(context)) {
            // Ends the pull-refresh or load-more animation, which would otherwise keep spinning with
            // no request sent.
            if (direct == PULL_UP) {
                record_recyclerview.loadMoreComplete();
            } else {
                record_recyclerview.refreshComplete();
            }
            showDefaultLayout();
        }else {
            hideDefaultLayout();
            presenter.getMyClassDetailData(String.valueOf(pageIndex), "1");
        }
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {
        @Override
        public void onRefresh() {
            direct = PULL_DOWN;
            pageIndex = 1;
            refreshData();
        }

        @Override
        public void onLoadMore() {
            direct = PULL_UP;
            // The page is advanced before the request is sent, so the response to this request is
            // for the next page.
            pageIndex ++;
            refreshData();
        }
    };

    @Override
    public int setContentView() {
        return R.layout.fragment_live_tv;
    }

    @Override
    public void showMyClassDetailData(MyClassDetailBean bean) {
        if (direct == PULL_DOWN){
            record_recyclerview.refreshComplete();
            datas.clear();
        }else {
            record_recyclerview.loadMoreComplete();
        }
        datas.addAll(bean.ClassList);
        // Load-more stays on while fewer rows are held than TotalCount. For example, 20 rows held
        // with TotalCount "20" turns it off.
        if (datas.size() >= Integer.parseInt(bean.TotalCount)) {
            record_recyclerview.setLoadingMoreEnabled(false);
        }else {
            record_recyclerview.setLoadingMoreEnabled(true);
        }
        // An empty first page shows the empty layout, whose button action closes the activity.
        if (datas.size() == 0){
            showEmptyDefaultLayout();
        }else {
            hideDefaultLayout();
            mLive_rv_adapter.notifyDataSetChanged();
            record_recyclerview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInfo(String msg) {

    }

    @Override
    public void exitLogin(String msg) {

    }


    /**
     * 展示加载失败布局
     */
    private void showDefaultLayout() {
        // State 0 makes the default button rerun refreshData.
        btnDefaultState = 0;
        defaultView.setVisibility(View.VISIBLE);
        record_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    /**
     * 展示无数据时布局
     */
    private void showEmptyDefaultLayout() {
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        record_recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class);
    }

    private void hideDefaultLayout() {
        // The list is made visible again in showMyClassDetailData, not here.
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_default)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_default:
                if (v.getId() == R.id.btn_default) {
                    // State -1 means no default layout is showing, so a click changes nothing.
                    switch (btnDefaultState) {
                        case 0://重新加载
                            refreshData();
                            break;
                        case 1://关闭当前页面
                            getActivity().finish();
                            break;
                    }
                }
                break;

        }
    }

    @Override
    public void showProgress() {
        // The isShowing check keeps overlapping requests from opening a second progress dialog.
        if (!progress.isShowing()) {
            progress.show(getContext(), getString(R.string.progress_loading), true, null);
        }
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }
}
