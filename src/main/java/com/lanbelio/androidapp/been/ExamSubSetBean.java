/*
 * Models a response made of a message code, message text and a list of ExamSubSetItem entries,
 * each pairing an int directory id with a name.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class ExamSubSetBean {

    /**
     * MsgCode : 00
     * MsgContent : 成功
     * ListContainer : [{"DirectoryID":1,"DirectoryName":"行测"},{"DirectoryID":7,"DirectoryName":"申论"}]
     */

    private String MsgCode;
    private String MsgContent;
    /**
     * No initializer, so getListContainer returns null until the list is assigned; iterate only
     * after a null check.
     */
    private List<ExamSubSetItem> ListContainer;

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

    public List<ExamSubSetItem> getListContainer() {
        return ListContainer;
    }

    public void setListContainer(List<ExamSubSetItem> ListContainer) {
        this.ListContainer = ListContainer;
    }

    /**
     * Static nested. Its int DirectoryID differs from the String TypeID in ExamPaperTypeBean, so
     * ids from the two types cannot be compared directly.
     */
    public static class ExamSubSetItem {
        /**
         * DirectoryID : 1
         * DirectoryName : 行测
         */

        private int DirectoryID;
        private String DirectoryName;

        public int getDirectoryID() {
            return DirectoryID;
        }

        public void setDirectoryID(int DirectoryID) {
            this.DirectoryID = DirectoryID;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }
    }
}
