/*
 * Roles for fetching notes as the NotesBean that showNotes receives. The presenter and the model
 * each take six ints under different names. Which value fills the model's exam, subject, type,
 * sort, page and row-count slots is decided in the presenter.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.NotesBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class ExportNotesContract {
    public interface IExportNotesView {
        void showProgress();

        void hideProgress();

        void showNotes(NotesBean notesBean);

        void onError(String errormsg);
    }

    public interface IExportNotesPresenter {
        void getNotes(int userId, int examTypeId, int subjectId, int subjectItemId, int pageSize, int pageIndex);
    }

    public interface IExportNotesModel {
        void getNotes(int examId, int subjectId, int type, int sort, int page, int listRows,
                      TGOnHttpCallBack<NotesBean> onHttpCallBack);
    }
}
