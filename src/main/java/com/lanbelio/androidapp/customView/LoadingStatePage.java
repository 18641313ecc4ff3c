/*
 * A FrameLayout that holds four full-size state overlays (no network, login prompt, empty data,
 * and an empty "apply" page) and shows at most one of them at a time. Each show method sets one
 * overlay VISIBLE and the others GONE, fills in its texts, and makes the container clickable so
 * touches stop at the overlay; showSuccessLayout hides all four and turns clickability off. show
 * and showNoLoginLayout pick the state from network and login status and return whether the
 * success state was reached. Subclasses supply refresh and toLogin, which the retry and login
 * buttons reach through onClick. The exit-login methods also open a dialog that leads to
 * LoginActivity or finishes the host, so the context must be an Activity.
 */
package com.lanbelio.androidapp.customView;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.base.BaseActivity;
import com.lanbelio.androidapp.utils.DensityUtil;
import com.lanbelio.androidapp.utils.Parameters;
import com.lanbelio.androidapp.utils.TGCommonUtils;
import com.lanbelio.androidapp.utils.TGConfig;

/**
 * 加载状态页面
 */
public abstract class LoadingStatePage extends FrameLayout implements View.OnClickListener {
    //无网络页面 失败页面
    private View noNetView;
    //登录页面
    private View loginView;
    /** 空页面 */
    private View empty_view;
    //登录页面 显示的标题文字
    private String login_string;
    /**
     * Kept from the constructor; the network checks use it, and the link and dialog handlers cast
     * it to BaseActivity or Activity, so those paths need the page to be created with an Activity
     * context.
     */
    private Context context;

    // 领限页面
    private View empty_apply_view;
    /**
     * Children of empty_apply_view, looked up again by the private showEmptyApplyLayou each time
     * it runs; they stay null until that method has run once.
     */
    private ImageView iv_default_apply;
    private TextView tv_blank_title_apply;
    private TextView tv_blank_title_red_apply;
    private TextView tv_blank_title2_apply;
    private Button btn_i_know_apply;


    /**
     * Takes effect only the next time showLoginLayout runs, and a null or empty value leaves the
     * layout's own title in place.
     */
    public void setLogin_string(String login_string) {
        this.login_string = login_string;
    }

    public LoadingStatePage(Context context) {
        this(context, null);
    }

    public LoadingStatePage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so init runs once per instance and all four overlays
     * exist before any show method can be called.
     */
    public LoadingStatePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    /**
     * Inflates the four overlays through DensityUtil.xmlToLayout, each filling this layout and
     * starting GONE so nothing covers the page until a show method runs; the null checks keep a
     * second call from adding duplicates.
     */
    private void init() {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (null == noNetView) {
            noNetView = DensityUtil.xmlToLayout(R.layout.layout_error);
            noNetView.setLayoutParams(params);
            noNetView.setVisibility(GONE);
            addView(noNetView);
        }
        if (null == loginView) {
            loginView = DensityUtil.xmlToLayout(R.layout.layout_login);
            loginView.setLayoutParams(params);
            loginView.setVisibility(GONE);
            addView(loginView);
        }
        if (null == empty_view) {
            empty_view = DensityUtil.xmlToLayout(R.layout.layout_empty);
            empty_view.setLayoutParams(params);
            empty_view.setVisibility(GONE);
            addView(empty_view);
        }
        if (null == empty_apply_view) {
            empty_apply_view = DensityUtil.xmlToLayout(R.layout.layout_empty_apply);
            empty_apply_view.setLayoutParams(params);
            empty_apply_view.setVisibility(GONE);
            addView(empty_apply_view);
        }

    }


    /**
     * Network is checked before login, so offline wins: offline and logged out shows the
     * no-network overlay and returns false, online and logged out shows the login overlay and
     * returns false, and online and logged in hides every overlay and returns true so the caller
     * can go on loading.
     */
    public boolean show() {
        if (!TGCommonUtils.isNetworkConnected(context)) {//判断是否有网
            showNoNetLayout();
            return false;
        }
        if (!TGConfig.getIsLogin()) {//未登录成功
            showLoginLayout();
            return false;
        }
        showSuccessLayout();//显示为加载成功View
        return true;
    }


    /**
     * Same as show but without the login check, for pages that only need a connection; returns
     * true only when online.
     */
    public boolean showNoLoginLayout() {
        if (!TGCommonUtils.isNetworkConnected(context)) {//判断是否有网
            showNoNetLayout();
            return false;
        }
        showSuccessLayout();//显示为加载成功View
        return true;
    }


    /**
     * 显示无网络界面
     */
    public void showNoNetLayout() {
        // A clickable container consumes the taps its children leave unhandled, so touches do not
        // reach other views while an overlay is up; showSuccessLayout undoes this.
        setClickable(true);
        noNetView.setVisibility(VISIBLE);
        loginView.setVisibility(GONE);
        empty_view.setVisibility(GONE);
        empty_apply_view.setVisibility(GONE);
        // The listener is attached on every call; onClick maps btn_nonet to refresh.
        Button btn_nonet = noNetView.findViewById(R.id.btn_nonet);
        btn_nonet.setOnClickListener(this);
    }


    /**
     * 显示定制的无网络界面
     */
    public void showBlankLayoutAndButton(String title, String buttonText) {
        // Reuses the no-network overlay and its retry button, so a tap still calls refresh; only
        // the texts change.
        showNoNetLayout();
        TextView textView = noNetView.findViewById(R.id.tv_default_title);
        textView.setText(title);
        TextView textViewMsg = noNetView.findViewById(R.id.tv_default_msg);
        // Nothing in this class sets this message VISIBLE again, so later calls to showNoNetLayout
        // keep it hidden.
        textViewMsg.setVisibility(GONE);
        Button button = noNetView.findViewById(R.id.btn_nonet);
        button.setText(buttonText);
    }


    /**
     * 显示登录界面
     */
    public void showLoginLayout() {
        setClickable(true);
        noNetView.setVisibility(GONE);
        loginView.setVisibility(VISIBLE);
        empty_view.setVisibility(GONE);
        empty_apply_view.setVisibility(GONE);

        Button btnLogin = loginView.findViewById(R.id.btn_login);
        TextView tv_default_title = loginView.findViewById(R.id.tv_default_title);
        // Only a non-empty login_string replaces the title; otherwise the text the view already
        // holds stays.
        if (login_string != null && !TextUtils.isEmpty(login_string)) {
            tv_default_title.setText(login_string);
        }
        btnLogin.setOnClickListener(this);
    }

    /**
     * 显示空数据界面
     */
    public void showBlankLayout(String title) {
        // Sets only the title; tv_blank_title2 keeps whatever visibility and text an earlier call
        // of the three-argument overload left on it.
        setClickable(true);
        noNetView.setVisibility(GONE);
        loginView.setVisibility(GONE);
        empty_view.setVisibility(VISIBLE);
        empty_apply_view.setVisibility(GONE);
        TextView tv_empty_title = empty_view.findViewById(R.id.tv_blank_title);
        TextView tv_empty_text2 = empty_view.findViewById(R.id.tv_blank_title2);
        tv_empty_title.setText(title);
    }

    /**
     * 显示空数据界面
     */
    public void showBlankLayout(String title, String string, final String highlight) {
        // Shows the empty overlay with a second line whose tail is a tappable red link; string and
        // highlight must both be non-null, since indexOf is called on them.
        setClickable(true);
        noNetView.setVisibility(GONE);
        loginView.setVisibility(GONE);
        empty_view.setVisibility(VISIBLE);
        empty_apply_view.setVisibility(GONE);
        TextView tv_empty_title = empty_view.findViewById(R.id.tv_blank_title);
        TextView tv_empty_text2 = empty_view.findViewById(R.id.tv_blank_title2);
        tv_empty_text2.setVisibility(VISIBLE);
        tv_empty_title.setText(title);
        tv_empty_text2.setText(string);
        // A transparent highlight color keeps the text from showing a colored background while the
        // link is pressed.
        tv_empty_text2.setHighlightColor(getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(string);
        // Tapping the link asks the host BaseActivity to run toLeyu with a fixed argument; the
        // underline is turned off so only the color marks the link.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((BaseActivity) context).toLeyu("10096513");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The spans run from the first match of highlight to the end of the text, not just over
        // the highlight's length: for string "abcdef" and highlight "cd", start is 2 and both
        // spans cover "cdef". If highlight is absent, start is -1 and the text stays plain and not
        // clickable.
        int start = string.indexOf(highlight);
        if (start >= 0) {
            spannableString.setSpan(clickableSpan, start, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#f05b48")), start,
                    string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_empty_text2.setText(spannableString);

        // LinkMovementMethod is what passes taps on the text to the ClickableSpan; without it the
        // link would not respond.
        tv_empty_text2.setMovementMethod(LinkMovementMethod.getInstance());
        tv_empty_text2.setText(spannableString);
    }

    /**
     * 显示加载成功界面
     */
    public void showSuccessLayout() {
        // Hides every overlay and clears clickability so touches reach the other views again.
        noNetView.setVisibility(GONE);
        loginView.setVisibility(GONE);
        empty_view.setVisibility(GONE);
        empty_apply_view.setVisibility(GONE);
        setClickable(false);
    }

    /**
     * 显示无数据界面（领限）
     */
    private void showEmptyApplyLayou() {
        // Shared setup for the three public overloads: switches to the apply overlay and refreshes
        // the view fields they then fill in, so it has to run before they touch those fields.
        setClickable(true);
        noNetView.setVisibility(GONE);
        loginView.setVisibility(GONE);
        empty_view.setVisibility(GONE);
        empty_apply_view.setVisibility(VISIBLE);
        iv_default_apply = empty_apply_view.findViewById(R.id.iv_default);
        tv_blank_title_apply = empty_apply_view.findViewById(R.id.tv_blank_title);
        tv_blank_title_red_apply = empty_apply_view.findViewById(R.id.tv_blank_title_red);
        tv_blank_title2_apply = empty_apply_view.findViewById(R.id.tv_blank_title2);
        btn_i_know_apply = empty_apply_view.findViewById(R.id.btn_i_know);
    }

    /**
     * 显示无数据界面
     */
    public void showEmptyApplyLayou(String title, String text) {
        // Plain variant: smiling image, title and message, with the red line and the button
        // hidden.
        showEmptyApplyLayou();
        iv_default_apply.setImageResource(R.drawable.defaultpage_laugh);
        tv_blank_title_apply.setVisibility(VISIBLE);
        tv_blank_title_red_apply.setVisibility(GONE);
        tv_blank_title2_apply.setVisibility(VISIBLE);
        btn_i_know_apply.setVisibility(GONE);
        tv_blank_title_apply.setText(title);
        tv_blank_title2_apply.setText(text);
    }

    /**
     * 显示无数据界面
     */
    public void showEmptyApplyLayou(String title, String text, View.OnClickListener onClickListener) {
        // Adds the button with a fixed dismiss label; the caller's listener handles the tap, not
        // onClick in this class.
        showEmptyApplyLayou();
        iv_default_apply.setImageResource(R.drawable.defaultpage_laugh);
        tv_blank_title_apply.setVisibility(VISIBLE);
        tv_blank_title_red_apply.setVisibility(GONE);
        tv_blank_title2_apply.setVisibility(VISIBLE);
        btn_i_know_apply.setVisibility(VISIBLE);
        tv_blank_title_apply.setText(title);
        tv_blank_title2_apply.setText(text);
        btn_i_know_apply.setText("我知道了，不用展示啦");
        btn_i_know_apply.setOnClickListener(onClickListener);
    }

    /**
     * 显示某个领限界面
     */
    public void showEmptyApplyLayou(String title, String text, String text2, View.OnClickListener onClickListener) {
        // Variant with the plain default image, a visible red middle line and a button labelled
        // for applying again, whose tap goes to the caller's listener.
        showEmptyApplyLayou();
        iv_default_apply.setImageResource(R.drawable.defaultpage);
        tv_blank_title_apply.setVisibility(VISIBLE);
        tv_blank_title_red_apply.setVisibility(VISIBLE);
        tv_blank_title2_apply.setVisibility(VISIBLE);
        btn_i_know_apply.setVisibility(VISIBLE);
        tv_blank_title_apply.setText(title);
        tv_blank_title_red_apply.setText(text);
        tv_blank_title2_apply.setText(text2);
        btn_i_know_apply.setText("重新申请");
        btn_i_know_apply.setOnClickListener(onClickListener);
    }


    @Override
    public void onClick(View v) {
        // Only the retry and login buttons register this class as their listener, and each id
        // forwards to the subclass's implementation.
        switch (v.getId()) {
            case R.id.btn_login:
                toLogin();
                break;
            case R.id.btn_nonet:
                refresh();
                break;
        }
    }

    /**
     * 刷新页面
     */
    public abstract void refresh();

    /**
     * 前往登录界面
     */
    public abstract void toLogin();


    /**
     * 显示退出登录登录界面
     */
    public void showExitLoginLayout(String bodyContent) {
        // When the user is still marked as logged in, a dialog explains the logout first; the
        // login overlay is shown in both cases, so it is what remains once the dialog closes.
        if (TGConfig.getIsLogin()) {//已登录
            new CustomDialog.Builder(context, 2)
                    .setBody(bodyContent)
                    .setCancleText("取消")
                    .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel closes the dialog and finishes the host Activity.
                            dialog.dismiss();
                            ((Activity) context).finish();
                        }
                    })
                    .setOKText("立即登录")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // Passes PAGE_TYPE_REFRESH as goToPageType, and unlike the WithFinsh
                            // variant this Activity keeps running after LoginActivity starts.
                            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_REFRESH);
                            context.startActivity(intent);
                        }
                    })
                    .creatDialog().show();
        }
        showLoginLayout();
    }


    /**
     * 显示退出登录登录界面
     */
    public void showExitLoginLayoutWithFinsh(String bodyContent) {
        // Unlike showExitLoginLayout, the login overlay is shown only when not logged in; in the
        // logged-in case only the dialog appears, and both of its buttons end by finishing the
        // host Activity.
        if (TGConfig.getIsLogin()) {//已登录
            new CustomDialog.Builder(context, 2)
                    .setBody(bodyContent)
                    .setCancleText("取消")
                    .setCancleOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            ((Activity) context).finish();
                        }
                    })
                    .setOKText("立即登录")
                    .setOkOnClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(context, LoginActivity.class);
                            // Passes PAGE_TYPE_FINISHI and then finishes this Activity, so it is
                            // removed from the back stack behind LoginActivity.
                            intent.putExtra("goToPageType", Parameters.PAGE_TYPE_FINISHI);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    })
                    .creatDialog().show();
        }else {
            showLoginLayout();
        }

    }
}
