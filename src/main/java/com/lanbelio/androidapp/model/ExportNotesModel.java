/*
 * Requests a page of notes filtered by exam, subject, type and sort order through the shared API
 * client. It returns them on the Android main thread to the callback.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.NotesBean;
import com.lanbelio.androidapp.contract.ExportNotesContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExportNotesModel implements ExportNotesContract.IExportNotesModel {
    @Override
    public void getNotes(int examId, int subjectId, int type, int sort, int page, int listRows,
                         TGOnHttpCallBack<NotesBean> onHttpCallBack) {
        // Every filter and paging value is passed through unchanged. Work runs on a new thread,
        // and the TGSubscriber wraps the callback.
        TGRequest.getInstance()
                .getTgApi().getNotes(examId, subjectId, type, sort, page, listRows)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new TGSubscriber<NotesBean>(onHttpCallBack));
    }
}
