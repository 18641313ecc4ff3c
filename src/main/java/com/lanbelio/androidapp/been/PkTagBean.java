/*
 * Holds a message code, an error message and a Serializable list of int tag ids with their names,
 * and renders the whole tree as text through toString.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

public class PkTagBean implements Serializable {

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
        // Info is printed with the list's own toString, which for a standard List such as
        // ArrayList calls each InfoBean's toString, and a null Info prints as Info=null. For
        // example, MsgCode "x", ErrMsg null and one tag 3 named "A" give {MsgCode='x',
        // ErrMsg='null', Info=[{tagId=3, tagName='A'}]}.
        return "{" +
                "MsgCode='" + MsgCode + '\'' +
                ", ErrMsg='" + ErrMsg + '\'' +
                ", Info=" + Info +
                '}';
    }

    public static class InfoBean implements Serializable {

        private int tagId;
        private String tagName;

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public String toString() {
            return "{" +
                    "tagId=" + tagId +
                    ", tagName='" + tagName + '\'' +
                    '}';
        }
    }
}
