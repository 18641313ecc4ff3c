/*
 * Shows one class's content as tabbed pages. LiveClassAdapter builds the fragments for the class
 * id taken from the intent, the ViewPager hosts them and the TabLayout follows the pager. This
 * screen loads no data itself: onResume and the default button only check connectivity and show or
 * hide the no-network overlay.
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
import com.lanbelio.androidapp.adapter.LiveClassAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 我的课程数据界面
 */

public class MyClassLiveActivity extends BaseActivity {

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

    View defaultView;
    private LiveClassAdapter mLiveClassAdapter;
    private String mClassID;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_class_detail layout, which must contain every view bound by
        // MyClassLiveActivity_ViewBinding.
        setContentView(R.layout.activity_class_detail);
        context = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    @OnClick({R.id.btn_back, R.id.btn_default})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_default:
                // Retry only repeats the connectivity check; the pages are not rebuilt.
                refresh();
                break;
        }
    }

    public void initView(){
        defaultView = this.findViewById(R.id.layout_default);
        Intent intent = getIntent();
        // A missing "classid" extra gives null, which is passed to the adapter unchanged.
        mClassID = intent.getStringExtra("classid");
        //章节列表对应的课程名
        String class_name = intent.getStringExtra("classname");
        tvTitle.setText(class_name);
        // Selecting the title lets a marquee-style TextView scroll text that is too long.
        tvTitle.setSelected(true);

        // The null check means the adapter and tabs are created only once for each activity
        // instance.
        if (mLiveClassAdapter == null) {
            //内嵌fragment需要使用fragmentManager使用getSupportFragmentManager
            mLiveClassAdapter = new LiveClassAdapter(getSupportFragmentManager(), mClassID);
            vp_playlist.setAdapter(mLiveClassAdapter);
            // The offscreen limit equals the page count, so every fragment, once created, stays
            // alive while the user switches tabs.
            vp_playlist.setOffscreenPageLimit(mLiveClassAdapter.getCount());
            vp_playlist.setCurrentItem(0);//设置底部指示针的位置，0对应第一个fragment，
            // Tabs are set up after the adapter is in place, so the tabs are built from the
            // adapter's pages.
            tab_playlist_layout.setupWithViewPager(vp_playlist);
        }
    }

    /**
     * 每次界面可显示的时候都刷新
     */
    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }
    private void refresh() {
        // This only toggles the overlay; the fragments handle their own data.
        if(!TGCommonUtils.isNetworkConnected(this)){
            showDefaultLayout();
        }else{
            hideDefaultLayout();
        }
    }
    private void showDefaultLayout() {
        defaultView.setVisibility(View.VISIBLE);
        tvDefaultMsg.setVisibility(View.VISIBLE);
        btnDefault.setVisibility(View.VISIBLE);
        tvDefaultTitle.setText(R.string.default_no_network_title);
        tvDefaultMsg.setText(R.string.default_no_network_msg);
        btnDefault.setText(R.string.default_no_network_btn);
    }
    private void hideDefaultLayout(){
        defaultView.setVisibility(View.GONE);
        tvDefaultMsg.setVisibility(View.GONE);
    }

    /**
     * 在adapter中使用完成后设置为空
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLiveClassAdapter = null;
    }
}
