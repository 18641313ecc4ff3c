/*
 * Lets the user edit a nickname and submit it, starting from the value passed in the launching
 * intent's "name" extra. Tapping iv_share sends the user table id and the trimmed text to
 * TGPostNickNamePresenter. The outcome comes back through the IPostNickNameView callbacks below. A
 * "001" reply that carries info saves the new nickname in TGConfig, returns the trimmed text to
 * the caller as the "name" extra with RESULT_OK, and closes the screen. Any other reply shows the
 * server's error message.
 */
package com.lanbelio.androidapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.PostNickNameBean;
import com.lanbelio.androidapp.contract.TGPostNickNameContract;
import com.lanbelio.androidapp.customView.CustomDialog;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGPostNickNamePresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGConfig;

public class ModifyNickNameActivity extends BaseActivity implements TGPostNickNameContract.IPostNickNameView {
    private TGCustomProgress mProgress;
    private TGPostNickNamePresenter mTGPostNickNamePresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.activity_modify_nick_name_et)
    EditText activityModifyNickNameEt;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick_name);
        // Created before any request can be sent, so showProgress and hideProgress never see a
        // null progress.
        mProgress = new TGCustomProgress(this);
        tvTitle.setText(R.string.modify_name);

        // The caller must supply extras: if it starts this screen with none, bundle is null and
        // the next line throws.
        Bundle bundle = getIntent().getExtras();
        String nickName = bundle.getString("name");
        activityModifyNickNameEt.setText(nickName);
        activityModifyNickNameEt.requestFocus();
        mTGPostNickNamePresenter = new TGPostNickNamePresenter(this);
    }


    @OnClick({R.id.btn_back, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_share:
                // Integer.parseInt throws NumberFormatException when the stored user table id is
                // empty or not numeric. The text is trimmed first, so "  Tom " is sent as "Tom".
                mTGPostNickNamePresenter.PostNickName(Integer.parseInt(TGConfig.getUserTableId()), activityModifyNickNameEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showPostNickNameData(PostNickNameBean postNickNameBean) {
        // Calling equals on getMsgCode() means a reply with a null code throws here instead of
        // reaching the error branch.
        if (postNickNameBean.getMsgCode().equals("001") && postNickNameBean.getInfo() != null) {
            TGConfig.setNickName(postNickNameBean.getInfo().getNickName());
            ToastUtil.showShortToastCenter(this, "修改成功");
            Intent toOrderTime = new Intent();
            // The name returned to the caller is read again from the field, not from the server's
            // info.
            toOrderTime.putExtra("name", activityModifyNickNameEt.getText().toString().trim());
            setResult(RESULT_OK, toOrderTime);
            this.finish();
        } else {
            ToastUtil.showShortToastCenter(this, postNickNameBean.getErrMsg());
        }
    }

    @Override
    public void showInfo(String msg) {
        ToastUtil.showShortToastCenter(this, msg);
    }

    @Override
    public void exitLogin(String msg) {
        // The dialog is shown only while TGConfig still reports a login. Cancel closes this
        // screen, and the OK button opens LoginActivity with PAGE_TYPE_FINISHI.
        if (TGConfig.getIsLogin()) {
            CustomDialog dialog = new CustomDialog.Builder(this, 2).
                    setBody(msg).
                    setCancleText("取消").
                    setCancleOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            finish();
                        }
                    }).
                    setOKText("立即登录").
                    setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intentLogin = new Intent(ModifyNickNameActivity.this, LoginActivity.class);
                            intentLogin.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            startActivity(intentLogin);
                        }
                    }).
                    creatDialog();
            dialog.show();
        }
        // Runs whether or not the dialog was shown, and right after show(), because show does not
        // wait for the user's choice.
        TGConfig.exitToLogin(this, msg, Parameters.PAGE_TYPE_REFRESH);
    }

    @Override
    public void showProgress() {
        mProgress.show(this, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }


}
