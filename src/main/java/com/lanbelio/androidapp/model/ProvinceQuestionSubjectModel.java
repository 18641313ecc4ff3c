/*
 * Requests the sub-sets of a special exam. The user's auth key and table id from TGConfig, the
 * exam id, the paper type and the current time are packed into one JSON string. That string is
 * sent with a method name and a version argument through a Retrofit service built fresh for
 * TGConsts.API_URL, and the reply reaches the callback on the main thread.
 */
package com.lanbelio.androidapp.model;

import com.lanbelio.androidapp.been.ExamSubSetBean;
import com.lanbelio.androidapp.contract.ProvinceQuestionSubjectContract;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.utils.TGConfig;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProvinceQuestionSubjectModel implements ProvinceQuestionSubjectContract.IProvinceQuestionSubjectModel {
    /**
     * examId comes from the intent, paperType is the paper type string.
     */
    @Override
    public void getExamSubSetData(int examId, String paperType, TGOnHttpCallBack<ExamSubSetBean> callBack) {
        TGHttpParameters params = new TGHttpParameters();
        params.add("UserAuthKey", TGConfig.getUserAuthKey());
        params.add("UserID", TGConfig.getUserTableId());
        params.add("ExamID", examId);
        params.add("PaperType", paperType);
        // The timestamp is taken in milliseconds at call time, so each request carries a different
        // value.
        params.add("TimeStamp", System.currentTimeMillis());
        String paramsJson = params.getJson(params);

        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getExamSubSet("Android.SpecialExam.GetExamSubSet", "1", paramsJson)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TGSubscriber<>(callBack));
    }
}
