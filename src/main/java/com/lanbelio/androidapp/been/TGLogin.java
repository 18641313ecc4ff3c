/*
 * Holds a login reply: result and error strings, an auth key, user and site settings, profile
 * fields and two class lists. Most fields have a getter and a setter, but ExpireClass has only a
 * getter and LikeClass is a public field with no accessors. Those two can therefore be filled only
 * by direct field writes, such as reflection-based mapping. Values are stored as received, and
 * string flags like IsVIP and CloseDown are not parsed into booleans here.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class TGLogin {

    private String Result;
    private String errMsg;
    private String errCode;
    private String AuthKey;
    /**
     * An int, unlike the string flags, so it reads 0 when never set.
     */
    private int IsQianDingXieYi;//是否签署了协议
    private String UserTableId;
    private String SiteTypeValue;//站点服务类型
    private List<LikeClassBean> UserClassList;
    private String SiteDownTypeValue;
    private String SiteDownProtocol;
    /**
     * Four String fields are declared on this one line, and each still has its own getter and
     * setter below.
     */
    private String SiteDownValue,SiteBoFangValue,SiteBoFangProtocol,CloseDown;

    private  String NicName,ImgUrl,IsVIP;
    /**
     * No setter exists, so getExpireClass returns null unless the field is written directly.
     */
    private List<Integer> ExpireClass;
    /**
     * Public, with no getter or setter, and left out of toString, unlike UserClassList, which has
     * the same element type.
     */
    public List<LikeClassBean> LikeClass;

    public int getIsQianDingXieYi() {
        return IsQianDingXieYi;
    }

    public void setIsQianDingXieYi(int isQianDingXieYi) {
        IsQianDingXieYi = isQianDingXieYi;
    }

    public String getIsVIP() {
        return IsVIP;
    }

    public void setIsVIP(String isVIP) {
        IsVIP = isVIP;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getNicName() {
        return NicName;
    }

    public void setNicName(String nicName) {
        NicName = nicName;
    }

    @Override
    public String toString() {
        // Prints every String field plus ExpireClass but leaves out IsQianDingXieYi, UserClassList
        // and LikeClass, so those never appear in text built from this method.
        return "TGLogin{" +
                "Result='" + Result + '\'' +
                ", errMsg='" + errMsg + '\'' +
                ", errCode='" + errCode + '\'' +
                ", UserTableId='" + UserTableId + '\'' +
                ", SiteTypeValue='" + SiteTypeValue + '\'' +
                ", SiteDownTypeValue='" + SiteDownTypeValue + '\'' +
                ", AuthKey='" + AuthKey + '\'' +
                ", SiteBoFangProtocol='" + SiteBoFangProtocol + '\'' +
                ", SiteBoFangValue='" + SiteBoFangValue + '\'' +
                ", SiteDownProtocol='" + SiteDownProtocol + '\'' +
                ", SiteDownValue='" + SiteDownValue + '\'' +
                ", CloseDown='" + CloseDown + '\'' +
                ", NicName='" + NicName + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", IsVIP='" + IsVIP + '\'' +
                ", ExpireClass=" + ExpireClass +
                '}';
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    /**
     * The lower-case "err" after get/set gives the JavaBeans property name "errMsg", matching the
     * field; geterrCode and seterrCode work the same way for "errCode".
     */
    public String geterrMsg() {
        return errMsg;
    }

    public void seterrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    public void seterrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getAuthKey() {
        return AuthKey;
    }

    public void setAuthKey(String authKey) {
        AuthKey = authKey;
    }

    public String getUserTableId() {
        return UserTableId;
    }

    public void setUserTableId(String userTableId) {
        UserTableId = userTableId;
    }

    public String getSiteTypeValue() {
        return SiteTypeValue;
    }

    public void setSiteTypeValue(String siteTypeValue) {
        SiteTypeValue = siteTypeValue;
    }

    public String getSiteBoFangProtocol() {
        return SiteBoFangProtocol;
    }

    public void setSiteBoFangProtocol(String siteBoFangProtocol) {
        SiteBoFangProtocol = siteBoFangProtocol;
    }

    public String getSiteBoFangValue() {
        return SiteBoFangValue;
    }

    public void setSiteBoFangValue(String siteBoFangValue) {
        SiteBoFangValue = siteBoFangValue;
    }

    public String getSiteDownTypeValue() {
        return SiteDownTypeValue;
    }

    public void setSiteDownTypeValue(String siteDownTypeValue) {
        SiteDownTypeValue = siteDownTypeValue;
    }

    public String getSiteDownProtocol() {
        return SiteDownProtocol;
    }

    public void setSiteDownProtocol(String siteDownProtocol) {
        SiteDownProtocol = siteDownProtocol;
    }

    public String getSiteDownValue() {
        return SiteDownValue;
    }

    public void setSiteDownValue(String siteDownValue) {
        SiteDownValue = siteDownValue;
    }

    public String getCloseDown() {
        return CloseDown;
    }

    public void setCloseDown(String closeDown) {
        CloseDown = closeDown;
    }

    /**
     * Returns the stored list itself, so callers that modify it modify this object.
     */
    public List<Integer> getExpireClass() {
        return ExpireClass;
    }

    public List<LikeClassBean> getUserClassList() {
        return UserClassList;
    }

    public void setUserClassList(List<LikeClassBean> userClassList) {
        this.UserClassList = userClassList;
    }
}
