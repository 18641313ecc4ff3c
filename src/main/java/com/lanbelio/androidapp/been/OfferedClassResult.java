/*
 * Holds a message code, an error message and a list of entries that each implement
 * IPickerViewData. Because of that, the list can be handed to a picker that asks each item for its
 * display text, and each entry gives its packageName as that text. The other members are plain
 * fields with pass-through accessors.
 */
package com.lanbelio.androidapp.been;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OfferedClassResult {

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

    public static class InfoBean implements IPickerViewData {

        private int orderId;
        private int packageID;
        private String packageName;
        private int reCount;
        private int Exists;

        /**
         * This is the only constructor, so an InfoBean cannot be made without a packageName
         * argument. Once any constructor is declared, Java supplies no no-argument constructor.
         */
        public InfoBean(String packageName) {
            this.packageName = packageName;
        }

        /**
         * The accessor pair is spelled OrderID while the field is orderId.
         */
        public int getOrderID() {
            return orderId;
        }

        public void setOrderID(int orderId) {
            this.orderId = orderId;
        }

        public int getPackageID() {
            return packageID;
        }

        public void setPackageID(int packageID) {
            this.packageID = packageID;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getReCount() {
            return reCount;
        }

        public void setReCount(int reCount) {
            this.reCount = reCount;
        }

        public int getExists() {
            return Exists;
        }

        public void setExists(int Exists) {
            this.Exists = Exists;
        }


        @Override
        public String getPickerViewText() {
            // Returns packageName as it stands, which is null if null was passed in or set.
            return this.packageName;
        }
    }
}
