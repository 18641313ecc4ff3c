/*
 * Data holder for one live lesson of a class. PacketLiveListAdapter reads its image path, name,
 * time and teacher. Each field has only a getter and a setter, and nothing is checked or derived.
 * Int fields start at 0 and String fields at null until set.
 */
package com.lanbelio.androidapp.course.packetLiveList;

import com.lanbelio.androidapp.base.IBaseInfo;

public class LiveClassInfo implements IBaseInfo {

    /**
     * The id is an int, the same type as the liveId taken by the appointment lookup in
     * PacketLiveListContract.
     */
    private int LiveId;
    private String ServiceType;
    private String LiveName;
    /**
     * EndTime and LiveTime are kept as text, so this class does no date parsing or formatting; the
     * adapter shows LiveTime exactly as stored.
     */
    private String EndTime;
    private String LiveTime;
    private String TeacherName;
    /**
     * A String, not a number, so any numeric use must parse it first.
     */
    private String Num;
    /**
     * WebUrl and WebUrlMP4 are separate strings, each set and read on its own without any link
     * between them.
     */
    private String WebUrl;
    private String WebUrlMP4;
    /**
     * A numeric status stored next to StatueText, a text form of it. The two are set separately,
     * so the setter calls must keep them consistent.
     */
    private int Statue;
    private String StatueText;
    private String Code;

    /**
     * BigImagePath is the image the list adapter loads into each row; a null value there falls
     * back to the adapter's placeholder icon.
     */
    private String BigImagePath;
    private String Domain;
    private String HighPath;
    private String MidPath;

    private String ZhiBoUrl;
    /**
     * The only int field apart from LiveId and Statue; ZhiBoUrl and BoFangUrl around it are stored
     * as given.
     */
    private int Person;
    private String BoFangUrl;

    public String getBoFangUrl() {
        return BoFangUrl;
    }

    public void setBoFangUrl(String boFangUrl) {
        BoFangUrl = boFangUrl;
    }

    public int getLiveId() {
        return LiveId;
    }

    public void setLiveId(int liveId) {
        LiveId = liveId;
    }

    public String getLiveName() {
        return LiveName;
    }

    public void setLiveName(String liveName) {
        LiveName = liveName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getTeacherName() {
        return TeacherName;
    }

    public void setTeacherName(String teacherName) {
        TeacherName = teacherName;
    }

    public String getLiveTime() {
        return LiveTime;
    }

    public void setLiveTime(String liveTime) {
        LiveTime = liveTime;
    }

    public int getPerson() {
        return Person;
    }

    public void setPerson(int person) {
        Person = person;
    }

    public String getBigImagePath() {
        return BigImagePath;
    }

    public void setBigImagePath(String bigImagePath) {
        BigImagePath = bigImagePath;
    }

    public int getStatue() {
        return Statue;
    }

    public void setStatue(int statue) {
        Statue = statue;
    }

    public String getStatueText() {
        return StatueText;
    }

    public void setStatueText(String statueText) {
        StatueText = statueText;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    public String getDomain() {
        return Domain;
    }

    public void setDomain(String domain) {
        Domain = domain;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getZhiBoUrl() {
        return ZhiBoUrl;
    }

    public void setZhiBoUrl(String zhiBoUrl) {
        ZhiBoUrl = zhiBoUrl;
    }

    public String getWebUrlMP4() {
        return WebUrlMP4;
    }

    public void setWebUrlMP4(String webUrlMP4) {
        WebUrlMP4 = webUrlMP4;
    }

    public String getHighPath() {
        return HighPath;
    }

    public void setHighPath(String highPath) {
        HighPath = highPath;
    }

    public String getMidPath() {
        return MidPath;
    }

    public void setMidPath(String midPath) {
        MidPath = midPath;
    }
}
