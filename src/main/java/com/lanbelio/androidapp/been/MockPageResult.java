/*
 * Holds a listing reply: MsgCode and ErrMsg sit beside a list of InfoBean rows, each describing
 * one entry with its ids, title, time strings, status and report id. Unlike MockBean, neither
 * class implements Serializable, so instances cannot go through Java object serialization as they
 * are.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class MockPageResult {

    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until setInfo runs; a null list and an empty list are different states that a reader
     * must tell apart.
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
     * Static nested, so rows can be created on their own without a MockPageResult.
     */
    public static class InfoBean {

        private int ExamId;
        private String ExamTitle;
        private String StartTime;
        private String EndTime;
        /**
         * Time is a separate String from StartTime and EndTime; nothing here derives it from them,
         * so the three can disagree.
         */
        private String Time;
        private String PackageIdStr;
        /**
         * A bare int with no named values in this class; it reads 0 until set, the same as a
         * status sent as 0.
         */
        private int Status;
        /**
         * Spelled ReportID here, while MockBean.InfoBean and MockSingUpResult.InfoBean use
         * ReportId, so code matching names exactly treats them as different keys.
         */
        private String ReportID;
        private int UserId;
        private int PaperId;
        private String PackageTitle;

        public String getPackageTitle() {
            return PackageTitle;
        }

        public void setPackageTitle(String packageTitle) {
            PackageTitle = packageTitle;
        }

        public int getExamId() {
            return ExamId;
        }

        public void setExamId(int ExamId) {
            this.ExamId = ExamId;
        }

        public String getExamTitle() {
            return ExamTitle;
        }

        public void setExamTitle(String ExamTitle) {
            this.ExamTitle = ExamTitle;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getPackageIdStr() {
            return PackageIdStr;
        }

        public void setPackageIdStr(String PackageIdStr) {
            this.PackageIdStr = PackageIdStr;
        }

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getReportID() {
            return ReportID;
        }

        public void setReportID(String ReportID) {
            this.ReportID = ReportID;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public int getPaperId() {
            return PaperId;
        }

        public void setPaperId(int PaperId) {
            this.PaperId = PaperId;
        }
    }
}
