/*
 * Keeps the app's user settings, login session and cached server data as key/value entries,
 * reading and writing each through TGPreferences under a fixed key string. Many string getters
 * substitute a default when the stored value is null or empty, and the exam id and name fall back
 * to the separately stored selected-exam values. Storage choices are kept as the integers 1 or 0,
 * and lists and beans are kept as JSON text made by Gson. The two exitToLogin methods run the same
 * clearing steps in the same order, so a later login starts from an empty session and empty course
 * lists.
 */
package com.lanbelio.androidapp.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanbelio.androidapp.activity.LoginActivity;
import com.lanbelio.androidapp.been.AppStartNewsBean;
import com.lanbelio.androidapp.been.LikeClassBean;
import com.lanbelio.androidapp.been.PkTagBean;
import com.lanbelio.androidapp.http.TGConsts;

import java.util.ArrayList;
import java.util.List;

public class TGConfig {


    /**
     * Fallback directory id that getDirectoryID returns while no id has been stored.
     */
    private static final String DefaulDirectorytID = "37";
    /**
     * Fallback name returned by getDirectoryName when nothing is stored; unlike the id, it is
     * public.
     */
    public static final String DefaulDirectorytName = "公务员";
    private static final String DefaulExamName = "";


    public static boolean getIsFirstLauncher(){
        // Defaults to true, so a fresh install reads as a first launch. Because the key carries a
        // suffix, switching to a new key string makes every existing install read true again until
        // setIsFirstLauncher(false) is called.
        return TGPreferences.getBooleangerValue("isFirstLauncher1.1.5",true);
    }
    public static void setIsFirstLauncher(boolean isFirstLauncher){
        TGPreferences.setBooleanValue("isFirstLauncher1.1.5",isFirstLauncher);
    }

    //视频封面
    public static String getImgUrl(){
        return TGPreferences.getStringValue("ImgUrl");
    }
    //是否购买了课程
    public static String getIsVIP(){
        return TGPreferences.getStringValue("IsVIP");
    }
    public static String getUserPhone(){
        return TGPreferences.getStringValue("user_phone");
    }

    public static void setUserPhone(String phone){
        TGPreferences.setStringValue("user_phone",phone);
    }

    public static void setKeMuXinXi(String keMuXinXi){
        TGPreferences.setStringValue("keMuXinXi",keMuXinXi);
    }

    public static String getKeMuXinXi(){
        return TGPreferences.getStringValue("keMuXinXi");
    }

    public static void setDirectoryID(String value){
        TGPreferences.setStringValue("DirectoryID",value);
    }

    public static String getDirectoryID(){
        // TextUtils.isEmpty covers both null and "", so a cleared value ("") also yields the
        // fallback id.
        String valeu = TGPreferences.getStringValue("DirectoryID");
        if(TextUtils.isEmpty(valeu)){
            valeu = DefaulDirectorytID;
        }
        return valeu;
    }

    /**
     *  极光推送id
     */
    public static void setJPushRegistrationID(String value){
        TGPreferences.setStringValue("JPushRegistrationID",value);
    }

    public static String getJPushRegistrationID(){
        return TGPreferences.getStringValue("JPushRegistrationID");
    }


    /**
     *  华为推送tokenID
     */
    public static void setHuaWeiTokenID(String value){
        TGPreferences.setStringValue("HuaWeiTokenID",value);
    }

    public static String getHuaWeiTokenID(){
        return TGPreferences.getStringValue("HuaWeiTokenID");
    }

    public static void setDirectoryName(String value){
        TGPreferences.setStringValue("DirectoryName",value);
    }

    public static String getDirectoryName(){
        // Same default rule as getDirectoryID: a null or empty stored name returns
        // DefaulDirectorytName.
        String name = TGPreferences.getStringValue("DirectoryName");
        if(TextUtils.isEmpty(name)){
            name = DefaulDirectorytName;
        }
        return name;
    }

    public static void setExamID(String value){
        TGPreferences.setStringValue("ExamID",value);
    }

    public static String getExamID(){
        // With no exam id stored, the selected-exam int id is used as text; for example,
        // select_gxq_id 12 gives "12". The result is never null, because String.valueOf of an int
        // never is.
        String valeu = TGPreferences.getStringValue("ExamID");
        if(TextUtils.isEmpty(valeu)){
            valeu = String.valueOf(getSelectGanxinqu());
        }
        return valeu;
    }


    public static void setExamName(String value){
        TGPreferences.setStringValue("ExamName",value);
    }

    public static String getExamName(){
        // Falls back to the selected-exam name, which has no default of its own, so unlike
        // getExamID this can still return an empty or null value.
        String names = TGPreferences.getStringValue("ExamName");
        if(TextUtils.isEmpty(names)){
            names = getSelectGanxinquName();
        }
        return names;
    }

    public static String getNickName(){
        return TGPreferences.getStringValue("NickName");
    }

    public static void setNickName(String nickName){
        TGPreferences.setStringValue("NickName",nickName);
    }


    public static void setPlayWifiValue(Boolean PlayWifi_value){
        TGPreferences.setBooleanValue("PlayWifi_value",PlayWifi_value);
    }

    public static Boolean getPlayWifiValue(){
        // Returns a boxed Boolean from the one-argument overload; the value when the key is absent
        // is decided by TGPreferences.
        return TGPreferences.getBooleangerValue("PlayWifi_value");
    }


    public static void setPlaytimeValue(Boolean Playtime_value){
        TGPreferences.setBooleanValue("Playtime_value",Playtime_value);
    }

    public static Boolean getPlaytimeValue(){
        return TGPreferences.getBooleangerValue("Playtime_value");
    }


    public static String getUserTableId() {
        return TGPreferences.getStringValue("user_tableid");
    }
    public static void setUserTableId(String tableid){
        TGPreferences.setStringValue("user_tableid",tableid);
    }
    public static int getUserID(){
        // A missing or empty table id maps to 0. A stored value that is not a decimal int, such as
        // "abc", makes Integer.parseInt throw NumberFormatException.
        String id = getUserTableId();
        return !TextUtils.isEmpty(id) ? Integer.parseInt(id) : 0;
    }

    public static void setIsLogin(boolean islogin){
        TGPreferences.setBooleanValue("isLogin",islogin);
    }
    public static boolean getIsLogin(){
        // Defaults to false, so a fresh install counts as logged out; exitToLogin writes false
        // explicitly.
        return TGPreferences.getBooleangerValue("isLogin", false);
    }

    public static void set4gPlay(boolean is){
        TGPreferences.setBooleanValue("4gPlay",is);
    }
    public static boolean get4gPlay(){
        return TGPreferences.getBooleangerValue("4gPlay", false);
    }

    public static void set4gDawnload(boolean is){
        TGPreferences.setBooleanValue("4gDawnload",is);
    }
    public static boolean get4gDawnload(){
        return TGPreferences.getBooleangerValue("4gDawnload", false);
    }

    public static void setAutoPlay(boolean islogin){
        TGPreferences.setBooleanValue("autoPlay",islogin);
    }
    public static boolean isAutoPlay(){
        return TGPreferences.getBooleangerValue("autoPlay", false);
    }

    /**
     * 获取存储路径  true 外置存储  false 内置存储
     */
    public static boolean getExternalStorage(){
        // Stored as 1 or 0 by setExternalStorage; any other stored number, including whatever
        // TGPreferences returns for a missing key, reads as false (internal storage).
        return TGPreferences.getIntegerValue("external_storage") == 1;
    }
    /**
     * 设置存储路径
     */
    public static void setExternalStorage(boolean temp){
        TGPreferences.setIntegerValue("external_storage", temp ? 1 : 0);
    }
    /**
     * 特殊存储路径  true 特殊存储  false 默认存储
     */
    public static boolean getTeShuCunChuLuJing() {
        // Same 1/0 encoding as external storage: anything but 1 means the default path.
        return TGPreferences.getIntegerValue("teshu_storage") == 1;
    }
    /**
     * 特殊存储路径
     */
    public static void setTeShuCunChuLuJing(boolean state) {
        TGPreferences.setIntegerValue("teshu_storage", state ? 1 : 0);
    }
    /**
     * 返回总存储空间和剩余空间
     */
    public static String getStorageSize() {
        // Sizes from TGCommonUtils are labelled as megabytes. totalSize/1024 is integer division,
        // so any value of 1024 or more is shown in gigabytes with one decimal (1536 gives
        // "1.5GB"), while 512 stays "512MB".
        long totalSize = TGCommonUtils.getSDcardSize();
        long faSize = TGCommonUtils.getSDcardAvailaleSize();
        return String.format("总空间%s / 剩余%s",(totalSize/1024) > 0 ? String.format("%.1fGB",totalSize/1024f) : totalSize+"MB",(faSize/1024) > 0 ? String.format("%.1fGB",faSize/1024f) : faSize+"MB");
    }
    /**
     * 返回SD卡总存储空间和剩余空间
     */
    public static String setSDcardStorageSize() {
        long totalSize = TGCommonUtils.getExternalSize();
        long faSize = TGCommonUtils.getExternalAvailaleSize();
        // Both unavailable cases return the same "0" string: a total size of 0 (via ""+0) or an
        // empty SD card path. Otherwise the same MB/GB formatting as getStorageSize is applied to
        // the external sizes.
        return (totalSize == 0)?""+totalSize:(TextUtils.isEmpty(TGCommonUtils.getSDCardPath()))?"0":String.format("总空间%s / 剩余%s",(totalSize/1024) > 0 ? String.format("%.1fGB",totalSize/1024f) : totalSize+"MB",(faSize/1024) > 0 ? String.format("%.1fGB",faSize/1024f) : faSize+"MB");
    }
    public static String getUserAuthKey()
    {
        return TGPreferences.getStringValue("user_authkey");
    }

    public static void setIsVIP(String  IsVIP){
         TGPreferences.setStringValue("IsVIP",IsVIP);
    }

    public static void setImgUrl(String imgUrl){
        // Any value containing "http" anywhere is stored unchanged; other values are treated as
        // relative paths and prefixed with TGConsts.Imgs_URL. A null imgUrl throws
        // NullPointerException at contains.
        if (imgUrl.contains("http")){
            TGPreferences.setStringValue("ImgUrl",imgUrl);
        }else {
            TGPreferences.setStringValue("ImgUrl", TGConsts.Imgs_URL+imgUrl);
        }
    }
    public static void setUserAuthKey(String authKey)
    {
       TGPreferences.setStringValue("user_authkey",authKey);
    }

    public static String getSiteTypeValue(){
        String temp= TGPreferences.getStringValue("user_sitetypevalue");
        if(TextUtils.isEmpty(temp))
        {
            // Built-in play host used whenever the stored value is null or empty; the download
            // host below follows the same rule.
            temp="v.videosite.example";
        }
        return temp;
    }
    public static void setSiteTypeValue(String value){
        TGPreferences.setStringValue("user_sitetypevalue",value);
    }
    public static String getSiteDownTypeValue(){
        String temp= TGPreferences.getStringValue("user_sitedowntypevalue");
        if(TextUtils.isEmpty(temp))
        {
            temp="vd.videosite.example";
        }
        return temp;
    }
    public static void setSiteDownTypeValue(String value){
        TGPreferences.setStringValue("user_sitedowntypevalue",value);
    }
    public static String getSiteBoFangProtocolValue(){
        String temp= TGPreferences.getStringValue("user_sitebofangprotocolvalue");
        if(TextUtils.isEmpty(temp))
        {
            // Play and download protocols both default to plain "http" when unset.
            temp="http";
        }
        return temp;
    }
    public static void setSiteBoFangProtocolValue(String value){
        TGPreferences.setStringValue("user_sitebofangprotocolvalue",value);
    }
    public static String getSiteDownProtocolValue(){
        String temp= TGPreferences.getStringValue("user_sitedownprotocolvalue");
        if(TextUtils.isEmpty(temp))
        {
            temp="http";
        }
        return temp;
    }
    public static void setSiteDownProtocolValue(String value){
        TGPreferences.setStringValue("user_sitedownprotocolvalue",value);
    }

    public static String getCloseDownValue(){
        String temp= TGPreferences.getStringValue("user_CloseDownvalue");
        if(TextUtils.isEmpty(temp))
        {
            // "0" is the default for this flag, as it is for the two PCDN values further down.
            temp="0";
        }
        return temp;
    }
    public static String getPasswd() {
        return TGPreferences.getStringValue("user_passwd");
    }

    public static void setPasswd(String pw) {
        TGPreferences.setStringValue("user_passwd", pw);
    }
    public static void setCloseDownValue(String value){
        TGPreferences.setStringValue("user_CloseDownvalue",value);
    }
    public static boolean getRemindPasswd() {
        return TGPreferences.getIntegerValue("remind_pw") == 1;
    }
    public static void setRemindPasswd(boolean temp) {
        TGPreferences.setIntegerValue("remind_pw", temp ? 1 : 0);
    }


    public static void setinnerStorage(String value){
        TGPreferences.setStringValue("innerStorage_value",value);
    }

    public static String getinnerStorage(){
        String inner= TGPreferences.getStringValue("innerStorage_value");
        // Only turns null into "", so the result is never null.
        if(TextUtils.isEmpty(inner))
        {
            inner="";
        }
        return inner;
    }

    public static void setPlayTopDowmloadValue(Boolean PlayTopDowmload_value){
        TGPreferences.setBooleanValue("PlayTopDowmload_value",PlayTopDowmload_value);
    }

    public static Boolean getPlayTopDowmloadValue(){
        return TGPreferences.getBooleangerValue("PlayTopDowmload_value");
    }

    /**
     * 回退到登陆页面
     */
    public static void exitToLogin(Context context,String msg,int goToPageType){
        // Clears the password, auth key and user id, turns off password remembering and the login
        // flag, and empties both cached course lists before any UI work. The stored session is
        // therefore already gone when LoginActivity starts.
        TGConfig.setPasswd("");
        TGConfig.setUserAuthKey("");
        TGConfig.setUserTableId("");
        TGConfig.setRemindPasswd(false);
        TGConfig.setIsLogin(false);
        TGConfig.saveLikeClass(null);
        TGConfig.saveUserClassList(null);
        // Set to true, which isAgreementComplete reports as no agreement dialog being needed.
        TGConfig.setAgreementComplete(true);
        // A null or empty message shows no Toast.
        if(!TextUtils.isEmpty(msg)){
            Toast.makeText(context, msg,Toast.LENGTH_SHORT).show();
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // goToPageType is passed through unchanged as the "goToPageType" int extra.
        intent.putExtra("goToPageType",goToPageType);
        context.startActivity(intent);
    }
    public static void exitToLogin(){
        // Same clearing steps and order as the Context overload, but with no Toast and no
        // navigation.
        TGConfig.setPasswd("");
        TGConfig.setUserAuthKey("");
        TGConfig.setUserTableId("");
        TGConfig.setRemindPasswd(false);
        TGConfig.setIsLogin(false);
        TGConfig.saveLikeClass(null);
        TGConfig.saveUserClassList(null);
        TGConfig.setAgreementComplete(true);
    }
    /**
     * 设置反馈是否过期
     */
    public static void setIsFeedBack(String classId, boolean click) {
        // The key is built per class; for example, classId "105" gives "isFeedBack105", and a null
        // classId gives the key "isFeedBacknull".
        TGPreferences.setBooleanValue("isFeedBack"+classId, click);
    }
    /**
     * 获取反馈是否过期
     */
    public static boolean getIsFeedBack(String classId) {
        return  TGPreferences.getBooleangerValue("isFeedBack"+classId, false);
    }
    /**
     * 设置软件是否需要升级
     */
    public static void setNeedUpgrade(boolean b) {
        TGPreferences.setBooleanValue("NeedUpgrade", b);
    }
    /**
     * 是否升级新软件
     */
    public static boolean getNeedUpgrade() {
        return  TGPreferences.getBooleangerValue("NeedUpgrade", false);
    }
    /**
     * 保存活动显示的日期
     */
    public static void setActivityShowDay(int day) {
        TGPreferences.setIntegerValue("ActivityShowDay", day);
    }
    /**
     * 获取活动显示的日期
     */
    public static int getActivityShowDay() {
        return TGPreferences.getIntegerValue("ActivityShowDay");
    }
    /**
     * 保存PDF
     */
    public static void setDownPdf(String key,String url) {
        // Uses the caller's string as the preference key directly, so it must not collide with the
        // fixed keys used elsewhere in this class, such as "ImgUrl"; setPkTgString does the same.
        TGPreferences.setStringValue(key, url);
    }
    /**
     * 获取PDF
     */
    public static String getPdf(String key) {
        return TGPreferences.getStringValue(key);
    }
    /**
     * 保存pk标签
     */
    public static void setPkTgString(String key,String url) {
        TGPreferences.setStringValue(key, url);
    }
    /**
     * 获取pk标签
     */
    public static List<PkTagBean.InfoBean> getPkTgString(String key) {
        // An empty stored value yields a new empty list; otherwise the JSON is parsed as a whole
        // PkTagBean and only its info list is returned.
        String temp = TGPreferences.getStringValue(key);
        if(!TextUtils.isEmpty(temp)){
            PkTagBean pkTagBean = new Gson().fromJson(temp,PkTagBean.class);
            return pkTagBean.getInfo();
        }
        return new ArrayList<>();
    }
    /**
     * 保存首页返回的考试信息
     */
    public static void setAppStartNews(String value) {
        TGPreferences.setStringValue("AppStartNews",value);
    }
    /**
     * 获取首页返回的考试信息
     */
    public static AppStartNewsBean getAppStartNews() {
        String temp = TGPreferences.getStringValue("AppStartNews");
        if(!TextUtils.isEmpty(temp)){
            // Returns null, not an empty bean, when nothing has been stored, so callers need a
            // null check.
            return new Gson().fromJson(temp,AppStartNewsBean.class);
        }
        return null;
    }
    /**
     * 是否是进入直播间的第一次
     */
    public static void setIsFirstToLive(boolean is) {
        TGPreferences.setBooleanValue("ISFIRST_TO_LIVE",is);
    }
    /**
     * 是否是进入直播间的第一次
     */
    public static boolean getIsFirstToLive() {
        // Defaults to true until setIsFirstToLive(false) is saved.
        return TGPreferences.getBooleangerValue("ISFIRST_TO_LIVE",true);
    }
    /**
     * 是否看过使用须知
     */
    public static void setIsAgreement(boolean is) {
        TGPreferences.setBooleanValue("isAgreeAgreement", is);
    }
    /**
     * 获取值
     */
    public static boolean getIsAgreement() {
        return TGPreferences.getBooleangerValue("isAgreeAgreement",false);
    }

    /**
     * 首页榜单上传状态
     */
    public static Integer getRankStatus() {
        // The int from getIntegerValue is boxed into an Integer here.
        return TGPreferences.getIntegerValue("course_rank_status");
    }
    /**
     * 首页榜单上传状态
     */
    public static void setRankStatus(int temp) {
        TGPreferences.setIntegerValue("course_rank_status",temp);
    }


    public static String getSiteBoFangPCDNValue(){
        String temp= TGPreferences.getStringValue("user_SiteBoFangPCDNvalue");
        if(TextUtils.isEmpty(temp))
        {
            temp="0";
        }
        return temp;
    }
    public static void setSiteBoFangPCDNValue(String value){
        TGPreferences.setStringValue("user_SiteBoFangPCDNvalue",value);
    }
    public static String getSiteDownPCDNValue(){
        String temp= TGPreferences.getStringValue("user_SiteDownPCDNvalue");
        if(TextUtils.isEmpty(temp))
        {
            temp="0";
        }
        return temp;
    }
    public static void setSiteDownPCDNValue(String value){
        TGPreferences.setStringValue("user_SiteDownPCDNvalue",value);
    }

    /**
     * 保存选择的考试，全站环境统一
     */
    public static void setSelectGanxinquName(String value){
        TGPreferences.setStringValue("select_gxq_name", value);
    }

    /**
     * 获取选择的考试名字
     */
    public static String getSelectGanxinquName(){
        return TGPreferences.getStringValue("select_gxq_name");
    }

    /**
     * 保存选择的考试的subjectID
     */
    public static void setSelectGanxinqu(int id){
        // Stored as an int, which getExamID reads back as text when no exam id is set.
        TGPreferences.setIntegerValue("select_gxq_id", id);
    }

    /**
     * 获取选择的考试分类的Id
     */
    public static int getSelectGanxinqu(){
        return TGPreferences.getIntegerValue("select_gxq_id");
    }


    /**
     * 保存喜欢的列表
     */
    public static void saveLikeClass(List<LikeClassBean> bean) {
        // A null or empty list is stored as "", which getLikeClass reads back as an empty list;
        // passing null is how exitToLogin clears it.
        if(!ListUtils.isEmpty(bean)){
            TGPreferences.setStringValue("like_class_list",GsonUtil.toJson(bean));
        }else{
            TGPreferences.setStringValue("like_class_list","");
        }

    }
    /**
     * 获取喜欢的课程
     */
    public static List<LikeClassBean> getLikeClass() {
        List<LikeClassBean> list = new ArrayList<>();
        String strings = TGPreferences.getStringValue("like_class_list");
        if(!TextUtils.isEmpty(strings)){
            // TypeToken keeps the generic element type, so Gson builds LikeClassBean objects
            // rather than untyped maps. Each call returns a new list.
            list = new Gson().fromJson(strings,new TypeToken<List<LikeClassBean>>(){}.getType());
        }
        return list;
    }

    /**
     * 保存自己购买过的课程
     */
    public static void saveUserClassList(List<LikeClassBean> bean) {
        // Same encoding as saveLikeClass under its own key: a null or empty list becomes "".
        if(!ListUtils.isEmpty(bean)){
            TGPreferences.setStringValue("user_class_list",GsonUtil.toJson(bean));
        }else{
            TGPreferences.setStringValue("user_class_list","");
        }
    }
    /**
     * 获取自己购买过的课程
     */
    public static List<LikeClassBean> getUserClassList() {
        List<LikeClassBean> list = new ArrayList<>();
        String strings = TGPreferences.getStringValue("user_class_list");
        if(!TextUtils.isEmpty(strings)){
            list = new Gson().fromJson(strings,new TypeToken<List<LikeClassBean>>(){}.getType());
        }
        return list;
    }

    /**
     * 保存为true不需要弹出使用协议框
     */
    public static void setAgreementComplete(boolean ago){
        TGPreferences.setBooleanValue("no_agreement_count",ago);
    }

    /**
     * 获取值判断是否弹出使用协议框
     */
    public static boolean isAgreementComplete(){
        // Defaults to true, so a fresh install indicates no agreement dialog until false is saved.
        return TGPreferences.getBooleangerValue("no_agreement_count",true);
    }

    /**
     * 获取设置的清晰度
     */
    public static int getVideoDefinitionValue() {
        // Stored as a raw int; which numbers map to which definition is left to callers.
        return TGPreferences.getIntegerValue("sp_Video_Definition");
    }

    /**
     * 保存清晰度
     */
    public static void setVideoDefinitionValue(int videoDefinition) {
        TGPreferences.setIntegerValue("sp_Video_Definition",videoDefinition);
    }

    /**
     * 保存剩余可观看体验课个数
     */
    public static void saveFreePlayCount(int count){
        // Overwrites the remaining count as given; no range check is applied here.
        TGPreferences.setIntegerValue("sp_free_play_count",count);
    }

    /**
     * 获取剩余可观看体验课个数
     */
    public static int getFreePlayCount(){
        return TGPreferences.getIntegerValue("sp_free_play_count");
    }
}
