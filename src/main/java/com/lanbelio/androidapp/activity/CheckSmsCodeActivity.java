/*
 * Checks the SMS code sent to a phone number and then moves on: to password setting for a
 * registration, otherwise to password reset. initData reads the phone, FromType and ActiveID from
 * the intent. initView starts a countdown on the resend text and enables the next button only
 * while the code field has text. sendAgain requests a new code through Retrofit and RxJava and
 * restarts the countdown on success. next creates the progress dialog and the presenter, which
 * then calls showProgress, hideProgress and showData or showInfo. onDestroy cancels the timer and
 * any pending resend.
 */
package com.lanbelio.androidapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGCheckSmsCodeContract;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.presenter.TGCheckSmsCodePresenter;
import com.lanbelio.androidapp.utils.CountDownTimerUtils;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 验证短信验证码页面：
 * <p>
 * 页面上的点击事件包括：
 * 1.清除输入框的内容
 * 2.重新发送验证码
 * 3.下一步
 */

public class CheckSmsCodeActivity extends BaseActivity implements TGCheckSmsCodeContract.ICheckSmsCodeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_msg_code)
    EditText etMsgCode;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_send_again)
    TextView tvSendAgain;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * The phone from the RegisterPhone extra. sendAgain sends it as Mobile or UserName, and
     * showData passes it on to the next screen.
     */
    private String registerPhone;
    /**
     * Only the exact value "Register" selects the registration path in sendAgain and showData. Any
     * other value, null included, takes the reset path.
     */
    private String whereFrom;
    /**
     * Created only in next, so showProgress and hideProgress depend on the presenter calling them
     * after next has run.
     */
    private TGCustomProgress mCustomProgress;
    private TGCheckSmsCodePresenter checkSmsCodePresenter;
    private String mActiveId; // 激活码

    private CountDownTimerUtils timer;//计时器
    /**
     * Kept so that onDestroy can cancel a pending resend. Each sendAgain call overwrites it.
     */
    private Subscription sendSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_sms_code);
        StatusBarCompat.setStatusBarColor(this,Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initData();
        initView();
    }

    private void initData() {
        registerPhone = getIntent().getStringExtra("RegisterPhone");
        whereFrom = getIntent().getStringExtra("FromType");
        mActiveId = getIntent().getStringExtra("ActiveID"); //激活码
        DebugUtil.i("RegisterPhone",registerPhone + ";ActiveID:"+mActiveId);
    }


    private void initView() {
        tvTitle.setText(R.string.title_check_sms_code);

        ivClear.setVisibility(View.GONE);
        //验证码输入框有数据的时候，才显示清空按钮
        btnNext.setEnabled(false);
        tvPhoneNumber.setText("短信验证码已发送至+86" + registerPhone);

        // Runs for 60000 ms in 1000 ms steps, which is 60 ticks shown on tvSendAgain.
        timer = new CountDownTimerUtils(tvSendAgain, 60000, 1000);
        //发送验证码后，立即启动计时器
        timer.start();
        //监听验证码输入框状态
        etMsgCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //当输入框内容为空的时候，禁用下一步按钮，并隐藏清空按钮
                if (etMsgCode.getText().toString().equals("")) {
                    ivClear.setVisibility(View.GONE);
                    btnNext.setEnabled(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    btnNext.setEnabled(true);
                }
            }
        });
    }


    @OnClick(R.id.tv_send_again)
    public void sendAgain() {
        //重新发送验证码
        String parentUrl = "Android.Auth.GetAuthKey";
        TGHttpParameters sendParameters = new TGHttpParameters();

        // For registration the request goes to Android.Users.SendSMS with Mobile and Type 6.
        // Otherwise it keeps the default Android.Auth.GetAuthKey and sends UserName.
        if ("Register".equals(whereFrom)) {
            parentUrl = "Android.Users.SendSMS";
            sendParameters.add("Mobile", registerPhone);
            //验证码类型
            sendParameters.add("Type", 6);
        } else {
            sendParameters.add("UserName", registerPhone);
        }
        // The current time in milliseconds since the epoch is added to every resend request.
        sendParameters.add("TimeStamp", System.currentTimeMillis());
        String targetJson = sendParameters.getJson(sendParameters);
        // The request runs on a new thread, and results come back on the main thread so that
        // onNext can restart the timer that updates tvSendAgain.
        sendSubscription = TGRetrofitUtils
                .newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getJiaoYanMa(parentUrl, "1", targetJson)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Subscriber<TGSMSCode>() {

                    @Override
                    public void onCompleted() {

                    }

                    // Failures are only printed. The branches by exception type take no further
                    // action, so the countdown is not restarted after an error.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                            exception.code(); //获取请求码

                        } else if (e instanceof ConnectException) {

                        } else if (e instanceof SocketTimeoutException) {
                        }
                    }

                    @Override
                    public void onNext(TGSMSCode tgsmsCode) {
                        //发送验证码后，立即启动计时器
                        timer.start();
                        DebugUtil.i("register", tgsmsCode.toString());
                    }
                });
    }

    @OnClick({R.id.btn_next})
    public void next() {
        String checkCode = etMsgCode.getText().toString();
        // This guard repeats the rule that next is disabled while the field is empty.
        if (!TextUtils.isEmpty(checkCode)){
            mCustomProgress = new TGCustomProgress(CheckSmsCodeActivity.this);
            // Each tap builds a new presenter from the phone and the code typed at that moment.
            checkSmsCodePresenter = new TGCheckSmsCodePresenter(this, registerPhone, checkCode);
            checkSmsCodePresenter.getCheckCode();
        }

    }

    @OnClick({R.id.btn_back, R.id.iv_clear})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_clear:
                // Clearing the text fires afterTextChanged, which hides the clear icon and
                // disables next again.
                etMsgCode.setText("");
                break;
        }
    }

    @Override
    public void showProgress() {
        mCustomProgress.show(this, getString(R.string.progress_checking), false, null);
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();
    }

    @Override
    public void showData(TGSMSCode yanZhengMaData) {
        // The registration path also passes ActiveID on; the reset path passes only the phone. In
        // both paths finish removes this screen, so Back does not return to it.
        if ("Register".equals(whereFrom)) {
            Intent intent = new Intent(CheckSmsCodeActivity.this, PasswordSettingActivity.class);
            intent.putExtra("RegisterPhone", registerPhone);
            intent.putExtra("ActiveID", mActiveId); //激活码
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, ReSetPasswordActivity.class);
            intent.putExtra("RegisterPhone", registerPhone);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showInfo(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks on views of the destroyed activity. Unsubscribing keeps
        // a late onNext from restarting the timer.
        if (timer != null) {
            timer.cancel();
        }
        if (sendSubscription != null) {
            sendSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
