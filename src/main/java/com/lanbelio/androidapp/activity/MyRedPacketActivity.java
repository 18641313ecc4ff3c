/*
 * Shows RedEnvelopesAdapter's pages in a ViewPager with a linked TabLayout under a white status
 * bar, and the back button closes the activity. onCreate sets the layout and the status bar, then
 * initView sets the title and builds the pager adapter once.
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
import com.lanbelio.androidapp.adapter.RedEnvelopesAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

public class MyRedPacketActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    ImageView btn_datika_back;
    @BindView(R.id.vp_red_envelopes)
    ViewPager vp_red_envelopes;
    @BindView(R.id.tab_red_envelopes)
    TabLayout tab_red_envelopes;

    private RedEnvelopesAdapter mAdapter;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_red_packet);

        mContext = this;

        StatusBarCompat.setStatusBarColor(this,Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);

        initView();

    }

    /**
     * 界面绘制
     */
    private void initView() {
        tvTitle.setText(mContext.getString(R.string.red_envelopes_title));
        // The null check stops a repeated initView call from replacing the adapter or linking the
        // tabs twice.
        if (mAdapter == null){
            mAdapter = new RedEnvelopesAdapter(getSupportFragmentManager());
            vp_red_envelopes.setAdapter(mAdapter);
            vp_red_envelopes.setCurrentItem(0);
            // Keeps up to three pages on each side of the current one alive instead of destroying
            // them.
            vp_red_envelopes.setOffscreenPageLimit(3);//设置缓存界面
            // setupWithViewPager builds the tabs from the adapter's page titles and keeps tab
            // selection and swiping in step.
            tab_red_envelopes.setupWithViewPager(vp_red_envelopes);//将viewpage和tablayout联系起来
        }
    }

    @OnClick({R.id.btn_back})
    public void onClick(View v){
        // btn_back is the only id bound to this handler, so the switch has a single case.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }




}
