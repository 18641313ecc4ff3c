/*
 * Loads one page of the ranking list for a paper id fixed in the constructor and hands the whole
 * result to the view, while the page index varies per call.
 */
package com.lanbelio.androidapp.presenter;

import com.lanbelio.androidapp.been.MockRankingListResult;
import com.lanbelio.androidapp.contract.TGMockRankingListContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.model.TGMockRankingListModle;

public class TGMockRankingListPresenter implements TGMockRankingListContract.IMockRankingListPresenter {
    private TGMockRankingListContract.IMockRankingListView view;
    private TGMockRankingListContract.IMockRankingListModle modle;
    private int PaperId;

    public TGMockRankingListPresenter(int PaperId,TGMockRankingListContract.IMockRankingListView view) {
        this.view = view;
        this.modle = new TGMockRankingListModle();
        this.PaperId = PaperId;
    }

    @Override
    public void getMockRankingList(int PageIndex) {
        view.showProgress();
        modle.getMockRankingList(PaperId,PageIndex, new TGOnHttpCallBack<MockRankingListResult>() {
            @Override
            public void onSuccessful(MockRankingListResult object) {
                // The result is shown before progress is hidden and without checking its message
                // code. A failure only hides progress and tells the view nothing else.
                view.showMockRankingList(object);
                view.hideProgress();
            }
            @Override
            public void onFaild(String errMsg) {
                view.hideProgress();
            }
        });
    }
}
