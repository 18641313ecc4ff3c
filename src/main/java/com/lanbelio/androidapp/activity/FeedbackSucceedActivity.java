/*
 * Confirms a submitted feedback under the title 意见反馈; both the back and finish buttons close it.
 */
package com.lanbelio.androidapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;

/**
 * 意见反馈提交成功
 */
public class FeedbackSucceedActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_succeed);
        ((TextView) findViewById(R.id.tv_title)).setText("意见反馈");
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_finish).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Either wired button lands here, so no id check is needed.
        finish();
    }
}
