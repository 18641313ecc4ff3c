/*
 * Shows the outcome of a single reread application. The state, remark and application id come from
 * the intent extras set by the list screen. initview sets the title and creates the progress
 * dialog, the presenter and a loading-state page, then picks a layout by state: pending shows text
 * only, approved offers a button that reports the id through applyIKnow and closes, and rejected
 * shows the remark with a button that reopens the apply screen. A RESULT_OK from that apply screen
 * closes this one.
 */
package com.lanbelio.androidapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.contract.TGApplyResultContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGApplyResultPresenter;

/**
 * 申请重读结果页面
 */

public class ApplyRereadResultActivity extends BaseActivity implements TGApplyResultContract.IApplyResultView {
    private LoadingStatePage defaultPage;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private TGCustomProgress customProgress;
    private TGApplyResultPresenter presenter;

    private int reApplyReadID;
    /**
     * The same value the list screen uses for ApplyRereadActivity; here it is checked only against
     * this activity's own launch.
     */
    private final static int REQUESTCODE_ADD = 10000;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_result);
        initview();
    }


    private void initview() {
        tvTitle.setText("申请结果");
        customProgress = new TGCustomProgress(this);
        presenter = new TGApplyResultPresenter(this);
        defaultPage = new LoadingStatePage(this) {
            @Override
            public void toLogin() {

            }

            @Override
            public void refresh() {
                refreshData();
            }
        };
        flContent.addView(defaultPage);

        Intent intent = getIntent();
        // Missing extras default to 0, so a missing restate shows the pending layout and a missing
        // id is sent as 0.
        int restate = intent.getIntExtra("restate", 0);
        String remark = intent.getStringExtra("remark");
        reApplyReadID = intent.getIntExtra("REAPPLYREADID", 0);

        // Any restate value other than 0, 1 or 2 shows none of these layouts.
        switch (restate) {
            case 0:
                defaultPage.showEmptyApplyLayou("正在审核中",
                        "工作人员将会尽快处理您的申请\n如有疑问请联系客服或班主任");
                break;
            case 1:
                defaultPage.showEmptyApplyLayou("您的申请已经通过",
                        "工作人员已经为您开通相关课程，请查看\n如有问题，请联系客服或班主任",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The screen finishes straight after the request is sent, without
                                // waiting for the presenter's reply in showIKnow.
                                presenter.applyIKnow(reApplyReadID);
                                finish();
                            }
                        });
                break;
            case 2:
                defaultPage.showEmptyApplyLayou("您的申请被拒绝了", remark, "如有问题，请联系客服或班主任",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The user re-applies from the rejected state; onActivityResult
                                // closes this screen when that apply screen returns RESULT_OK.
                                readyGoForResult(ApplyRereadActivity.class, REQUESTCODE_ADD);
                            }
                        });
                break;
        }
    }

    @Override
    public void showInfo(String message) {

    }

    @Override
    public void showProgress() {
        customProgress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        customProgress.hide();
    }

    @Override
    public void showIKnow(BaseResultNew baseResult) {
        finish();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE_ADD) {
            finish();
        }
    }
}
