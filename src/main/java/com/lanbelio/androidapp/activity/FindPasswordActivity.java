/*
 * First step of password recovery: the user types a phone number, a presenter requests a
 * verification code for it, and once the code is sent this screen hands the number to
 * CheckSmsCodeActivity and closes. The presenter drives the screen through the view methods,
 * showing and hiding a sending dialog and toasting messages. The next button is enabled only while
 * the phone field has text.
 */
package com.lanbelio.androidapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGFindPasswordContract;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGFindPasswordPresenter;

/**
 * 找回密码：输入手机号获取验证码，再到验证码页校验后重设密码
 */
public class FindPasswordActivity extends BaseActivity implements TGFindPasswordContract.IFindPasswordView, View.OnClickListener {

    private EditText etPhone;
    private View ivClear;
    private Button btnNext;
    /**
     * Saved when next is pressed, so showData can pass the same number on after the request
     * returns.
     */
    private String phone;
    private TGCustomProgress customProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ((TextView) findViewById(R.id.tv_title)).setText("找回密码");
        etPhone = findViewById(R.id.et_phone);
        ivClear = findViewById(R.id.iv_clear);
        btnNext = findViewById(R.id.btn_next);
        customProgress = new TGCustomProgress(this);
        // Both start hidden or disabled because the field is empty; the watcher below keeps them
        // in step with the field's length afterwards.
        ivClear.setVisibility(View.GONE);
        btnNext.setEnabled(false);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean empty = s.length() == 0;
                ivClear.setVisibility(empty ? View.GONE : View.VISIBLE);
                btnNext.setEnabled(!empty);
            }
        });
        findViewById(R.id.btn_back).setOnClickListener(this);
        ivClear.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.btn_next:
                phone = etPhone.getText().toString().trim();
                // Each tap builds a fresh presenter with the trimmed number and asks it for a
                // code.
                new TGFindPasswordPresenter(this, phone).getYanZhengMa();
                break;
            // Only the back button reaches the default branch, which closes the screen.
            default:
                finish();
                break;
        }
    }

    /**
     * 验证码已发送，FromType不是Register，校验后进入重设密码
     */
    @Override
    public void showData(TGSMSCode data) {
        Intent intent = new Intent(this, CheckSmsCodeActivity.class);
        intent.putExtra("RegisterPhone", phone);
        intent.putExtra("FromType", "FindPassword");
        startActivity(intent);
        // This screen finishes once the code page is started, so going back from the code page
        // does not return here.
        finish();
    }

    @Override
    public void showInfo(String msg) {
        ToastUtil.showShortoastBottom(this, msg);
    }

    @Override
    public void showProgress() {
        customProgress.show(this, getString(R.string.progress_sending), false, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }
}
