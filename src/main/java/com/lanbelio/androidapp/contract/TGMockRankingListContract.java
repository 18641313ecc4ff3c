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
         * Only mockId here. The model also takes a page number, so paging is left to the
         * implementation.
         */
        void getMockRankingList(int mockId);

    }


    public interface IMockRankingListModle {

        void getMockRankingList(int page, int mockId, TGOnHttpCallBack<MockRankingListResult> callBack);
    }
}
