// Plain stand-in for the zlw audio recorder's result listener (a device).
package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

public interface RecordResultListener {
    void onResult(File result);
}
