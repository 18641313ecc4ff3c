/*
 * Region list response: a message code and an error message, plus a list of provinces that each
 * hold their own list of cities. Every level implements Serializable and overrides toString, so a
 * whole tree can be serialized or printed in one call. Each toString delegates to the list's
 * toString, which in turn calls the toString of the level below.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or renaming a
 * field changes it, and earlier serialized forms no longer read back.
 */
public class AddressBean implements Serializable{
    /**
     * MsgCode : 0
     * ErrMsg :
     * Info : [{"ShengId":1,"ShengName":"name1","cityRecordList":[{"ShiId":1,"ShiName":"NAMECITY1"},{"ShiId":2,"ShiName":"NAMECITY2"}] }]
     */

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

    @Override
    public String toString() {
        // Strings are wrapped in quotes, and a null one prints as 'null'. Info prints through the
        // list's own toString, which calls each InfoBean.toString.
        return "AddressBean{" +
                "MsgCode='" + MsgCode + '\'' +
                ", ErrMsg='" + ErrMsg + '\'' +
                ", Info=" + Info +
                '}';
    }

    public static class InfoBean implements Serializable {
        /**
         * ShengId : 1
         * ShengName : name1
         * cityRecordList : [{"ShiId":1,"ShiName":"NAMECITY1"},{"ShiId":2,"ShiName":"NAMECITY2"}]
         */

        private int ShengId;
        private String ShengName;
        private List<CityRecordListBean> cityRecordList;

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

        public List<CityRecordListBean> getCityRecordList() {
            return cityRecordList;
        }

        public void setCityRecordList(List<CityRecordListBean> cityRecordList) {
            this.cityRecordList = cityRecordList;
        }

        @Override
        public String toString() {
            // With the sample values this gives InfoBean{ShengId=1, ShengName='name1',
            // cityRecordList=[...]}, and the list part is built from each
            // CityRecordListBean.toString.
            return "InfoBean{" +
                    "ShengId=" + ShengId +
                    ", ShengName='" + ShengName + '\'' +
                    ", cityRecordList=" + cityRecordList +
                    '}';
        }

        /**
         * Nested static class for one city; it must stay Serializable, or serializing a province
         * that holds it fails.
         */
        public static class CityRecordListBean implements Serializable{
            /**
             * ShiId : 1
             * ShiName : NAMECITY1
             */

            private int ShiId;
            private String ShiName;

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

            @Override
            public String toString() {
                return "CityRecordListBean{" +
                        "ShiId=" + ShiId +
                        ", ShiName='" + ShiName + '\'' +
                        '}';
            }
        }
    }
}
