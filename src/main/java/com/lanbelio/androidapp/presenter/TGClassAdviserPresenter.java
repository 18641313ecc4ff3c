/*
 * Presenter that loads the class adviser for an id through TGClassAdviserModel and passes the
 * ClassAdviserResult to the view unchanged. Progress is shown before the request and hidden in
 * both callbacks, and a failure shows its message as info.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.ClassAdviserResult;
import com.lanbelio.androidapp.contract.TGClassAdviserContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGClassAdviserModel;

public class TGClassAdviserPresenter implements TGClassAdviserContract.IClassAdviserPresenter {
    TGClassAdviserContract.IClassAdviserView view;
    /**
     * The field initializer creates the model, and it runs before the constructor body assigns the
     * view.
     */
    TGClassAdviserContract.IClassAdviserModel model=new TGClassAdviserModel();
    public TGClassAdviserPresenter(TGClassAdviserContract.IClassAdviserView iClassAdviserView){
        this.view = iClassAdviserView;
    }
    @Override
    public void getClassAdviser(int id) {
        view.showProgress();
        model.getClassAdviser(id, new TGOnHttpCallBack<ClassAdviserResult>() {
            @Override
            public void onSuccessful(ClassAdviserResult classAdviserResult) {
                view.hideProgress();
                view.showClassAdviser(classAdviserResult);
            }

            @Override
            public void onFaild(String message) {
                view.hideProgress();
                view.showInfo(message);
            }
        });
    }
}
