/*
 * Loads test-report data for a report id through the shared TGRequest API. Each of the four
 * methods turns the stored user id into an int, using 0 when it is missing, and uses "" when the
 * auth key is missing. Each request runs on a new thread and is observed on the main thread. The
 * response goes to a TGSubscriber built around the caller's callback. getSpecialReport calls
 * getSpecialReportDate, and the other three call getReportDate with the same arguments.
 */
package com.lanbelio.androidapp.model;

import android.text.TextUtils;

import com.lanbelio.androidapp.been.TestReportBean;
import com.lanbelio.androidapp.contract.TGTestReportContract;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRequest;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 测试报告model
 */

public class TGTestReportModel implements TGTestReportContract.ITestReportModel {

    /**
     * getStudyRecordData and getMockReport have the same body as this method.
     */
    @Override
    public void getReport(String reportID, TGOnHttpCallBack<TestReportBean> callBack) {
        String userTableId=TGConfig.getUserTableId();
        // The user id defaults to 0 when no table id is stored; Integer.parseInt throws
        // NumberFormatException on a non-numeric id before any request is sent.
        int userID=0;
        if (userTableId!=null&&!TextUtils.isEmpty(userTableId)){
          userID= Integer.parseInt(userTableId);
        }
        String userAuthKey=TGConfig.getUserAuthKey();
        if (TextUtils.isEmpty(userAuthKey)){
            userAuthKey="";
        }
         // callBack is handed to a raw TGSubscriber instead of being called here, so this method
         // never calls it directly.
         TGRequest.getInstance().getTgApi().getReportDate(userAuthKey,userID,reportID).observeOn(AndroidSchedulers.mainThread())
                 .subscribeOn(Schedulers.newThread()).subscribe(new TGSubscriber(callBack));

    }

    /**
     * Sends the same getReportDate request, with the same parameters, as getReport.
     */
    @Override
    public void getStudyRecordData(String reportID, TGOnHttpCallBack<TestReportBean> callBack) {
        //成绩查询
        String userTableId=TGConfig.getUserTableId();
        int userID=0;
        if (userTableId!=null&&!TextUtils.isEmpty(userTableId)){
            userID=Integer.parseInt(userTableId);
        }
        String userAuthKey=TGConfig.getUserAuthKey();
        if(TextUtils.isEmpty(userAuthKey)){
            userAuthKey="";
        }
        TGRequest.getInstance().getTgApi().getReportDate(userAuthKey,userID,reportID).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe(new TGSubscriber(callBack));
    }

    /**
     * This is the only method here that calls getSpecialReportDate; its user id and auth key
     * handling matches the others.
     */
    @Override
    public void getSpecialReport(String reportID, TGOnHttpCallBack<TestReportBean> callBack) {
        //专项练习成绩
        String userTableId=TGConfig.getUserTableId();
        int userID=0;
        if (userTableId!=null&&!TextUtils.isEmpty(userTableId)){
            userID= Integer.parseInt(userTableId);
        }
        String userAuthKey=TGConfig.getUserAuthKey();
        if (TextUtils.isEmpty(userAuthKey)){
            userAuthKey="";
        }
        TGRequest.getInstance().getTgApi().getSpecialReportDate(userAuthKey,userID,reportID).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe(new TGSubscriber(callBack));
    }

    /**
     * Sends the same getReportDate request as getReport for the given reportID.
     */
    @Override
    public void getMockReport(String reportID, TGOnHttpCallBack<TestReportBean> callBack) {
        String userTableId=TGConfig.getUserTableId();
        int userID=0;
        if (userTableId!=null&&!TextUtils.isEmpty(userTableId)){
            userID= Integer.parseInt(userTableId);
        }
        String userAuthKey=TGConfig.getUserAuthKey();
        if (TextUtils.isEmpty(userAuthKey)){
            userAuthKey="";
        }
        TGRequest.getInstance().getTgApi().getReportDate(userAuthKey,userID,reportID).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread()).subscribe(new TGSubscriber(callBack));
    }
}
