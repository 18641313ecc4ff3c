/*
 * Runs one PDF download at a time as an RxJava stream. The request and the file writing run on an
 * I/O thread, while progress, completion and errors reach the PdfInfo's listener on the main
 * thread. Starting a download first unsubscribes the previous one, whose copy loop then notices
 * and aborts. mInfo records the latest request, so a failing older download can tell whether it
 * still owns its file.
 */
package com.lanbelio.androidapp.http.PdfDownload;

import android.text.TextUtils;

import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGRetrofitUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * PDF下载，同一时间只下载一个，新任务会停掉旧任务
 */
public class PdfDownManager {

    private static PdfDownManager instance;
    private Subscription mSubscription;
    /**
     * Written on the caller's thread and read on the I/O thread in the error path, hence volatile.
     */
    private volatile PdfInfo mInfo;

    public static synchronized PdfDownManager getInstance() {
        if (instance == null) {
            instance = new PdfDownManager();
        }
        return instance;
    }

    public void startDown(final PdfInfo info) {
        // Unsubscribing first makes the old copy loop stop at its next chunk check.
        stopDown();
        mInfo = info;
        final HttpPdfOnNextListener listener = info.getListener();
        listener.onStart();
        // Each emitted array is {bytes read, total}; if the main thread lags, only the newest
        // progress value is kept.
        mSubscription = Observable.create(new Observable.OnSubscribe<long[]>() {
            @Override
            public void call(Subscriber<? super long[]> subscriber) {
                try {
                    download(info, subscriber);
                    subscriber.onCompleted();
                } catch (IOException e) {
                    // A newer download to the same path owns the file now.
                    if (mInfo == info || !info.getSavePath().equals(mInfo.getSavePath())) {
                        new File(info.getSavePath()).delete();
                    }
                    subscriber.onError(e);
                }
            }
        })
                .onBackpressureLatest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<long[]>() {
                    @Override
                    public void onNext(long[] progress) {
                        listener.updateProgress(progress[0], progress[1]);
                    }

                    @Override
                    public void onCompleted() {
                        listener.onNext(info);
                        listener.onComplete(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }
                });
    }

    private void download(PdfInfo info, Subscriber<? super long[]> subscriber) throws IOException {
        String url = info.getDownUrl();
        // 相对地址拼上域名
        if (!url.startsWith("http")) {
            // Any URL not starting with "http" counts as relative, and an empty or null yuMing
            // falls back to the shared image host constant.
            url = (TextUtils.isEmpty(info.getYuMing()) ? TGConsts.Imgs_URL : info.getYuMing()) + url;
        }
        Response response = TGRetrofitUtils.newOkHttpInstence().newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("下载失败：" + response.code());
        }
        // OkHttp reports -1 when the length is unknown, and that value is then passed on as
        // countLength.
        long total = response.body().contentLength();
        long read = 0;
        byte[] buf = new byte[8192];
        InputStream is = response.body().byteStream();
        OutputStream os = null;
        try {
            os = new FileOutputStream(info.getSavePath());
            int len;
            while ((len = is.read(buf)) != -1) {
                // Cancellation is noticed only between reads; throwing here sends the partial file
                // through the deletion check in call().
                if (subscriber.isUnsubscribed()) {
                    throw new IOException("下载已停止");
                }
                os.write(buf, 0, len);
                read += len;
                subscriber.onNext(new long[]{read, total});
            }
        } finally {
            if (os != null) {
                os.close();
            }
            is.close();
        }
    }

    public void stopDown() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }
}
