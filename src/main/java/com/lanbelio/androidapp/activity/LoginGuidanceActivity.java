/*
 * Entry screen for a signed-out user that offers login or registration. Whenever it returns to the
 * front with the user logged in and the agreement completed, it jumps to MainActivity and closes
 * itself.
 */
package com.lanbelio.androidapp.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

/**
 * 未登录时的引导页：登录或注册
 */
public class LoginGuidanceActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_guidance);
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        findViewById(R.id.btn_register).setOnClickListener(this);
    }

    /**
     * LoginActivity only finishes after a login, so coming back here logged in goes on to the
     * main screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Both checks must pass; a logged-in user whose agreement is not complete stays on this
        // screen.
        if (TGConfig.getIsLogin() && TGConfig.isAgreementComplete()) {
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and drops the
            // activities above it, instead of stacking a new copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                Intent intent = new Intent(this, LoginActivity.class);
                // Login is opened with the PAGE_TYPE_FINISHI page type, while registration gets no
                // extras.
                intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                startActivity(intent);
                break;
            case R.id.btn_register:
                readyGo(RegisterActivity.class);
                break;
        }
    }
}
