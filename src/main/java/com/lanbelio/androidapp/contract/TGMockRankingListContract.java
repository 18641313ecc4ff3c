package com.lanbelio.androidapp.contract;

import com.lanbelio.androidapp.been.MockRankingListResult;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

/**
 * 模考排名
 */
public class TGMockRankingListContract {


    public interface IMockRankingListView {
        void showMockRankingList(MockRankingListResult mock);
        void showErroMsg(String msg);
        void showProgress();
        void hideProgress();
    }

    public interface IMockRankingListPresenter {

        /**
         * Only pageIndex here. The model also takes the paper id, which the implementation fixes
         * at construction.
         */
        void getMockRankingList(int pageIndex);

    }


    public interface IMockRankingListModle {

        void getMockRankingList(int paperId, int pageIndex, TGOnHttpCallBack<MockRankingListResult> callBack);
    }
}
