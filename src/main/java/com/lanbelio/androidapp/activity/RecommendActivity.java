/*
 * Shows the gift-for-recommending page: a detail image and a message line that switches every
 * second between two texts, one of which includes the red-packet count. initView adds a
 * LoadingStatePage whose hooks lead to login or a retry, starts the message loop and creates the
 * presenter before the first load. refreshData asks the presenter for data only when the page's
 * show() returns true, and showRedPackCount stores the image url and count and loads the image.
 * The share button needs WeChat installed and a loaded image url, and onDestroy stops the message
 * loop.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.adapter.MyAgreementPagerAdapter;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.RecommendGiftResult;
import com.lanbelio.androidapp.contract.TGRecommendContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGRecommendPresenter;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.ThirdpartyIsAvailable;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 推荐送礼
 */
public class RecommendActivity extends BaseActivity implements TGRecommendContract.IRecommendView {

    private Context mContext;
    private TGRecommendPresenter mPresenter;
    private TGCustomProgress mProgress;
    private String imgUrl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_details)
    ImageView ivDetails;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    private int userID;//用户id
    private LoadingStatePage loadingStatePage;
    /**
     * Starts at 0 and is read by the handler on each tick, so the count text shows 0 until
     * showRedPackCount runs.
     */
    private int  redpacketcount = 0;// 红包个数
    private MyAgreementPagerAdapter pagerAdapter;
    /**
     * Message code for the loop that changes the message line.
     */
    private static final int  CHANGE_TITLE = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);//改变状态栏颜色为白色
        StatusBarCompat.StatusBarLightMode(this);//标注状态栏字体为黑色
        mContext = this;
        initView();
    }

    private void initView() {
        tvTitle.setText("推荐有礼");

        // The loading page calls back into this activity, sending users to login or back into
        // refreshData.
        loadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void toLogin() {
                readyGoToLogin();
            }

            @Override
            public void refresh() {
                refreshData();
            }
        };
        fl_content.addView(loadingStatePage);
        // Starts the message loop; the first message is handled after initView returns, and its
        // own re-posting keeps the loop going.
        mHandler.sendEmptyMessage(CHANGE_TITLE);

        mProgress = new TGCustomProgress(mContext);
        mPresenter = new TGRecommendPresenter(this);

        refreshData();
    }

    @Override
    protected void refreshData() {
        if (loadingStatePage.show()){
            // The stored user id must parse as an integer, or Integer.valueOf throws
            // NumberFormatException.
            mPresenter.getRedPackCount(Integer.valueOf(TGConfig.getUserTableId()));
        }
    }

    @OnClick({R.id.btn_back,R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                share();
                break;
        }
    }

    //微信分享
    private void share() {
        // Without WeChat a toast is shown and nothing else happens.
        if (!ThirdpartyIsAvailable.isWeixinAvilible(mContext)) {
            ToastUtil.showShortoastBottom(mContext, "请安装最新微信");
            return;
        }
        // Before showRedPackCount has run imgUrl is null, so the share button does nothing past
        // the WeChat check.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                }
            });
            showProgress();
        }
    }

    /**
     * Handler on the main thread that drives the message loop; title_type starts false, so with a
     * count of 3 the line shows title2 at once, title1 formatted with 3 after one second, then
     * title2 again, and so on.
     */
    private Handler mHandler = new Handler() {
        String title;
        boolean title_type = false;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CHANGE_TITLE) {
                //值来之服务器
                title = title_type ? getString(R.string.recommend_share_title1, redpacketcount) : getString(R.string.recommend_share_title2);
                tvMsg.setText(title);
                title_type = !title_type;
                // Posts itself again every 1000 ms; only removeCallbacksAndMessages in onDestroy
                // ends the loop.
                mHandler.sendEmptyMessageDelayed(CHANGE_TITLE, 1000);
            }
        }
    };

    @Override
    public void showProgress() {
        mProgress.show(mContext,"加载中...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void showRedPackCount(RecommendGiftResult bean) {
        // Expects getInfo() to be non-null in the presenter's result.
        imgUrl = bean.getInfo().getImgUrl();
        redpacketcount = bean.getInfo().getRedpacketcount();
        Glide.with(mContext).load(imgUrl).into(ivDetails);
    }

    @Override
    public void addRedPacket(BaseResultNew result) {
        // Adding a red packet reloads the count and image through refreshData.
        refreshData();
    }


    @Override
    protected void onDestroy() {
        // Clears pending CHANGE_TITLE messages so the loop stops and no longer touches this
        // activity's views once it is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
}
