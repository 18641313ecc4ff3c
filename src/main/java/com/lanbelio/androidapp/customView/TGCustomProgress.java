/*
 * Provides a themed loading dialog with a frame-animated spinner image and a message, cancellable
 * by back press or by touching outside. The constructor inflates the layout, lightly dims the
 * window behind and sets a default message and animation. show(Context, ...) sets the message and
 * cancel listener and then calls showprogress, which starts the animation and shows the dialog.
 * show and hide each check that their Activity is not finishing or destroyed: show checks the
 * context passed to it, and hide checks the one stored at construction.
 */
package com.lanbelio.androidapp.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbelio.androidapp.R;

public class TGCustomProgress extends Dialog {

    private TextView mTv_message;
    private ImageView mIv_progress;
    private Context context;

    public TGCustomProgress(Context context) {
        // Uses R.style.Custom_Progress as the default theme.
        this(context, R.style.Custom_Progress);
    }

    public TGCustomProgress(Context context, int theme) {
        super(context, theme);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.progress_custom, null);
        setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // dimAmount ranges from 0, no dimming, to 1, fully dark. 0.2 only slightly darkens what is
        // behind the dialog.
        lp.dimAmount = 0.2f;
        getWindow().setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        mTv_message = (TextView) view.findViewById(R.id.message);
        mIv_progress = (ImageView) view.findViewById(R.id.spinnerImageView);
        mTv_message.setText("加载中...");
        // This background must be an AnimationDrawable, because showprogress casts getBackground()
        // to that type.
        mIv_progress.setBackgroundResource(R.drawable.gui_run);
    }

    public void show(Context context, CharSequence message, boolean indeterminate, DialogInterface.OnCancelListener cancelListener) {
        // Nothing happens unless the context is an Activity that is still alive. A finishing or
        // destroyed Activity cannot host a new dialog window.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            mTv_message.setText(message);
            setOnCancelListener(cancelListener);
            showprogress();
        }
    }

    public void showprogress() {
        final AnimationDrawable animationDrawable = (AnimationDrawable) mIv_progress.getBackground();
        // start() is posted to the image's message queue, so it runs after this method, and the
        // show() call below, have returned.
        mIv_progress.post(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        });
        show();
    }

    @Override
    public void hide() {
        // Cancels rather than merely hiding, so the dialog is dismissed and any cancel listener
        // set in show is called. With a non-Activity construction context, hide does nothing.
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            cancel();
        }
    }
}
