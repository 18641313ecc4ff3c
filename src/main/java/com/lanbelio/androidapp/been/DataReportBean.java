/*
 * Models a response made of a message code, an error message and a list of InfoBean entries, each
 * pairing an int question type id with its name.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class DataReportBean {
    /**
     * @ 获取科目数和名称
     * MsgCode : 00
     * ErrMsg :
     * Info : [{"QuestionTypeId":6,"QuestionTypeName":"数量"},{"QuestionTypeId":5,"QuestionTypeName":"资料"},{"QuestionTypeId":4,"QuestionTypeName":"判断"},{"QuestionTypeId":3,"QuestionTypeName":"常识"},{"QuestionTypeId":2,"QuestionTypeName":"言语"}]
     */

    private String MsgCode;
    private String ErrMsg;
    /**
     * No initializer, so getInfo returns null until the list is assigned.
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
     * Static nested. Its QuestionTypeId is the same kind of key that DataReportDes.InfoBean
     * carries, which lets a caller match the two lists by id rather than by position.
     */
    public static class InfoBean {
        /**
         * QuestionTypeId : 6
         * QuestionTypeName : 数量
         */

        private int QuestionTypeId;
        private String QuestionTypeName;

        public int getQuestionTypeId() {
            return QuestionTypeId;
        }

        public void setQuestionTypeId(int QuestionTypeId) {
            this.QuestionTypeId = QuestionTypeId;
        }

        public String getQuestionTypeName() {
            return QuestionTypeName;
        }

        public void setQuestionTypeName(String QuestionTypeName) {
            this.QuestionTypeName = QuestionTypeName;
        }
    }
}
