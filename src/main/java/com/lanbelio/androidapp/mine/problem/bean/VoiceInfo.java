/*
 * One audio recording: a duration value, a URL string and an optional local File.
 */
package com.lanbelio.androidapp.mine.problem.bean;

import com.google.gson.annotations.SerializedName;
import com.lanbelio.androidapp.base.IBaseInfo;

import java.io.File;

public class VoiceInfo implements IBaseInfo {

    /**
     * Gson reads and writes this field under the JSON key "ShiChang". The submit methods in the
     * models send getTotalTime() divided by 1000 rather than the raw value.
     */
    @SerializedName("ShiChang")
    private long   totalTime;
    private String Url;
    private File file;

    public VoiceInfo() {
    }

    /**
     * Leaves file null. The no-argument constructor also leaves totalTime at 0 and Url null.
     */
    public VoiceInfo(long totalTime, String url) {
        this.totalTime = totalTime;
        Url = url;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
