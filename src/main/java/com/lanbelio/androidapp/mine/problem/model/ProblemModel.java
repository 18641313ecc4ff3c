/*
 * Sends the upload and submit requests for creating a problem. uploadFiles posts multipart file
 * parts with a JSON params string holding the directory type and user credentials. onSubmitProblem
 * packs credentials, problem and type ids, three directory ids, URL-encoded content, image strings
 * and voice entries into one JSON string for doSubmitDaYi under "Users.PutDaYi". Both run the
 * request on the IO scheduler and return the result to the callback on the main thread through
 * TGSubscriber.
 */
package com.lanbelio.androidapp.mine.problem.model;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.mine.problem.bean.UploadFileInfo;
import com.lanbelio.androidapp.mine.problem.bean.VoiceInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemContract;
import com.lanbelio.androidapp.utils.ListUtils;
import com.lanbelio.androidapp.utils.TGConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProblemModel implements ProblemContract.IProblemModel {
    @Override
    public void uploadFiles(int uploadDirType, List<MultipartBody.Part> fileList, TGOnHttpCallBack<HttpResponse<List<UploadFileInfo>>> httpCallBack) {
        // Builds the same request as ProblemDetailModel.uploadFiles.
        TGHttpParameters httpParam = new TGHttpParameters();
        httpParam.add("UploadDirType", uploadDirType);
        httpParam.add("UserAuthKey", TGConfig.getUserAuthKey());
        httpParam.add("UserTableId", TGConfig.getUserTableId());
        String params = httpParam.getJson(httpParam);

        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .uploadFiles("Files.UploadFiles", "3", params, fileList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(httpCallBack));
    }

    @Override
    public void onSubmitProblem(int problemId,
                                int problemTypeId,
                                int oneDirectoryId,
                                int twoDirectoryId,
                                int threeDirectoryId,
                                String content,
                                List<String> imageList,
                                List<VoiceInfo> voiceList,
                                TGOnHttpCallBack<HttpResponse<String>> httpCallBack) {
        TGHttpParameters httpParam = new TGHttpParameters();
        httpParam.add("UserAuthKey", TGConfig.getUserAuthKey());
        httpParam.add("UserTableId", TGConfig.getUserTableId());
        // Every id is sent exactly as given, with no check for zero or negative values.
        httpParam.add("ProblemId", problemId);
        httpParam.add("ProblemTypeId", problemTypeId);
        httpParam.add("OneDirectoryId", oneDirectoryId);
        httpParam.add("TwoDirectoryId", twoDirectoryId);
        httpParam.add("ThreeDirectoryId", threeDirectoryId);
        try {
            // Encoded in UTF-8 URL form, so "a b?" is sent as "a+b%3F". If the encoding were
            // refused, the error is printed and Content is left out.
            httpParam.add("Content", URLEncoder.encode(content, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        httpParam.add("ImageList", TGHttpParameters.getJsonArray(imageList));
        JSONArray jsonArray = new JSONArray();
        // When ListUtils.isEmpty reports the voice list empty, the loop is skipped and an empty
        // array is still sent below.
        if (!ListUtils.isEmpty(voiceList)) {
            try {
                for (VoiceInfo item : voiceList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Url", item.getUrl());
                    // Integer division by 1000 truncates, so a totalTime of 1999 is sent as 1.
                    jsonObject.put("ShiChang", item.getTotalTime() / 1000);
                    jsonArray.put(jsonObject);
                }
                httpParam.add("LuYinList", jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Runs in every case, so LuYinList is always present in the request. It holds whatever
        // entries were built before any JSONException.
        httpParam.add("LuYinList", jsonArray);
        String params = httpParam.getJson(httpParam);

        // Apart from the extra type and directory ids, the method name "Users.PutDaYi" is the only
        // difference from the submit call in ProblemDetailModel.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .doSubmitDaYi("Users.PutDaYi", "3", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(httpCallBack));
    }
}
