/*
 * Wraps the FileDownloader library in a lazily created singleton that starts and pauses MP4
 * downloads. Both calls build the target path the same way, from a directory, a name and the .mp4
 * suffix.
 */
package com.lanbelio.androidapp.service;

import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.lanbelio.androidapp.utils.DebugUtil;

import java.io.File;

public class MP4Downloader {

    private static FileDownloader fileDownloader;
    private MP4Downloader() {
        fileDownloader  = FileDownloader.getImpl();
    }

    /**
     * Holder idiom: the instance, and with it the FileDownloader reference, is created on the
     * first getInstance call.
     */
    private static class MP4DownloaderHolder{
        private static MP4Downloader instance = new MP4Downloader();
    }

    public static MP4Downloader getInstance() {
        return MP4DownloaderHolder.instance;
    }

    public void start(String url, String fileSaveAbsolutePath, String fileName,
                      FileDownloadListener fileDownloadListener) {
        fileDownloader.create(url)
                .setPath(fileSaveAbsolutePath+ File.separator+fileName+".mp4")
                .setListener(fileDownloadListener)
                .start();
    }

    public void pause(String url, String fileSaveAbsolutePath, String fileName) {
        // Builds a task without starting it, only to read its id, so the arguments must match the
        // ones given to start. For example, /sdcard/dl and intro give /sdcard/dl/intro.mp4.
        int id = fileDownloader.create(url)
                .setPath(fileSaveAbsolutePath+ File.separator+fileName+".mp4")
                .getId();

        DebugUtil.i("MP4Downloader", "下载mp4任务id "+id);

        fileDownloader.pause(id);
    }
}
