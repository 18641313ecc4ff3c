/*
 * Holds a paged list of class entries: result and error strings, total, page and record counts,
 * and a ClassList list. Each entry has an id, name, teacher, times, a Statue string with its text,
 * and connection and address fields. Every count and status is a String, so numeric use needs
 * parsing, for example Integer.parseInt(PageCount). The bean and its entries implement
 * Serializable, so the whole tree can be passed on at once.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

public class LiveClassDetailBean implements Serializable {
    private String Result;
    private String errMsg;
    private String errCode;

    public String getResult() {
        return Result;
    }

    /**
     * The getters are named geterrMsg and geterrCode after the lowercase fields. Result, errMsg
     * and errCode have only getters, so no method in this class assigns them.
     */
    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    /**
     * These counts are public String fields and may be null, so check for null before parsing
     * them.
     */
    public String TotalCount;
    public String PageCount;
    public String RecordCount;



    public List<ClassList> ClassList;

    /**
     * ClassList is an inner (non-static) class, so each entry keeps a reference to its
     * LiveClassDetailBean. Serializing an entry writes that enclosing object too, so both classes
     * must stay Serializable for it to succeed.
     */
    public class ClassList implements Serializable {
        /**
         * EndTime is private with only a getter, while the other entry fields are public and also
         * have accessors.
         */
        private String EndTime;
        public String ClassId;

        public String getEndTime() {
            return EndTime;
        }

        public String getJiangYiUrl() {
            return JiangYiUrl;
        }

        public void setJiangYiUrl(String jiangYiUrl) {
            JiangYiUrl = jiangYiUrl;
        }

        public String getStatueText() {
            return StatueText;
        }

        public void setStatueText(String statueText) {
            StatueText = statueText;
        }

        public String JiangYiUrl;
        public String StatueText;

        public String Code;
        public String Num;

        public String getNum() {
            return Num;
        }

        public void setNum(String num) {
            Num = num;
        }

        public String getClassId() {
            return ClassId;
        }

        public void setClassId(String classId) {
            ClassId = classId;
        }

        public String getCode() {
            return Code;
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getTeacherImg() {
            return TeacherImg;
        }

        public void setTeacherImg(String teacherImg) {
            TeacherImg = teacherImg;
        }

        public String getZhiBoUrl() {
            return ZhiBoUrl;
        }

        public void setZhiBoUrl(String zhiBoUrl) {
            ZhiBoUrl = zhiBoUrl;
        }

        public String getPlayTime() {
            return PlayTime;
        }

        public void setPlayTime(String playTime) {
            PlayTime = playTime;
        }

        public String getStatue() {
            return Statue;
        }

        public void setStatue(String statue) {
            Statue = statue;
        }

        public String getServiceType() {
            return ServiceType;
        }

        public void setServiceType(String serviceType) {
            ServiceType = serviceType;
        }

        public String getClassName() {
            return ClassName;
        }

        public void setClassName(String className) {
            ClassName = className;
        }

        public String getDomain() {
            return Domain;
        }

        public void setDomain(String domain) {
            Domain = domain;
        }

        public String getTeacherName() {
            return TeacherName;
        }

        public void setTeacherName(String teacherName) {
            TeacherName = teacherName;
        }

        public String TeacherImg;

        public String ZhiBoUrl;

        public String PlayTime;

        public String Statue;

        public String ServiceType;

        public String ClassName;

        public String Domain;

        public String TeacherName;



    }
}
