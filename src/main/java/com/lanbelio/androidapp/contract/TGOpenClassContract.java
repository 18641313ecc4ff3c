/*
 * One request keyed by an int userId runs through these interfaces and answers with
 * OpenClassResult. The view overloads showOpenClassList to take either that raw result or a list
 * of MyClassMultiItem, so the result can be passed on as is or after conversion.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.adapter.MyClassMultiItem;
import com.lanbelio.androidapp.been.OpenClassResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGOpenClassContract {

    public interface IOpenClassView {
        void showOpenClassList(OpenClassResult result);
        void showOpenClassList(List<MyClassMultiItem> list);

        void showInfo(String msg);

        void showProgress();

        void hideProgress();
    }

    public interface IOpenClassPresenter {

        void getOpenClassList(int userId);
    }


    public interface IOpenClassModel {
        void getOpenClassList(int userId, TGOnHttpCallBack<OpenClassResult> callBack);
    }
}
