/*
 * Loads TiKuJiXi data by report id through getMockExplainData and getMockAllExplainData, which
 * share one response type. Both model calls answer with a whole TiKuJiXiBean, but the view's
 * showMockExplainData takes only a list of ListContainerBean items, so the bean is unpacked
 * between the two.
 */
package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

import java.util.List;

public class TGMockExplainContract {
    public interface IMockExplainView {
        void showProgress();

        void hideProgress();
        void exitLogin(String msg);
        void showMockExplainData(List<TiKuJiXiBean.ListContainerBean> data);
        void showAddCollect();
    }

    public interface IMockExplainPresenter {
        void getMockExplainData(String reportId);
        void getMockAllExplainData(String reportId);
        void addCollect(String paperId, String subjectId);

    }


    public interface IMockExplainModel {

        void getMockAllExplainData(String reportId, TGOnHttpCallBack<TiKuJiXiBean> callBack);
        void getMockExplainData(String reportId, TGOnHttpCallBack<TiKuJiXiBean> callBack);
    }
}
