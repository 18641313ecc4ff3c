/*
 * Delegates mock-exam explanation requests to one TGReportModel instance, passing the report id
 * and callback through unchanged; addCollect only converts the paper id from text to int first.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.contract.TGMockExplainContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;

/**
 * Mock explanations use the same report calls as the practice explanations, keyed by the mock's
 * ReportID.
 */
public class MockExplainModel implements TGMockExplainContract.IMockExplainModel {
    private final TGReportModel reportModel = new TGReportModel();

    @Override
    public void getMockAllExplainData(String reportId, TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        reportModel.getAllWrongSubjectsExplain(reportId, callBack);
    }

    @Override
    public void getMockExplainData(String reportId, TGOnHttpCallBack<TiKuJiXiBean> callBack) {
        reportModel.getWrongSubjectsExplain(reportId, callBack);
    }

    public void addCollect(String paperId, String sbjId, TGOnHttpCallBack<TiKuResult> callBack) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric paperId before
        // any request is made.
        reportModel.addCollect(Integer.parseInt(paperId), sbjId, callBack);
    }
}
