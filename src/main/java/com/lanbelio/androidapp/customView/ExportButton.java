/*
 * A text button that cycles through four export states. A click moves to the next state first and
 * then notifies the listener. The label always comes from STATE_TEXT at the current state index.
 */
package com.lanbelio.androidapp.customView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * 讲义导出按钮：0未下载、1下载中、2暂停、3已下载，点击按状态回调
 */
@SuppressLint("AppCompatCustomView")
public class ExportButton extends TextView implements View.OnClickListener {

    /**
     * Indexed by mState, so the order of the entries must match states 0 to 3.
     */
    private static final String[] STATE_TEXT = {"导出", "导出中", "继续", "分享"};
    private int mState;
    private StateChangeListener mListener;

    public interface StateChangeListener {
        void onPauseTask();

        void onFinishTask();

        void onLoadingTask();
    }

    public ExportButton(Context context) {
        this(context, null);
    }

    public ExportButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCurrentState(0);
        setOnClickListener(this);
    }

    /**
     * state must be 0 to 3; any other value throws when it indexes STATE_TEXT.
     */
    public void setCurrentState(int state) {
        mState = state;
        setText(STATE_TEXT[state]);
    }

    public void setStateChangeListener(StateChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click leaves the state unchanged.
        if (mListener == null) {
            return;
        }
        switch (mState) {
            case 1:
                setCurrentState(2);
                mListener.onPauseTask();
                break;
            case 3:
                mListener.onFinishTask();
                break;
            // States 0 and 2 both start or resume the task and move the button to state 1.
            default:
                setCurrentState(1);
                mListener.onLoadingTask();
                break;
        }
    }
}
