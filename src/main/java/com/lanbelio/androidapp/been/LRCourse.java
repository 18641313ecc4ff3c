/*
 * Holds one serializable page of course data: paging counters, a list of ClassListBean summaries
 * and a list of LessonListBean records. The top-level values have only getters, so within this
 * code they keep what the object was built with, and the two list getters swap null for a new
 * empty list on each call. LessonListBean getters mostly return fields as stored, null included,
 * and isMp4 derives a format flag from TsTopUrl alone. Java serialization of an LRCourse walks
 * both lists, which is why the nested beans implement Serializable.
 */
package com.lanbelio.androidapp.been;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * HaveNextPage, PageIndex, TotalPage and IsShow are ints, so an absent value reads as 0; nothing
 * here ties PageIndex to TotalPage or to HaveNextPage.
 */
public class LRCourse implements Serializable {

    private int HaveNextPage;
    private int PageIndex;
    private int TotalPage;
    private int IsShow;
    private List<ClassListBean> ClassList;
    private List<LessonListBean> LessonList;

    public int getHaveNextPage() {
        return HaveNextPage;
    }


    public int getPageIndex() {
        return PageIndex;
    }

    public int getTotalPage() {
        return TotalPage;
    }


    public int getIsShow() {
        return IsShow;
    }

    /**
     * A null field yields a fresh ArrayList per call, so items added to the returned list are not
     * kept, and with no setter this class offers no way to fill the field.
     */
    public List<ClassListBean> getClassList() {
        return ClassList == null ? new ArrayList<>(): ClassList;
    }

    public List<LessonListBean> getLessonList() {
        return LessonList == null ? new ArrayList<>()  : LessonList;
    }

    /**
     * Every String getter here returns the field as stored and can return null, unlike
     * LessonObjBean in LRChooseClass, whose String getters mostly swap null for "". A caller must
     * null-check before calling methods on these values.
     */
    public static class LessonListBean implements Serializable {

        private int LessonId;
        private String LessonName;
        private String TsTopUrl;
        private String MidPath;
        private String HighPath;
        private String OnePointHalfPath;
        private String TwoPath;
        private String BigImagePath;
        private String KeShi;
        private int CloseDown;
        private int PlayPosition;
        private int IsAllow;
        private String ShiChang;
        private int SubjectId;
        private int ClassType;
        private String ClassTypeName;
        private int ClassId;
        private String BoFangUrl;
        private int ShouCangId;
        /**
         * Each E-prefixed int id has a matching Name String; they are set independently, and
         * nothing here keeps a name in step with its id.
         */
        private int EDirectoryID;
        private String EDirectoryIDName;
        private int EExamId;
        private String EExamIdName;
        private int ESubjectId;
        private String ESubjectIdName;
        private int EFourColumnID;
        private String EFourColumnIDName;
        private int EFiveColumnID;
        private String EFiveColumnIDName;
        private int ESixColumnID;
        private String ESixColumnIDName;


        /**
         * Eight HF-prefixed values, all kept as Strings, including HFDuration and HFNum; none is
         * parsed or checked in this class.
         */
        private String HFStatus;
        private String HFDomain;
        private String HFServiceType;
        private String HFNum;
        private String HFUrl;
        private String HFToken;
        private String HFDuration;
        private String HFType;
        private String TeacherName;//课程老师
        private String LiveTime;//课程时间
        private int IsHaveLearned;//是否是已学课程
        /**
         * An int, so a new instance reads as 0 until setDownLoadStatus is called; no set of
         * allowed values is enforced here.
         */
        private int downLoadStatus;


        public String getBoFangUrl() {
            return BoFangUrl;
        }

        public void setBoFangUrl(String boFangUrl) {
            BoFangUrl = boFangUrl;
        }

        public String getKeShi() {
            return KeShi;
        }

        public int getLessonId() {
            return LessonId;
        }

        public void setLessonId(int LessonId) {
            this.LessonId = LessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String LessonName) {
            this.LessonName = LessonName;
        }

        public String getTsTopUrl() {
            return TsTopUrl;
        }

        public void setTsTopUrl(String TsTopUrl) {
            this.TsTopUrl = TsTopUrl;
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

        public String getOnePointHalfPath() {
            return OnePointHalfPath;
        }

        public void setOnePointHalfPath(String OnePointHalfPath) {
            this.OnePointHalfPath = OnePointHalfPath;
        }

        public String getTwoPath() {
            return TwoPath;
        }

        public void setTwoPath(String TwoPath) {
            this.TwoPath = TwoPath;
        }

        public int getCloseDown() {
            return CloseDown;
        }

        public void setCloseDown(int CloseDown) {
            this.CloseDown = CloseDown;
        }

        public int getPlayPosition() {
            return PlayPosition;
        }

        public void setPlayPosition(int PlayPosition) {
            this.PlayPosition = PlayPosition;
        }

        public int getIsAllow() {
            return IsAllow;
        }

        public void setIsAllow(int IsAllow) {
            this.IsAllow = IsAllow;
        }

        public String getShiChang() {
            return ShiChang;
        }

        public void setShiChang(String ShiChang) {
            this.ShiChang = ShiChang;
        }

        public int getSubjectId() {
            return SubjectId;
        }

        public void setSubjectId(int SubjectId) {
            this.SubjectId = SubjectId;
        }

        public int getClassType() {
            return ClassType;
        }

        public void setClassType(int ClassType) {
            this.ClassType = ClassType;
        }

        public String getClassTypeName() {
            return ClassTypeName;
        }

        public void setClassTypeName(String ClassTypeName) {
            this.ClassTypeName = ClassTypeName;
        }

        public int getClassId() {
            return ClassId;
        }

        public void setClassId(int ClassId) {
            this.ClassId = ClassId;
        }

        public int getShouCangId() {
            return ShouCangId;
        }

        public void setShouCangId(int ShouCangId) {
            this.ShouCangId = ShouCangId;
        }

        public int getEDirectoryID() {
            return EDirectoryID;
        }

        public void setEDirectoryID(int EDirectoryID) {
            this.EDirectoryID = EDirectoryID;
        }

        public String getEDirectoryIDName() {
            return EDirectoryIDName;
        }

        public void setEDirectoryIDName(String EDirectoryIDName) {
            this.EDirectoryIDName = EDirectoryIDName;
        }

        public int getEExamId() {
            return EExamId;
        }

        public void setEExamId(int EExamId) {
            this.EExamId = EExamId;
        }

        public String getEExamIdName() {
            return EExamIdName;
        }

        public void setEExamIdName(String EExamIdName) {
            this.EExamIdName = EExamIdName;
        }

        public int getESubjectId() {
            return ESubjectId;
        }

        public void setESubjectId(int ESubjectId) {
            this.ESubjectId = ESubjectId;
        }

        public String getESubjectIdName() {
            return ESubjectIdName;
        }

        public void setESubjectIdName(String ESubjectIdName) {
            this.ESubjectIdName = ESubjectIdName;
        }

        public int getEFourColumnID() {
            return EFourColumnID;
        }

        public void setEFourColumnID(int EFourColumnID) {
            this.EFourColumnID = EFourColumnID;
        }

        public String getEFourColumnIDName() {
            return EFourColumnIDName;
        }

        public void setEFourColumnIDName(String EFourColumnIDName) {
            this.EFourColumnIDName = EFourColumnIDName;
        }

        public int getEFiveColumnID() {
            return EFiveColumnID;
        }

        public void setEFiveColumnID(int EFiveColumnID) {
            this.EFiveColumnID = EFiveColumnID;
        }

        public String getEFiveColumnIDName() {
            return EFiveColumnIDName;
        }

        public void setEFiveColumnIDName(String EFiveColumnIDName) {
            this.EFiveColumnIDName = EFiveColumnIDName;
        }

        public int getESixColumnID() {
            return ESixColumnID;
        }

        public void setESixColumnID(int ESixColumnID) {
            this.ESixColumnID = ESixColumnID;
        }

        public String getESixColumnIDName() {
            return ESixColumnIDName;
        }

        public void setESixColumnIDName(String ESixColumnIDName) {
            this.ESixColumnIDName = ESixColumnIDName;
        }

        public String getHFStatus() {
            return HFStatus;
        }

        public void setHFStatus(String HFStatus) {
            this.HFStatus = HFStatus;
        }

        public String getHFDomain() {
            return HFDomain;
        }

        public void setHFDomain(String HFDomain) {
            this.HFDomain = HFDomain;
        }

        public String getHFServiceType() {
            return HFServiceType;
        }

        public void setHFServiceType(String HFServiceType) {
            this.HFServiceType = HFServiceType;
        }

        public String getHFNum() {
            return HFNum;
        }

        public void setHFNum(String HFNum) {
            this.HFNum = HFNum;
        }

        public String getHFUrl() {
            return HFUrl;
        }

        public void setHFUrl(String HFUrl) {
            this.HFUrl = HFUrl;
        }

        public String getHFToken() {
            return HFToken;
        }

        public void setHFToken(String HFToken) {
            this.HFToken = HFToken;
        }

        public String getHFDuration() {
            return HFDuration;
        }

        public void setHFDuration(String HFDuration) {
            this.HFDuration = HFDuration;
        }

        public String getHFType() {
            return HFType;
        }

        public void setHFType(String HFType) {
            this.HFType = HFType;
        }


        public int getIsHaveLearned() {
            return IsHaveLearned;
        }

        public void setIsHaveLearned(int isHaveLearned) {
            IsHaveLearned = isHaveLearned;
        }

        public int getDownLoadStatus() {
            return downLoadStatus;
        }

        public void setDownLoadStatus(int downLoadStatus) {
            this.downLoadStatus = downLoadStatus;
        }

        /**
         * Reads TsTopUrl only: null or "" gives false. Otherwise the lower-cased text is searched
         * for ".mp4" anywhere, so "a.MP4" is true, and so is "a.mp4/index", since contains does
         * not require the match at the end. No other path field is consulted.
         */
        public boolean isMp4() {
            //根据链接判断课程类型
            return !TextUtils.isEmpty(getTsTopUrl()) && getTsTopUrl().toLowerCase().contains(".mp4");
        }

        public void setKeShi(String keShi) {
            KeShi = keShi;
        }


        public String getBigImagePath() {
            return BigImagePath;
        }

        public void setBigImagePath(String bigImagePath) {
            BigImagePath = bigImagePath;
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

    }

    /**
     * A separate type from LRChooseClass's ClassListBean despite the shared name. Only
     * getClassName swaps null, for "". ClassId, ClassName and IsCurrentLesson have getters only,
     * so they keep their built values, 0 for the ints on a new instance.
     */
    public static class ClassListBean implements Serializable {

        private int ClassId;
        private String ClassName;
        private int IsCurrentLesson;
        private int ClassShowType;
        private int PaiXuOrder;
        private int FiveId;

        public int getFiveId() {
            return FiveId;
        }

        public void setFiveId(int fiveId) {
            FiveId = fiveId;
        }

        public String getClassName() {
            return ClassName == null ? "" : ClassName;
        }

        public int getClassId() {
            return ClassId;
        }

        public int getIsCurrentLesson() {
            return IsCurrentLesson;
        }

        public int getClassShowType() {
            return ClassShowType;
        }

        public void setClassShowType(int classShowType) {
            ClassShowType = classShowType;
        }

        /**
         * Stored and returned only; nothing in this file sorts by it.
         */
        public int getPaiXuOrder() {
            return PaiXuOrder;
        }

        public void setPaiXuOrder(int paiXuOrder) {
            PaiXuOrder = paiXuOrder;
        }
    }
}
