/*
 * Holds a message code, an error message and a list of problem types, each an int id paired with a
 * name; the accessors pass values through unchanged.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class ProblemTypeBean {

    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until set, and returned by reference rather than copied.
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
         * The field and its accessors are spelled problemIdTypeId, so code that matches on field
         * names must use that exact spelling.
         */
        private int problemIdTypeId;
        private String problemTypeName;

        public int getProblemIdTypeId() {
            return problemIdTypeId;
        }

        public void setProblemIdTypeId(int problemIdTypeId) {
            this.problemIdTypeId = problemIdTypeId;
        }

        public String getProblemTypeName() {
            return problemTypeName;
        }

        public void setProblemTypeName(String problemTypeName) {
            this.problemTypeName = problemTypeName;
        }
    }
}
