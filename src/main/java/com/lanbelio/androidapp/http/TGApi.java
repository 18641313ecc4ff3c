/*
 * Declares the server endpoints the app calls, as a Retrofit interface that TGRequest turns into a
 * working implementation bound to TGConsts.BASE_URL, its OkHttp client and its Gson converter.
 * Each method names one verb and path. @Query arguments become URL parameters, @Body objects are
 * written as JSON by that Gson, and the single @Part carries an uploaded file. Every method
 * returns an RxJava Observable, so nothing is sent until a caller subscribes, and the response
 * JSON is parsed into the declared result type. Many paths serve several methods that differ only
 * in the parameters they send and the type they parse into.
 */
package com.lanbelio.androidapp.http;

import com.lanbelio.androidapp.been.ActivitiesResult;
import com.lanbelio.androidapp.been.AddAddressRequest;
import com.lanbelio.androidapp.been.AddressBean;
import com.lanbelio.androidapp.been.Advertisement;
import com.lanbelio.androidapp.been.AppBannerDataResult;
import com.lanbelio.androidapp.been.AppBannerResult;
import com.lanbelio.androidapp.been.AppStartNewsBean;
import com.lanbelio.androidapp.been.ApplyRereadSubmitRequest;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.BaseResultNew;
import com.lanbelio.androidapp.been.ClassAdviserResult;
import com.lanbelio.androidapp.been.CommonExamDirectory;
import com.lanbelio.androidapp.been.DataReportBean;
import com.lanbelio.androidapp.been.DataReportDes;
import com.lanbelio.androidapp.been.ElectiveListResult;
import com.lanbelio.androidapp.been.LearnRecordSigle;
import com.lanbelio.androidapp.been.LiveNowResult;
import com.lanbelio.androidapp.been.MockBean;
import com.lanbelio.androidapp.been.MockPageResult;
import com.lanbelio.androidapp.been.MockRankingListResult;
import com.lanbelio.androidapp.been.MockReportResult;
import com.lanbelio.androidapp.been.MockSingUpResult;
import com.lanbelio.androidapp.been.MockTestReportResult;
import com.lanbelio.androidapp.been.MultipleRequest;
import com.lanbelio.androidapp.been.MultipleResult;
import com.lanbelio.androidapp.been.MyAgreementResult;
import com.lanbelio.androidapp.been.MyClassResult;
import com.lanbelio.androidapp.been.MyGradeBean;
import com.lanbelio.androidapp.been.NotesBean;
import com.lanbelio.androidapp.been.OfferedClassResult;
import com.lanbelio.androidapp.been.OpenAppointmentBean;
import com.lanbelio.androidapp.been.OpenClassResult;
import com.lanbelio.androidapp.been.OverYearsProvincesBean;
import com.lanbelio.androidapp.been.PkTagBean;
import com.lanbelio.androidapp.been.PostNickNameBean;
import com.lanbelio.androidapp.been.PostNickNameRequest;
import com.lanbelio.androidapp.been.ProblemTypeBean;
import com.lanbelio.androidapp.been.ReceiverAddressBean;
import com.lanbelio.androidapp.been.RecommendGiftResult;
import com.lanbelio.androidapp.been.RedEnvelopesBean;
import com.lanbelio.androidapp.been.RereadListResult;
import com.lanbelio.androidapp.been.RereadStateResult;
import com.lanbelio.androidapp.been.TGOpenRequest;
import com.lanbelio.androidapp.been.TestMessage;
import com.lanbelio.androidapp.been.TestReportBean;
import com.lanbelio.androidapp.been.TgConfigBean;
import com.lanbelio.androidapp.been.ThreeBean;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.UploadPictureDataResult;
import com.lanbelio.androidapp.been.UserLearn;
import com.lanbelio.androidapp.been.UserLearnRequest;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL's own path. Query names
 * are sent exactly as spelled, so their mixed casing (UserId, userId, userid) must be kept when
 * editing.
 */
public interface TGApi {


    /**
     * This is one of four methods on api/mockexam, and this GET is the only one carrying NickName.
     * getMockData and getMockQuestionsData send UserId and PaperId with or without UserAuthKey,
     * and sendMockQuestionResult POSTs instead.
     */
    @GET("api/mockexam")
    Observable<MockSingUpResult> toSingUp(
            @Query("PaperId") int paperId,
            @Query("UserId") int userid,
            @Query("NickName") String nickname,
            @Query("UserAuthKey") String UserAuthKey);

    @GET("api/problemNotice")
    Observable<BaseResult> getProblemNotice(@Query("userId") int userid, @Query("appId") int appId);

    /**
     * The request object becomes the JSON body, and the Gson in TGRequest serializes nulls, so any
     * field left unset is sent as an explicit null rather than omitted.
     */
    @POST("api/Users")
    Observable<PostNickNameBean> PostNickName(@Body PostNickNameRequest postNickNameRequest);

    @Multipart
    @POST("api/Upload")
    Observable<UploadPictureDataResult> PostUploadPicture(@Query("UserId") int userId, @Query("opType") int opType, @Part MultipartBody.Part file);


    @GET("api/RedPacketCount")
    Observable<RecommendGiftResult> getRedPackCount(@Query("userId") int userID);


    /**
     * UserId is a String here, unlike most ids, which are ints; Retrofit sends it with
     * String.valueOf, and a null String drops the parameter from the URL instead of sending an
     * empty value.
     */
    @GET("api/UserLearn")
    Observable<UserLearn> getUserLearn(@Query("UserId") String userId);

    //用户学习进度推送
    @POST("api/UserLearn")
    Observable<BaseResultNew> postUserLearn(@Body UserLearnRequest userLearnRequest);


    //版本信息
    @GET("api/appstartnew")
    Observable<AppStartNewsBean> getAppStartNews();

    @GET("api/CommonExamDirectory")
    Observable<CommonExamDirectory> getCommonExamDirectory(@Query("level") int level, @Query("parentId") int parentId);

    /**
     * api/ReApplyRead backs six methods: this one, getOfferedClass, both getRereadClass overloads,
     * applyIKnow and the POST applyCSubmit. The GET variants differ only in their parameter sets,
     * e.g. UserTableId here versus reApplyReadID in applyIKnow.
     */
    @GET("api/ReApplyRead")
    Observable<RereadListResult> getRereadList(@Query("UserTableId") int userTableId);

    @GET("api/LiveClassMultiple")
    Observable<MultipleResult> getLiveMultiple();

    @GET("api/ApplyReread")
    Observable<RereadStateResult> getRereadState(@Query("userID") int userId);

    /**
     * getMyClass is a String flag, and passing null omits it, leaving a request with userID alone.
     */
    @GET("api/ReApplyRead")
    Observable<OfferedClassResult> getOfferedClass(@Query("userID") int userId, @Query("getMyClass") String getMyClass);


    /**
     * Java picks the overload by argument types: (int, int) sends userID and appId, while (int,
     * String, String) sends packageID with both flags. Retrofit reads each Method on its own, so
     * each overload keeps its own parameter list.
     */
    @GET("api/ReApplyRead")
    Observable<OfferedClassResult> getRereadClass(@Query("userID") int userId, @Query("appId") int appId);

    @GET("api/ReApplyRead")
    Observable<OfferedClassResult> getRereadClass(@Query("packageID") int packageId, @Query("getMyClass") String getMyClass, @Query("getNewClass") String getNewClass);

    @GET("api/ProvinceSort")
    Observable<OverYearsProvincesBean> getOverYearsQuestionData(@Query("PageType") int pageType);


    /**
     * getMockData and getMockQuestionsData send the same UserId and PaperId; they differ only in
     * the added UserAuthKey and the parse target, MockBean versus TiKuKaoShiBean.
     */
    @GET("api/mockexam")
    Observable<MockBean> getMockData(@Query("UserId") int userId, @Query("PaperId") int paperId);

    @GET("api/mockexam")
    Observable<TiKuKaoShiBean> getMockQuestionsData(@Query("UserId") int userId, @Query("PaperId") int paperId, @Query("UserAuthKey") String UserAuthKey);

    //首页直播
    @GET("api/LiveClassListFirst")
    Observable<LiveNowResult> getLiveNowClass(@Query("UserId") int userid);

    /**
     * Shares api/AppBanner with the parameterless getAppBanner but parses into
     * AppBannerDataResult, the same type getPopUpData reads from api/AppPopup. A null Tag is left
     * out of the URL.
     */
    @GET("api/AppBanner")
    Observable<AppBannerDataResult> getAppBannerData(@Query("appId") int appId, @Query("DirectoryId") int DirectoryId, @Query("Tag") String Tag);

    @GET("api/AppPopup")
    Observable<AppBannerDataResult> getPopUpData(@Query("appId") int appId, @Query("DirectoryId") int DirectoryId);


    @GET("api/SpecialExamSubjects")
    Observable<ThreeBean> getCollectionData(@Query("UserAuthKey") String UserAuthKey, @Query("UserId") int userId);

    //获取我的等级
    @GET("api/UserLevel")
    Observable<MyGradeBean> getMyGradeData(@Query("UserId") String userId);

    @GET("api/SpecialGroupLevel")
    Observable<ThreeBean> getSpecialData(@Query("UserId") int userId);

    /**
     * Same path as getSpecialData, which sends only UserId; this variant adds UserAuthKey and the
     * IsWrong string.
     */
    @GET("api/SpecialGroupLevel")
    Observable<ThreeBean> getErrorProblemData(@Query("UserAuthKey") String UserAuthKey, @Query("UserId") int userId, @Query("IsWrong") String IsWrong);

    @GET("api/DayWrongExercise")
    Observable<TiKuKaoShiBean> getErrorProneDate(@Query("UserAuthKey") String UserAuthKey, @Query("UserId") int userId, @Query("ImageTiQuGeShiHua") int ImageTiQuGeShiHua);

    /**
     * Takes the same parameters and result type as getSpecialReportDate, and only the path
     * differs.
     */
    @GET("api/Report")
    Observable<TestReportBean> getReportDate(@Query("UserAuthKey") String UserAuthKey, @Query("UserId") int userId, @Query("ReportID") String reportID);


    @GET("api/SpecialReport")
    Observable<TestReportBean> getSpecialReportDate(@Query("UserAuthKey") String UserAuthKey, @Query("UserId") int userId, @Query("ReportID") String reportID);

    //搜索试题
    @GET("api/SearchResult")
    Observable<TiKuKaoShiBean> getSearchDate(@Query("pageSize") int pageSize, @Query("pageindex") int pageindex, @Query("userid") int userid, @Query("text") String text);


    @GET("api/Question")
    Observable<DataReportBean> getInfo(@Query("SpecialParentID") int specialParentId, @Query("UserId") int userid);

    /**
     * Same path and ids as getInfo plus IsGetInfo, parsed into DataReportDes instead of
     * DataReportBean.
     */
    @GET("api/Question")
    Observable<DataReportDes> getInfoDes(@Query("SpecialParentID") int specialParentId, @Query("IsGetInfo") int isGetInfo, @Query("UserId") int userid);


    @GET("api/classDoc")
    Observable<NotesBean> getNotes(@Query("userId") int userId, @Query("examId") int examId, @Query("classTypeId") int classTypeId,
                                   @Query("Type") int type, @Query("ClassShowType") int classShowType, @Query("classId") int classId);

    @GET("api/Elective")
    Observable<ElectiveListResult> getElectiveList(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("tagId") int tagId);

    /**
     * Sends the same paging query as getElectiveList with ElectiveId added.
     */
    @GET("api/Elective")
    Observable<ElectiveListResult> getElectivesecondList(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("tagId") int tagId, @Query("ElectiveId") int electiveId);

    /**
     * Although named get, this POSTs the TGOpenRequest as a JSON body.
     */
    @POST("api/Appointment")
    Observable<OpenAppointmentBean> getOpenAppointment(@Body TGOpenRequest openRequest);


    @GET("api/AppBanner")
    Observable<AppBannerResult> getAppBanner();

    @GET("api/banzhuren")
    Observable<ClassAdviserResult> getClassAdviser(@Query("userid") int userid);

    @GET("api/ReApplyRead")
    Observable<BaseResultNew> applyIKnow(@Query("reApplyReadID") int reApplyReadId);

    @GET("api/problemClassify")
    Observable<ProblemTypeBean> getProblemClassify();

    @GET("api/AppADControl")
    Observable<Advertisement> getAdvertisement();


    @GET("api/config")
    Observable<TgConfigBean> getConfig();

    @GET("api/LiveClassList")
    Observable<OpenClassResult> getOpenClassList(@Query("UserId") int userId);

    /**
     * Same path as getOpenClassList, with paging and the IsMyClass int added, parsed into
     * MyClassResult.
     */
    @GET("api/LiveClassList")
    Observable<MyClassResult> getMyClassList(@Query("UserId") int userId, @Query("PageSize") int pageSize, @Query("PageIndex") int pageIndex, @Query("IsMyClass") int isMyClass);

    @GET("api/MockPage")
    Observable<MockPageResult> getMockPage(@Query("UserId") int userid);

    @GET("api/MockRakingList")
    Observable<MockRankingListResult> getMockRankingList(@Query("PaperId") int PaperId,@Query("UserId") int UserId,@Query("PageIndex") int PageIndex,@Query("PageSize") int PageSize);

    /**
     * Shares api/mockreport with getMockTestReport; the two differ only in the extra "is"
     * parameter and the result type.
     */
    @GET("api/mockreport")
    Observable<MockReportResult> getMockReport(@Query("PaperId") int PaperId,@Query("UserId") int UserId,@Query("is") int is);

    @GET("api/mockreport")
    Observable<MockTestReportResult> getMockTestReport(@Query("PaperId") int PaperId,@Query("UserId") int UserId);

    /**
     * 发送电话号码
     */
    @POST("api/LiveRoom")
    Observable<BaseResultNew> sendUserPhone(@Body MultipleRequest multipleRequest);


    @GET("api/MyRedPacketList")
    Observable<RedEnvelopesBean> getRedEnvelopesList(@Query("type") int type, @Query("userid") int userid, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

    @GET("api/pkTg")
    Observable<PkTagBean> getpkTg();

    @GET("api/CityDate")
    Observable<AddressBean> getCityData();

    /**
     * 地址添加
     */

    @POST("api/ReceiverAddress")
    Observable<BaseResult> getAddAddress(@Body AddAddressRequest addAddressRequest);

    /**
     * Shares api/CityDate with the parameterless getCityData, but this call sends UserId and
     * UserAuthKey and parses into ReceiverAddressBean.
     */
    @GET("api/CityDate")
    Observable<ReceiverAddressBean> getReceivingAddressData(@Query("UserId") int userid, @Query("UserAuthKey") String UserAuthKey);

    /**
     * Deleting an address and setting the default are both GETs on the path that getAddAddress
     * POSTs to. Only the Status parameter separates changeDefaultAddress from this call.
     */
    @GET("api/ReceiverAddress")
    Observable<BaseResult> deleteAddress(@Query("TableId") int id);


    @GET("api/ReceiverAddress")
    Observable<BaseResult> changeDefaultAddress(@Query("TableId") int id, @Query("Status") int status);


    @POST("api/ReApplyRead")
    Observable<BaseResultNew> applyCSubmit(@Body ApplyRereadSubmitRequest applyRereadSubmitRequest);

    @GET("api/XieYi")
    Observable<MyAgreementResult> getMyAgreement(@Query("userID") int userID, @Query("type") int type);

    /**
     * This is the only path outside api/, so it resolves directly under the base URL.
     */
    @GET("XueXi/Learn")
    Observable<LearnRecordSigle> getLearningRecoord(@Query("userId") int userID, @Query("lessonId") int lessonId,@Query("classId") int classId,@Query("Versions") int versions);

    @GET("api/Activity")
    Observable<ActivitiesResult> addActiveCount(@Query("ActivityId") int activityId, @Query("activityType") int activityType);

    /**
     * This is the POST on api/mockexam: the TestMessage goes as the JSON body, while the GET
     * variants use query parameters.
     */
    @POST("api/mockexam")
    Observable<BaseResult> sendMockQuestionResult(@Body TestMessage testMessage);

    @GET("api/Activity")
    Observable<ActivitiesResult> getActivities(@Query("Edition") String edition);

    @GET("api/AddRedPacket")
    Observable<BaseResultNew> addRedPacket(@Query("userid") int userid);

}
