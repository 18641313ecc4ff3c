/*
 * Runs the app's start screen. On create it records statistics, drops a duplicate launch from the
 * home screen and fires config, tag and start-image requests through the presenter and TGRequest.
 * It then either shows the agreement dialog or continues with jump(), which shows the guide pager
 * on first launch and otherwise a splash with a three-second countdown. Both paths end in
 * startMain(), which routes by login and agreement state and finishes this activity. The start
 * image works in two phases: getStartNews() downloads it and saves it under the external cache
 * dir, and jump() on a later launch loads whatever file an earlier launch saved.
 */
package com.lanbelio.androidapp.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.commonsdk.UMConfigure;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.AppStartNewsBean;
import com.lanbelio.androidapp.been.PkTagBean;
import com.lanbelio.androidapp.been.TgConfigBean;
import com.lanbelio.androidapp.contract.LauncherContract;
import com.lanbelio.androidapp.customView.nicedialog.BaseNiceDialog;
import com.lanbelio.androidapp.customView.nicedialog.NiceDialog;
import com.lanbelio.androidapp.customView.nicedialog.ViewConvertListener;
import com.lanbelio.androidapp.customView.nicedialog.ViewHolder;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.presenter.LauncherPresenter;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.IntentUtils;
import com.lanbelio.androidapp.utils.NetUtil;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.StatisticsUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Describe:启动页
 */

public class LauncherActivity extends BaseActivity implements LauncherContract.ILauncherView {

    /**
     * Created in onCreate after the duplicate-launch check; it issues the config requests and
     * reports back through the ILauncherView callbacks at the end of the class.
     */
    private LauncherPresenter presenter;


    @BindView(R.id.tv_skip)
    TextView tv_skip;
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.iv_advertising)
    ImageView ivAdvertising;

    //闪屏
    @BindView(R.id.fl_launcher)
    FrameLayout flLauncher;

    //引导页
    @BindView(R.id.fl_guide)
    FrameLayout flGuide;

    /**
     * Created only on the splash path in startTimer and stays null when the guide pager is shown,
     * which is why onDestroy checks it before cancelling.
     */
    private CountDownTimer timer;
    /**
     * Start-news data read back from TGConfig in jump(); it is the copy stored by an earlier
     * getStartNews call, not the one being fetched on this launch.
     */
    private AppStartNewsBean bean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatisticsUtils.initStatistics(TGApplication.IsDebug,this);
        setContentView(R.layout.activity_launcher);
        // When the task already holds other activities and this launch came from the home-screen
        // icon (MAIN action with LAUNCHER category), finishing returns the user to the existing
        // task instead of restarting the start flow.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // Hides the status bar for the whole start screen, splash and guide alike.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        presenter = new LauncherPresenter(this);
        // These requests run on every start, before and regardless of the agreement choice; their
        // results are stored for later use, not awaited here.
        presenter.getConfig();
        presenter.getAppConfig();
        getpkTgData();
        getStartNews();
        // The manufacturer is compared case-insensitively, so any casing matches; the flag is only
        // ever switched on here, never off.
        if (Build.MANUFACTURER.equalsIgnoreCase("ViVo")) {
            if (!TGConfig.getTeShuCunChuLuJing()) {
                TGConfig.setTeShuCunChuLuJing(true);
            }
        }
        //如果同意了用户协议，展示引导页或闪屏，否则显示用户协议页
        if (TGConfig.getIsAgreement()) {
            jump();
        } else {
            showAgreementDialog();
        }
    }

    /**
     * 进入协议页跳转
     */
    private void showAgreementDialog() {
        // setOutCancel(false) stops a tap outside from dismissing the dialog, so the user must
        // pick one of the two buttons.
        NiceDialog.init().setLayoutId(R.layout.dialog_agreement).setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                final TextView view = (TextView) holder.getView(R.id.tvAgreement);
                SpannableStringBuilder spannable = new SpannableStringBuilder(view.getText().toString());
                // Both spans override updateDrawState with an empty body, so the default link
                // underline and color are not applied; the red comes from the ForegroundColorSpan
                // set over the same range.
                ClickableSpan agreementClick = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        IntentUtils.goAgreePage(LauncherActivity.this);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {

                    }
                };
                ClickableSpan userAgreementClick = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        IntentUtils.goUserAgreements(LauncherActivity.this);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {

                    }
                };
                // Offsets 17–23 and 24–30 are fixed character positions in the layout's
                // tvAgreement text, end exclusive, so index 23 between them stays unlinked. If
                // that text changes, these ranges must move with it, or setSpan throws once an end
                // passes the text length.
                spannable.setSpan(agreementClick, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(userAgreementClick, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan agreementColor = new ForegroundColorSpan(Color.parseColor("#f8665b"));
                ForegroundColorSpan userAgreementColor = new ForegroundColorSpan(Color.parseColor("#f8665b"));
                spannable.setSpan(agreementColor, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(userAgreementColor, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod the TextView does not pass taps to
                // ClickableSpan.onClick; the transparent highlight keeps the tapped range from
                // flashing a selection color.
                view.setMovementMethod(LinkMovementMethod.getInstance());
                view.setHighlightColor(Color.parseColor("#00ffffff"));
                view.setText(spannable);
                holder.setOnClickListener(R.id.tvNo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Declining closes the start screen without storing anything, so the
                        // dialog appears again on the next launch.
                        finish();
                    }
                });
                holder.setOnClickListener(R.id.tvYes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is saved before jump() so the next launch goes straight to
                        // jump() without the dialog; SDK setup runs here only once the user has
                        // accepted.
                        TGConfig.setIsAgreement(true);
                        dialog.dismiss();
                        initSdk();
                        jump();
                    }
                });
            }
        }).setOutCancel(false).setMargin(50).setHeight(0).show(getSupportFragmentManager());
    }

    /**
     * Called only from the accept button of the agreement dialog in this class.
     */
    private void initSdk() {
        initUmeng();
        initPhotoError();
        //初始化 FileDownloader 必须的操作
        FileDownloader.setup(getApplicationContext());
    }

    private void initUmeng() {
        // Umeng is initialised with this activity as context, then logging and encryption are
        // switched on.
        UMConfigure.init(this,1,"");
        UMConfigure.setLogEnabled(true);
        UMConfigure.setEncryptEnabled(true);

    }

    /**
     * 设置空的 VmPolicy，避免文件 Uri 暴露时抛出异常
     */
    private void initPhotoError() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private void jump() {
        // Any network state other than -1 counts as connected; offline, the splash skips the saved
        // start image but still counts down.
        boolean isNetWorkAvailable = NetUtil.getNetWorkState(this) != -1;
        // First launch shows the guide pager and never starts the timer; every later launch shows
        // the splash.
        if (TGConfig.getIsFirstLauncher()) {
            flGuide.setVisibility(View.VISIBLE);
            initGuide();
        } else {
            flLauncher.setVisibility(View.VISIBLE);
            if (isNetWorkAvailable) {
                bean = TGConfig.getAppStartNews();
                // A non-empty info list marks that a start image was saved, because getStartNews
                // downloads the image under the same condition.
                if (bean != null && bean.getInfo().size() > 0) {
                    try {
                        // Memory and disk caching are both off because savaBitmap overwrites the
                        // file at this fixed path, and a cached copy would show an older image.
                        // This path must match the one written in savaBitmap.
                        RequestOptions requestOptions  = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                        Glide.with(this)
                                .load(this.getExternalCacheDir().getCanonicalPath() + "/TGImg/AppStartNews.jpg")
                                .apply(requestOptions)
                                .into(ivAdvertising);
                    } catch (IOException e) {
                        // A failure resolving the cache path only leaves the image view empty; the
                        // countdown below still starts.
                        e.printStackTrace();
                    }
                }
            }
            startTimer();
        }
    }

    /**
     * 初始化引导页
     */
    private void initGuide() {
        // Pages appear in array order guide1, guide3, guide2; the start button depends only on the
        // array length, not on these ids.
        final int[] imgs = new int[]{R.drawable.guide1, R.drawable.guide3, R.drawable.guide2};
        GuideAdapter guideAdapter = new GuideAdapter(imgs);
        vpGuide.setAdapter(guideAdapter);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Example: three images give a last index of 2, so the button shows once position
                // reaches 2. While dragging from page 1 toward page 2, onPageScrolled still
                // reports position 1, so the button stays hidden until page 2 settles.
                if (position == imgs.length - 1) {
                    btnStart.setVisibility(View.VISIBLE);
                } else {
                    btnStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void startTimer() {
        // Counts down 3000 ms in 1000 ms steps. Integer division truncates, so a tick with 2,600
        // ms left shows 2s. onFinish hides the skip label and moves on unless the timer was
        // cancelled first.
        timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_skip.setText("跳过 " + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tv_skip.setVisibility(View.GONE);
                startMain();
            }
        };
        timer.start();
    }

    /**
     * 请求网络
     */
    private void getpkTgData() {
        // Subscribes on a new thread and delivers on the main thread; the outcome goes to TGConfig
        // under the key "pktg", and this screen does not read it.
        TGRequest.getInstance()
                .getTgApi()
                .getpkTg()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<PkTagBean>() {
                    @Override
                    public void onCompleted() {
                        DebugUtil.e("tag", "成功了");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure a value is written only when nothing is stored under the key
                        // yet, so a result saved on an earlier run is kept.
                        if (TGConfig.getPkTgString("pktg").size() == 0) {
                            TGConfig.setPkTgString("pktg", "");
                        }
                        DebugUtil.e("tag", "失败了");
                    }

                    @Override
                    public void onNext(PkTagBean pkTagBean) {
                        // Stores the bean's toString() form, so what is saved depends on how
                        // PkTagBean formats itself.
                        TGConfig.setPkTgString("pktg", pkTagBean.toString());
                        DebugUtil.e("tag", "成功了" + pkTagBean.toString());

                    }
                });
    }

    /**
     * 获取启动页信息
     */
    private void getStartNews() {
        // Only a response with msgCode "001" changes the stored start news; other codes and
        // onFaild leave the previous data and image untouched.
        TGRequest.getInstance().getTgApi()
                .getAppStartNews()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<>(new TGOnHttpCallBack<AppStartNewsBean>() {
                    @Override
                    public void onSuccessful(AppStartNewsBean appStartNewsBean) {
                        if (TextUtils.equals(appStartNewsBean.getMsgCode(), "001")) {
                            // With entries, only the first item's column1 is downloaded as the
                            // image, and the whole response is saved as JSON for jump() to read on
                            // the next launch; otherwise the stored news is overwritten.
                            if (appStartNewsBean.getInfo() != null && appStartNewsBean.getInfo().size() > 0) {
                                //有数据时下载启动图并缓存信息
                                downloadImg(appStartNewsBean.getInfo().get(0).getColumn1());
                                TGConfig.setAppStartNews(new Gson().toJson(appStartNewsBean));
                            } else {
                                TGConfig.setAppStartNews("");
                            }
                        }
                    }

                    @Override
                    public void onFaild(String errorMsg) {

                    }
                }));
    }

    /**
     * Glide loads the URL as a Bitmap asynchronously and the target passes it to savaBitmap when
     * ready, so the file on disk changes some time after this call returns.
     */
    private void downloadImg(String url) {
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        savaBitmap(resource);
                    }
                });
    }

    /**
     * 保存瞬时图
     */
    public void savaBitmap(Bitmap bitmap) {
        // Nothing is written when external storage isn't mounted, and any previously saved file
        // stays in place.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileOutputStream fos = null;
            try {
                String PATH = this.getExternalCacheDir().getCanonicalPath() + "/TGImg";
                File file = new File(PATH + "/AppStartNews.jpg");
                // An existing file is deleted and recreated so the new image replaces the old one;
                // on the first save the TGImg directory is created first.
                if (!file.exists()) {
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                } else {
                    file.delete();
                    file.createNewFile();
                }
                fos = new FileOutputStream(file);
                //以JPEG格式保存
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();

            } finally {
                // The stream is closed here again on every path, so a failure in compress or flush
                // still releases the file; closing an already closed FileOutputStream has no
                // effect.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Builds one ImageView per page from a drawable id and uses that view itself as the page key.
     */
    class GuideAdapter extends PagerAdapter {
        private int imgIDs[];

        public GuideAdapter(int[] imgIDs) {
            this.imgIDs = imgIDs;
        }

        @Override
        public int getCount() {
            return imgIDs.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds only for the same object, because instantiateItem returns the very ImageView
            // it added to the container.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(imgIDs[position]);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem when the pager drops that page.
            container.removeView((ImageView) object);
        }
    }


    /**
     * Skip cancels the countdown before leaving so onFinish cannot call startMain a second time;
     * the start button clears the first-launch flag so later launches show the splash.
     */
    @OnClick({R.id.tv_skip, R.id.btn_start, R.id.iv_advertising})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                timer.cancel();
                startMain();
                break;
            case R.id.btn_start:
                TGConfig.setIsFirstLauncher(false);
                startMain();
                break;
        }
    }

    /**
     * Logged in with the agreement complete opens MainActivity with SINGLE_TOP and CLEAR_TOP.
     * Logged in without it calls exitToLogin with the refresh page type. Not logged in opens
     * LoginGuidanceActivity. This activity finishes in every case.
     */
    private void startMain() {
        if (TGConfig.getIsLogin()) {
            if (!TGConfig.isAgreementComplete()) {
                // Finishing and returning here skips the MainActivity launch below.
                TGConfig.exitToLogin(LauncherActivity.this, "", Parameters.PAGE_TYPE_REFRESH);
                finish();
                return;
            }
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            readyGo(LoginGuidanceActivity.class);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from calling startMain after the activity is gone;
        // timer is null when only the guide was shown.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * This callback and the three below, all called by the presenter, take no action on this
     * screen.
     */
    @Override
    public void showConfig(TgConfigBean bean) {
        if ("001".equals(bean.getMsgCode())) {
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onError(String error) {

    }
}
