/*
 * Shows a titled screen whose body is a tabbed ViewPager of fragments, supplied by
 * ClassDetailFragmentAdapter for the package id in the launching intent, with a fallback panel for
 * when there is no network. onCreate sets the layout and the status bar, and then initView reads
 * the intent extras and wires the adapter, pager and tabs once. Each onResume, and each tap on the
 * fallback button, checks connectivity again and shows or hides the panel. initView uses the
 * annotated fields, so they must already be bound when it runs.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.ClassDetailFragmentAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 视频详细页
 */

public class ClassDetailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_playlist_layout)
    TabLayout tab_playlist_layout;
    @BindView(R.id.vp_playlist)
    ViewPager vp_playlist;
    @BindView(R.id.tv_default_title)
    TextView tvDefaultTitle;
    @BindView(R.id.tv_default_msg)
    TextView tvDefaultMsg;
    @BindView(R.id.btn_default)
    Button btnDefault;
    /**
     * Not annotated, so initView looks it up by hand. showDefaultLayout and hideDefaultLayout
     * dereference it and therefore must only run after initView.
     */
    View defaultView;

    private String mPackageId;
    private ClassDetailFragmentAdapter mClassDetailFragmentAdapter;
    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_detail);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    public void initView() {
        Intent mIntToPlayer = getIntent();
        // 课程名
        String paraTitle = mIntToPlayer.getStringExtra("PARAS_TITLE");
        // May be null if the extra is missing. The value goes straight to the adapter.
        mPackageId = mIntToPlayer.getStringExtra("PARAS_PackageId");
        tvTitle.setText(paraTitle);
        tvTitle.setSelected(true);

        defaultView = findViewById(R.id.layout_default);

        // This guard stops a second initView call from replacing the adapter. onDestroy resets the
        // adapter to null.
        if (mClassDetailFragmentAdapter == null) {
            mClassDetailFragmentAdapter = new ClassDetailFragmentAdapter(getSupportFragmentManager(), mPackageId);
            vp_playlist.setAdapter(mClassDetailFragmentAdapter);
            // The limit equals the page count, so every page fits within the offscreen range on
            // either side and no fragment is torn down when tabs change. For example, 3 pages give
            // a limit of 3.
            vp_playlist.setOffscreenPageLimit(mClassDetailFragmentAdapter.getCount());
            vp_playlist.setCurrentItem(0);
            // Builds the tabs from the adapter's pages and keeps tab selection and page selection
            // in step.
            tab_playlist_layout.setupWithViewPager(vp_playlist);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking again here updates the panel when the user returns after the network state has
        // changed.
        refresh();
    }

    private void refresh(){
        if (!TGCommonUtils.isNetworkConnected(this)){
            showDefaultLayout();
        } else {
            hideDefaultLayout();
        }
    }

    private void showDefaultLayout(){
        defaultView.setVisibility(View.VISIBLE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }

    private void hideDefaultLayout(){
        // Only the panel and the message are hidden. The title and button keep the text that
        // showDefaultLayout set.
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mClassDetailFragmentAdapter = null;
    }

    @OnClick({R.id.btn_back, R.id.btn_default})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.btn_default:
                // Retry only repeats the connectivity check. The pager content is not reloaded
                // here.
                refresh();
        }
    }
}
