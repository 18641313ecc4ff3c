/*
 * Models a response made of a message code, message text, an extra-data string and a list of
 * ListContainerBean entries. Each entry names a group and carries an int id, an int count and a
 * user id.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class CollectionListBean {

    private String MsgCode;
    private String MsgContent;
    private String ExtData;
    /**
     * Has no initializer, so it stays null until assigned. An absent list and an empty list are
     * therefore distinct states that callers must handle separately.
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

    /**
     * Static nested, so entries can be built without an outer instance.
     */
    public static class ListContainerBean {

        private String SpecialName;
        private int SubjectsCount;
        private int SpecialID;
        /**
         * UserID is a String here, while SpecialID and SubjectsCount are ints, so comparing it
         * with int ids needs a conversion.
         */
        private String UserID;

        public String getSpecialName() {
            return SpecialName;
        }

        public void setSpecialName(String SpecialName) {
            this.SpecialName = SpecialName;
        }

        public int getSubjectsCount() {
            return SubjectsCount;
        }

        public void setSubjectsCount(int SubjectsCount) {
            this.SubjectsCount = SubjectsCount;
        }

        public int getSpecialID() {
            return SpecialID;
        }

        public void setSpecialID(int SpecialID) {
            this.SpecialID = SpecialID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }
    }
}
