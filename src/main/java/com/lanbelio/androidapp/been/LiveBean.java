/*
 * Holds one live session: its id, name, teacher, times, and a Statue code with its text. It also
 * holds an image path, connection fields such as Domain, ServiceType, Num and Code, and several
 * playback and document addresses. Each accessor reads or writes one field with no checks or
 * defaults, so unset strings come back null and unset numbers 0. Implementing Serializable lets
 * the object be passed as one value; every field is a String or a primitive, which Java
 * serialization handles directly.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;

public class LiveBean implements Serializable {

    private int LiveId;
    private String LiveName;
    /**
     * EndTime is a long while LiveTime is a String. LiveNowResult.InfoBean keeps EndTime as a
     * String, so copying between the two needs a parse; for example, Long.parseLong("1500") gives
     * 1500, and null or empty text throws NumberFormatException.
     */
    private long EndTime;
    private String TeacherName;
    private String LiveTime;
    /**
     * Statue is numeric and StatueText is kept in a separate field. Nothing in this class ties the
     * two together, so setting one leaves the other as it was.
     */
    private int Statue;
    private String StatueText;
    private String BigImagePath;
    private String Domain;
    /**
     * Person is a String here but an int in LiveNowResult.InfoBean, so copying across needs
     * String.valueOf in one direction or Integer.parseInt in the other.
     */
    private String Person;
    private String ServiceType;
    private String WebUrl;
    private String WebUrlMP4;
    private String Num;
    private String Code;
    private String ZhiBoUrl;
    private String BoFangUrl;
    private String MidPath;
    private String HighPath;

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int LiveId) {
        this.LiveId = LiveId;
    }

    public String getLiveName() {
        return LiveName;
    }

    public void setLiveName(String LiveName) {
        this.LiveName = LiveName;
    }

    public long getEndTime() {
        return EndTime;
    }

    public void setEndTime(long EndTime) {
        this.EndTime = EndTime;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String TeacherName) {
        this.TeacherName = TeacherName;
    }

    public String getLiveTime() {
        return LiveTime;
    }

    public void setLiveTime(String LiveTime) {
        this.LiveTime = LiveTime;
    }

    public int getStatue() {
        return Statue;
    }

    public void setStatue(int Statue) {
        this.Statue = Statue;
    }

    public String getBigImagePath() {
        return BigImagePath;
    }

    public void setBigImagePath(String BigImagePath) {
        this.BigImagePath = BigImagePath;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String Domain) {
        this.Domain = Domain;
    }

    public String getPerson() {
        return Person;
    }

    public void setPerson(String Person) {
        this.Person = Person;
    }

    public String getStatueText() {
        return StatueText;
    }

    public void setStatueText(String StatueText) {
        this.StatueText = StatueText;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String ServiceType) {
        this.ServiceType = ServiceType;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String WebUrl) {
        this.WebUrl = WebUrl;
    }

    public String getWebUrlMP4() {
        return WebUrlMP4;
    }

    public void setWebUrlMP4(String WebUrlMP4) {
        this.WebUrlMP4 = WebUrlMP4;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getZhiBoUrl() {
        return ZhiBoUrl;
    }

    public void setZhiBoUrl(String ZhiBoUrl) {
        this.ZhiBoUrl = ZhiBoUrl;
    }

    public String getBoFangUrl() {
        return BoFangUrl;
    }

    public void setBoFangUrl(String BoFangUrl) {
        this.BoFangUrl = BoFangUrl;
    }

    public String getMidPath() {
        return MidPath;
    }

    public void setMidPath(String MidPath) {
        this.MidPath = MidPath;
    }

    public String getHighPath() {
        return HighPath;
    }

    public void setHighPath(String HighPath) {
        this.HighPath = HighPath;
    }

}
