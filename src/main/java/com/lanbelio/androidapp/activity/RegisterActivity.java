/*
 * Collects a phone number for sign-up and asks TGRegisterPresenter to send a verification code,
 * but only once the agreement checkbox is ticked. The presenter reports back through
 * showProgress/hideProgress and then either showData or showInfo. showData forwards the submitted
 * phone, a "Register" origin tag and the ActiveID to CheckSmsCodeActivity and closes this screen.
 * showInfo shows the phone_exist dialog, ignoring its message argument, and offers a jump to
 * LoginActivity. The ActiveID read from the launching intent is the only state carried through to
 * whichever screen follows.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGRegisterContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGRegisterPresenter;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 注册
 */

public class RegisterActivity extends BaseActivity implements TGRegisterContract.IRegisterView {

    @BindView(R.id.cb_register)
    CheckBox cb_register;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.btn_back)
    ImageView btnBack;

    /**
     * Read from the "ActiveID" extra, or null when the intent has no extras. It is passed on
     * unchanged to CheckSmsCodeActivity or LoginActivity.
     */
    private String mActiveID;

    private Context context;
    private TGRegisterPresenter tgRegisterPresenter;
    /**
     * Captured at the register click and reused in showData, so the number sent on is the one
     * submitted, not whatever is typed afterwards.
     */
    private String phone;
    private TGCustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        context = this;
        // Paints the status bar opaque white (ARGB 0xFFFFFFFF) and then switches it to light mode.
        StatusBarCompat.setStatusBarColor(this, 0xFFFFFFFF);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle){
            // bundle.get returns Object, so the extra must be a String or the cast throws. A
            // missing key simply leaves mActiveID null.
            mActiveID = (String) bundle.get("ActiveID");
        }
        tvTitle.setText(R.string.title_registe);
        ivClear.setVisibility(View.GONE);
        // The button starts disabled because the field starts empty. The watcher below is the only
        // thing that enables it.
        btnRegister.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s; any character, including a space, counts as
                // non-empty and enables registration.
                if (etPhone.getText().toString().equals("")) {
                    ivClear.setVisibility(View.GONE);
                    btnRegister.setEnabled(false);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    btnRegister.setEnabled(true);
                }
            }
        });
    }

    @OnClick({R.id.iv_clear, R.id.tv_agreement, R.id.btn_register, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text fires the watcher, which hides this icon again and disables
                // the register button.
                etPhone.setText("");
                break;
            case R.id.tv_agreement://用户协议
                //点击阅读
                Intent intent = new Intent(this, ActivePageActivity.class);
                // The agreement page address travels under key "3", with "all_url" set to true;
                // these keys must match what ActivePageActivity reads.
                intent.putExtra("3", "https://school.example/items/policy/");
                intent.putExtra("all_url", true);
                startActivity(intent);
                break;
            case R.id.btn_register:
                /**先判断用户是否同意协议
                 * */
                if (!cb_register.isChecked()) {
                    // Returns before any request is built, so nothing is sent until the box is
                    // checked.
                    ToastUtil.showShortoastBottom(RegisterActivity.this, "你还未同意" + getString(R.string.tiangui_agreement));
                    return;
                }
                //如果勾选了
                //客户信息提交到服务器，进入到验证信息页面
                phone = etPhone.getText().toString();
                // The progress dialog is created before the presenter starts, so showProgress has
                // a dialog to show when the presenter calls back.
                customProgress = new TGCustomProgress(this);
                tgRegisterPresenter = new TGRegisterPresenter(this, phone);
                tgRegisterPresenter.getYanZhengMa();

                break;
            case R.id.btn_back:
                // 返回
                this.finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        // Passes false and a null listener, so the "sending" dialog stays up until hideProgress is
        // called.
        customProgress.show(this, getString(R.string.progress_sending), false, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    @Override
    public void showData(TGSMSCode tgsmsCode) {
        DebugUtil.i("RegisterActivity-register", tgsmsCode.toString());
        //跳入到验证信息页面，并传入电话号信息

        Intent intent = new Intent(RegisterActivity.this, CheckSmsCodeActivity.class);
        //电话号信息
        intent.putExtra("RegisterPhone", phone);
        intent.putExtra("FromType","Register");
        intent.putExtra("ActiveID", mActiveID);
        startActivity(intent);
        // Finishing here keeps the back button on the verification screen from returning to this
        // form.
        this.finish();
    }

    @Override
    public void showInfo(String message) {
        // The OK button opens LoginActivity with the same ActiveID and then closes both the dialog
        // and this screen. The cancel button keeps the user here to edit the number.
        new CustomDialog.Builder(this, 2)
                .setBody(getString(R.string.phone_exist))
                .setOkOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("ActiveID", mActiveID);
                        startActivity(intent);
                        dialog.dismiss();
                        RegisterActivity.this.finish();
                    }
                }).setCancleText("取消")
                .setOKText("登录").creatDialog().show();
    }
}
