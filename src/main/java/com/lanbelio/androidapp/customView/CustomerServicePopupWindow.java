/*
 * A full-width popup anchored at the bottom of the host Activity for contacting customer service.
 * Showing it dims the whole Activity window to alpha 0.3, and a dismiss listener restores full
 * opacity, so every way of closing it, whether button, back key or outside touch, undims the
 * screen. Its three buttons are bound by annotations and routed through onClick. The context must
 * be an Activity, because show, showLogout and backgroundAlpha cast it.
 */
package com.lanbelio.androidapp.customView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.been.TgConfigUtils;
import com.lanbelio.androidapp.utils.IntentUtils;
import com.lanbelio.androidapp.utils.ThirdpartyIsAvailable;

/**
 * 客服PopupWindow
 */
public class CustomerServicePopupWindow extends PopupWindow {

    private final View contentView;
    private Context mContext;

    public CustomerServicePopupWindow(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_customer_service, null);
        // Binding must come before initView, which reads tvPhone. The views come from contentView,
        // not from the popup itself.
        unbinder = ButterKnife.bind(this, contentView);
        initPopupWindow();
        initView();
    }

    private void initPopupWindow() {
        this.setAnimationStyle(R.style.anim_bottom_popup_window);
        // A background drawable is needed for the outside-touch setting below to dismiss the popup
        // on older platform versions.
        this.setBackgroundDrawable(new ColorDrawable());
        this.setOutsideTouchable(true);
        // Focusable lets the popup take the back key, which dismisses it.
        this.setFocusable(true);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setContentView(contentView);
    }

    private void initView() {
        // Runs on every dismissal, so the dimming set by show and showLogout is always undone.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        tvPhone.setText(TgConfigUtils.getKeFuReXian());
    }

    public void backgroundAlpha(float bgAlpha) {
        // Alpha applies to the entire Activity window behind the popup: 1f is opaque and 0.3f is
        // dimmed.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public void show() {
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.3f);
    }

    /**
     * The title change stays on this instance. A later show() on the same popup still displays the
     * new title, because show never resets it.
     */
    public void showLogout() {
        showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        TextView tvTitle = contentView.findViewById(R.id.tvTitle);
        tvTitle.setText("申请注销");
        backgroundAlpha(0.3f);
    }


    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_open_qq)
    TextView tvOpenQq;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_call_phone)
    TextView tvCallPhone;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    private Unbinder unbinder;

    /**
     * A single handler serves all three clickable views and dispatches by view id.
     */
    @OnClick({R.id.tv_open_qq, R.id.tv_call_phone, R.id.tv_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open_qq:
                openQQ();
                break;
            case R.id.tv_call_phone:
                callPhone();
                break;
            case R.id.tv_cancle:
                dismiss();
                break;

        }
    }

    /**
     * When isQQClientAvailable reports false, the method shows a toast and returns, and the popup
     * stays open. Otherwise it opens the chat URI and then dismisses.
     */
    private void openQQ() {
        if (!ThirdpartyIsAvailable.isQQClientAvailable(mContext)) {
            Toast.makeText(mContext, "您的手机未安装手机QQ!", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(
                Intent.ACTION_VIEW,

                //uin 私聊 群聊的群号
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "1234567890")
        );
        mContext.startActivity(intent);

        dismiss();
    }

    /**
     * Dialing is delegated to IntentUtils.dialKFPhone, and the popup closes right after.
     */
    private void callPhone() {
        IntentUtils.dialKFPhone(mContext);
        dismiss();
    }

}
