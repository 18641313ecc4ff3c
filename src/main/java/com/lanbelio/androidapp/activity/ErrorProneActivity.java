/*
 * Front screen for the error-prone exercise set, acting as the view side of a presenter pair. A
 * LoadingStatePage in fl_content covers the content until login or loading succeeds. Tapping
 * start, or the page's reload action, calls refreshData, which asks ErrorPronePresenter for data,
 * and the presenter answers through the view callbacks below. A successful result opens
 * WrongExerciseActivity with the data, and the bottom text carries a clickable span that opens the
 * VIP dialog.
 */
package com.lanbelio.androidapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.contract.ErrorProneContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.ErrorPronePresenter;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGConfig;
import com.lanbelio.androidapp.utils.startusBarUtils.StatusBarCompat;

/*
 *@描述： 易错
 */
public class ErrorProneActivity extends BaseActivity implements ErrorProneContract.IErrorProneView {

    @BindView(R.id.btn_datika_back)
    ImageView btn_datika_back;
    @BindView(R.id.tv_start)
    TextView tv_start;
    @BindView(R.id.tv_bottom_des4)
    TextView tv_bottom_des4;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    /**
     * Created in initView with this activity as its view, so its results arrive through the
     * callbacks below.
     */
    private ErrorProneContract.IErrorPronePresenter mPresenter;
    private TGCustomProgress mProgress;
    private LoadingStatePage mLoadingStatePage;
    private Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_prone);
        mContext = this;
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        StatusBarCompat.StatusBarLightMode(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //登陆到主界面后的操作
        if (TGConfig.getIsLogin()) {
            mLoadingStatePage.showSuccessLayout();
        }
    }

    private void initView() {
        mPresenter = new ErrorPronePresenter(this);

        // This anonymous subclass routes the page's reload action to refreshData and its login
        // action to LoginActivity.
        mLoadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                // 点击重新加载 操作
                ErrorProneActivity.this.refreshData();
            }

            @Override
            public void toLogin() {
                Intent intent = new Intent(ErrorProneActivity.this.mContext, LoginActivity.class);
                // Passes PAGE_TYPE_FINISHI under goToPageType for LoginActivity to read.
                intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                ErrorProneActivity.this.startActivity(intent);
            }
        };
        fl_content.addView(mLoadingStatePage);

        mProgress = new TGCustomProgress(mContext);

        // A transparent highlight hides the background flash when the clickable span is tapped.
        tv_bottom_des4.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The text has 25 characters: index 14 is the comma and 15 to 24 is the trailing question;
        // the clickable span covers 14 to 23 and the colour span 15 to 25.
        spannableStringBuilder.append("仅限VIP用户免费使用本功能,如何成为VIP用户？");
        //设置可点击文字
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showNoVipDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 14, 23, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Set now and set again after the colour span is added, so the view receives text carrying
        // both spans.
        tv_bottom_des4.setText(spannableStringBuilder);

        //设置文字颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#f05b48")), 15, 25, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod lets the ClickableSpan receive taps; without it, onClick never fires.
        tv_bottom_des4.setMovementMethod(LinkMovementMethod.getInstance());
        tv_bottom_des4.setText(spannableStringBuilder);

    }

    @Override
    protected void refreshData() {
        // Data is requested only when show() on the loading page returns true; otherwise nothing
        // is fetched.
        if (mLoadingStatePage.show()) {
            mPresenter.getErrorProneDate();
        }
    }

    @OnClick({R.id.btn_datika_back, R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_datika_back:
                finish();
                break;
            case R.id.tv_start:
                // 获取数据
                refreshData();
                break;
        }
    }

    @Override
    public void showProgress() {
        mProgress.show(mContext, "正在加载...", true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void exitLogin(String des) {
        mLoadingStatePage.showExitLoginLayout(des);
    }

    @Override
    public void showdata(TiKuKaoShiBean data) {
        // Hands the loaded data to WrongExerciseActivity under "errorprone_date", tagged
        // "errorprone".
        Intent mIntent = new Intent(mContext, WrongExerciseActivity.class);
        mIntent.putExtra("tag", "errorprone");
        mIntent.putExtra("errorprone_date", data);
        mContext.startActivity(mIntent);
    }

    @Override
    public void showErrorMessage(String data) {
        // Shows a fixed toast and does not use the message passed in.
        ToastUtil.showShortoastBottom(mContext, "未生成错题");
    }


    @Override
    public void showNoVipDialog() {
        // Also reached from the clickable span in the bottom text.
        vipDialog(mContext);
    }
}
