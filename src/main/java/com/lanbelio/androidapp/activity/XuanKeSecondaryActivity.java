/*
 * Shows a paged list of elective items for the elective id and tag passed in the launching Intent,
 * loading pages through TGXuanKeSecondaryPresenter and drawing them with
 * ChoseClassSecondaryAdapter. Every load first sets direct and pageIndex, then calls refreshData.
 * This happens on resume, on pull-to-refresh, on load-more and on the retry button. The presenter
 * answers through showElectiveListData, which uses direct to decide whether to replace or append
 * the rows. When the device is offline, a no-network layout is shown instead of the list. Tapping
 * a row opens TGHtmlActivity for that item's package.
 */
package com.lanbelio.androidapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.ChoseClassSecondaryAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.ElectiveListResult;
import com.lanbelio.androidapp.contract.TGXuanKeSecondaryContract;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGXuanKeSecondaryPresenter;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;

public class XuanKeSecondaryActivity extends BaseActivity implements TGXuanKeSecondaryContract.IXuanKeSecondaryView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.item_myclass)
    TextView itemMyclass;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private ChoseClassSecondaryAdapter adapter;
    private ArrayList<ElectiveListResult.InfoBean> datas;
    /**
     * Page numbers start at 1. Every full reload resets this to 1, and only onLoadMore raises it.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    protected static final int PULL_UP = 1;   //向上拉
    protected static final int PULL_DOWN = 2;   //向下拉
    /**
     * Records whether the request in flight is a refresh (PULL_DOWN) or a load-more (PULL_UP). The
     * value is read only when the response reaches showElectiveListData, so it must be set before
     * refreshData is called.
     */
    private int direct;
    /**
     * The row most recently tapped; it is set in the item click listener.
     */
    private ElectiveListResult.InfoBean item;
    private TGXuanKeSecondaryPresenter presenter;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    View defaultView;
    @BindView(R.id.xuanke_back)
    ImageView xuankeBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_xuan_ke);
        StatusBarCompat.setStatusBarColor(XuanKeSecondaryActivity.this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(XuanKeSecondaryActivity.this);
        // initView creates the presenter, the list, the adapter and defaultView, so it must run
        // here, before onResume calls refreshData.
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and again on every return, for example back from
        // TGHtmlActivity, so the list is reloaded from page 1 each time.
        direct = PULL_DOWN;
        pageIndex = 1;
        refreshData();
    }

    @OnClick({R.id.item_myclass, R.id.btn_default, R.id.xuanke_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_myclass:
                Intent intent = new Intent(this, MyClassListActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_default:
                // The retry button on the no-network layout repeats a first-page load.
                direct = PULL_DOWN;
                pageIndex = 1;
                refreshData();
                break;
            case R.id.xuanke_back:
                finish();
                break;
        }
    }

    private int mElectiveId;
    private int mTagId;

    private void initView() {
        itemMyclass.setVisibility(View.GONE);
        xuankeBack.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // A missing extra gives 0 for both ids; they are forwarded unchanged to the presenter on
        // every request.
        mElectiveId = intent.getIntExtra("ElectiveId", 0);
        String title = intent.getStringExtra("PARAS_TITLE");
        mTagId = intent.getIntExtra("elective_tag", 0);
        tvTitle.setText(title);

        defaultView = findViewById(R.id.layout_default);
        customProgress = new TGCustomProgress(this);
        presenter = new TGXuanKeSecondaryPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_thin);
        // The divider is inset 15dp on the left and right, converted to pixels for this screen, so
        // it stops short of both edges.
        InsetDrawable insetDrawable = new InsetDrawable(drawable, DensityUtil.dip2px(this, 15), 0, DensityUtil.dip2px(this, 15), 0);
        // DividerItemDecoration is an inner class of XRecyclerView, so it is created through the
        // recyclerview instance.
        recyclerview.addItemDecoration(recyclerview.new DividerItemDecoration(insetDrawable));
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingListener(loadingListener);
        // The adapter keeps this same list instance; showElectiveListData changes it in place, so
        // replacing datas would leave the adapter showing a stale list.
        datas = new ArrayList<>();
        adapter = new ChoseClassSecondaryAdapter(datas, this);
        recyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChoseClassSecondaryAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                item = datas.get(position);
                Intent intent = new Intent(XuanKeSecondaryActivity.this, TGHtmlActivity.class);
                // The package id is sent as a String; the user id comes from TGConfig.
                intent.putExtra("web_pid", String.valueOf(item.getPackageId()));
                intent.putExtra("web_uid", TGConfig.getUserTableId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void refreshData() {
        // Connectivity is checked before each request. When offline, no request is made and the
        // list is hidden behind the default layout.
        if (!TGCommonUtils.isNetworkConnected(this)) {
            showDefaultLayout();
        } else {
            hideDefaultLayout();
            presenter.getElectiveListData(pageIndex, pageSize, mTagId, mElectiveId);
        }
    }

    private void showDefaultLayout() {
        defaultView.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    /**
     * This does not make the list visible again; showElectiveListData does that once data arrives.
     */
    private void hideDefaultLayout() {
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    private TGCustomProgress customProgress;

    @Override
    public void showProgress() {
        customProgress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    @Override
    public void showElectiveListData(ElectiveListResult electiveListResult) {
        // A refresh clears the old rows before appending and ends the pull-down indicator; a
        // load-more keeps the rows and ends the load-more indicator.
        if (direct == PULL_DOWN) {
            datas.clear();
            recyclerview.refreshComplete();
        } else {
            recyclerview.loadMoreComplete();
        }
        datas.addAll(electiveListResult.getInfo());
        // Load-more stays enabled until the accumulated rows reach the server total. Example: with
        // a total of 45 and pageSize 20, the counts go 20 and then 40, both enabled, then 45,
        // which disables it.
        if (datas.size() >= electiveListResult.getTotalCount()) {
            recyclerview.setLoadingMoreEnabled(false);
        } else {
            recyclerview.setLoadingMoreEnabled(true);
        }
        adapter.notifyDataSetChanged();
        recyclerview.setVisibility(View.VISIBLE);

    }


    @Override
    public void showInfo(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Registered on the list in initView. A full refresh resets to page 1, while load-more asks
     * for the next page, for example page 2 after page 1.
     */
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
            pageIndex++;
            refreshData();
        }
    };

}
