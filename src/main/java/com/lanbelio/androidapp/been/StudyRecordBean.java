/*
 * Holds a reply of a status code, a MsgContent text, an ExtData string and a list of
 * ListContainerBean records. Each record names a report id, a paper id and name, and a creation
 * time string. Both classes implement Serializable, so serializing the outer object requires every
 * list element to remain serializable. The outer toString prints the list, which in turn calls
 * each element's toString.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

public class StudyRecordBean implements Serializable{

    private String MsgCode;
    private String MsgContent;
    private String ExtData;
    private List<ListContainerBean> ListContainer;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }

    public String getExtData() {
        return ExtData;
    }

    public void setExtData(String ExtData) {
        this.ExtData = ExtData;
    }

    public List<ListContainerBean> getListContainer() {
        return ListContainer;
    }

    public void setListContainer(List<ListContainerBean> ListContainer) {
        this.ListContainer = ListContainer;
    }

    @Override
    public String toString() {
        // Concatenating ListContainer uses the list's own toString. That prints "null" when the
        // list is unset and otherwise each element through ListContainerBean.toString, so the
        // result is nested braces on one line.
        return "StudyRecordBean{" +
                "MsgCode='" + MsgCode + '\'' +
                ", MsgContent='" + MsgContent + '\'' +
                ", ExtData='" + ExtData + '\'' +
                ", ListContainer=" + ListContainer +
                '}';
    }

    public static class ListContainerBean implements Serializable {

        /**
         * ReportID is a String while PaperID is an int, so a missing paper id reads as 0 but a
         * missing report id reads as null.
         */
        private String ReportID;
        private int PaperID;
        private String PaperName;
        private String CreateTime;

        public String getReportID() {
            return ReportID;
        }

        public void setReportID(String ReportID) {
            this.ReportID = ReportID;
        }

        public int getPaperID() {
            return PaperID;
        }

        public void setPaperID(int PaperID) {
            this.PaperID = PaperID;
        }

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        @Override
        public String toString() {
            return "ListContainerBean{" +
                    "ReportID='" + ReportID + '\'' +
                    ", PaperID=" + PaperID +
                    ", PaperName='" + PaperName + '\'' +
                    ", CreateTime='" + CreateTime + '\'' +
                    '}';
        }
    }
}
