/*
 * Holds a message code, an error message and a list of titled groups, each with its own list of
 * live entries made of text and int fields. The layout follows MyClassResult but is smaller. There
 * are no paging counters and no group State, and each entry lacks DataType, State, startTime,
 * overTime, TSTopUrl, OnePointHalfPath and TwoPath. The nested types are distinct from
 * MyClassResult's same-named ones even where the fields match, so an object of one cannot be
 * passed where the other is expected. All accessors pass values through unchanged.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class OpenClassResult {

    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until setInfo runs and returned by reference, so a caller that changes the list changes
     * this result.
     */
    private List<InfoBean> Info;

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
     * Static nested, named OpenClassResult.InfoBean outside this file. It has a Title and
     * LiveLists but no State.
     */
    public static class InfoBean {

        private String Title;
        /**
         * Null until set. A group given an empty list and a group whose list was never set look
         * different to callers: the first returns an empty list and the second returns null.
         */
        private List<LiveListsBean> LiveLists;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public List<LiveListsBean> getLiveLists() {
            return LiveLists;
        }

        public void setLiveLists(List<LiveListsBean> LiveLists) {
            this.LiveLists = LiveLists;
        }

        /**
         * One live entry in a group. The int fields Statue, Person and LiveId are 0 and the text
         * fields are null until set.
         */
        public static class LiveListsBean {

            /**
             * Statue is an int while StatueText is a separate String; setting one does not touch
             * the other.
             */
            private int Statue;
            private String Code;
            private String BoFangUrl;
            private String StatueText;
            private String TeacherName;
            /**
             * Num is held as text, unlike the int Person, so arithmetic on it needs parsing first.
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
            private String ServiceType;
            private String WebUrl;
            private String BigImagePath;
            private String HighPath;
            private String MidPath;

            public String getHighPath() {
                return HighPath;
            }

            /**
             * The parameter name differs from the field only in case, so the bare assignment
             * reaches the field without this. in front. The same holds in setMidPath and
             * setBoFangUrl.
             */
            public void setHighPath(String highPath) {
                HighPath = highPath;
            }

            public String getMidPath() {
                return MidPath;
            }

            public void setMidPath(String midPath) {
                MidPath = midPath;
            }


            public String getBoFangUrl() {
                return BoFangUrl;
            }

            public void setBoFangUrl(String boFangUrl) {
                BoFangUrl = boFangUrl;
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

            public String getWebUrlMP4() {
                return WebUrlMP4;
            }

            /**
             * Unlike setBoFangUrl, the parameter here has the field's exact name, so this. is
             * required. Dropping it would assign the parameter to itself and leave the field
             * unchanged.
             */
            public void setWebUrlMP4(String WebUrlMP4) {
                this.WebUrlMP4 = WebUrlMP4;
            }
        }
    }
}
