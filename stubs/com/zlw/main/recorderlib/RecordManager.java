// Plain stand-in for the zlw audio recorder (a device): keeps the recording state; stop writes the take into the record dir
// and reports the file.
package com.zlw.main.recorderlib;

import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecordManager {
    private static final RecordManager instance = new RecordManager();
    private final RecordConfig config = new RecordConfig();
    private RecordResultListener recordResultListener;
    private boolean recording;

    public static RecordManager getInstance() {
        return instance;
    }

    public void changeFormat(RecordConfig.RecordFormat format) {
        config.setFormat(format);
    }

    public void changeRecordDir(String recordDir) {
        config.setRecordDir(recordDir);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        recordResultListener = listener;
    }

    public void start() {
        recording = true;
    }

    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        File dir = new File(config.getRecordDir());
        dir.mkdirs();
        String name = "record_" + new SimpleDateFormat("yyyyMMdd_HH_mm_ss_SSS", Locale.getDefault()).format(new Date());
        File file = new File(dir, name + config.getFormat().getExtension());
        // No microphone here: the take is a second of silence at 8 kHz, 8 bit.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[8000]);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (recordResultListener != null) {
            recordResultListener.onResult(file);
        }
    }
}
