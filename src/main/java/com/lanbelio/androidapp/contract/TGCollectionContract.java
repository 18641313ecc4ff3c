/*
 * Roles for loading collected items. The presenter call takes nothing, while the model needs a
 * type string and an exam id and yields the ThreeBean that showCollectionData receives.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class TGCollectionContract {
    public interface ICollectionView {
        void showProgress();

        void hideProgress();

        void showExit(String info);

        void showCollectionData(ThreeBean data);

        void showErrorInfo();
    }

    public interface ICollectionPresenter {
        void getCollectionData();
    }

    public interface ICollectionModel {
        void getCollectionData(String type, int exampId, TGOnHttpCallBack<ThreeBean> callBack);
    }
}
