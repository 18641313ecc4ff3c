/*
 * Builds a centered single-button dialog with a close icon from values gathered on the nested
 * Builder. creatDialog inflates one fixed layout and sets the message and the OK label. The close
 * icon always just dismisses, while OK calls its listener if one is set and otherwise dismisses.
 * The window is sized to 80% of the display width, which requires the Builder's context to be an
 * Activity.
 */
package com.lanbelio.androidapp.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;

/**
 * 容易出错的测试弹窗
 */
public class ErrorProneDialog extends Dialog {

    public ErrorProneDialog(@NonNull Context context) {
        super(context);
    }

    public ErrorProneDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected ErrorProneDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {

        private Context context;
        private String ok;
        private String body;
        private OnClickListener okOnClickListener;
        private OnClickListener cancleOnClickListener;
        private Button mOK;
        private TextView tv_mess;
        private ImageView iv_close;


        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a new dialog that is not shown yet, using the Builder's current text
         * values. The OK listener is read when the button is clicked.
         */
        public ErrorProneDialog creatDialog() {

            final ErrorProneDialog dialog = new ErrorProneDialog(context, R.style.Dialog);
            View view;
            // Outside touches do not close the dialog, so the close icon and OK are the ways out
            // apart from the back key.
            dialog.setCanceledOnTouchOutside(false);

            view = LayoutInflater.from(context).inflate(R.layout.error_prone_dialog, null);
            dialog.addContentView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            iv_close = view.findViewById(R.id.iv_close);
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both branches dismiss, so the close icon closes the dialog whether or not an
                    // OK listener is set and never calls a listener.
                    if (okOnClickListener == null) {
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                    }
                }
            });

            // The layout must contain btn_ok, iv_close and tv_mess, or the calls on them fail on a
            // null view.
            mOK = view.findViewById(R.id.btn_ok);
            // Only null keeps the layout's own label. An empty string, unlike in CustomDialog,
            // produces a blank button.
            if (ok != null) {
                mOK.setText(ok);
            }
            mOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (okOnClickListener == null) {
                        dialog.dismiss();
                    } else {
                        // The dialog stays open unless this listener dismisses it. It receives -1
                        // as the which argument.
                        okOnClickListener.onClick(dialog, -1);
                    }
                }
            });


            tv_mess = view.findViewById(R.id.tv_mess);
            // Set unconditionally: a null body shows empty text and replaces whatever text the
            // layout defines.
            tv_mess.setText(body);

            Window window = dialog.getWindow();
            // A non-Activity context fails here with ClassCastException.
            Activity activity = (Activity) context;
            WindowManager windowManager = activity.getWindowManager();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            Display display = windowManager.getDefaultDisplay();
            // 80% of the display width, truncated: for example, 720 px gives 576.
            lp.width = (int) (display.getWidth() * 0.8);
            window.setAttributes(lp);
            dialog.setContentView(view);
            return dialog;
        }

        /**
         * Setters return this for chaining. Body and OK text must be set before creatDialog to
         * appear.
         */
        public Builder setBody(String body) {
            this.body = body;
            return this;
        }

        public Builder setOKText(String ok) {
            this.ok = ok;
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

    }


}
