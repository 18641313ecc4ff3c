/*
 * Holds one reply made of a status code, an error text and a list of entries, each entry an
 * InfoBean with an integer TableId, three text fields, a boolean flag and two id/name pairs. The
 * outer class and InfoBean both implement Serializable, and Java serialization of the outer object
 * walks the Info list, so every element must stay serializable. Every member is a plain getter or
 * setter with no checks, so nulls and any int values pass through unchanged.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

/**
 * 用户地址
 */

public class ReceiverAddressBean implements Serializable{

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

    /**
     * Static, so it needs no outer instance. It must keep implementing Serializable, or
     * serializing a ReceiverAddressBean with a non-empty Info list throws
     * NotSerializableException.
     */
    public static class InfoBean implements Serializable{

        private int TableId;
        private String ShouHuoRen;
        private String Mobile;
        private String DiZhi;
        private boolean IsChangYong;
        private int ShengId;
        private String ShengName;
        private int ShiId;
        private String ShiName;

        public int getTableId() {
            return TableId;
        }

        public void setTableId(int TableId) {
            this.TableId = TableId;
        }

        public String getShouHuoRen() {
            return ShouHuoRen;
        }

        public void setShouHuoRen(String ShouHuoRen) {
            this.ShouHuoRen = ShouHuoRen;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getDiZhi() {
            return DiZhi;
        }

        public void setDiZhi(String DiZhi) {
            this.DiZhi = DiZhi;
        }

        /**
         * The "is" prefix is added to a field that already starts with Is, so JavaBeans
         * introspection reports this property as "isChangYong", not "IsChangYong".
         */
        public boolean isIsChangYong() {
            return IsChangYong;
        }

        public void setIsChangYong(boolean IsChangYong) {
            this.IsChangYong = IsChangYong;
        }

        public int getShengId() {
            return ShengId;
        }

        public void setShengId(int ShengId) {
            this.ShengId = ShengId;
        }

        public String getShengName() {
            return ShengName;
        }

        public void setShengName(String ShengName) {
            this.ShengName = ShengName;
        }

        public int getShiId() {
            return ShiId;
        }

        public void setShiId(int ShiId) {
            this.ShiId = ShiId;
        }

        public String getShiName() {
            return ShiName;
        }

        public void setShiName(String ShiName) {
            this.ShiName = ShiName;
        }
    }
}
