/*
 * Roles for the class-cache screen. The learn-record request yields a LearnRecordSigle for
 * showLearnRecord. The free-play request yields an HttpResponse wrapping FreePlayInfo. The
 * presenter takes paging values, while the model takes user, lesson and class ids. showNetErrror
 * is a hook separate from showInfo.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.FreePlayInfo;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LearnRecordSigle;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGClassCacheContract {
    public interface IClassCacheView {
        void showLearnRecord(LearnRecordSigle item);

        void showNetErrror();

        void showProgress();

        void hideProgress();

        void showInfo(String s);
    }

    public interface IClassCachePresenter {
        void getLearnRecord(int pageType, int pageNumber, int pageSize);

        void doGetFreePlayCount();
    }

    public interface IClassCacheModel {
        void getLearnRecord(int userId, int lessonId, int classId, TGOnHttpCallBack<LearnRecordSigle> callBack);

        void getFreePlayCount(int freePlayCount, TGOnHttpCallBack<HttpResponse<FreePlayInfo>> callBack);
    }
}
