/*
 * Shows the download-cache menu: it sets the title, then handles clicks on the back button and the
 * two cache entries by closing this screen or opening the handout-cache or class-cache screen. The
 * click wiring and the tvTitle field come from the matching view binding, so tvTitle is usable
 * only after setContentView.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;

/**
 * 下载缓存
 */

public class DownloadCacheActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_cache);
        // Kept so the intents below get this activity as their context.
        mContext=this;
        initView();

    }

    private void initView() {
        tvTitle.setText("缓存下载");
    }

    @OnClick({R.id.btn_back, R.id.item_handouts_cache, R.id.item_class_cache})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.item_handouts_cache:
                startActivity(new Intent(mContext,HandoutCacheActivity.class));
                break;
            case R.id.item_class_cache:
                startActivity(new Intent(mContext,ClassCacheActivity.class));
                break;
        }
    }
}
