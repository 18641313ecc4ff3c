/*
 * Roles for fetching the class adviser. The model takes a user id, and its callback yields the
 * ClassAdviserResult that showClassAdviser receives; showInfo carries messages.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.ClassAdviserResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGClassAdviserContract {
    public interface IClassAdviserView {
        void showProgress();

        void hideProgress();

        void showClassAdviser(ClassAdviserResult result);

        void showInfo(String msg);
    }

    public interface IClassAdviserPresenter {
        void getClassAdviser(int id);
    }

    public interface IClassAdviserModel {
        void getClassAdviser(int userId, TGOnHttpCallBack<ClassAdviserResult> callBack);
    }
}
