/*
 * Downloads one PDF from a URL into a destination directory and reports its progress and status to
 * an optional listener. start() sets DOWNLOAD and notifies the listener, then a pooled thread
 * enqueues an OkHttp request. Its callback streams the body into a file, sending progress
 * percentages and then FINISH, or handleCancel on failure. currStatus and the listener field are
 * shared between the caller's thread and the callback thread. padding(), resume() and cancel()
 * only change the status or the listener; none of them touches a request that is already running.
 */
package com.lanbelio.androidapp.service;

import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.utils.DebugUtil;
import com.lanbelio.androidapp.utils.TGCommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class ZYPdfDownloader {
    /**
     * Values held in currStatus: WAIT at construction and after cancel(), DOWNLOAD after start()
     * or resume(), FINISH once the body is written, and PADDING after padding().
     */
    public static final int PADDING = 500;
    public static final int FINISH = 400;
    public static final int DOWNLOAD = 200;
    public static final int WAIT = 100;

    private String pdfUrl = "";
    public int currStatus = WAIT;
    private File destDir;
    private ZYPdfDownloadListener zYDownloadPdfListener = null;
    private static String TraceTAG = "ZYDownloadPdfListener";
    /**
     * A worker thread only enqueues the request, so the download runs on the OkHttp callback
     * thread. Idle worker threads end on their own.
     */
    ExecutorService pool = Executors.newCachedThreadPool();

    public ZYPdfDownloader(File destDir, String url) {
        this.destDir = destDir;
        this.pdfUrl = url;
    }

    public void padding() {
        currStatus = PADDING;
        if (zYDownloadPdfListener != null) {
            zYDownloadPdfListener.handleStatus(pdfUrl, currStatus);
        }
    }

    public int getStatus() {
        return currStatus;
    }

    public void setDownloadListener(ZYPdfDownloadListener zYDownloadPdfListener) {
        this.zYDownloadPdfListener = zYDownloadPdfListener;
    }

    /**
     * The listener hears DOWNLOAD on the caller's thread before the request is built, so every
     * progress or finish event comes after it.
     */
    public void start() {
        currStatus = DOWNLOAD;
        if (zYDownloadPdfListener != null) {
            zYDownloadPdfListener.handleStatus(pdfUrl, currStatus);
        }
        DebugUtil.i(TraceTAG, "下载开始");
        pool.execute(new Runnable() {
            @Override
            public void run() {
                DebugUtil.i(TraceTAG, "开始下载"+pdfUrl);
                String pathName = destDir.getAbsolutePath();
                Request request = new Request.Builder().url(pdfUrl).build();

                // enqueue returns at once, so this run() ends here, and onFailure or onResponse
                // runs later on an OkHttp thread.
                TGRetrofitUtils.newOkHttpInstence().newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, final IOException e) {
                        // 下载失败
                        ZYPdfDownloadListener listener = zYDownloadPdfListener;
                        // The field is read into a local once, so a cancel() that nulls it between
                        // the check and the call cannot cause a NullPointerException; after
                        // cancel() the local is null and nothing is reported.
                        if (listener != null) {
                            listener.handleCancel(e.toString());
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        InputStream is = null;
                        byte[] buf = new byte[2048];
                        int len = 0;
                        FileOutputStream fos = null;
                        try {
                            is = response.body().byteStream();
                            // The body stream is taken before this check so the finally block
                            // closes it for error responses as well; a 404 reaches handleCancel as
                            // an exception message ending in "HTTP 404".
                            if (!response.isSuccessful()) {
                                throw new IOException("HTTP " + response.code());
                            }
                            long total = response.body().contentLength();
                            // The file goes into destDir under the name
                            // TGCommonUtils.getNameFromUrl gives for the URL, and FileOutputStream
                            // replaces any file already there.
                            File file = new File(new File(pathName), TGCommonUtils.getNameFromUrl(pdfUrl));
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // For example, 1024 of 2048 bytes gives 50. If contentLength is -1
                                // (unknown), progress is skipped and FINISH is reported at the end.
                                if (total <= 0) {
                                    continue;
                                }
                                // The cast truncates, so 2047 of 2048 bytes gives 99 rather than
                                // 100.
                                int progress = (int) (sum * 1.0f / total * 100);
                                ZYPdfDownloadListener listener = zYDownloadPdfListener;
                                // At 100 the listener receives a FINISH status in place of
                                // handleProcess(100).
                                if (progress == 100) {
                                    currStatus = FINISH;
                                    if (listener != null) {
                                        listener.handleStatus(pdfUrl, currStatus);
                                    }
                                    continue;
                                }
                                if (listener != null) {
                                    listener.handleProcess(progress);
                                }
                            }
                            fos.flush();
                            // With no known length the loop sent no percentage, so FINISH is
                            // reported here after all bytes are flushed.
                            if (total <= 0) {
                                currStatus = FINISH;
                                ZYPdfDownloadListener listener = zYDownloadPdfListener;
                                if (listener != null) {
                                    listener.handleStatus(pdfUrl, currStatus);
                                }
                            }
                            // 下载完成
                        } catch (Exception e) {
                            // 下载失败
                            ZYPdfDownloadListener listener = zYDownloadPdfListener;
                            // HTTP errors, file-open errors and read or write errors all end here,
                            // and currStatus stays DOWNLOAD.
                            if (listener != null) {
                                listener.handleCancel(e.toString());
                            }
                        } finally {
                            // Each stream has its own try, so a failing input close still lets the
                            // file stream close; close errors are dropped.
                            try {
                                if (is != null)
                                    is.close();
                            } catch (IOException e) {
                            }
                            try {
                                if (fos != null)
                                    fos.close();
                            } catch (IOException e) {
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Sets DOWNLOAD and notifies without enqueuing anything; only start() issues a request.
     */
    public void resume() {
        currStatus = DOWNLOAD;
        if (zYDownloadPdfListener != null) {
            zYDownloadPdfListener.handleStatus(pdfUrl, currStatus);
        }
    }

    /**
     * Clearing the listener silences the rest of a running download, because each callback reads
     * the field when it reports; the transfer itself keeps running.
     */
    public void cancel() {
        this.zYDownloadPdfListener = null;
        currStatus = WAIT;
    }
    }
