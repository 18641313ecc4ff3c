/*
 * Holds a single learning-record reply: a message code, an error message and an Info object. Info
 * carries a lesson id, a play position, an expiry flag, a Statue value and several connection
 * strings. The sample in the class comment shows the key names the fields mirror. Each accessor
 * only reads or writes its field, with no checks or defaults.
 */
package com.lanbelio.androidapp.been;

public class LearnRecordSigle {

    /**
     * MsgCode : 1
     * ErrMsg : 操作成功！
     * Info : {"IsExpire":true,"LessonId":401768,"PlayPosition":28912,"Domain":"","ServiceType":"","Num":"","Code":"","Statue":1}
     */

    private String MsgCode;
    private String ErrMsg;
    /**
     * Info stays null until setInfo is called, so callers check it before reading lesson or
     * position values; otherwise getInfo().getLessonId() throws a NullPointerException.
     */
    private InfoBean Info;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String msgCode) {
        MsgCode = msgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean info) {
        Info = info;
    }

    public static class InfoBean {
        /**
         * IsExpire : true
         * LessonId : 401768
         * PlayPosition : 28912
         * Domain :
         * ServiceType :
         * Num :
         * Code :
         * Statue : 1
         */

        private boolean IsExpire;
        private int LessonId;
        /**
         * PlayPosition is an int, so it holds at most 2147483647. The sample value 28912 fits with
         * room to spare.
         */
        private int PlayPosition;
        private String Domain;
        private String ServiceType;
        private String Num;
        private String Code;
        private int Statue;

        /**
         * The accessor pair drops the Is prefix of the field and is named isExpire and setExpire,
         * so callers use those names rather than getIsExpire.
         */
        public boolean isExpire() {
            return IsExpire;
        }

        public void setExpire(boolean expire) {
            IsExpire = expire;
        }

        public int getLessonId() {
            return LessonId;
        }

        public void setLessonId(int lessonId) {
            LessonId = lessonId;
        }

        public int getPlayPosition() {
            return PlayPosition;
        }

        public void setPlayPosition(int playPosition) {
            PlayPosition = playPosition;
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

        public int getStatue() {
            return Statue;
        }

        public void setStatue(int statue) {
            Statue = statue;
        }

    }
}
