/*
 * Lists class items passed in by the launching Intent and lets the user fetch or open each item's
 * PDF handout. onCreate binds TGPDFDownloadService through the application context, and
 * onServiceConnected stores the binder. After that, onRightClick on an item looks up its course
 * record and either starts a download or opens HandoutCacheActivity. A receiver registered in
 * onResume and removed in onStop redraws the list when download-status broadcasts arrive.
 * Pull-to-refresh and load-more end at once, since nothing is reloaded. The service is unbound in
 * onDestroy.
 */
package com.lanbelio.androidapp.activity;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.WaitLiveAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.LiveClassDetailBean;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.service.TGPDFDownloadService;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.util.ArrayList;

public class WaitLiveListActivity extends BaseActivity {

    /**
     * These three views are filled by WaitLiveListActivity_ViewBinding, which also sends
     * back-button taps to onClick().
     */
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private TgDataChangeBroadCastReceiver mReceiver;
    /**
     * Stays null until onServiceConnected runs, and downloadPDF does nothing while it is null.
     */
    private TGPDFDownloadService.DownloadBinder pdfBinder;
    private Context context;
    private ArrayList<LiveClassDetailBean.ClassList> datas;
    private WaitLiveAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_live_list);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        // context is set before initView and bindDownloadService because both of them use it.
        context = this;
        initView();
        bindDownloadService();
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finish();
    }

    private void initView() {
        tvTitle.setText("待直播列表");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_thick);
        recyclerview.addItemDecoration(recyclerview.new DividerItemDecoration(drawable));
        recyclerview.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);  //设置下拉刷新样式
        recyclerview.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        recyclerview.setLoadingListener(loadingListener);
        datas = new ArrayList<>();
        // The "waitLiveList" extra replaces the empty list created just above. The click handlers
        // index this list by adapter position.
        datas = (ArrayList<LiveClassDetailBean.ClassList>) getIntent().getSerializableExtra("waitLiveList");
        adapter = new WaitLiveAdapter(context, datas);
        adapter.setOnItemClickListener(new WaitLiveAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onRightClick(View view, int position) {
                // ClassId is a string. For example, "123" parses to 123, and a non-numeric value
                // throws NumberFormatException.
                int classId = Integer.parseInt(datas.get(position).ClassId);
                //点击下载
                downloadPDF(classId);
            }

            @Override
            public void onLeftClick(View view, int position) {

            }
        });
        recyclerview.setAdapter(adapter);
    }

    /**
     * 课次讲义下载
     */
    private void downloadPDF(int classid) {
        // With no selected storage path, this shows a toast and stops before any lookup.
        if (TGCommonUtils.getCurrSelectPath() == null) {
            Toast.makeText(context, R.string.no_sdcard, Toast.LENGTH_SHORT).show();
            return;
        }
        // Looks up the course record by class id. Its PDF URL and status decide what the tap does.
        TgCourseData tgCourseData = TgDataApi.getCursorData(context, classid);
        if (pdfBinder != null) {
            // An empty PDF URL means there is nothing to download or open, so the tap is ignored.
            if (TGCommonUtils.isUrlEmpty(tgCourseData.downloadPdfUrl)) {
                return;
            }
            // STATUS_NORMAL starts a download through the service and STATUS_DONE opens the cache
            // screen. Any other status does nothing.
            if (tgCourseData.downloadPdfStatus == TgCourseData.STATUS_NORMAL) {
                pdfBinder.downloadPDF(classid);
            } else if (tgCourseData.downloadPdfStatus == TgCourseData.STATUS_DONE) { //点击打开本地PDF文件
                Intent intent = new Intent(context, HandoutCacheActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * 绑定下载服务
     */
    private void bindDownloadService() {
        Intent intent = new Intent(context, TGPDFDownloadService.class);
        // The binding is made on the application context, so onDestroy must unbind through that
        // same context.
        getApplicationContext().bindService(intent, pdfServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private ServiceConnection pdfServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            DebugUtil.i("service disconnected", "" + name);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on TGPDFDownloadService returning its DownloadBinder from onBind.
            pdfBinder = (TGPDFDownloadService.DownloadBinder) service;
            DebugUtil.i("service connected", "" + name);
        }
    };

    @Override
    protected void onResume() {
        // registerBroadcastReceiver first removes any earlier receiver, so repeated onResume calls
        // leave only one registered.
        registerBroadcastReceiver();
        super.onResume();
    }

    @Override
    public void onStop() {
        unregisterBroadcastReceiver();
        super.onStop();
    }

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        unregisterBroadcastReceiver();
        mReceiver = new TgDataChangeBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lanbelio.androidapp.service.downloadstatus");
        intentFilter.addAction("com.lanbelio.androidapp.service.pdfdownloadstatus");
        context.registerReceiver(mReceiver, intentFilter);
    }

    /**
     * 取消广播
     */
    private void unregisterBroadcastReceiver() {
        // A null mReceiver means nothing is registered, so repeated calls do nothing.
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }


    private class TgDataChangeBroadCastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // The extras read here are only logged. Both actions just trigger a full
            // notifyDataSetChanged, so rows redraw from the current data.
            if ("com.lanbelio.androidapp.service.downloadstatus".equals(intent.getAction())) {
                String videoId = intent.getStringExtra("videoId");
                long downsize = intent.getLongExtra("downsize", -1);
                long totalsize = intent.getLongExtra("totalsize", -1);
                DebugUtil.i("下载状态监听", "" + intent.getLongExtra("downsize", -1));
                adapter.notifyDataSetChanged();
            }
            //pdf下载状态广播
            if ("com.lanbelio.androidapp.service.pdfdownloadstatus".equals(intent.getAction())) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    XRecyclerView.LoadingListener loadingListener = new XRecyclerView.LoadingListener() {

        @Override
        public void onRefresh() {
            // There is no source to reload, so refresh and load-more end immediately to stop the
            // spinners.
            recyclerview.refreshComplete();
        }

        @Override
        public void onLoadMore() {
            recyclerview.loadMoreComplete();
        }
    };

    @Override
    protected void onDestroy() {
        // This matches bindService, which was also called on the application context.
        context.getApplicationContext().unbindService(pdfServiceConnection);
        super.onDestroy();

    }
}
