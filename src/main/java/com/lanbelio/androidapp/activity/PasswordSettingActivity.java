/*
 * Lets a registering user enter a password twice and choose an interest subject, then submits the
 * registration through a presenter. The phone number and activation id come from the starting
 * intent. The interest is chosen on ChooseInterestActivity and returned through onActivityResult.
 * One text watcher, shared by both password fields and the interest label, shows the clear icons
 * and enables the confirm button only when all three hold text. Confirming validates the passwords
 * and requires an interest id, then creates the progress dialog and presenter and starts the
 * request, which reports back through the view callbacks.
 */
package com.lanbelio.androidapp.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.contract.TGPasswordSettingContract;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGPasswordSettingPresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.StringUtils;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * @描述 密码设置页面
 */
public class PasswordSettingActivity extends BaseActivity implements TGPasswordSettingContract.IPasswordSettingView {
    @BindView(R.id.btn_register_ok)
    Button btnRegisterOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_interest)
    ImageView ivInterest;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_affirm)
    EditText etPasswordAffirm;

    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R.id.iv_clear_password_affirm)
    ImageView ivClearPasswordAffirm;
    @BindView(R.id.ll_interest)
    LinearLayout llInterest;

    /**
     * Phone number from the RegisterPhone extra, sent to the presenter as the user name.
     */
    private String userName;

    /**
     * Set only by a successful interest pick; while it is null or empty, submission stops with a
     * toast.
     */
    private String interestId;
    //激活码
    private String mActiveID;
    private TGPasswordSettingPresenter mPasswordSettingPresenter;
    private TGCustomProgress mCustomProgress;
    /**
     * Channel value read from the application's manifest meta-data and sent along with the
     * registration.
     */
    private String umeng_channel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_setting);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initData();
        initView();
    }

    /**
     * Runs before initView, so the intent values and channel are set before any click can submit
     * them.
     */
    private void initData() {
        Intent intent = getIntent();
        userName = intent.getStringExtra("RegisterPhone");
        mActiveID = intent.getStringExtra("ActiveID");
        ApplicationInfo appInfo = null;
        try {
            appInfo = this.getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        umeng_channel = appInfo.metaData.getString("UMENG_CHANNEL");
    }

    private void initView() {
        tvTitle.setText(R.string.title_password_setting);
        // The button starts disabled, and only the text watcher enables it.
        btnRegisterOk.setEnabled(false);
        ivClearPassword.setVisibility(View.GONE);
        ivClearPasswordAffirm.setVisibility(View.GONE);
        //监听编辑框内容变化
        EditChangedListener changedListener = new EditChangedListener();
        etPassword.addTextChangedListener(changedListener);
        etPasswordAffirm.addTextChangedListener(changedListener);
        // The interest label is watched too, so setting a returned interest name can enable the
        // button.
        tvInterest.addTextChangedListener(changedListener);
    }

    @OnClick({R.id.btn_back, R.id.btn_register_ok, R.id.iv_interest, R.id.ll_interest, R.id.iv_clear_password, R.id.iv_clear_password_affirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_register_ok:
                String password = etPassword.getText().toString().trim();
                String passwordAffirm = etPasswordAffirm.getText().toString().trim();
                // Validation uses trimmed text while the watcher checks untrimmed text. A field
                // holding only spaces therefore enables the button but fails here with the
                // empty-password hint.
                if (checkPassWord(password, passwordAffirm)) {
                    if (TextUtils.isEmpty(interestId)) {
                        Toast.makeText(this, "请选择感兴趣的科目", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog is created before the presenter so that showProgress and
                    // hideProgress have a dialog to use once the request starts. Each valid press
                    // builds a new dialog and a new presenter.
                    mCustomProgress = new TGCustomProgress(this);
                    mPasswordSettingPresenter = new TGPasswordSettingPresenter(this, userName, password, interestId,umeng_channel,mActiveID);
                    mPasswordSettingPresenter.getPasswordSetting();
                }
                break;
            case R.id.iv_interest:
            case R.id.ll_interest:
                Intent intent = new Intent(PasswordSettingActivity.this, ChooseInterestActivity.class);
                // Request code 1 is the code matched in onActivityResult.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_clear_password:
                etPassword.setText("");
                break;
            case R.id.iv_clear_password_affirm:
                etPasswordAffirm.setText("");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or any other request code leaves the current interest untouched. Setting the
        // label text fires the shared watcher, which can enable the button.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String interestName = data.getStringExtra("dir_name");
            interestId = data.getStringExtra("dir_id");
            tvInterest.setText(interestName);
        }
    }
    /**
     * 检查密码格式是否合格
     *
     * @param password        密码
     * @param passwordAffirm  再次输入的密码
     * @return 两次输入都合格且一致时为 true
     */
    private boolean checkPassWord(String password, String passwordAffirm) {
        //1. 为空判断
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (password.length() < 6 || password.length() > 16) {
            //2. 长度判断
            Toast.makeText(this, "请输入6-16位中英文字符", Toast.LENGTH_SHORT).show();
            return false;
        } else if (StringUtils.isSpecialChar(password)) {
            Toast.makeText(this, "请不要输入特殊字符", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The confirmation passes the same empty, length and character checks, then must equal the
        // first password. For example, abc123 then abc124 fails with the mismatch toast, while a
        // first entry of abc12 (five characters) already fails at the length check.
        if (TextUtils.isEmpty(passwordAffirm)) {
            Toast.makeText(this, "请再次输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (passwordAffirm.length() < 6 || passwordAffirm.length() > 16) {
            //2. 长度判断
            Toast.makeText(this, "请输入6-16位中英文字符", Toast.LENGTH_SHORT).show();
            return false;
        } else if (StringUtils.isSpecialChar(passwordAffirm)) {
            Toast.makeText(this, "请不要输入特殊字符", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!password.equals(passwordAffirm)) {
            Toast.makeText(this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void showProgress() {
        //显示进度对话框
        mCustomProgress.show(this, getString(R.string.progress_registing), true, null);
    }

    @Override
    public void hideProgress() {
        //关闭进度框
        mCustomProgress.hide();
    }

    @Override
    public void showData(TGSMSCode smsCode) {
        // On success, the login screen is opened with the activation id and PAGE_TYPE_REFRESH, and
        // this screen finishes so the back button does not return to it.
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        //注册成功后进入登录页
        Intent intent = new Intent(PasswordSettingActivity.this,LoginActivity.class);
        intent.putExtra("ActiveID", mActiveID);
        intent.putExtra("goToPageType",Parameters.PAGE_TYPE_REFRESH);
        startActivity(intent);
        finish();
    }

    @Override
    public void showInfo(String message) {

        // Shows whatever message the presenter passes, unchanged.
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show();

    }

    /**
     * Shared by all three watched views. afterTextChanged recomputes everything from the current
     * contents of the fields, so it does not matter which view fired.
     */
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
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
            // For example, with both passwords filled but no interest chosen, the button stays
            // disabled until the label gets text.
            if (etPasswordAffirm.getText().toString().equals("") || etPassword.getText().toString().equals("")
            || tvInterest.getText().toString().equals("")) {
                btnRegisterOk.setEnabled(false);
            } else {
                btnRegisterOk.setEnabled(true);
            }

        }
    }
}
