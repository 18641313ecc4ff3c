/*
 * Wraps a current-live reply as a message code, an error message and an Info object describing one
 * live session. InfoBean holds an id, a name, a teacher, times as strings, and a Person count as
 * an int. It also holds an image path, a Statue code with its text, a web address, connection
 * fields and a ZhiBoUrl. Neither class implements Serializable, unlike LiveBean, so passing a
 * session through Java serialization means copying its values into a class that does. Each
 * accessor only reads or writes its field.
 */
package com.lanbelio.androidapp.been;

public class LiveNowResult {

    private String MsgCode;
    private String ErrMsg;
    /**
     * Info stays null until setInfo is called, so getInfo().getLiveId() throws a
     * NullPointerException on a reply that carries no Info.
     */
    private InfoBean Info;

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

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public static class InfoBean {

        private int LiveId;
        private String LiveName;
        /**
         * EndTime and LiveTime are both Strings here, and no format is enforced. Any parsing into
         * numbers or dates is left to the caller, which must handle null and malformed text.
         */
        private String EndTime;
        private String TeacherName;
        private String LiveTime;
        /**
         * Person is an int, so an unset value reads as 0 rather than null.
         */
        private int Person;
        private String BigImagePath;
        /**
         * Statue is an int here, while LiveClassDetailBean.ClassList keeps Statue as a String.
         * Comparing them needs a conversion, as in
         * String.valueOf(info.getStatue()).equals(item.getStatue()).
         */
        private int Statue;
        private String StatueText;
        private String WebUrl;
        private String Domain;
        private String ServiceType;
        private String Num;
        private String Code;
        private String ZhiBoUrl;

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
    }
}
