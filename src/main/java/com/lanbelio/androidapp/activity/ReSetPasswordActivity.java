/*
 * Lets the user set a new password for the phone number passed in as RegisterPhone. A single text
 * watcher on both fields shows each clear icon only while its field has text and enables OK only
 * when both are non-empty. On OK, checkPassWord validates both entries locally; only if they pass
 * is a progress dialog created and a presenter asked to change the password. Success, or the
 * server's message that the new password equals the old one, opens LoginActivity with
 * PAGE_TYPE_FINISHI.
 */
package com.lanbelio.androidapp.activity;

import android.content.Intent;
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
import com.lanbelio.androidapp.contract.TGPasswordChangeContract;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGPasswordChangePresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.StringUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 重置密码
 */
public class ReSetPasswordActivity extends BaseActivity implements TGPasswordChangeContract.IPasswordChangeView {

    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R.id.et_password_affirm)
    EditText etPasswordAffirm;
    @BindView(R.id.iv_clear_password_affirm)
    ImageView ivClearPasswordAffirm;

    /**
     * Created only on a valid OK tap, before the presenter, so showProgress and hideProgress rely
     * on the presenter calling them only after that point.
     */
    private TGCustomProgress mCustomProgress;
    /**
     * Null when the RegisterPhone extra is absent; it is handed to the presenter as given.
     */
    private String registerPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_new_password);
        // White status bar with light-mode status icons.
        StatusBarCompat.setStatusBarColor(this, 0XFFFFFFFF);
        StatusBarCompat.StatusBarLightMode(this);

        // initData runs first so registerPhone is set before any click can use it.
        initData();
        initView();

    }

    private void initData() {
        Intent intent = getIntent();
        registerPhone = intent.getStringExtra("RegisterPhone");
    }

    private void initView() {
        tvTitle.setText(R.string.title_new_password);
        // OK starts disabled and both clear icons hidden; the watcher changes them as text is
        // typed.
        btnOk.setEnabled(false);
        ivClearPassword.setVisibility(View.GONE);
        ivClearPasswordAffirm.setVisibility(View.GONE);
        EditChangedListener editChangedListener = new EditChangedListener();
        etPassword.addTextChangedListener(editChangedListener);
        etPasswordAffirm.addTextChangedListener(editChangedListener);
    }

    @OnClick({R.id.btn_back, R.id.iv_clear_password, R.id.iv_clear_password_affirm, R.id.btn_ok})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_clear_password:
                // Clearing the text fires the watcher, which hides this icon and disables OK.
                etPassword.setText("");
                break;
            case R.id.iv_clear_password_affirm:
                etPasswordAffirm.setText("");
                break;
            case R.id.btn_ok:
                String password = etPassword.getText().toString();
                String confirmPassword = etPasswordAffirm.getText().toString();
                if (checkPassWord(password, confirmPassword)) {
                    mCustomProgress = new TGCustomProgress(this);
                    // A fresh presenter is built on each valid tap, carrying the phone and both
                    // entries.
                    TGPasswordChangePresenter passwordChangePresenter = new TGPasswordChangePresenter(this, registerPhone, password, confirmPassword);
                    passwordChangePresenter.changePassword();

                }
                break;
        }
    }


    /**
     * Checks the password and then the confirmation in the same order (empty, length, special
     * characters) and finishes with equality; the first failure shows its toast and returns false.
     * For example, "abc12" fails on length (5), while "abcdef" and "abcdeg" pass every per-field
     * check and fail only on the mismatch.
     */
    private boolean checkPassWord(String pass, String repass) {
        if (TextUtils.isEmpty(pass)) {
            Toast.makeText(ReSetPasswordActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Accepted lengths are 6 to 16 inclusive, counted in chars.
        if (pass.length() < 6 || pass.length() > 16) {
            Toast.makeText(ReSetPasswordActivity.this, "请输入6-16位中英文字符", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isSpecialChar(pass)) {
            Toast.makeText(ReSetPasswordActivity.this, "请不要输入特殊字符", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(repass)) {
            Toast.makeText(ReSetPasswordActivity.this, "请再次输入密码", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (repass.length() < 6 || repass.length() > 16) {
            Toast.makeText(ReSetPasswordActivity.this, "请输入6-16位中英文字符", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isSpecialChar(repass)) {
            Toast.makeText(ReSetPasswordActivity.this, "请不要输入特殊字符", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Equality is checked last, so a mismatch toast appears only when both entries are valid
        // on their own.
        if (!pass.equals(repass)) {
            Toast.makeText(ReSetPasswordActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void showProgress() {
        mCustomProgress.show(this, getString(R.string.progress_resettinging), true, null);
    }

    @Override
    public void hideProgress() {
        mCustomProgress.hide();
    }

    @Override
    public void showData(TGSMSCode bean) {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        // PAGE_TYPE_FINISHI is the same page type used by showInfo's match below.
        intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
        startActivity(intent);
    }

    @Override
    public void showInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
        // Only this exact message routes to login; any other text only shows the toast.
        if (TextUtils.equals("原密码与新密码一致，无需修改", info)) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
            startActivity(intent);
        }
    }

    /**
     * One instance watches both fields and re-reads both on every change, whichever field was
     * edited.
     */
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (etPasswordAffirm.getText().toString().equals("")) {
                ivClearPasswordAffirm.setVisibility(View.GONE);
            } else {
                ivClearPasswordAffirm.setVisibility(View.VISIBLE);
            }
            if (etPassword.getText().toString().equals("")) {
                ivClearPassword.setVisibility(View.GONE);
            } else {
                ivClearPassword.setVisibility(View.VISIBLE);
            }
            // OK is enabled only when both fields have text; "a" with an empty confirmation leaves
            // it disabled.
            if (!(etPasswordAffirm.getText().toString().equals("") || etPassword.getText().toString().equals(""))) {
                btnOk.setEnabled(true);
            } else {
                btnOk.setEnabled(false);
            }
        }
    }

}
