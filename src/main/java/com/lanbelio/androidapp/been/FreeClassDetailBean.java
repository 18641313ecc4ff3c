/*
 * Holds one class's details as public String fields, plus a list of LessonList entries that each
 * carry several path strings.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class FreeClassDetailBean {
    /**
     * Result, errMsg and errCode are private and have getters only, so nothing in this class
     * assigns them.
     */
    private String Result;
    private String errMsg;
    private String errCode;
    public String ClassId;
    public String ClassName;
    public String ClassTeacher;
    public String Price;
    public String IsPay;
    public String LearnCount;
    public List<LessonList> LessonList;

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    /**
     * Inner, not static, so creating one with new needs an enclosing FreeClassDetailBean instance.
     */
    public class LessonList {
        public String LessonId;
        public String LessonName;
        public String LessonTeacher;
        public String HighPath;
        public String MidPath;
        public String TwoPath;
        public String OnePointHalfPath;
        public String TSTopUrl;
        public String IsShiTing;
        public String KeShi;
    }
}
