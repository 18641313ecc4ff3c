/*
 * Holds a message code, a message text, an extra data string and a list of paper entries. Each
 * entry has int counters, a name, a download URL string and a list of untyped items. Where most
 * sibling beans have ErrMsg and Info, this one has MsgContent and ExtData. All accessors store and
 * return values unchanged.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class QuestionListBean {

    private String MsgCode;
    private String MsgContent;
    private String ExtData;
    /**
     * Null until set and returned by reference, so a caller's changes to the list reach this
     * object.
     */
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

    public static class ListContainerBean {

        private int PaperID;
        private String PaperName;
        private int PaperStar;
        /**
         * IsVip and OperateStatus are plain ints, and nothing here restricts them to any set of
         * allowed values.
         */
        private int IsVip;
        private int OperateStatus;
        private int SubjectsCount;
        /**
         * DoneCount and SubjectsCount are stored independently; nothing here keeps DoneCount at or
         * below SubjectsCount.
         */
        private int DoneCount;
        private String DownUrl;
        /**
         * Declared as List<?>, so elements come back typed only as Object and callers must cast
         * them. Through this type, nothing but null can be added.
         */
        private List<?> LstTExamSubjects;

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

        public int getPaperStar() {
            return PaperStar;
        }

        public void setPaperStar(int PaperStar) {
            this.PaperStar = PaperStar;
        }

        public int getOperateStatus() {
            return OperateStatus;
        }

        public void setOperateStatus(int OperateStatus) {
            this.OperateStatus = OperateStatus;
        }

        public int getSubjectsCount() {
            return SubjectsCount;
        }

        public void setSubjectsCount(int SubjectsCount) {
            this.SubjectsCount = SubjectsCount;
        }

        public int getDoneCount() {
            return DoneCount;
        }

        public void setDoneCount(int DoneCount) {
            this.DoneCount = DoneCount;
        }

        public String getDownUrl() {
            return DownUrl;
        }

        public void setDownUrl(String DownUrl) {
            this.DownUrl = DownUrl;
        }

        public List<?> getLstTExamSubjects() {
            return LstTExamSubjects;
        }

        public void setLstTExamSubjects(List<?> LstTExamSubjects) {
            this.LstTExamSubjects = LstTExamSubjects;
        }

        public int getIsVip() {
            return IsVip;
        }

        public void setIsVip(int IsVip) {
            this.IsVip = IsVip;
        }
    }
}
