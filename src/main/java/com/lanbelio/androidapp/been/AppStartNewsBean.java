/*
 * Launch-page news response: a message code, an error message and a list of InfoBean entries. Each
 * entry is a link or featured course with a title, image, link, time, exam id, link type and share
 * flag, read and written through plain accessors.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class AppStartNewsBean {

    private String MsgCode;
    private String ErrMsg;
    /**
     * Nothing creates this list by default, so it reads null until setInfo runs.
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
         * IsShare : 该标识如果为0，成为不可分享，如果互动动态，则给出提示文字，

         如果1，则可分享，给出分享图标
         */

        private String newtitle;  //链接或精品课标题
        /**
         * The accessors keep the Column1 spelling: getColumn1 and setColumn1.
         */
        private String Column1;   //链接或精品课图片
        /**
         * Kept as a String, so a 0 here is the text "0", not an int.
         */
        private String newSrc;    //链接,为第三方连接或试卷链接或为0，精品课链接为0
        private String updateTime; //上传时间
        /**
         * An unset examid also reads 0, the same value the comment gives for course links.
         */
        private int examid;        //0，跳转精品课0，或自定义URL
        private int linktype;     //跳转类型1、精品课2、自定义
        private int IsShare;      //是否可分享1、可分享，0、不可分享

        /**
         * Getter names follow the mixed field casing as it stands, for example getNewtitle for
         * newtitle and getExamid for examid.
         */
        public String getNewtitle() {
            return newtitle;
        }

        public void setNewtitle(String newtitle) {
            this.newtitle = newtitle;
        }

        public String getColumn1() {
            return Column1;
        }

        public void setColumn1(String Column1) {
            this.Column1 = Column1;
        }

        public String getNewSrc() {
            return newSrc;
        }

        public void setNewSrc(String newSrc) {
            this.newSrc = newSrc;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public int getExamid() {
            return examid;
        }

        public void setExamid(int examid) {
            this.examid = examid;
        }

        public int getLinktype() {
            return linktype;
        }

        public void setLinktype(int linktype) {
            this.linktype = linktype;
        }

        public int getIsShare() {
            return IsShare;
        }

        public void setIsShare(int IsShare) {
            this.IsShare = IsShare;
        }
    }
}
