/*
 * Runs a bound service that downloads course PDF files and allows one ZYPdfDownloader in DOWNLOAD
 * at a time. DownloadBinder.downloadPDF reads the course row by serverId, makes a relative PDF URL
 * absolute and uses that URL as the key in both static maps. It then starts the downloader or puts
 * it in waiting. The listener broadcasts each status change and copies it into the PDF status
 * column. On finish it clears the map entries and passes the first waiting PDF course back to
 * downloadPDF. Unlike the video service, nothing here reacts to network changes.
 */
package com.lanbelio.androidapp.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.lanbelio.androidapp.R;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.provider.TgCourseData;
import com.lanbelio.androidapp.provider.TgDataApi;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

/**
 * @描写叙述: Pdf文件下载服务
 */
public class TGPDFDownloadService extends Service {
    public static final String TAG = "TGPDFDownloadService";
    /**
     * Maps the absolute PDF URL to its downloader; the map is static and shared by every binding.
     */
    public static HashMap<String, ZYPdfDownloader> tsPdfdownloaderHashMap =
            new HashMap<String, ZYPdfDownloader>();
    /**
     * Uses the same URL keys as tsPdfdownloaderHashMap, so listener callbacks, which receive only
     * the URL, can find the course row.
     */
    public static HashMap<String,TgCourseData> coursePdfHashMap =
            new HashMap<String, TgCourseData>();
    private Context mContext;
    private DownloadBinder binder = new DownloadBinder();

    /**
     * 获取系统的网络链接
     */
    private ConnectivityManager connectivityManager;
    private ConnectivityManager getConnectivityManager(){
        if(connectivityManager == null){
            connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        }
        return connectivityManager;
    }

    /**
     * 网络的当前状态判断
     * */
    private NetworkInfo info;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext=this;
        // The result is discarded; the call makes the platform create the app's external files
        // directory if it does not exist yet.
        mContext.getExternalFilesDir(null);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // All clients share this single binder and therefore the static maps.
        return binder;
    }

    @Override
    public void onDestroy() {
        DebugUtil.i(TAG,"onDestroy execute");
        super.onDestroy();
    }

    /**
     * Called from the FINISH branch after the finished entries are removed. downloadPDF then
     * starts the first waiting PDF or queues it, depending on the running count.
     */
    private synchronized void getPaddingPdfCourse(){
        TgCourseData pdfUrls = TgDataApi.getFirstPaddingPdfCourse(mContext);
        if (pdfUrls!=null){
            binder.downloadPDF(pdfUrls.serverId);
        }
    }

    /**
     * Counts PDF downloaders in DOWNLOAD; the limit used elsewhere is 1, so 0 means a slot is
     * free.
     */
    private int getTSPdfDownladStatusCount() {
        int cursorCount = 0;
        synchronized (this){
            for (Object key : tsPdfdownloaderHashMap.keySet()) {
                ZYPdfDownloader zyPdfDownloader = tsPdfdownloaderHashMap.get(key);
                if (zyPdfDownloader!=null){
                    if (zyPdfDownloader.getStatus() == ZYPdfDownloader.DOWNLOAD) {
                        cursorCount++;
                    }
                }
            }
        }
        return cursorCount;
    }
    /**
     * 开始PDF下载
     */
    private void startPdfDownload(){
        // Follows the same pattern as the video service but has no network flag and no PAUSE
        // check. Each mapped downloader may start when none is in DOWNLOAD and the database holds
        // a downloading PDF or a waiting row. The inner while breaks after one pass, and one
        // status broadcast goes out per key.
        synchronized (this){
            Iterator<String> iterator = tsPdfdownloaderHashMap.keySet().iterator();
            DebugUtil.i(TAG,"serverId 。。startPdfDownload()tsPdfdownloaderHashMap.size() = "
                    +tsPdfdownloaderHashMap.size());
            while (iterator.hasNext()){
                Object key = iterator.next();
                ZYPdfDownloader zyPdfDownloader = tsPdfdownloaderHashMap.get(key);
                if (zyPdfDownloader!=null){
                    while (getTSPdfDownladStatusCount() < 1) {//下载数目小于1,执行下载
                        Cursor cursors = TgDataApi.getPdfDownloading(mContext);
                        if(!cursors.moveToFirst()){//如果没有正在下载的pdf
                            // Falls back to getPadding, the same waiting-rows query the video
                            // service uses.
                            cursors=TgDataApi.getPadding(mContext);
                        }
                        if (cursors!=null&&cursors.moveToFirst()){
                            zyPdfDownloader.start();
                        }
                        break;
                    }
                }
                Intent intent1 = new Intent("com.lanbelio.androidapp.service.downloadstatus");
                sendBroadcast(intent1);
            }
        }
    }

    /**
     * Marks every mapped course as waiting in the PDF status column and drops it from
     * coursePdfHashMap. Running downloaders are removed through the iterator and moved to waiting.
     */
    private void stopPdfDownload(){
        synchronized (this){
            Iterator<String> iterator = tsPdfdownloaderHashMap.keySet().iterator();
            DebugUtil.i(TAG,"serverId。。stopPdfDownload" +
                    "（）tsPdfdownloaderHashMap.size() = "
                    +tsPdfdownloaderHashMap.size());
            while (iterator.hasNext()){
                Object key = iterator.next();
                TgCourseData tsTopUrls = coursePdfHashMap.get(key);
                if (tsTopUrls!=null){
                    TgDataApi.updatePdfCursorStatus(mContext,tsTopUrls.serverId,
                            TgCourseData.STATUS_PADDING);
                    coursePdfHashMap.remove(key);
                }
                ZYPdfDownloader zyTsDownloader = tsPdfdownloaderHashMap.get(key);
                if (zyTsDownloader!=null){
                    if (zyTsDownloader.currStatus == ZYPdfDownloader.DOWNLOAD){
                        iterator.remove();
                        DebugUtil.i(TAG,"stopPdfDownload（）方法，等待serverId = "+tsTopUrls.serverId);
                        // 暂停下载
                        zyTsDownloader.padding();
                    }
                }
                Intent intent1 = new Intent("com.lanbelio.androidapp.service.downloadstatus");
                sendBroadcast(intent1);
            }
        }
    }

    private ZYPdfDownloadListener zYDownloadPdfListener = new ZYPdfDownloadListener() {
        // Progress values are ignored; this service sends no progress broadcast.
        @Override
        public void handleProcess(int pro) {
        }

        @Override
        public void handleStatus(String ts_url, int status) {
            // The pdfdownloadstatus broadcast goes out first, even for URLs that are no longer
            // mapped. Only DOWNLOAD, PADDING and FINISH change the database; any other code falls
            // through the switch without an update.
            Intent intent = new Intent("com.lanbelio.androidapp.service.pdfdownloadstatus");
            sendBroadcast(intent);
            TgCourseData pdfUrls = coursePdfHashMap.get(ts_url);
            if (pdfUrls==null){
                return;
            }else {
                switch (status) {
                    case ZYPdfDownloader.DOWNLOAD://状态码为200，下载
                        TgDataApi.updatePdfCursorStatus(mContext,pdfUrls.serverId,TgCourseData.STATUS_DOWNLOADING);
                        DebugUtil.i(TAG, "download..." + pdfUrls.serverId + "..." + ts_url);
                        break;
                    case ZYPdfDownloader.PADDING://状态码为500，等待
                        TgDataApi.updatePdfCursorStatus(mContext,pdfUrls.serverId,TgCourseData.STATUS_PADDING);
                        DebugUtil.i(TAG, "padding..." + pdfUrls.serverId + "..." + ts_url);
                        break;
                    case ZYPdfDownloader.FINISH://状态码为400，下载完成
                        TgDataApi.updatePdfCursorStatus(mContext,pdfUrls.serverId,TgCourseData.STATUS_DONE);
                        // Both entries are removed before getPaddingPdfCourse runs, so a later
                        // request for the same URL builds a new downloader.
                        tsPdfdownloaderHashMap.remove(ts_url);
                        coursePdfHashMap.remove(ts_url);
                        getPaddingPdfCourse();
                        Intent intentFinish = new Intent("com.lanbelio.androidapp.service.pdfdownloaded");
                        sendBroadcast(intentFinish);
                        DebugUtil.i(TAG, "ZYTsPdfDownload finished..." + pdfUrls.serverId + "..." + ts_url);
                        break;
                }
            }
        }

        @Override
        public void handleCancel(String ts_url) {

        }
    };

    public class DownloadBinder extends Binder {
        /**
         * downloadPdfUrl must be non-null here. A value not starting with "http" is treated as
         * relative and prefixed, so "a/b.pdf" becomes TGConsts.Imgs_URL followed by "a/b.pdf".
         */
        public void downloadPDF(int serverId){
            TgCourseData cursorData = TgDataApi.getCursorData(mContext,serverId);
            if (cursorData==null){return;}
            String downloadPdfUrl =cursorData.downloadPdfUrl;
            if (!cursorData.downloadPdfUrl.startsWith("http")){
                downloadPdfUrl = TGConsts.Imgs_URL+cursorData.downloadPdfUrl;
            }

                // Later calls for the same absolute URL reuse this downloader and skip creating
                // the directory and path.
                ZYPdfDownloader downloader = tsPdfdownloaderHashMap.get(downloadPdfUrl);
                if (downloader==null) {
                    //创建目录
                    File destdir = TGCommonUtils.createPdfDir(mContext,
                            getResources().getString(R.string.pdfDownLoadPath));
                    if (destdir == null) {
                        DebugUtil.i(TAG, "pdfDownLoadPath is null");
                        return;
                    }
                    // The stored local path is the PDF directory plus the file name taken from the
                    // URL, written before the download begins.
                    TgDataApi.updateCursorPdfLocalPath(mContext,serverId,
                            destdir.getAbsolutePath() + "/" + TGCommonUtils.getNameFromUrl(downloadPdfUrl));
                    downloader = new ZYPdfDownloader(destdir,downloadPdfUrl);
                    tsPdfdownloaderHashMap.put(downloadPdfUrl, downloader);
                    coursePdfHashMap.put(downloadPdfUrl, cursorData);
                    downloader.setDownloadListener(zYDownloadPdfListener);//设置监听事件
                }
                // Limit of one: if a PDF is already in DOWNLOAD, this one waits; otherwise it
                // starts. The database status is left to the listener callbacks, not set here.
                if (getTSPdfDownladStatusCount() >= 1) {//线程并发数目
                    downloader.padding();
                    DebugUtil.i(TAG, "pdf等待serverId = " + serverId);
                } else {
                    downloader.start();
                    DebugUtil.i(TAG, "pdf开始serverId = " + serverId);
                }
        }
    }
}
