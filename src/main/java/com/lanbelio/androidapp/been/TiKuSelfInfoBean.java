/*
 * Carries a user's answering statistics: a string message code and text, an untyped ExtData, and a
 * list of ListContainerBean rows, each with a user id, days kept up, answer count and correct
 * rate. The accessors pass values through unchanged, and toString joins the outer fields into one
 * line for logging.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class TiKuSelfInfoBean {

    /**
     * MsgCode : 200
     * MsgContent : -
     * ExtData : null
     * ListContainer : [{"UserID":"","InsistDays":0,"AnswerQuantity":0,"CorrectRate":0}]
     */

    private String MsgCode;
    private String MsgContent;
    /**
     * Typed as Object because the sample shows null; whatever arrives here has no fixed shape, so
     * callers must test its type before use.
     */
    private Object ExtData;
    /**
     * The sample holds one row, but nothing enforces that; code reading the first row must handle
     * an empty or null list.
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

    public Object getExtData() {
        return ExtData;
    }

    public void setExtData(Object ExtData) {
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
        // The list is printed through its own toString, and since ListContainerBean does not
        // override toString, each row shows only its class name and hash code, not its numbers.
        return "TiKuSelfInfoBean{" +
                "MsgCode='" + MsgCode + '\'' +
                ", MsgContent='" + MsgContent + '\'' +
                ", ExtData=" + ExtData +
                ", ListContainer=" + ListContainer +
                '}';
    }


    public static class ListContainerBean {
        /**
         * UserID :
         * InsistDays : 0
         * AnswerQuantity : 0
         * CorrectRate : 0
         */

        private String UserID;
        private int InsistDays;
        private int AnswerQuantity;
        private int CorrectRate;

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public int getInsistDays() {
            return InsistDays;
        }

        public void setInsistDays(int InsistDays) {
            this.InsistDays = InsistDays;
        }

        public int getAnswerQuantity() {
            return AnswerQuantity;
        }

        public void setAnswerQuantity(int AnswerQuantity) {
            this.AnswerQuantity = AnswerQuantity;
        }

        public int getCorrectRate() {
            return CorrectRate;
        }

        public void setCorrectRate(int CorrectRate) {
            this.CorrectRate = CorrectRate;
        }
    }
}
