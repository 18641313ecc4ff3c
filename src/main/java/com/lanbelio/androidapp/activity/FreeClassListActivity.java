/*
 * Shows a paged, pull-to-refresh vertical list of free classes for the banner id and title passed
 * in the launching intent, and opens FreeClassDetailActivity when a row is tapped. onResume, the
 * XRecyclerView loading listener and the retry button set pageIndex and direct, then call
 * refreshData. refreshData checks the network and asks the presenter for that page. The presenter
 * answers through showDianBoKeData, which replaces or appends rows in the list shared with the
 * adapter, turns load-more on or off against TotalCount, and switches between the list and the
 * placeholder layout.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.FreeClassAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.FreeClassListBean;
import com.lanbelio.androidapp.contract.TGDianBoListActivityContract;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGDianBoListActivityPresenter;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;

public class FreeClassListActivity extends BaseActivity implements
        TGDianBoListActivityContract.IDianBoListActivityView {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.grid_view)
    XRecyclerView gridView;
    @BindView(R.id.btn_screen)
    TextView btnScreen;
    @BindView(R.id.view_maskView)
    View viewMaskView;
    @BindView(R.id.lv_mune)
    ListView lvMune;

    /**
     * Holds this activity; used for resources, toasts, analytics, the network check and the
     * adapter.
     */
    private Context context;
    private TGCustomProgress progress;
    /**
     * Placeholder container, reused both for the no-network page and for the empty-result page.
     */
    View defaultView; // 缺省页布局
    private TGDianBoListActivityPresenter presenter;
    private FreeClassAdapter adapter;
    /**
     * The same list instance is handed to the adapter in initView, so clearing or appending here
     * and then calling notifyDataSetChanged is how the screen updates; it is never reassigned.
     */
    ArrayList<FreeClassListBean.ClassList> datas;
    /**
     * One-based page number sent to the presenter: reset to 1 on refresh and incremented on load
     * more.
     */
    private int pageIndex = 1; // 网络请求的分页数值
    protected static final int PULL_UP = 1; // 上拉加载
    protected static final int PULL_DOWN = 2; // 下拉刷新
    /**
     * Read by showDianBoKeData to choose between replacing and appending, so it must be set before
     * refreshData is called.
     */
    private int direct; // 标记上下拉

    private String title;
    private int appBannerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_class_list);
        context = this;

        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // initData runs first because initView puts the title it reads into the header.
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        // Falls back to 0 when the launching intent carries no banner id.
        appBannerId = intent.getIntExtra("paras_appbannerid", 0);
        title = intent.getStringExtra("PARAS_TITLE");
    }

    private void initView() {
        defaultView = findViewById(R.id.layout_default);
        tvTitle.setText(title);
        //recyclerview设置布局管理器
        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(this);
        linearLayoutManager
                .setOrientation(LinearLayoutManager.VERTICAL);//设置为纵向排列
        gridView.setLayoutManager(linearLayoutManager);
        //监听下拉上拉事件
        gridView.setLoadingListener(loadingListener);

        Drawable divider1 = ContextCompat.getDrawable(context,
                R.drawable.divider_thin);
        // 15dp converted to pixels, so the divider inset matches on screens of any density.
        int padding = DensityUtil.dip2px(context, 15);

        int startPadding = padding;
        int endPadding = padding;

        // Insets the divider by the same amount on the left and right, so it stops short of both
        // edges instead of spanning the full row width.
        InsetDrawable divider = new InsetDrawable(divider1, startPadding, 0,
                endPadding, 0);

        // DividerItemDecoration is an inner class of XRecyclerView, so it is created through the
        // gridView instance.
        gridView.addItemDecoration(gridView.new
                DividerItemDecoration(divider));

        // 刷新和加载更多的进度样式
        gridView.setRefreshProgressStyle
                (ProgressStyle.BallSpinFadeLoader);
        gridView.setLoadingMoreProgressStyle
                (ProgressStyle.BallSpinFadeLoader);

        datas = new ArrayList<>();
        adapter = new FreeClassAdapter(datas, context);
        adapter.setOnItemClickListener(new FreeClassAdapter
                .OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes datas, the list the adapter was built from.
                FreeClassListBean.ClassList data = datas.get(position);
                // Logs an analytics event under "FREE_CLASS" with the class name as its value.
                MobclickAgent.onEvent(context, "FREE_CLASS", data.ClassName);
                Intent intent = new Intent(context, FreeClassDetailActivity
                        .class);
                intent.putExtra("PARAS_ClassId", data.ClassId);
                intent.putExtra("PARAS_ClassName", data.ClassName);
                startActivity(intent);
            }
        });
        gridView.setAdapter(adapter);
        progress = new TGCustomProgress(context);
        // Created last, after the list and adapter exist; it reports back through this activity's
        // view callbacks.
        presenter = new TGDianBoListActivityPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //下载数据
        pageIndex = 1;
        direct = PULL_DOWN;
        refreshData();
    }

    @OnClick({R.id.btn_back, R.id.btn_default, R.id.view_maskView, R.id.btn_screen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_default:
                // Retries with whatever pageIndex and direct were last set.
                refreshData();
                break;
            // view_maskView is bound to this method but falls through to default and does nothing.
            case R.id.btn_screen:
                toConsult();
                break;
            default:
                break;
        }
    }

    /**
     * 上拉加载和下拉刷新事件监听
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView
            .LoadingListener() {
        @Override
        public void onRefresh() {
            direct = PULL_DOWN;
            pageIndex = 1;
            refreshData();
        }

        @Override
        public void onLoadMore() {
            direct = PULL_UP;
            // For example, after page 1 has loaded, the next pull-up requests page 2.
            pageIndex += 1;
            refreshData();
        }
    };

    private void toConsult() {
        toLeyu("10095684");
    }

    @Override
    public void showProgress() {
        progress.show(context, getString(R.string.progress_loading),
                true, null);
    }

    @Override
    public void hideProgress() {
        progress.hide();
    }

    @Override
    public void showDianBoKeData(FreeClassListBean dianBoKeData) {
        // A pull-down clears the old rows before adding new ones and ends the refresh header. A
        // load-more keeps the rows and ends only the footer spinner.
        if (direct == PULL_DOWN) {
            datas.clear();
            gridView.refreshComplete();
        } else {
            gridView.loadMoreComplete();
        }

        if (dianBoKeData.ClassList != null &&
                dianBoKeData.ClassList.size() > 0) {
            datas.addAll(dianBoKeData.ClassList);
        }

        // TotalCount comes as a string and is parsed here. With a TotalCount of "25", 20 loaded
        // rows keep load-more on, and 25 rows turn it off.
        if (datas.size() >= Integer.parseInt(dianBoKeData.TotalCount)) {
            gridView.setLoadingMoreEnabled(false);
        } else {
            gridView.setLoadingMoreEnabled(true);
        }

        // The adapter is still notified when empty, so rows cleared on refresh disappear before
        // the placeholder shows.
        if (datas.size() == 0) {
            adapter.notifyDataSetChanged();
            showEmptyDefaultLayout();
        } else {
            hideDefaultLayout();
            adapter.notifyDataSetChanged();
            gridView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showInfo(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void refreshData() {
        // Offline, the presenter is not called and the no-network page offers the retry button,
        // which comes back here.
        if (!TGCommonUtils.isNetworkConnected(context)) {
            showDefaultLayout();
        } else {
            hideDefaultLayout();
            presenter.getDianBoKeData(String.valueOf(pageIndex), appBannerId);
        }
    }

    /**
     * 显示缺省页
     */
    private void showDefaultLayout() {
        // Hides the list and shows the title, the message and the retry button with no-network
        // texts.
        defaultView.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    /**
     * 显示空数据缺省页
     */
    private void showEmptyDefaultLayout() {
        // Shows only the title; the message and button are hidden, so the empty page offers no
        // retry.
        defaultView.setVisibility(View.VISIBLE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_class);
        btnDefault.setText(R.string.default_null_btn);
    }

    /**
     * 隐藏缺省页
     */
    private void hideDefaultLayout() {
        // Leaves the list's own visibility unchanged; showDianBoKeData makes it visible when rows
        // exist.
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }
}
