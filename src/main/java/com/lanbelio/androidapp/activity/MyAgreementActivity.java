/*
 * Shows the agreement pages in a ViewPager with tabs from TabLayout, and can stop the user from
 * leaving until an agreement is confirmed. The lock comes from the "isAllowBack" intent extra. Two
 * event bus handlers react while the screen is open: the string tag moves the pager to the second
 * page, and a CheckAgreementEvent with status 0 unlocks the screen and closes it with RESULT_OK.
 */
package com.lanbelio.androidapp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.MyAgreementPagerAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.event.CheckAgreementEvent;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的协议
 *
 */

public class MyAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_playlist_layout)
    TabLayout tabPlaylistLayout;
    @BindView(R.id.vp_playlist)
    ViewPager vpPlaylist;
    /**
     * When false, the back button and system back only show a toast. It becomes true once a
     * CheckAgreementEvent reports status 0.
     */
    private boolean isAllowBack;

    private MyAgreementPagerAdapter pagerAdapter;
    private Context mContext;

    public static void go(Context context, boolean isAllowBack) {
        Intent it = new Intent(context, MyAgreementActivity.class);
        it.putExtra("isAllowBack", isAllowBack);
        context.startActivity(it);
    }

    /**
     * go(context) allows back by default, but a launch that skips go() gets false from the extra's
     * default in initView.
     */
    public static void go(Context context) {
        go(context, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_agreement);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        this.mContext = this;
        initView();
    }

    private void initView() {
        // A missing extra defaults to false, so such a launch locks the screen.
        isAllowBack = getIntent().getBooleanExtra("isAllowBack", false);
        tvTitle.setText("我的协议");
        // The adapter is built and attached only once, even if initView runs again.
        if (null == pagerAdapter) {
            pagerAdapter = new MyAgreementPagerAdapter(getSupportFragmentManager());
            vpPlaylist.setAdapter(pagerAdapter);
            // Setting the limit to the page count keeps every page alive instead of recreating
            // them when the user switches tabs.
            vpPlaylist.setOffscreenPageLimit(pagerAdapter.getCount());
            vpPlaylist.setCurrentItem(0);
            tabPlaylistLayout.setupWithViewPager(vpPlaylist);
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (!isAllowBack) {
                    ToastUtil.showShortoastBottom(this, "您需要签定协议之后才能关闭当前页面");
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before the check. When the screen is locked it is still recorded, but
        // the activity stays open.
        setResult(Activity.RESULT_OK);
        if (!isAllowBack) {
            ToastUtil.showShortoastBottom(this, "您需要签定协议之后才能关闭当前页面");
        } else {
            super.onBackPressed();
        }

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String msg) {
        if (msg.equals("EVENBUS_TAG_AGREEMENT_SIGNED")) {
            // Index 1 is the second tab; any other string is ignored.
            vpPlaylist.setCurrentItem(1);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAgreementEvent event) {
        // Once unlocked, later events are ignored, so a non-zero status cannot lock the screen
        // again.
        if (isAllowBack) {
            return;
        }
        // Only status 0 unlocks. For example, status 1 keeps isAllowBack false and the screen
        // open.
        isAllowBack = event.getStatus() == 0;
        if (isAllowBack) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
