/*
 * Runs the phone-and-password sign-in screen: the login button is enabled only when both fields
 * have text, and a tap checks input and network, then hands phone, password and a push client id
 * to a TGLoginPresenter. The presenter reports back through the ILoginView methods: showProgress
 * and hideProgress around the request, showData on success and showInfo on failure. showData saves
 * the returned profile in TGConfig and either finishes through GotoActivity or opens the agreement
 * screen, whose answer arrives later as a CheckAgreementEvent handled by onEvent. GotoActivity
 * uses the goToPageType extra read at start to choose which refresh event or result to send before
 * closing.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.TGLogin;
import com.lanbelio.androidapp.contract.TGLoginContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.EmotionKeyBoard.SoftKeyBoardListener;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.event.CheckAgreementEvent;
import com.lanbelio.androidapp.event.LoginEvent;
import com.lanbelio.androidapp.event.RefreshActiveH5Event;
import com.lanbelio.androidapp.presenter.TGLoginPresenter;
import com.lanbelio.androidapp.service.PostPlayRecordService;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.RxBus;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 名称：登陆
 */

public class LoginActivity extends BaseActivity implements TGLoginContract.ILoginView {
    /**
     * Replaced with a new presenter on every login attempt that passes the input and network
     * checks.
     */
    private TGLoginPresenter mTGLoginPresenter;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear_phone)
    ImageView ivClearPhone;
    @BindView(R.id.ll_phone)
    FrameLayout llPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R.id.ll_password)
    FrameLayout llPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_lost)
    TextView tvLost;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Only its presence matters: a non-null ActiveID extra triggers the welcome toast in onCreate.
     */
    private String mActiveID;
    /**
     * Stays null until the first login attempt, which is why both progress methods check it.
     */
    private TGCustomProgress mCustomProgress;
    /**
     * Set to this activity at the end of onCreate; showData and showInfo use it.
     */
    private Context context;
    /**
     * Read once in initView from the goToPageType extra; GotoActivity uses it to pick what to do
     * before finishing.
     */
    private int pageType;

    @Override
    protected boolean isRegisterEventBus() {
        // onEvent below is an EventBus @Subscribe method, and EventBus delivers
        // CheckAgreementEvent to it only while this activity is registered.
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        mActiveID = getIntent().getStringExtra("ActiveID");
        // The id itself is not used further here; any non-null value shows the toast.
        if (mActiveID != null) {
            ToastUtil.showShortToastCenter(this, "69元新人福利领取成功");
        }
        initView();
        context = this;
    }

    /**
     * 初始化控件
     */
    private void initView() {

        btnBack.setImageResource(R.drawable.close_datika);
        tvTitle.setText(R.string.title_login);

        //监听
        EditChangedListener editChangedListener = new EditChangedListener();
        // One watcher serves both fields; it rereads both texts on every change, so it does not
        // matter which field fired.
        etPhone.addTextChangedListener(editChangedListener);
        etPassword.addTextChangedListener(editChangedListener);

        //赋值本地保存的手机号码
        String phone = TGConfig.getUserPhone();
        // The watcher is already attached, so this setText runs afterTextChanged: the phone clear
        // icon becomes visible while login stays disabled until a password is typed.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
        }

        //获取从那个界面来的
        Intent intent = getIntent();
        // Falls back to PAGE_TYPE_REFRESH when the caller sent no goToPageType extra.
        pageType = intent.getIntExtra("goToPageType", Parameters.PAGE_TYPE_REFRESH);

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Each time the keyboard hides, its last height is stored under soft_input_height;
                // apply() writes it in the background, and the show callback stores nothing.
                SharedPreferences sp = getSharedPreferences("EmotionKeyboard", MODE_PRIVATE);
                sp.edit().putInt("soft_input_height", height).apply();
            }
        });

    }

    /**
     * 清除手机号码
     * 清除密码
     */
    @OnClick({R.id.iv_clear_phone, R.id.iv_clear_password})
    public void clear(ImageView imageView) {
        switch (imageView.getId()) {
            case R.id.iv_clear_phone://清除手机号码
                // Clearing the text fires the watcher, which hides this icon again and disables
                // the login button.
                etPhone.setText("");
                break;
            case R.id.iv_clear_password://清除密码
                etPassword.setText("");
                break;
        }
    }

    /**
     * 执行登陆
     */
    @OnClick(R.id.btn_login)
    public void login() {
        String phone = etPhone.getText().toString();
        String password = etPassword.getText().toString();
        String PushClientID;
        int PushClientIDType;
        // equalsIgnoreCase lets any casing of the manufacturer name, such as HUAWEI, select the
        // Huawei token with type 1; every other device sends the JPush registration id with type
        // 0.
        if (Build.MANUFACTURER.equalsIgnoreCase("HuaWei")) {  //华为手机用华为自己的推送
            PushClientID = TGConfig.getHuaWeiTokenID();
            PushClientIDType = 1;
        } else {
            PushClientID = TGConfig.getJPushRegistrationID();
            PushClientIDType = 0;
        }

        // These checks also run when the method is called directly; whitespace-only text is not
        // empty and passes them.
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TGCommonUtils.isNetworkConnected(this)) {
            //保存本次输入的手机号码
            TGConfig.setUserPhone(phone);
            // The progress object must exist before getLoginData, or the presenter's showProgress
            // callback would find null and show nothing.
            mCustomProgress = new TGCustomProgress(this);
            mTGLoginPresenter = new TGLoginPresenter(this, this, phone, password, PushClientID, PushClientIDType);
            mTGLoginPresenter.getLoginData();

        } else {
            Toast.makeText(this, R.string.play_no_connect, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 跳转到注册
     */
    @OnClick(R.id.tv_register)
    public void gotoRegister() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到找回密码
     */
    @OnClick(R.id.tv_lost)
    public void gotoLost() {
        Intent intent = new Intent(this, FindPasswordActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_back)
    public void close() {
        finish();
    }

    @Override
    public void showProgress() {
        if (mCustomProgress != null) {
            mCustomProgress.show(this, getString(R.string.progress_logining), true, null);
        }
    }

    @Override
    public void hideProgress() {
        if (mCustomProgress != null) {
            mCustomProgress.hide();
        }
    }

    @Override
    public void showData(TGLogin tgLogin) {
        // Profile values are all written to TGConfig before the login flag is set at
        // setIsLogin(true).
        TGConfig.setIsVIP(tgLogin.getIsVIP());
        TGConfig.setImgUrl(tgLogin.getImgUrl());
        TGConfig.setUserAuthKey(tgLogin.getAuthKey());
        TGConfig.setUserTableId(tgLogin.getUserTableId());
        TGConfig.setNickName(tgLogin.getNicName());
        //--------------------------------
        //获取从服务器返回的播放类型
        TGConfig.setSiteTypeValue(tgLogin.getSiteBoFangValue());
        //获取从服务器返回的下载类型
        TGConfig.setSiteDownTypeValue(tgLogin.getSiteDownValue());
        //获取从服务器返回的播放协议值
        TGConfig.setSiteBoFangProtocolValue(tgLogin.getSiteBoFangProtocol());
        //获取从服务器返回的下载协议值
        TGConfig.setSiteDownProtocolValue(tgLogin.getSiteDownProtocol());
        //保存关闭设置值
        TGConfig.setCloseDownValue(tgLogin.getCloseDown());
        //保存用户喜欢的科目的ID
        TGConfig.saveLikeClass(tgLogin.LikeClass);
        //用户选中的科目信息
        TGConfig.saveUserClassList(tgLogin.getUserClassList());
        TGConfig.setIsLogin(true);

        // A value of 1 opens the agreement screen and leaves this activity open; the service start
        // and navigation then wait for onEvent.
        if (tgLogin.getIsQianDingXieYi() == 1) {

            MyAgreementActivity.go(context, false);
        } else {
            TGConfig.setAgreementComplete(true);
            Intent intent = new Intent(this, PostPlayRecordService.class);
            startService(intent);
            GotoActivity(pageType);
        }
        // Posted in both branches, so subscribers hear about the login even while the agreement is
        // still pending.
        EventBus.getDefault().post(new LoginEvent());
    }

    @Override
    public void showInfo(String mssage) {
        // The server message shows as a toast and a fixed failure dialog appears as well; the
        // dialog's OK button only dismisses it.
        ToastUtil.showShortToastCenter(context, mssage);
        CustomDialog mCustomDialog = new CustomDialog.Builder(this, 1)
                .setBody("登录失败，请重新登录")
                .setOKText("确定")
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).creatDialog();
        mCustomDialog.show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckAgreementEvent event) {
        // Status 0 repeats the direct-success path of showData, then brings MainActivity forward:
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and closes the activities
        // above it.
        if (event.getStatus() == 0) {
            TGConfig.setAgreementComplete(true);
            Intent intent = new Intent(this, PostPlayRecordService.class);
            startService(intent);
            // GotoActivity calls finish(), but finish only schedules the close, so the
            // MainActivity start below still runs.
            GotoActivity(pageType);
            Intent mainPage = new Intent(this, MainActivity.class);
            mainPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainPage);
        } else {
            // Any other status only clears the agreement flag; the user stays on this screen and
            // the service is not started.
            TGConfig.setAgreementComplete(false);
        }

    }

    private void GotoActivity(int mPageType) {
        Intent intent = new Intent();
        // Every case reaches the finish() below, so the page type only chooses what is sent before
        // closing; PAGE_TYPE_FINISHI and unknown types send nothing.
        switch (mPageType) {
            case Parameters.PAGE_TYPE_FINISHI:
                break;
            case Parameters.PAGE_TYPE_REFRESH:
                // Example: with no goToPageType extra, pageType is PAGE_TYPE_REFRESH and this
                // plain String event is posted before finishing.
                EventBus.getDefault().post("evenbus_tag_refresh");
                break;
            // Page type 5 returns result code 1 with IsLogin set to true to the activity that
            // started this one for a result; case labels must differ, so none of the named
            // constants equals 5.
            case 5:
                intent.putExtra("IsLogin", true);
                setResult(1, intent);
                break;
            case Parameters.PAGE_TYPE_ACTIVE:
                // Unlike the other refresh cases, this one goes through RxBus instead of EventBus.
                RxBus.getDefault().post(new RefreshActiveH5Event(true));
                break;
            case Parameters.PAGE_TYPE_SEARCH:
                EventBus.getDefault().post("refresh_search");
                break;
            default:
                break;
        }
        finish();
    }

    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 设置控件
            if (etPhone.getText().toString().equals("")) {
                ivClearPhone.setVisibility(View.GONE);
            } else {
                ivClearPhone.setVisibility(View.VISIBLE);
            }

            if (etPassword.getText().toString().equals("")) {
                ivClearPassword.setVisibility(View.GONE);
            } else {
                ivClearPassword.setVisibility(View.VISIBLE);
            }

            //设置按钮
            if (etPhone.getText().toString().equals("") || etPassword.getText().toString().equals("")) {
                btnLogin.setEnabled(false);
            } else {
                btnLogin.setEnabled(true);
            }
        }
    }

}
