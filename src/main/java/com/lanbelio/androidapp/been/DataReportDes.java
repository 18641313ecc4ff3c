/*
 * Models a response made of a message code, an error message and a list of InfoBean entries. Each
 * entry gives an int question type id, an int answer count and a double rate.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class DataReportDes {
    /**
     * @ 获取完成率和正确率
     * MsgCode : 00
     * ErrMsg :
     * Info : [{"QuestionTypeId":6,"AnswerCount":25,"Rate":62},{"QuestionTypeId":5,"AnswerCount":0,"Rate":0},{"QuestionTypeId":4,"AnswerCount":18,"Rate":2},{"QuestionTypeId":3,"AnswerCount":18,"Rate":5},{"QuestionTypeId":2,"AnswerCount":0,"Rate":78}]
     */

    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until assigned. Nothing here ties its order or length to the list in DataReportBean.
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

    public static class InfoBean {
        /**
         * QuestionTypeId : 6
         * AnswerCount : 25
         * Rate : 62.0
         */

        private int QuestionTypeId;
        private int AnswerCount;
        /**
         * Rate is a double and AnswerCount is an int. The class keeps them independent, so a zero
         * count with a nonzero rate is stored as given.
         */
        private double Rate;

        public int getQuestionTypeId() {
            return QuestionTypeId;
        }

        public void setQuestionTypeId(int QuestionTypeId) {
            this.QuestionTypeId = QuestionTypeId;
        }

        public int getAnswerCount() {
            return AnswerCount;
        }

        public void setAnswerCount(int AnswerCount) {
            this.AnswerCount = AnswerCount;
        }

        public double getRate() {
            return Rate;
        }

        public void setRate(double Rate) {
            this.Rate = Rate;
        }
    }
}
