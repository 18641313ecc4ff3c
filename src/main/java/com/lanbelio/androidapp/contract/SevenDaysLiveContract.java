/*
 * Roles for live classes filtered to seven days by exam id. The model's callback yields an
 * HttpResponse wrapping a LiveBean list, and showSevenDaysData takes that unwrapped list. The
 * other hooks come from IBaseView.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.base.IBaseView;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LiveBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class SevenDaysLiveContract {
    public interface ISevenDaysLiveView extends IBaseView {
        void showSevenDaysData(List<LiveBean> info);
    }

    public interface ISevenDaysLivePresenter {
        void getUserLiveClassListFilterSevenDays(int examId);
    }

    public interface ISevenDaysLiveModel {
        void getUserLiveClassListFilterSevenDays(int examId, TGOnHttpCallBack<HttpResponse<List<LiveBean>>> onHttpCallBack);
    }
}
