/*
 * Shows the user's class adviser: name, WeChat id, optional message and avatar, all fetched
 * through TGClassAdviserPresenter. A LoadingStatePage is added into fl_content and controls when
 * the request is sent. Its refresh hook calls refreshData again, and it shows the empty state when
 * no adviser comes back. The copy button puts the WeChat id on the system clipboard and then
 * disables itself.
 */
package com.lanbelio.androidapp.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.been.ClassAdviserResult;
import com.lanbelio.androidapp.contract.TGClassAdviserContract;
import com.lanbelio.androidapp.customView.LoadingStatePage;
import com.lanbelio.androidapp.customView.TGCustomProgress;
import com.lanbelio.androidapp.presenter.TGClassAdviserPresenter;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGConfig;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的班主任
 */
public class MyClassAdviserActivity extends BaseActivity implements TGClassAdviserContract.IClassAdviserView {
    /**
     * Tag for the debug log that showInfo writes to.
     */
    private static final String TAG = "MyClassAdviserActivity";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_teacher_head)
    ImageView ivTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_teacher_wechat)
    TextView tvTeacherWechat;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.tv_send_word)
    TextView tvSendWord;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;

    private Context mContext;
    private LoadingStatePage loadingStatePage;
    private TGClassAdviserPresenter mPresenter;
    private TGCustomProgress mProgress;
    /**
     * Stays null until a successful showClassAdviser fills it, so a copy before then puts null
     * text on the clipboard.
     */
    private String wx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_class_adviser);
        mContext = this;
        initView();
    }

    private void initView() {
        tvTitle.setText("我的班主任");
        // refresh re-runs the request; toLogin does nothing on this screen.
        loadingStatePage = new LoadingStatePage(mContext) {
            @Override
            public void refresh() {
                MyClassAdviserActivity.this.refreshData();
            }

            @Override
            public void toLogin() {

            }
        };
        fl_content.addView(loadingStatePage);
        // The presenter and progress must exist before refreshData, which calls the presenter
        // straight away.
        mPresenter = new TGClassAdviserPresenter(this);
        mProgress = new TGCustomProgress(mContext);
        refreshData();
    }

    @Override
    protected void refreshData() {
        // The request goes out only when showNoLoginLayout() returns true.
        if (loadingStatePage.showNoLoginLayout()) {
            // An empty user table id becomes 0, so "" sends 0 and "42" sends 42; a non-numeric id
            // still throws.
            int userId = TextUtils.isEmpty(TGConfig.getUserTableId()) ?
                    0 : Integer.valueOf(TGConfig.getUserTableId());
            mPresenter.getClassAdviser(userId);
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_copy:
                // This is the last case, so the missing break cannot fall through to anything.
                onClickCopy();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only when registered, so a screen that never subscribed skips the call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 复制微信号
     */
    public void onClickCopy() {
        ClipboardManager cm = (ClipboardManager) getSystemService(this.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label", wx));
        Toast.makeText(this, "复制成功，可以加老师微信了。", Toast.LENGTH_LONG).show();
        // After one copy the button stays disabled for the rest of this screen's life.
        btnCopy.setEnabled(false);
    }

    @Override
    public void showProgress() {
        mProgress.show(this, getString(R.string.progress_loading), true, null);
    }

    @Override
    public void hideProgress() {
        mProgress.hide();
    }

    @Override
    public void showClassAdviser(ClassAdviserResult result) {
        // TextUtils.equals accepts a null message code and treats it as a failure instead of
        // throwing.
        if (TextUtils.equals(result.getMsgCode(), "001") && result.getInfo() != null) {
            tvTeacherName.setText(result.getInfo().getBanzhurenName());
            wx = result.getInfo().getWxId();
            // The class_adviser_wx_id string resource formats the id into the displayed text.
            String wxText = mContext.getString(R.string.class_adviser_wx_id, wx);
            tvTeacherWechat.setText(wxText);
            // An empty message leaves tvSendWord with whatever text the layout gave it.
            if (!TextUtils.isEmpty(result.getInfo().getMessage())) {
                String sendWordText = mContext.getString(R.string.class_adviser_send_word, result.getInfo().getMessage());
                tvSendWord.setText(sendWordText);
            }
            RequestOptions options = new RequestOptions();
            // The same icon is used while the avatar loads and when loading fails.
            options.placeholder(R.drawable.icon_class_adviser)
                    .error(R.drawable.icon_class_adviser);
            Glide.with(mContext)
                    .load(result.getInfo().getBanzhurenImg())
                    .apply(options)
                    .into(ivTeacherHead);
        } else {
            // Any code other than "001", or a reply without info, shows the blank state.
            loadingStatePage.showBlankLayout("您还没有班主任");
        }

    }

    @Override
    public void showInfo(String msg) {
        // Messages go only to the debug log, never to the user.
        DebugUtil.e(TAG,msg);
    }
}
