/*
 * Roles for an error-prone question list. The presenter call takes no arguments, while the model
 * needs a subject id string, a page and a callback yielding the TiKuKaoShiBean that showdata
 * takes.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class ErrorProneContract {
    public interface IErrorProneView {
        void showProgress();

        void hideProgress();

        void exitLogin(String des);

        void showdata(TiKuKaoShiBean data);

        void showErrorMessage(String data);

        void showNoVipDialog();
    }

    public interface IErrorPronePresenter {
        void getErrorProneDate();
    }

    public interface IErrorProneModel {
        void getErrorProneDate(String subjectId, int page, TGOnHttpCallBack<TiKuKaoShiBean> onHttpCallBack);
    }
}
