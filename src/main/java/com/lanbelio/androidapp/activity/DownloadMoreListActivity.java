/*
 * Shows a batch-download list of classes passed in by the caller and lets the user select all or
 * none. onCreate reads the list from the intent before building the view, so the adapter is
 * created with it. The adapter holds the selection state, and both row clicks and the select-all
 * button read isChooseAll() to keep the button label in step. Pull-to-refresh and load-more end at
 * once, since there is no other data source here.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.DownLoadMoreAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;

/**
 * 下载缓存-批量下载列表
 */

public class DownloadMoreListActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_all)
    TextView btnAll;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.btn_download)
    Button btnDownload;
    DownLoadMoreAdapter adapter;
    Context context;
    /**
     * List from the "ALL_CLASS" extra; stays null if there is no intent or no such extra.
     */
    ArrayList<LuBoAndHuiFangListBean.ClassList> datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_more_list);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // Order matters: initView hands datas to the adapter, so it must be read first.
        initData();
        initView();
    }


    private void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            datas = mIntent.getParcelableArrayListExtra("ALL_CLASS");
        }
    }


    private void initView() {
        tvTitle.setText("批量下载");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

        // 分割线
        Drawable decor = ContextCompat.getDrawable(context, R.drawable.divider_thin);
        // 15dp converted to pixels for this screen's density, used as the left and right inset so
        // dividers stop short of both edges.
        int dividerPadding = DensityUtil.dip2px(context, 15f);
        InsetDrawable insetDrawable = new InsetDrawable(decor, dividerPadding, 0, dividerPadding, 0);
        recyclerview.addItemDecoration(recyclerview.new DividerItemDecoration(insetDrawable));
        // 设置刷新样式
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        //下拉刷新,上拉加载 事件监听
        recyclerview.setLoadingListener(loadingListener);

        adapter = new DownLoadMoreAdapter(context, datas);
        // Runs after a row click; the adapter's selection is read back, so the button shows "取消"
        // when isChooseAll() is true and "全选" otherwise.
        adapter.setOnItemClickListener(new DownLoadMoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 判断当前全选状态
                if (adapter.isChooseAll()) {
                    btnAll.setText("取消");
                } else {
                    btnAll.setText("全选");
                }
            }
        });
        recyclerview.setAdapter(adapter);
    }


    /**
     * Field initialiser runs before onCreate, so the listener already exists when initView
     * registers it.
     */
    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {

        //刷新事件
        @Override
        public void onRefresh() {
            // Nothing is fetched; the spinner is stopped right away.
            recyclerview.refreshComplete();
        }

        //加载更多事件
        @Override
        public void onLoadMore() {
            recyclerview.loadMoreComplete();
        }
    };

    @OnClick({R.id.btn_back, R.id.btn_all, R.id.btn_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Toggles: if the adapter reports all chosen, it clears the selection and offers "全选";
            // otherwise it selects all and offers "取消".
            case R.id.btn_all:
                // 判断当前全选状态
                if (adapter.isChooseAll()) {
                    adapter.cancleAll();
                    btnAll.setText("全选");
                } else {
                    adapter.chooseAll();
                    btnAll.setText("取消");
                }
                break;
            case R.id.btn_download:
                break;
        }
    }
}
