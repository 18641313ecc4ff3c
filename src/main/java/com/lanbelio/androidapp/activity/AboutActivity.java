/*
 * Shows the installed app's version and opens the user agreement or privacy policy pages; the back
 * button and any other view handled by onClick close the screen.
 */
package com.lanbelio.androidapp.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.utils.IntentUtils;

/**
 * 关于我们：版本号、用户协议、隐私政策
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.tv_title)).setText("关于我们");
        TextView tvVersion = findViewById(R.id.tv_version);
        // The version comes from the package manager's record of this app's own package; if that
        // lookup fails, the version row is hidden rather than shown with a partial label.
        try {
            tvVersion.setText("版本号 V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersion.setVisibility(View.GONE);
        }
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_user_agreement).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_agreement:
                IntentUtils.goUserAgreements(this);
                break;
            case R.id.tv_privacy_policy:
                IntentUtils.goAgreePage(this);
                break;
            // Of the three views wired in onCreate, only the back button reaches this branch, so
            // it closes the screen.
            default:
                finish();
                break;
        }
    }
}
