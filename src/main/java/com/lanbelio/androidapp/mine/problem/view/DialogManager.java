/*
 * Shows a centered dialog with white text on translucent black while recording.
 * showRecordingDialog must come first; updateVoiceLevel then counts ticks into the shown duration,
 * and dismissDialog closes the dialog and drops the reference, so later updates do nothing.
 */
package com.lanbelio.androidapp.mine.problem.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.lanbelio.androidapp.R;

/**
 * 按住录音时的提示框，录音按钮每500ms刷新一次时长
 */
public class DialogManager {

    private Context mContext;
    private Dialog mDialog;
    private TextView mTvRecord;
    private int mTicks;

    public DialogManager(Context context) {
        mContext = context;
    }

    public void showRecordingDialog() {
        mTicks = 0;
        mDialog = new Dialog(mContext, R.style.Dialog);
        mTvRecord = new TextView(mContext);
        // Converts 24 dp to pixels with the screen density, e.g. 24 × 3.0 = 72 px on a density-3
        // screen.
        int padding = (int) (mContext.getResources().getDisplayMetrics().density * 24);
        mTvRecord.setPadding(padding, padding, padding, padding);
        mTvRecord.setGravity(Gravity.CENTER);
        mTvRecord.setTextColor(Color.WHITE);
        mTvRecord.setBackgroundColor(0xB3000000);
        mTvRecord.setText("正在录音…");
        mDialog.setContentView(mTvRecord);
        mDialog.show();
    }

    public void updateVoiceLevel() {
        if (mDialog == null || !mDialog.isShowing()) {
            return;
        }
        mTicks++;
        // Integer division halves the tick count, so after five calls the text shows 2″.
        mTvRecord.setText("正在录音… " + mTicks / 2 + "″\n松开结束");
    }

    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Clearing the field makes updateVoiceLevel return early until a new dialog is shown.
        mDialog = null;
    }
}
