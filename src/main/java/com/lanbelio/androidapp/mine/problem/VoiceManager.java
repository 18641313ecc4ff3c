/*
 * Process-wide singleton that points the recording library at an MP3 output folder on external
 * storage and later deletes that folder. init sets the format and the directory <external
 * storage>/Record/<package name>/. release rebuilds the same path and removes the directory
 * together with its files. init should therefore run before recording, and release only once the
 * recordings are no longer needed.
 */
package com.lanbelio.androidapp.mine.problem;

import android.os.Environment;

import com.lanbelio.androidapp.application.TGApplication;
import com.lanbelio.androidapp.utils.FileManager;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import java.io.File;
import java.util.Locale;

public class VoiceManager {

    private VoiceManager() {
    }

    private static VoiceManager instance;

    public static VoiceManager getInstance() {
        if (instance == null) {
            synchronized (VoiceManager.class) {
                if (instance == null) {
                    instance = new VoiceManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3);
        // The package name is joined into the format string itself, so only the leading %s is a
        // placeholder, and it receives the storage root.
        String fileFolder = String.format(Locale.getDefault(), "%s/Record/" + TGApplication.mContext.getPackageName() + "/", Environment.getExternalStorageDirectory().getAbsolutePath());
        RecordManager.getInstance().changeRecordDir(fileFolder);
    }

    public void release() {
        File file;
        try {
            String fileFolder = String.format(Locale.getDefault(), "%s/Record/" + TGApplication.mContext.getPackageName() + "/", Environment.getExternalStorageDirectory().getAbsolutePath());
            file = new File(fileFolder);
            FileManager.deleteDirWihtFile(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
