/*
 * Roles for class packages by subject id in two parallel variants. getLRPackage and
 * getLRPackageShiChang each return an LRChooseClass. Each result must go to the view method of the
 * same variant, showData or showDataShiChang.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.LRChooseClass;
import com.lanbelio.androidapp.http.LRCommonView;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

public class LRPackageContract {
    public interface ILRPackageView extends LRCommonView {
        void showData(LRChooseClass lrChooseClass);

        void showDataShiChang(LRChooseClass lrChooseClass);
    }

    public interface ILRPackagePresenter {
        void getLRPackage(int subjectId);

        void getLRPackageShiChang(int subjectId);
    }

    public interface ILRPackageModel {
        void getLRPackage(int subjectId, TGOnHttpCallBack<LRChooseClass> back);

        void getLRPackageShiChang(int subjectId, TGOnHttpCallBack<LRChooseClass> back);
    }
}
