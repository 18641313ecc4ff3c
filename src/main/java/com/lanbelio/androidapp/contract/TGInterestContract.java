/*
 * The presenter's getDrawerLeftData maps to the same-named model call, whose LanMuData result fits
 * the view's showDrawerLeftData. showInfo carries a text message.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGInterestContract {

    public interface IInterestView {
        void showDrawerLeftData(LanMuData data);
        void showInfo(String msg);

    }


    public interface IInterestPresenter {
        void getDrawerLeftData();
    }


    public interface IInterestModel {
        void getDrawerLeftData(TGOnHttpCallBack<LanMuData> callBack);
    }
}
