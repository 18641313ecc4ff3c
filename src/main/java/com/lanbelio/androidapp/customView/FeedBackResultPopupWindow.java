/*
 * Shows a full-screen confirmation window that enters with the right-side animation style and is
 * closed by its finish button. The constructor inflates and binds the layout and configures the
 * window before show() is called. show() must be given an Activity context, since it casts it to
 * reach the decor view.
 */
package com.lanbelio.androidapp.customView;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanbelio.androidapp.R;

public class FeedBackResultPopupWindow extends PopupWindow {
    private final View contentView;
    private Context mContext;
    Unbinder unbinder;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    public FeedBackResultPopupWindow(Context context) {
        super(context);
        mContext = context;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_window_feed_back_resout, null);
        unbinder = ButterKnife.bind(this, contentView);
        initPopupWindow();
        initView();
    }

    private void initPopupWindow() {
        setAnimationStyle(R.style.anim_right_popup_window);
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        // Focusable lets the window take key input; together with the background drawable and
        // outside touch, tapping outside also dismisses it.
        setFocusable(true);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(contentView);
    }

    public void show() {
        // Throws ClassCastException if mContext is not an Activity; centering has no visible
        // effect because MATCH_PARENT makes the window cover the screen.
        this.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }


    @OnClick({R.id.btn_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                this.dismiss();
                break;
        }
    }


    private void initView() {

    }
}
