/*
 * Mutable holder for one download request, filled through setters before it is passed to
 * PdfDownManager.startDown, which reads every field except id.
 */
package com.lanbelio.androidapp.http.PdfDownload;

/**
 * 一次PDF下载：记录id、地址、保存路径和回调；yuMing是相对地址所用的域名
 */
public class PdfInfo {

    private String id;
    private String downUrl;
    /**
     * The manager writes this file and may delete it on failure, so it must name a writable file.
     */
    private String savePath;
    private String yuMing;
    /**
     * Must be set before startDown, which calls onStart on it straight away.
     */
    private HttpPdfOnNextListener listener;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getYuMing() {
        return yuMing;
    }

    public void setYuMing(String yuMing) {
        this.yuMing = yuMing;
    }

    public HttpPdfOnNextListener getListener() {
        return listener;
    }

    public void setListener(HttpPdfOnNextListener listener) {
        this.listener = listener;
    }
}
