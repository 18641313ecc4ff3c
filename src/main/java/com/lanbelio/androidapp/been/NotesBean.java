/*
 * Holds a message code, an error message and a list of entries, each with an int classId and four
 * text fields. Getters and setters store and return values unchanged, and nothing is parsed or
 * checked.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class NotesBean {

    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until setInfo runs; getInfo returns this same list, not a copy.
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

    /**
     * Static nested type, named NotesBean.InfoBean outside this file.
     */
    public static class InfoBean {

        /**
         * classId, extension, jiangyiTitle and jiangyiUrl start in lowercase while YuMin starts in
         * uppercase. Any code that matches on field names must use these exact spellings.
         */
        private int classId;
        private String extension;
        private String jiangyiTitle;
        private String jiangyiUrl;
        private String YuMin;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getJiangyiTitle() {
            return jiangyiTitle;
        }

        public void setJiangyiTitle(String jiangyiTitle) {
            this.jiangyiTitle = jiangyiTitle;
        }

        public String getJiangyiUrl() {
            return jiangyiUrl;
        }

        public void setJiangyiUrl(String jiangyiUrl) {
            this.jiangyiUrl = jiangyiUrl;
        }

        public String getExtension() {
            return extension;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }

        public String getYuMin() {
            return YuMin;
        }

        public void setYuMin(String YuMin) {
            this.YuMin = YuMin;
        }
    }
}
