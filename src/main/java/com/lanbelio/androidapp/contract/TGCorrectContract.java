/*
 * Roles for sending a correction on a question. The presenter's four strings differ from the
 * model's subject id, type, user id and remark. showInfo and showError take no arguments, so only
 * success or failure reaches the view.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGCorrectContract {
    public interface IContrectView {
        void showProgress();

        void hideProgress();

        void showInfo();

        void showError();
    }

    public interface IContrectPresenter {
        void senCorrectData(String content, String description, String userMobileNum, String questionID);
    }

    public interface IContrectModel {
        void senCorrectData(String sbjId, String sbjType, String userId, String remark, TGOnHttpCallBack<TiKuResult> callBack);
    }
}
