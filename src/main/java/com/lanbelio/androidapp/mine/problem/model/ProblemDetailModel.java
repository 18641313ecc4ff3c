/*
 * Builds and sends the three requests behind the problem detail screen: uploading files,
 * submitting content with images and voice entries for a problem id, and loading one page of
 * entries. Each method collects parameters in a TGHttpParameters, turns them into one JSON string
 * and calls a TGAPIService method with a fixed method-name string. A TGSubscriber then returns the
 * result to the given callback on the main thread. The class has no fields, so the methods can run
 * in any order.
 */
package com.lanbelio.androidapp.mine.problem.model;

import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.http.TGAPIService;
import com.lanbelio.androidapp.http.TGConsts;
import com.lanbelio.androidapp.http.TGHttpParameters;
import com.lanbelio.androidapp.http.TGOnHttpCallBack;
import com.lanbelio.androidapp.http.TGRetrofitUtils;
import com.lanbelio.androidapp.http.TGSubscriber;
import com.lanbelio.androidapp.mine.problem.bean.ProblemRootInfo;
import com.lanbelio.androidapp.mine.problem.bean.UploadFileInfo;
import com.lanbelio.androidapp.mine.problem.bean.VoiceInfo;
import com.lanbelio.androidapp.mine.problem.contract.ProblemDetailContract;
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

public class ProblemDetailModel implements ProblemDetailContract.IProblemDetailModel {
    @Override
    public void uploadFiles(int uploadDirType, List<MultipartBody.Part> fileList, TGOnHttpCallBack<HttpResponse<List<UploadFileInfo>>> httpCallBack) {
        // The file parts travel separately as multipart data, so only the directory type and the
        // user credentials go into the JSON params.
        TGHttpParameters httpParam = new TGHttpParameters();
        httpParam.add("UploadDirType", uploadDirType);
        httpParam.add("UserAuthKey", TGConfig.getUserAuthKey());
        httpParam.add("UserTableId", TGConfig.getUserTableId());
        String params = httpParam.getJson(httpParam);

        // Unlike the load call below, this call passes no timestamp argument.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .uploadFiles("Files.UploadFiles", "3", params, fileList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(httpCallBack));
    }

    @Override
    public void onSubmitProblem(int problemId,
                                String content,
                                List<String> imageList,
                                List<VoiceInfo> voiceList,
                                TGOnHttpCallBack<HttpResponse<String>> httpCallBack) {
        TGHttpParameters httpParam = new TGHttpParameters();
        httpParam.add("UserAuthKey", TGConfig.getUserAuthKey());
        httpParam.add("UserTableId", TGConfig.getUserTableId());
        httpParam.add("ProblemId", problemId);
        try {
            // URL-encodes the text as UTF-8 before it goes into the JSON, so "a b?" becomes
            // "a+b%3F". If the encoding were refused, the exception is only printed and Content is
            // left out of the request.
            httpParam.add("Content", URLEncoder.encode(content, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Images go through TGHttpParameters.getJsonArray, while voice entries are built into JSON
        // objects by hand below.
        httpParam.add("ImageList", TGHttpParameters.getJsonArray(imageList));
        JSONArray jsonArray = new JSONArray();
        // When ListUtils.isEmpty reports the voice list empty, the loop is skipped and LuYinList
        // is sent as an empty array.
        if (!ListUtils.isEmpty(voiceList)) {
            try {
                for (VoiceInfo item : voiceList) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("Url", item.getUrl());
                    // Integer division by 1000 truncates, so a totalTime of 65432 is sent as 65
                    // and any value below 1000 as 0.
                    jsonObject.put("ShiChang", item.getTotalTime() / 1000);
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        httpParam.add("LuYinList", jsonArray);
        String params = httpParam.getJson(httpParam);

        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .doSubmitDaYi("Users.PutDaYiHuiFu", "3", params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(httpCallBack));
    }

    @Override
    public void onLoadDetailProblem(int problemId, int pageIndex, TGOnHttpCallBack<HttpResponse<ProblemRootInfo>> httpCallBack) {
        TGHttpParameters httpParam = new TGHttpParameters();
        httpParam.add("UserAuthKey", TGConfig.getUserAuthKey());
        httpParam.add("UserTableId", TGConfig.getUserTableId());
        httpParam.add("ProblemId", problemId);
        httpParam.add("PageIndex", pageIndex);
        // The page size is fixed at 20, and the caller supplies pageIndex for each page.
        httpParam.add("PageSize", 20);
        String params = httpParam.getJson(httpParam);

        // The current time in milliseconds goes as the last argument of this call.
        TGRetrofitUtils.newInstence(TGConsts.API_URL)
                .create(TGAPIService.class)
                .getProblemDetail("Users.GetDaYiDetail", "3", params, System.currentTimeMillis())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new TGSubscriber(httpCallBack));
    }
}
