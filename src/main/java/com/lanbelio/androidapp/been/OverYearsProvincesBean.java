/*
 * Holds a message code, an error message and a list of per-province entries, each made of int
 * counters and a name. Both the outer class and the entry type implement Serializable, so the
 * whole tree serializes together as long as the List set into Info is serializable too.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Changing the
 * fields changes that value, and bytes written before the change then fail to read back.
 */
public class OverYearsProvincesBean implements Serializable {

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

    public static class InfoBean implements Serializable {

        private int ProvinceSort;
        /**
         * The field and both its accessors are spelled RrovinceName, so renaming one without the
         * others breaks code that relies on the current spelling.
         */
        private String RrovinceName;
        private int PeopleNumber;
        private int CoverCount;
        private int ModeType;

        public int getProvinceSort() {
            return ProvinceSort;
        }

        public void setProvinceSort(int ProvinceSort) {
            this.ProvinceSort = ProvinceSort;
        }

        public String getRrovinceName() {
            return RrovinceName;
        }

        public void setRrovinceName(String RrovinceName) {
            this.RrovinceName = RrovinceName;
        }

        public int getPeopleNumber() {
            return PeopleNumber;
        }

        public void setPeopleNumber(int PeopleNumber) {
            this.PeopleNumber = PeopleNumber;
        }

        public int getCoverCount() {
            return CoverCount;
        }

        public void setCoverCount(int CoverCount) {
            this.CoverCount = CoverCount;
        }

        public int getModeType() {
            return ModeType;
        }

        public void setModeType(int ModeType) {
            this.ModeType = ModeType;
        }
    }
}
