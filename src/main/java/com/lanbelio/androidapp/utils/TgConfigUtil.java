/*
 * Defines the broadcast action strings for video and PDF download status, progress and completion,
 * so senders and receivers use identical names.
 */
package com.lanbelio.androidapp.utils;

public class TgConfigUtil {
    public static final String ACTION_DOWNLOAD_STATUS = "com.lanbelio.androidapp.service.downloadstatus";
    public static final String ACTION_PDF_DOWNLOAD_STATUS= "com.lanbelio.androidapp.service.pdfdownloadstatus";
    public static final String ACTION_PDF_DOWNLOAD_DONE= "com.lanbelio.androidapp.service.pdfdownloaded";
    public static final String ACTION_DOWNLOADING = "com.lanbelio.androidapp.service.downloading";
}
