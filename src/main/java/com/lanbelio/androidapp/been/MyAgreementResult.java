/*
 * Holds a list reply in which each InfoBean row carries order ids, a package name, several xieyi
 * fields, an isQianshu string and a url. Every field is reached only through its getter and
 * setter, and the list is null until setInfo runs.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class MyAgreementResult {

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
         * Field names here are lowerCamelCase, unlike the PascalCase fields of the other result
         * classes, so code matching names exactly must use this casing.
         */
        private int orderID;
        private int orderRelationID;
        private String packageName;
        private int qianshuxieyiID;
        private int xieyiID;

        public int getOrderID() {
            return orderID;
        }

        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getXieyiTitle() {
            return xieyiTitle;
        }

        public void setXieyiTitle(String xieyiTitle) {
            this.xieyiTitle = xieyiTitle;
        }

        public int getOrderRelationID() {
            return orderRelationID;
        }

        public void setOrderRelationID(int orderRelationID) {
            this.orderRelationID = orderRelationID;
        }

        public int getXieyiID() {
            return xieyiID;
        }

        public void setXieyiID(int xieyiID) {
            this.xieyiID = xieyiID;
        }

        public int getXieyiType() {
            return xieyiType;
        }

        public void setXieyiType(int xieyiType) {
            this.xieyiType = xieyiType;
        }

        public int getQianshuxieyiID() {
            return qianshuxieyiID;
        }

        public void setQianshuxieyiID(int qianshuxieyiID) {
            this.qianshuxieyiID = qianshuxieyiID;
        }

        /**
         * A String, not a boolean, so any text can be stored and nothing here maps it to true or
         * false.
         */
        public String getIsQianshu() {
            return isQianshu;
        }

        public void setIsQianshu(String isQianshu) {
            this.isQianshu = isQianshu;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * These four fields sit after the accessors that use them; Java resolves field names
         * across the whole class body, so their position has no effect at runtime.
         */
        private String xieyiTitle;
        private int xieyiType;
        private String isQianshu;
        private String url;
    }
}
