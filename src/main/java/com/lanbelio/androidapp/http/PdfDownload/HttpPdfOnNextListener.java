/*
 * PdfDownManager calls onStart, then updateProgress for each chunk, then onNext and onComplete
 * with the same PdfInfo, or else onError.
 */
package com.lanbelio.androidapp.http.PdfDownload;

/**
 * PDF下载回调，都在主线程
 */
public abstract class HttpPdfOnNextListener {

    public abstract void onStart();

    public abstract void updateProgress(long readLength, long countLength);

    /**
     * 下载完成，参数为对应的PdfInfo
     */
    public abstract void onNext(Object o);

    public abstract void onComplete(Object o);

    public abstract void onError(Throwable e);
}
