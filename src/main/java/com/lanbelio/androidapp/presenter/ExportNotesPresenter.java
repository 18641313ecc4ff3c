/*
 * Requests one page of notes filtered by user, exam type, subject and subject item from
 * ExportNotesModel and passes the result to the view. Progress is shown before the call and hidden
 * first in both callbacks. On success the NotesBean goes to showNotes unchanged, without any check
 * of its content.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.NotesBean;
import com.lanbelio.androidapp.contract.ExportNotesContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.ExportNotesModel;

public class ExportNotesPresenter implements ExportNotesContract.IExportNotesPresenter {

    private ExportNotesContract.IExportNotesView view;
    private ExportNotesContract.IExportNotesModel model;

    public ExportNotesPresenter(ExportNotesContract.IExportNotesView view) {
        this.view = view;
        model = new ExportNotesModel();
    }


    @Override
    public void getNotes(int userId, int examTypeId, int subjectId, int subjectItemId, int pageSize, int pageIndex) {
        view.showProgress();
        model.getNotes(userId, examTypeId, subjectId, subjectItemId, pageSize, pageIndex, new TGOnHttpCallBack<NotesBean>() {
            @Override
            public void onSuccessful(NotesBean o) {
                view.hideProgress();

                view.showNotes(o);
            }

            @Override
            public void onFaild(String meg) {
                view.hideProgress();
                view.onError(meg);
            }
        });
    }
}
