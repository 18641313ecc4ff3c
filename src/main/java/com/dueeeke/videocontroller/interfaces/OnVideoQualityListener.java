/*
 * Callback a quality picker calls with the chosen tier and its label.
 */
package com.dueeeke.videocontroller.interfaces;

import com.dueeeke.videocontroller.enumeration.VideoQualityType;

public interface OnVideoQualityListener {
    void onSelectQuality(VideoQualityType videoQualityType, String qualityText);
}
