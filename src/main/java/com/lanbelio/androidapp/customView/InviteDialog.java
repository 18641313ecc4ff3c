/*
 * A non-cancelable two-button dialog that invites the user to connect, then switches to a
 * connected state when onTheLine is called. Clicks only forward to InviteDialogOnClick, and none
 * of them dismiss the dialog.
 */
package com.lanbelio.androidapp.customView;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanbelio.androidapp.R;

/**
 * 直播间老师发起的连麦邀请，type 1语音 2视频；接通后变为通话中，可最小化或挂断
 */
public class InviteDialog extends Dialog implements View.OnClickListener {

    private TextView tvBody;
    private Button btnOk;
    private Button btnCancle;
    private boolean isOnTheLine;
    private InviteDialogOnClick mOnClick;

    public interface InviteDialogOnClick {
        void hangupOnClick();

        void acceptOnClick();

        void minimizeOnClick();
    }

    /**
     * type 2 shows the video text; any other value shows the voice text.
     */
    public InviteDialog(Context context, int type) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_custom_two);
        // Back and outside taps cannot close the dialog, so it stays until the caller dismisses
        // it.
        setCancelable(false);
        tvBody = findViewById(R.id.tv_body);
        btnOk = findViewById(R.id.btn_ok);
        btnCancle = findViewById(R.id.btn_cancle);
        tvBody.setText(type == 2 ? "老师邀请您视频连麦" : "老师邀请您语音连麦");
        btnOk.setText("接受");
        btnCancle.setText("拒绝");
        btnOk.setOnClickListener(this);
        btnCancle.setOnClickListener(this);
    }

    public void setInviteDialogOnClick(InviteDialogOnClick onClick) {
        mOnClick = onClick;
    }

    /**
     * 接通后的状态
     */
    public void onTheLine() {
        isOnTheLine = true;
        tvBody.setText("连麦中");
        btnOk.setText("最小化");
        btnCancle.setText("挂断");
    }

    @Override
    public void onClick(View v) {
        if (mOnClick == null) {
            return;
        }
        // The cancel button means reject before onTheLine and hang up after it; both cases call
        // hangupOnClick.
        if (v == btnCancle) {
            mOnClick.hangupOnClick();
        } else if (isOnTheLine) {
            mOnClick.minimizeOnClick();
        } else {
            mOnClick.acceptOnClick();
        }
    }
}
