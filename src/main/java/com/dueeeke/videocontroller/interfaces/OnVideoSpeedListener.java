/*
 * Callback a speed picker calls with the chosen playback rate multiplier.
 */
package com.dueeeke.videocontroller.interfaces;

public interface OnVideoSpeedListener {
    void onSelectSpeed(float speed);
}
