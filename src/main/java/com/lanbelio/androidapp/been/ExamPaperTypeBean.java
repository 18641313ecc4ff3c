/*
 * Models a response made of a message code, message text and a list of ExamPagerItem entries. Each
 * entry has an icon URL, a type id and a type name, all Strings.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class ExamPaperTypeBean {


    /**
     * MsgCode : 00
     * MsgContent : 成功
     * ListContainer : [{"IconUrl":"","TypeID":"1","TypeName":"真题"},{"IconUrl":"","TypeID":"2","TypeName":"模拟题"}]
     */

    private String MsgCode;
    private String MsgContent;
    /**
     * Null until assigned.
     */
    private List<ExamPagerItem> ListContainer;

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

    public List<ExamPagerItem> getListContainer() {
        return ListContainer;
    }

    public void setListContainer(List<ExamPagerItem> ListContainer) {
        this.ListContainer = ListContainer;
    }

    /**
     * Static nested, so entries can be built without an outer ExamPaperTypeBean.
     */
    public static class ExamPagerItem {
        /**
         * IconUrl :
         * TypeID : 1
         * TypeName : 真题
         */

        private String IconUrl;
        /**
         * TypeID and TypeName are public while IconUrl is private, so code can bypass the setters
         * for these two. TypeID is a String, so numeric comparison needs parsing.
         */
        public String TypeID;
        public String TypeName;

        public String getIconUrl() {
            return IconUrl;
        }

        public void setIconUrl(String IconUrl) {
            this.IconUrl = IconUrl;
        }

        public String getTypeID() {
            return TypeID;
        }

        public void setTypeID(String TypeID) {
            this.TypeID = TypeID;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }
    }
}
