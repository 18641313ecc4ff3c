/*
 * Shows a progress indicator, asks the model for one page type's data, hides the indicator when
 * either callback fires, and shows the data only when the message code is "001".
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.OverYearsProvincesBean;
import com.lanbelio.androidapp.contract.TGOverYearsQuestionContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGOverYearsQuestionsModel;

/**
 * Presenter for the past-years questions screen; it loads the province data for one paper type.
 */
public class TGOverYearsQuestionPresenter implements TGOverYearsQuestionContract.IOverYearsQuestionPresenter{

          private TGOverYearsQuestionContract.IOverYearsQuestionView view;
          /**
           * The model is set once in the constructor and is never replaced.
           */
          private  final
TGOverYearsQuestionContract.IOverYearsQuestionModel mModel;
          public TGOverYearsQuestionPresenter(TGOverYearsQuestionContract.IOverYearsQuestionView view){
               this.view=view;
              mModel=new TGOverYearsQuestionsModel();
          }

    @Override
    public void getOverYearsQuestionData(int pageType) {
            view.showProgress();
        mModel.getOverYearsQuestionData(pageType, new TGOnHttpCallBack<OverYearsProvincesBean>() {
            @Override
            public void onSuccessful(OverYearsProvincesBean data) {
                view.hideProgress();
                // Putting the literal first means a null message code goes to showError instead of
                // throwing.
                if("001".equals(data.getMsgCode())){
                    view.showOverYearsQuestionData(data);
                }else{
                    view.showError();
                }

            }

            @Override
            public void onFaild(String msg) {
                // A transport failure only hides progress; showError is reached only for replies
                // that carry another code.
                view.hideProgress();
            }
        });
    }
}
