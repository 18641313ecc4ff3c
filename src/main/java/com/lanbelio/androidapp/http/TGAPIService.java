package com.lanbelio.androidapp.http;

import com.lanbelio.androidapp.been.AppConfig;
import com.lanbelio.androidapp.been.BaseResult;
import com.lanbelio.androidapp.been.CoursePackageBean;
import com.lanbelio.androidapp.been.DingDanInfo;
import com.lanbelio.androidapp.been.EmptyBean;
import com.lanbelio.androidapp.been.ExamPaperTypeBean;
import com.lanbelio.androidapp.been.ExamSubSetBean;
import com.lanbelio.androidapp.been.ExamSubjectListBean;
import com.lanbelio.androidapp.been.FreeClassDetailBean;
import com.lanbelio.androidapp.been.FreeClassListBean;
import com.lanbelio.androidapp.been.FreePlayInfo;
import com.lanbelio.androidapp.been.HttpResponse;
import com.lanbelio.androidapp.been.LRBaseHttpObjectBean;
import com.lanbelio.androidapp.been.LRChooseClass;
import com.lanbelio.androidapp.been.LRCourse;
import com.lanbelio.androidapp.been.LRGanXinQuCourse;
import com.lanbelio.androidapp.been.LRLectureBean;
import com.lanbelio.androidapp.been.LanMuData;
import com.lanbelio.androidapp.been.LeyuProbeConfig;
import com.lanbelio.androidapp.been.LikeClassBean;
import com.lanbelio.androidapp.been.LiveBean;
import com.lanbelio.androidapp.been.LiveClassDetailBean;
import com.lanbelio.androidapp.been.LuBoAndHuiFangListBean;
import com.lanbelio.androidapp.been.MyAgreementResult;
import com.lanbelio.androidapp.been.MyClassDetailBean;
import com.lanbelio.androidapp.been.MyClassListBean;
import com.lanbelio.androidapp.been.QuestionListBean;
import com.lanbelio.androidapp.been.StudyRecordBean;
import com.lanbelio.androidapp.been.TGLogin;
import com.lanbelio.androidapp.been.TGSMSCode;
import com.lanbelio.androidapp.been.TiKuJiXiBean;
import com.lanbelio.androidapp.been.TiKuKaoShiBean;
import com.lanbelio.androidapp.been.TiKuMoKuaiPeiZhiBean;
import com.lanbelio.androidapp.been.TiKuResult;
import com.lanbelio.androidapp.been.TiKuSelfInfoBean;
import com.lanbelio.androidapp.been.VersionBeen;
import com.lanbelio.androidapp.been.XuanKetListBean;
import com.lanbelio.androidapp.course.packet.CourseClassInfo;
import com.lanbelio.androidapp.course.packetLiveList.LiveClassInfo;
import com.lanbelio.androidapp.mine.problem.bean.ProblemConfigInfo;
import com.lanbelio.androidapp.mine.problem.bean.ProblemRootInfo;
import com.lanbelio.androidapp.mine.problem.bean.UploadFileInfo;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * API service.
 */

public interface TGAPIService {
    /**
     * 检查协议
     *
     * @return
     */
    @GET("XieYi")
    Observable<MyAgreementResult> checkAgreement(@Query("userID") String userID, @Query("type") String type);

    /**
     * 获取登陆的用户信息
     */
    @GET("APIService.aspx/")
    Observable<TGLogin> getLoginData(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取最新的版本信息
     */
    @GET("APIService.aspx/")
    Observable<VersionBeen> getVersion(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取验证码
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<TGSMSCode> getJiaoYanMa(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取题库模块配置
     *
     * @param method
     * @param version
     * @return
     */
    @GET("APIService.aspx/")
    Observable<LanMuData> getLanMu(@Query("method") String method, @Query("v") String version);

    /**
     * 下载模块配置文件
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<BaseResult> getBaseRequset(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取学习记录
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<StudyRecordBean> getRecordRefresh(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取考试科目子集合
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<ExamSubSetBean> getExamSubSet(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取智能刷题
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getBrushProblem(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取考试科目
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<ExamSubjectListBean> getExamSubjectList(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取问卷调查题目接口
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<QuestionListBean> getQuestionLists(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取考试试卷类型
     * @param method
     *
     * @param version
     */
    @GET("APIService.aspx/")
    Observable<ExamPaperTypeBean> getExamPaperType(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取套餐
     *
     * @param method
     * @param version
     * @return
     */
    @GET("APIService.aspx/")
    Observable<LRChooseClass> getPackage(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取套餐：更新
     *
     * @param method
     * @param version
     * @return
     */
    @GET("APIService.aspx/")
    Observable<LRChooseClass> getPackageUpdate(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取套餐：视唱
     *
     * @param method
     * @param version
     * @return
     */
    @GET("APIService.aspx/")
    Observable<LRChooseClass> getPackageShiChang(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取专项
     *
     * @param method
     * @param version
     * @return
     */
    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getSpecialGroupData(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 纠错
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<TiKuJiXiBean> getWrongSubjectsExplain(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 题库获取收藏
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<TiKuJiXiBean> getShoucangData(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 错题练习
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getWrongExerciseData(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 题库考试：我的考试，循环考试，从头考试
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getTiKuKaoShiData(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 题库考试：专项继续考试
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getContinueSpecialData(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 添加收藏
     */
    @GET("APIService.aspx/")
    Observable<TiKuResult> addCollect(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 添加纠错
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<TiKuResult> addExamPaperReport(@Query("method") String method, @Query("v") String version, @Field("req") String req);

    /**
     * 继续考试(主要是题库考试)
     */
    @GET("APIService.aspx/")
    Observable<TiKuKaoShiBean> getContinueList(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取个人信息
     */
    @GET("APIService.aspx/")
    Observable<TiKuSelfInfoBean> getTiKuSelfInfo(@Query("method") String method,
                                                 @Query("v") String version,
                                                 @Query("req") String req);

    /**
     * 判断是否答对了题目
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<TiKuResult> getCorrectData(@Query("method") String method, @Query("v") String version, @Field("req") String req);

    /**
     * 题库考试训练交卷
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<TiKuResult> jiaojuan(@Query("method") String method, @Query("v") String version, @Field("req") String req);

    /**
     * 题库考试解析判卷
     */
    @GET("APIService.aspx/")
    Observable<TiKuJiXiBean> getAllWrongSubjectsExplain(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 专项练习解析
     */
    @GET("APIService.aspx/")
    Observable<TiKuJiXiBean> GetSpecialAllSubjectsExplain(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 专项练习提交判卷
     */
    @GET("APIService.aspx/")
    Observable<TiKuResult> delSpecialPaper(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 专项练习解析判卷（目前未知）
     */
    @GET("APIService.aspx/")
    Observable<TiKuJiXiBean> GetSpecialWrongSubjectsExplain(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 添加考试的反馈信息
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<TiKuResult> updateSpecialReportWrExc(@Query("method") String method, @Query("v") String version, @Field("req") String req);

    /**
     * 假交卷
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<String>> doSubmitDaYi(@Query("method") String method,
                                                  @Query("v") String version,
                                                  @Query("req") String req);

    /**
     * 测评模拟考试解析提交（目前未知）
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<TiKuResult> AddSpecialExamPaperReport(@Query("method") String method, @Query("v") String version, @Field("req") String req);


    /**
     * 获取录播 or 回放相关数据
     */
    @GET("APIService.aspx/")
    Observable<LuBoAndHuiFangListBean> getLuBoListData(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取回放相关数据
     */
    @GET("APIService.aspx/")
    Observable<LuBoAndHuiFangListBean> getHuiFangData(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取点播详情数据
     */
    @GET("APIService.aspx/")
    Observable<FreeClassDetailBean> getDianBoDetailData(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取点播课列表数据
     */
    @GET("APIService.aspx/")
    Observable<FreeClassListBean> getDianBoKe(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取订单列表
     */
    @GET("APIService.aspx/")
    Observable<DingDanInfo> getDingDanlist(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取感兴趣的列表课程列表
     */
    @GET("APIService.aspx/")
    Observable<LRGanXinQuCourse> getGanXInQuClass(@Query("method") String method, @Query("v") String version, @Query("req") String req);


    /**
     * 获取我的课程列表数据
     */
    @GET("APIService.aspx/")
    Observable<LRBaseHttpObjectBean<LRCourse>> getCourse(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取我的课程详情（包括录播和任务的具体实现数据）
     */
    @GET("APIService.aspx/")
    Observable<LRLectureBean> getCourseLectureRecordData(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取我的班级列表
     */
    @GET("APIService.aspx/")
    Observable<MyClassListBean> getMyClassList(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取我的班级详情
     */
    @GET("APIService.aspx/")
    Observable<MyClassDetailBean> getMyClassDetail(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 提交感兴趣的列表课程信息
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<EmptyBean> saveGanXInQuClass(@Query("method") String method, @Query("v") String version, @Field("req") String req);

    /**
     * 获取正在直播的列表
     */
    @GET("APIService.aspx/")
    Observable<LiveClassDetailBean> getLivingData(@Query("method") String method, @Query("v") String version, @Query("req") String req);

    /**
     * 获取选课列表
     * 类型：POST
     * 地址：APIService.aspx
     */
    @POST("APIService.aspx/")
    Observable<XuanKetListBean> getXuanKeList(@Query("method") String method, @Query("v") String version, @Query("req") String req);


    /**
     * 给好课打分
     *
     * @return
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<BaseResult> sendFeedBackResult(@Query("method") String method, @Query("v") String version, @Field("req") String req);

    /**
     * 获取内部引流地址
     *
     * @param method
     * @param version
     * @param req
     * @return
     */
    @GET("APIService.aspx/")
    Observable<AppConfig> getAppPeiZhi(@Query("method") String method, @Query("v") String version,
                                       @Query("req") String req);

    /**
     * 根据考试id获取该考试的所有可用且去除正在预约的套餐信息 | 获取用户所有可以预约的课程
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<List<CoursePackageBean>>> getUserPackageListByExamId(@Query("method") String method,
                                                                                 @Query("v") String version,
                                                                                 @Query("req") String req);

    /**
     * 新接口：发送app崩溃日志
     */
    @FormUrlEncoded
    @POST("APIService.aspx/")
    Observable<String> putCrashLog(@Query("method") String method,
                                   @Query("v") String version,
                                   @Field("req") String req);


    /**
     * 新接口：获取app模块的配置信息
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<List<TiKuMoKuaiPeiZhiBean>>> getTiKuMoKuaiPeiZhi(@Query("method") String method,
                                                                              @Query("v") String version,
                                                                              @Query("timestamp") long time);


    /**
     * 用户已经上完的直播课
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<List<LiveBean>>> getUserLiveClassListFilterSevenDays(@Query("method") String method,
                                                                                 @Query("v") String version,
                                                                                 @Query("req") String req);

    /**
     * 用户该套餐课程的直播课
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<List<LiveClassInfo>>> getUserLiveClassListByClassID(@Query("method") String method,
                                                                                @Query("v") String version,
                                                                                @Query("req") String req);

    /**
     * 根据套餐id获取课程
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<List<CourseClassInfo>>> getClassByPackageId(@Query("method") String method,
                                                                        @Query("v") String version,
                                                                        @Query("req") String req);

    /**
     * 新增课程
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<LRCourse>> getUserLiveClassLessonListByClassID(@Query("method") String method,
                                                                      @Query("v") String version,
                                                                      @Query("req") String req);
    /**
     * 获取用户喜欢的课程列表
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<List<LikeClassBean>>> getUserLikeClassList(@Query("method") String method,
                                                                            @Query("v") String version,
                                                                       @Query("req") String req);

    /**
     * 获取乐鱼的配置信息
     */
    @GET("APIService.aspx/")
    Observable<LeyuProbeConfig> getLeyuProbeConfig(@Query("method") String method,
                                                   @Query("v") String version,
                                                   @Query("req") String req);

    /**
     * 上传文件
     */
    @Multipart
    @POST("apiservice.aspx")
    Observable<HttpResponse<List<UploadFileInfo>>> uploadFiles(@Query("method") String method,
                                                               @Query("v") String version,
                                                               @Query("req") String req,
                                                               @Part() List<MultipartBody.Part> parts);

    /**
     * 获取试听次数
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<FreePlayInfo>> getFreePlayCount(@Query("method") String method,
                                                            @Query("v") String version,
                                                            @Query("req") String req,
                                                            @Query("timestamp") long time);

    /**
     * 答疑老师存在标识
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<ProblemConfigInfo>> getIsShowTeacher(@Query("method") String method,
                                                                 @Query("v") String version,
                                                                 @Query("req") String req,
                                                                 @Query("timestamp") long time);

    /**
     * 获取答疑数据
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<ProblemRootInfo>> getProblemList(@Query("method") String method,
                                                             @Query("v") String version,
                                                             @Query("req") String req,
                                                             @Query("timestamp") long time);

    /**
     * 获取答疑详情
     */
    @GET("APIService.aspx/")
    Observable<HttpResponse<ProblemRootInfo>> getProblemDetail(@Query("method") String method,
                                                               @Query("v") String version,
                                                               @Query("req") String req,
                                                               @Query("timestamp") long time);

}
