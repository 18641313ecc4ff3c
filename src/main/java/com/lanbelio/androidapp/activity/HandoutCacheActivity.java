/*
 * Lists cached handouts (PDFs whose download is done) from a TgDataApi cursor, with a
 * used/available storage summary underneath. Outside edit mode a tap opens the PDF. In edit mode
 * taps toggle selection, and the clear action deletes the selected files and records. After a
 * delete, or when a "pdfdownloaded" broadcast arrives while the screen is resumed, the adapter
 * cursor is reloaded and the placeholder is rechecked. The compileStatc flag is shared by the
 * item-click handler, the select-all button and the adapter through setCompileState.
 */
package com.lanbelio.androidapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.HandoutCachingAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.ZYFileUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.io.File;
import java.util.ArrayList;

public class HandoutCacheActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_compile)
    TextView btnCompile;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.iv_default)
    ImageView ivDefault;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.item_clear)
    LinearLayout itemClear;
    @BindView(R.id.tv_storage_space_size)
    TextView tvStorageSpaceSize;
    @BindView(R.id.layout_storage)
    LinearLayout layoutStorage;

    private static final String TAG = "HandoutcachingActivity调试网络";

    View defaultView; // 缺省页布局
    /**
     * Set to -1 when the list is shown and to 1 when the empty page is shown; it is only written
     * in this class.
     */
    private int btnDefaultState = -1; // 缺省页按钮状态 -1-隐藏缺省页，1-空数据视图并页面不可见

    private Context context;

    /**
     * Edit-mode flag; only changeCompile flips it, and it pushes the new value to the adapter each
     * time.
     */
    private boolean compileStatc = false;//编辑状态
    private HandoutCachingAdapter handoutCachingAdapter;
    private ZYDataChangeBroadCastReceiver mReceiver;

    /**
     * First cursor of finished downloads, passed to the adapter when it is created.
     */
    private Cursor cursor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handout_cache);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    @Override
    protected void onResume() {
        // Registered on resume and removed on pause, so download broadcasts are handled only while
        // this screen is in the foreground.
        registerBroadcastReceiver();
        super.onResume();
    }

    @Override
    protected void onPause() {
        unregisterBroadcastReceiver();
        super.onPause();
    }

    private void initView() {
        defaultView = findViewById(R.id.layout_default);
        tvTitle.setText("讲义缓存");
        // updateDefaultLayout both picks list or placeholder and returns the cursor that the
        // adapter uses.
        cursor = updateDefaultLayout();
        tvStorageSpaceSize.setText(getsize());
        handoutCachingAdapter = new HandoutCachingAdapter(this, cursor);
        listview.setAdapter(handoutCachingAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode a tap toggles the row's selection and keeps the select-all label in
                // step with the adapter's state.
                if (compileStatc) {
                    handoutCachingAdapter.setSelectedItems(position);
                    if (handoutCachingAdapter.isSelectedAll()) {
                        tvAll.setText("取消全选");
                    } else {
                        tvAll.setText("全选");
                    }
                } else {
                    // Outside edit mode the row's record is read from the adapter and its local
                    // PDF path is opened.
                    TgCourseData tgDownloadEnng = (TgCourseData)(handoutCachingAdapter.getItem(
                            position));
                    TGCommonUtils.openPdfFile(tgDownloadEnng.localPdfPath,
                            HandoutCacheActivity.this);
                }
            }
        });
    }

    /**
     * 监听广播
     */
    private void registerBroadcastReceiver() {
        mReceiver = new ZYDataChangeBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        // Must match the action string checked in ZYDataChangeBroadCastReceiver.onReceive.
        filter.addAction("com.lanbelio.androidapp.service.pdfdownloaded");
        context.registerReceiver(mReceiver, filter);
    }

    /**
     * 注销广播
     */
    private void unregisterBroadcastReceiver() {
        // The null check, with the field reset afterward, keeps a second call from unregistering a
        // receiver that is no longer registered.
        if (mReceiver != null) {
            context.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Nullable
    private Cursor updateDefaultLayout() {
        // A null cursor or one with zero rows both lead to the empty page.
        Cursor cursor = TgDataApi.getPdfDone(context);
        if (cursor != null && cursor.getCount() != 0) {
            hideDefaultLayout();
        } else {
            showEmptyDefaultLayout();
        }
        return cursor;
    }

    @OnClick({R.id.btn_back, R.id.btn_compile, R.id.tv_all, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_compile:
                changeCompile();
                break;
            case R.id.tv_all:
                // Acts as a toggle: if every item is selected it deselects all, otherwise it
                // selects all, and the label shows the next action.
                if (handoutCachingAdapter.isSelectedAll()) {
                    tvAll.setText("全选");
                    handoutCachingAdapter.selectAll(false);
                } else {
                    tvAll.setText("取消全选");
                    handoutCachingAdapter.selectAll(true);
                }
                break;
            case R.id.tv_clear:
                deleteItems();
                break;
        }
    }

    public void deleteItems() {
        ArrayList<Integer> selectItems = handoutCachingAdapter.getSelectItems();
        // With nothing selected the click does nothing and edit mode stays on.
        if (selectItems != null && selectItems.size() > 0) {
            for (int i = 0; i < selectItems.size(); i++) {
                // Each stored selection index is turned back into a record through TgDataApi.
                TgCourseData tgDownloadEnng = TgDataApi.getCursorData(context, selectItems
                        .get(i));
                // 4: 下载完成
                if (tgDownloadEnng.downloadPdfStatus == TgCourseData.STATUS_DONE) {
                    deletePdf(tgDownloadEnng);
                }
            }
            // Leaves edit mode once the deletion pass ends.
            changeCompile();
            // This cursor only decides the placeholder state, so it is closed right away; the
            // adapter gets a fresh one from notifyDataChange.
            Cursor layoutCursor = updateDefaultLayout();
            if (layoutCursor != null) {
                layoutCursor.close();
            }
            tvStorageSpaceSize.setText(getsize());
            notifyDataChange();
        }
    }

    private void notifyDataChange() {
        Cursor cursor = TgDataApi.getPdfDone(context);
        // Swaps in a new query result, so deleted or newly finished handouts show without
        // rebuilding the adapter.
        handoutCachingAdapter.changeCursor(cursor);
        handoutCachingAdapter.notifyDataSetChanged();
    }

    private void deletePdf(TgCourseData tgDownloadEnng) {
        // With an empty path no file is touched, but the database record is still removed below.
        if (tgDownloadEnng.localPdfPath.length() > 0) {//删除本地文件
            File file = new File(tgDownloadEnng.localPdfPath);
            ZYFileUtils.DeleteFile(file);
        }
        TgDataApi.deletePdf(context, tgDownloadEnng.serverId,
                tgDownloadEnng.localPdfPath);
    }

    /**
     * 改变编辑状态
     */
    private void changeCompile() {
        // Leaving edit mode hides the clear bar and resets the select-all label; entering shows
        // the bar and turns the button into cancel.
        if (compileStatc) {
            itemClear.setVisibility(View.GONE);
            tvAll.setText("全选");
            btnCompile.setText("编辑");
        } else {
            itemClear.setVisibility(View.VISIBLE);
            btnCompile.setText("取消");
        }
        compileStatc = !compileStatc;
        handoutCachingAdapter.setCompileState(compileStatc);
    }

    /**
     * 隐藏缺省页
     */
    private void hideDefaultLayout() {
        btnDefaultState = -1;
        defaultView.setVisibility(View.GONE);
        listview.setVisibility(View.VISIBLE);
        layoutStorage.setVisibility(View.VISIBLE);
        btnCompile.setVisibility(View.VISIBLE);
    }

    /**
     * 显示空数据缺省页
     */
    private void showEmptyDefaultLayout() {
        btnDefaultState = 1;
        defaultView.setVisibility(View.VISIBLE);
        listview.setVisibility(View.GONE);
        layoutStorage.setVisibility(View.GONE);
        btnCompile.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
        btnDefault.setVisibility(View.GONE);
        tvDefaultTitle.setText(R.string.default_null_Handoutcache_title);
    }



    /**
     * Reacts only to the PDF-downloaded action: it reloads the adapter cursor and rechecks the
     * empty page on the UI thread, closing the cursor used for that check.
     */
    private class ZYDataChangeBroadCastReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action  = intent.getAction();
            if ("com.lanbelio.androidapp.service.pdfdownloaded".equals(action)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataChange();
                        Cursor layoutCursor = updateDefaultLayout();
                        if (layoutCursor != null) {
                            layoutCursor.close();
                        }
                    }
                });
            }
        }
    }


    public String getsize(){
        // The storage setting chooses whether sizes come from external storage or from
        // TGCommonUtils's other pair of size getters.
        if (TGConfig.getExternalStorage()){
            return getSDcardStorageSize();
        }else{
            return getStorageSize();
        }
    }
    /**
     * 缓存已使用空间大小和可用内部存储空间
     */
    private String getStorageSize() {
        long available = TGCommonUtils.getSDcardAvailaleSize();
        float cacheSize = TGCommonUtils.getSDUsedSize();
        // Sizes are treated as megabytes: a used size of 1536 gives 1.5, shown as "1.5G", while
        // 512 gives 0.5 and is shown as "512.0M".
        float vaule = cacheSize/1024;
        return String.format("已使用%s，可用空间%s",
                vaule >=1 ? String.format("%.1fG",vaule):String.format("%.1fM",cacheSize)
                ,available/1024 > 0 ? String.format("%.1fG", (float) available / 1024):String
                        .format("%.1fM", (float) available));
    }
    /**
     * 缓存已使用空间大小和可用外部存储空间
     */
    private String getSDcardStorageSize() {
        long available = TGCommonUtils.getExternalAvailaleSize();
        float cacheSize = TGCommonUtils.getExternalUsedSize();
        // Same megabyte-to-gigabyte formatting as getStorageSize, applied to the external storage
        // values.
        float vaule = cacheSize/1024;
        return String.format("已使用%s，可用空间%s",
                vaule >=1 ? String.format("%.1fG",vaule):String.format("%.1fM",cacheSize),
                available/1024 > 0 ? String.format("%.1fG", (float) available / 1024):String
                        .format("%.1fM", (float) available));
    }
}
