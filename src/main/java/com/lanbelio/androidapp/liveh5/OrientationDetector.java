/*
 * Listens to orientation sensor events, snaps the raw angle to 0, 90, 180 or 270 degrees, and when
 * the snapped value changes, clears the activity's requested orientation so the system may rotate
 * again. Nothing is released if the activity is gone or finishing, if system auto-rotate is off,
 * or after setLocked(true). The activity is held through a WeakReference so the listener does not
 * keep it alive.
 */
package com.lanbelio.androidapp.liveh5;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

public class OrientationDetector extends OrientationEventListener {
    /**
     * -1 means unknown: the state before any reading and after ORIENTATION_UNKNOWN.
     */
    private int mOrientation = -1;
    private WeakReference<Activity> mActivityRef;
    private boolean mIsLocked;

    public OrientationDetector(Activity activity) {
        super(activity);
        this.mActivityRef = new WeakReference<>(activity);
    }

    public OrientationDetector(Activity activity, int rate) {
        super(activity, rate);
        this.mActivityRef = new WeakReference<>(activity);
    }

    public void setLocked(boolean locked) {
        this.mIsLocked = locked;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        Activity activity = this.mActivityRef != null ? this.mActivityRef.get() : null;
        if (activity != null && !activity.isFinishing()) {
            int preOrientation = this.mOrientation;
            if (orientation == ORIENTATION_UNKNOWN) {
                this.mOrientation = -1;
                return;
            }

            // Readings of 0–9 or 351–359 snap to 0 and 95 snaps to 90, but readings outside the
            // narrow bands, such as 45 or 135, leave the previous value in place.
            if (orientation <= 350 && orientation >= 10) {
                if (orientation > 80 && orientation < 100) {
                    this.mOrientation = 90;
                } else if (orientation > 170 && orientation < 190) {
                    this.mOrientation = 180;
                } else if (orientation > 260 && orientation < 280) {
                    this.mOrientation = 270;
                }
            } else {
                this.mOrientation = 0;
            }

            int rotation;
            try {
                // A value of 0 means the user turned auto-rotation off; if the setting is missing,
                // the exception is logged and the checks go on.
                rotation = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                if (rotation == 0) {
                    return;
                }
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

            if (this.mIsLocked) {
                return;
            }

            // Only a change in the snapped angle hands orientation back to the sensor.
            if (preOrientation != this.mOrientation) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
        }

    }
}
