/*
 * Single-method callback that hands an int position to the implementer.
 */
package com.lanbelio.androidapp.interfaces;

public interface QuestionAudioListener {
    void setPosition(int position);
}
