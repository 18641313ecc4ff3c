/*
 * Forwards phone call state changes to one callback. Construct it, set the callback, then call
 * startListener. stopListener unregisters the same PhoneStateListener instance, and events are
 * dropped while no callback is set.
 */
package com.lanbelio.androidapp.utils;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 监听来电状态，直播连麦时来电要挂断连麦
 */
public class CallingStateListener {

    private TelephonyManager mTelephonyManager;
    private OnCallStateChangedListener mListener;
    /**
     * A single instance lives as long as the object, so listening with LISTEN_NONE detaches
     * exactly what startListener attached.
     */
    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // The callback may be set or cleared at any time, and events that arrive with none set
            // are ignored.
            if (mListener != null) {
                mListener.onCallStateChanged(state, incomingNumber);
            }
        }
    };

    public interface OnCallStateChangedListener {
        void onCallStateChanged(int state, String incomingNumber);
    }

    public CallingStateListener(Context context) {
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public void setOnCallStateChangedListener(OnCallStateChangedListener listener) {
        mListener = listener;
    }

    public void startListener() {
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public void stopListener() {
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
    }
}
