/*
 * Holds a paged result made of four int paging counters, a message code, an error message and a
 * list of groups. Each group carries a title, an int State and its own list of live entries. Every
 * member is a plain field with a getter and setter that store and return values unchanged, with no
 * checks or conversions. Nothing is computed here, so the paging counters agree with each other
 * and with the list size only if the code that sets them makes them agree. Ints start at 0 and
 * references at null until set.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class MyClassResult {

    /**
     * The four paging ints are independent. Nothing here keeps PageCount or TotalCount in step
     * with PageIndex, PageSize or the length of Info, so code that reads them should not assume
     * they agree.
     */
    private int PageIndex;
    private int PageSize;
    private int PageCount;
    private int TotalCount;
    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until setInfo runs. The getter hands back this same list object, so any change a caller
     * makes to it shows up in this result too.
     */
    private List<InfoBean> Info;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    /**
     * Static nested, so it needs no MyClassResult instance. Outside this file it is named
     * MyClassResult.InfoBean, and it is a different type from the InfoBean classes nested in the
     * other beans of this package.
     */
    public static class InfoBean {

        private String Title;
        /**
         * This State belongs to the group and is separate from the State and Statue fields of each
         * LiveListsBean below.
         */
        private int State;
        /**
         * Like Info, this list is null until set and is returned by reference, not copied.
         */
        private List<LiveListsBean> LiveLists;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getState() {
            return State;
        }

        public void setState(int State) {
            this.State = State;
        }

        public List<LiveListsBean> getLiveLists() {
            return LiveLists;
        }

        public void setLiveLists(List<LiveListsBean> LiveLists) {
            this.LiveLists = LiveLists;
        }

        /**
         * One entry of a group's LiveLists. Its fields are read and written only through the
         * accessors below, and no accessor derives one field from another.
         */
        public static class LiveListsBean {

            /**
             * Statue and State, further down, are two distinct int fields with separate accessors.
             * Setting one leaves the other at its old value, which is 0 by default.
             */
            private int Statue;
            private String Code;
            private int DataType;
            private String OnePointHalfPath;
            private String TSTopUrl;
            private String MidPath;
            private String BoFangUrl;
            private String StatueText;
            private String HighPath;
            private String TeacherName;
            /**
             * Num is held as a String and Person as an int, so any arithmetic on Num needs parsing
             * first.
             */
            private String Num;
            private String EndTime;
            private String LiveName;
            private String Domain;
            private int Person;
            private String LiveTime;
            private int LiveId;
            private String WebUrlMP4;
            private String ZhiBoUrl;
            /**
             * startTime and overTime begin with a lowercase letter, unlike EndTime and LiveTime,
             * yet their accessors are still getStartTime and getOverTime. Any code that looks
             * fields up by name must use the lowercase spelling.
             */
            private String startTime;
            private String ServiceType;
            private String overTime;
            private String TwoPath;
            private int State;
            private String WebUrl;
            private String BigImagePath;

            public String getBoFangUrl() {
                return BoFangUrl;
            }

            /**
             * The parameter differs from the field only in case, and Java is case sensitive, so
             * the bare assignment reaches the field and nothing shadows it. Renaming the parameter
             * to BoFangUrl would require this. in front of the field.
             */
            public void setBoFangUrl(String boFangUrl) {
                BoFangUrl = boFangUrl;
            }

            public String getWebUrlMP4() {
                return WebUrlMP4;
            }

            public void setWebUrlMP4(String webUrlMP4) {
                WebUrlMP4 = webUrlMP4;
            }

            public String getTSTopUrl() {
                return TSTopUrl;
            }

            public void setTSTopUrl(String TSTopUrl) {
                this.TSTopUrl = TSTopUrl;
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

            public int getDataType() {
                return DataType;
            }

            /**
             * Same case-only difference as in setBoFangUrl: dataType is the parameter and DataType
             * is the field.
             */
            public void setDataType(int dataType) {
                DataType = dataType;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getOverTime() {
                return overTime;
            }

            public void setOverTime(String overTime) {
                this.overTime = overTime;
            }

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

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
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

            public int getPerson() {
                return Person;
            }

            public void setPerson(int Person) {
                this.Person = Person;
            }

            public String getBigImagePath() {
                return BigImagePath;
            }

            public void setBigImagePath(String BigImagePath) {
                this.BigImagePath = BigImagePath;
            }

            public int getStatue() {
                return Statue;
            }

            public void setStatue(int Statue) {
                this.Statue = Statue;
            }

            public String getStatueText() {
                return StatueText;
            }

            public void setStatueText(String StatueText) {
                this.StatueText = StatueText;
            }

            public String getWebUrl() {
                return WebUrl;
            }

            public void setWebUrl(String WebUrl) {
                this.WebUrl = WebUrl;
            }

            public String getDomain() {
                return Domain;
            }

            public void setDomain(String Domain) {
                this.Domain = Domain;
            }

            public String getServiceType() {
                return ServiceType;
            }

            public void setServiceType(String ServiceType) {
                this.ServiceType = ServiceType;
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

            /**
             * Returns this entry's State, not its Statue and not the group-level State held in
             * InfoBean.
             */
            public int getState() {
                return State;
            }

            public void setState(int State) {
                this.State = State;
            }
        }
    }
}
