/*
 * Settings screen that shows the app version, the cache size and three on/off switches backed by
 * TGConfig. Row clicks lead to an upgrade check, cache clearing, other settings screens or logout.
 * initView copies the stored flags into the views once, and each switch writes its new state back
 * to TGConfig as soon as it changes. The upgrade check runs a network request off the main thread,
 * delivers the result on the main thread and records in TGConfig whether an upgrade is needed. Its
 * subscription is kept so onDestroy can cancel it. Cache clearing and logout each ask for
 * confirmation in a dialog first.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.VersionBeen;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.CustomerServicePopupWindow;
import com.lanbelio.androidapp.customView.UpgradeDialog;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.DataCleanManager;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {

    private static String LOG = SettingActivity.class.getSimpleName();
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.item_clear_cache)
    LinearLayout itemClearCache;
    @BindView(R.id.item_about)
    LinearLayout itemAbout;
    @BindView(R.id.item_4g_play)
    LinearLayout item4gPlay;
    @BindView(R.id.item_4g_download)
    LinearLayout item4gDownload;
    @BindView(R.id.item_download_location)
    LinearLayout itemDownloadLocation;
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    @BindView(R.id.switch_button_play)
    SwitchButton switchButtonPlay;
    @BindView(R.id.switch_button_download)
    SwitchButton switchButtonDownload;
    @BindView(R.id.iv_need_upgrade)
    ImageView ivNeedUpgrade;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.item_check_upgrade)
    LinearLayout itemCheckUpgrade;
    @BindView(R.id.switch_button_auto_play)
    SwitchButton switchButtonAutoPlay;
    private Context context;
    /**
     * Text of the last computed cache size. If a later lookup fails, the previous value is kept.
     */
    private String cacheSize;
    /**
     * The latest upgrade request, held so it can be cancelled when the activity is destroyed.
     */
    private Subscription upgradeSubscription;

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops a late response from showing a toast or dialog
        // for a finished activity.
        if (upgradeSubscription != null) {
            upgradeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = this;

        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("设置");
        // The shown version is a separate literal from the one sent in checkUpgrade, so the two
        // must be changed together.
        tvVersion.setText("V1.1.5");

        // The badge reflects the flag saved by the last upgrade check; no new check runs here.
        if (TGConfig.getNeedUpgrade()) {
            ivNeedUpgrade.setVisibility(View.VISIBLE);
        } else {
            ivNeedUpgrade.setVisibility(View.GONE);
        }
        refreshCacheSize();
        // Each switch gets its stored state before its listener is attached. Setting the initial
        // value therefore does not write it back to TGConfig.
        switchButtonPlay.setChecked(TGConfig.get4gPlay());
        switchButtonPlay.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                TGConfig.set4gPlay(isChecked);
            }
        });
        switchButtonDownload.setChecked(TGConfig.get4gDawnload());
        switchButtonDownload.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            TGConfig.set4gDawnload(isChecked);
            }
        });
        switchButtonAutoPlay.setChecked(TGConfig.isAutoPlay());
        switchButtonAutoPlay.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                TGConfig.setAutoPlay(isChecked);
            }
        });
        // The logout button is shown only to logged-in users, and the login state is read once
        // here.
        if (TGConfig.getIsLogin()) {
            btnLogout.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.GONE);
        }
    }


    /**
     * 刷新缓存大小
     */
    private void refreshCacheSize() {
        try {
            // If the size lookup throws, cacheSize keeps its previous value and that value is
            // still written to the view. On the very first call that value is null.
            cacheSize = DataCleanManager.getTotalCacheSize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCacheSize.setText(cacheSize);
    }

    /**
     * 检查更新
     */
    private void checkUpgrade() {
        // The request body is JSON holding the fixed version, the channel and the current time in
        // milliseconds. The method name and "1" are passed to getVersion as given.
        String edition = "1.1.5";
        String channel = "self";
        long timeStamp = System.currentTimeMillis();
        TGHttpParameters parameters = new TGHttpParameters();
        parameters.add("Edition",edition);
        parameters.add("Channel",channel);
        parameters.add("TimeStamp",timeStamp);
        String body = parameters.getJson(parameters);
        // subscribeOn runs the request on a new thread, and observeOn delivers the callback on the
        // main thread, where the toasts and the dialog are shown.
        upgradeSubscription = TGRetrofitUtils
                .newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getVersion("Android.Users.AppEdition", "1", body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<VersionBeen>(new TGOnHttpCallBack<VersionBeen>() {
                    @Override
                    public void onSuccessful(VersionBeen bean) {
                        // An upgrade is offered only when the result is the string "true" and a
                        // download URL is present. For example, a result of "true" with an empty
                        // URL counts as up to date and clears the flag.
                        if (TextUtils.equals(bean.getResult(), "true") && !TextUtils.isEmpty(bean.getDownloadUrl())) {
                            TGConfig.setNeedUpgrade(true);
                            new UpgradeDialog(SettingActivity.this,bean).show();
                        } else {
                            TGConfig.setNeedUpgrade(false);
                            Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFaild(String message) {
                        // A failed request keeps the flag and tells the user the check failed.
                        Toast.makeText(context, "检查更新失败", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @OnClick({R.id.btn_back, R.id.item_check_upgrade, R.id.item_clear_cache, R.id.item_video_definition,
            R.id.item_about, R.id.item_4g_play, R.id.item_4g_download, R.id.item_download_location, R.id.btn_logout,R.id.llLogout})
    public void onClick(View v) {
        // Clicks on the two 4G rows do nothing; the switches inside those rows handle the change.
        switch (v.getId()) {
            case R.id.btn_back:
                //返回
                SettingActivity.this.finish();
                break;
            case R.id.item_check_upgrade:
                //检查更新
                checkUpgrade();
                break;
            case R.id.item_clear_cache:
                //清除缓存
                new CustomDialog.Builder(context, 2)
                        .setBody("确定清除缓存？")
                        .setOKText("清除")
                        .setOkOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cache is cleared only after confirmation. The size is then
                                // recomputed so the row shows the new value.
                                DataCleanManager.clearAllCache(context);
                                Toast.makeText(context, "缓存清除完成", Toast.LENGTH_SHORT).show();
                                refreshCacheSize();
                                dialog.dismiss();
                            }
                        })
                        .setCancleText("取消")
                        .creatDialog()
                        .show();
                break;
            case R.id.item_about:
                //关于
                startActivity(new Intent(context, AboutActivity.class));
                break;
            case R.id.item_4g_play:
                //4g播放
                break;
            case R.id.item_4g_download:
                //4g缓存
                break;
            case R.id.item_video_definition:
                //视频默认清晰度设置
                startActivity(new Intent(this, VideoDefinitionActivity.class));
                break;
            case R.id.item_download_location:
                //下载位置
                startActivity(new Intent(context, DownLoadLocationActivity.class));
                break;
            // Opens the popup's logout view rather than the confirmation dialog that btn_logout
            // uses.
            case R.id.llLogout:
                new CustomerServicePopupWindow(context).showLogout();
                break;
            case R.id.btn_logout:
                //退出登录
                new CustomDialog.Builder(context, 2)
                        .setBody("确定退出登录？")
                        .setOKText("退出")
                        .setOkOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The login state is checked again on confirm. If the user is
                                // already logged out, a toast is shown and the dialog stays open.
                                if(TGConfig.getIsLogin()){
                                    TGConfig.exitToLogin(context, "退出登录", Parameters.PAGE_TYPE_REFRESH);
                                    dialog.dismiss();
                                    SettingActivity.this.finish();
                                }else{
                                    Toast.makeText(context, "已退出登录", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                        .setCancleText("取消")
                        .creatDialog()
                        .show();
                break;

        }
    }
}
