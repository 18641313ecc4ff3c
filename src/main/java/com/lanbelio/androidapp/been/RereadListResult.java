/*
 * Carries a status code, an error text and a list of InfoBean rows. Each row has a package id and
 * name, a text time, an int ReState, a remark and a reApplyReadID. Rows in RereadStateResult also
 * carry a reApplyReadID, so that value is the field the two reply types have in common. Neither
 * class is Serializable.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class RereadListResult {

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

        private int PackageId;
        private String PackageName;
        private String AddTime;
        private int ReState;
        private String Remark;
        /**
         * Unlike the other fields, this one starts lower-case, but its accessors still map to the
         * bean property "reApplyReadID". A mapper that reads fields by name would see this exact
         * spelling.
         */
        private int reApplyReadID;

        public int getPackageId() {
            return PackageId;
        }

        public void setPackageId(int PackageId) {
            this.PackageId = PackageId;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getReState() {
            return ReState;
        }

        public void setReState(int ReState) {
            this.ReState = ReState;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getReApplyReadID() {
            return reApplyReadID;
        }

        public void setReApplyReadID(int reApplyReadID) {
            this.reApplyReadID = reApplyReadID;
        }
    }
}
