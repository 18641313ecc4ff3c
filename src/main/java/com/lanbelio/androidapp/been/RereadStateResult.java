/*
 * Carries a status code, an error text and a list of InfoBean rows with reState, remark, isRead
 * and reApplyReadID. All fields go through plain accessors with no validation.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class RereadStateResult {

    private String MsgCode;
    private String ErrMsg;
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
         * reState and remark start lower-case here, whereas RereadListResult's rows spell them
         * ReState and Remark behind the same accessor names.
         */
        private int reState;
        private String remark;
        /**
         * Kept as an int, not a boolean, so getIsRead returns whatever number was stored, or 0
         * when unset, and callers compare the number themselves.
         */
        private int isRead;
        private int reApplyReadID;

        public int getReApplyReadID() {
            return reApplyReadID;
        }

        public void setReApplyReadID(int reApplyReadID) {
            this.reApplyReadID = reApplyReadID;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getReState() {
            return reState;
        }

        public void setReState(int reState) {
            this.reState = reState;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
