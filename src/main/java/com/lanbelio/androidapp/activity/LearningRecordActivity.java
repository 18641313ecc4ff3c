/*
 * Shows the learning-record screen: a white status bar with dark icons, a fixed title, and a
 * ViewPager filled by RecordAdapter with a TabLayout linked to it. The back button closes the
 * screen.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.RecordAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * Describe:学习记录activity
 */
public class LearningRecordActivity extends BaseActivity {

    @BindView(R.id.btn_datika_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_datika_title)
    TextView tv_datika_title;
    @BindView(R.id.tab_record)
    TabLayout tab_record;
    @BindView(R.id.vp_record)
    ViewPager vp_rcord;
    private RecordAdapter mAdapter;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learningrecord);
        mContext = this;
        // Light mode switches the status-bar icons to dark so they stay visible on the white bar.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        tv_datika_title.setText("学习记录");
        // The null check means the adapter and tab link are set up once per activity instance.
        if (mAdapter == null) {
            mAdapter = new RecordAdapter(getSupportFragmentManager());
            vp_rcord.setAdapter(mAdapter);
            vp_rcord.setCurrentItem(0);
            // Called after setAdapter so the tabs are built from the adapter's pages and stay in
            // step with page changes.
            tab_record.setupWithViewPager(vp_rcord);
        }
    }

    /**
     * The back button only finishes this activity.
     */
    @OnClick({R.id.btn_datika_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back: {
                finish();
                break;
            }
        }
    }
}
