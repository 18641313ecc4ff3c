/*
 * Builds a centered confirmation dialog with one or two buttons from values gathered on the nested
 * Builder. Callers chain setters, then call creatDialog, which picks a layout by button count,
 * fills in labels and body, and wires each button either to its listener or to plain dismissal.
 * Texts and the key listener are read only once, inside creatDialog. The button click handlers
 * read the Builder's listener fields at click time, so a listener set afterwards still takes
 * effect. The Builder's context must be an Activity, because creatDialog casts it to get the
 * window manager.
 */
package com.lanbelio.androidapp.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;

/**
 * 自定义弹框
 */
public class CustomDialog extends Dialog {


    public CustomDialog(@NonNull Context context) {
        super(context);
    }

    public CustomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected CustomDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private Context context;
        private String ok;
        private String cansle;
        private String body;
        private OnClickListener okOnClickListener;
        private OnClickListener cancleOnClickListener;
        private Button mOK;
        private Button mCancle;
        private TextView mBody;
        private DialogInterface.OnKeyListener onKeyListener;
        private int btnAmout;

        /**
         * btnAmout of 1 picks the one-button layout and every other value picks the two-button
         * layout. The cancel button is looked up and wired only when the value is exactly 2.
         */
        public Builder(Context context, int btnAmout) {
            this.context = context;
            this.btnAmout = btnAmout;
        }

        /**
         * The returned dialog is not shown yet. Each call inflates a fresh view and builds a new
         * dialog from the Builder's current values.
         */
        public CustomDialog creatDialog() {

            final CustomDialog dialog = new CustomDialog(context, R.style.Dialog);
            View view;
            // Touches outside the dialog do not close it, so it closes through a button or
            // whatever the key listener does.
            dialog.setCanceledOnTouchOutside(false);

            // Installed only if it was set before this call; a later setOnKeyListener does not
            // reach this dialog.
            if (onKeyListener != null) {
                dialog.setOnKeyListener(onKeyListener);
            }
            if (btnAmout == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_one, null);
            } else {
                view = LayoutInflater.from(context).inflate(R.layout.dialog_custom_two, null);
            }

            dialog.addContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            if (btnAmout == 2) {
                mCancle = view.findViewById(R.id.btn_cancle);
                // Both null and "" fall back to the built-in label.
                if (TextUtils.isEmpty(cansle)) {
                    mCancle.setText("取消");
                } else {
                    mCancle.setText(cansle);
                }
                mCancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener a click only dismisses. With a listener the dialog
                        // stays open unless the listener dismisses it, and the listener receives
                        // -1 as the which argument.
                        if (cancleOnClickListener == null) {
                            dialog.dismiss();
                        } else {
                            cancleOnClickListener.onClick(dialog, -1);
                        }
                    }
                });
            }

            // Both layouts must contain btn_ok and tv_body, or the setText calls below fail on a
            // null view.
            mOK = view.findViewById(R.id.btn_ok);
            if (TextUtils.isEmpty(ok)) {
                mOK.setText("确定");
            } else {
                mOK.setText(ok);
            }
            mOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (okOnClickListener == null) {
                        dialog.dismiss();
                    } else {
                        okOnClickListener.onClick(dialog, -1);
                    }
                }
            });


            mBody = view.findViewById(R.id.tv_body);
            // An empty or null body keeps whatever text the layout already defines.
            if (!TextUtils.isEmpty(body)) {
                mBody.setText(body);
            }

            Window window = dialog.getWindow();
            // A non-Activity context fails here with ClassCastException.
            Activity activity = (Activity) context;
            WindowManager windowManager = activity.getWindowManager();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            Display display = windowManager.getDefaultDisplay();
            // The dialog is 80% of the display width, truncated: for example, a 1080 px display
            // gives 864.
            lp.width = (int) (display.getWidth() * 0.8);
            window.setAttributes(lp);
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * Every setter stores one value and returns this so the calls can be chained before
         * creatDialog.
         */
        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setOKText(String ok) {
            this.ok = ok;
            return this;
        }

        public Builder setCancleText(String cansle) {
            this.cansle = cansle;
            return this;
        }

        public Builder setOkOnClickListener(OnClickListener listener) {
            this.okOnClickListener = listener;
            return this;
        }

        public Builder setCancleOnClickListener(OnClickListener listener) {
            this.cancleOnClickListener = listener;
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            this.onKeyListener = listener;
            return this;
        }
    }


}
