/*
 * Wires one screen's requests through three interfaces. Each presenter request maps to a model
 * call that answers through a TGOnHttpCallBack: DingDanInfo for the list and BaseResult for
 * cancelOrder. The view receives those same types through showDingDanList and showCancelOrder.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.DingDanInfo;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGDingDanContract {
    /**
     * View接口P层可以回调
     *
     */
    public interface IDingDanView {
        void showDingDanList(DingDanInfo info);

        void showInfo(String msg);

        void showProgress();

        void hideProgress();

        void showCancelOrder(BaseResult base);
        void exitLogin(String msg);
    }

    /**
     * Presenter控制model层交互数据
     */

    public interface IDingDanPresenter {

        void getDingDanListeData();

        void cancelOrder(String id);
    }


    /**
     * Model访问数据出现异常则直接回调给Presenter
     */

    public interface IDingDanModel {

        void getDingDanListData(TGOnHttpCallBack<DingDanInfo> callBack);
        /**
         * The order id arrives as a String and the answer is a plain BaseResult, the same type the
         * view's showCancelOrder accepts.
         */
        void cancelOrder(String orderId,TGOnHttpCallBack<BaseResult> callBack);
    }
}
