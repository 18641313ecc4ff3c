/*
 * One advertisement response: a message code, an error message and a single InfoBean. The InfoBean
 * holds the ad's text, image, link, times, a Switch state and an activity id, all read and written
 * through plain accessors.
 */
package com.lanbelio.androidapp.been;

public class Advertisement {

    private String MsgCode;
    private String ErrMsg;
    private InfoBean Info;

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

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    /**
     * Static nested bean; no field has an initializer, so unset ints read 0 and unset Strings read
     * null.
     */
    public static class InfoBean {
        /**
         * Switch : 即将开始: 0、点击进入：1、立即报名：2、立即开通:3
         */
        private int TableId;
        private String Contents;
        /**
         * The capital S keeps this a legal Java name, since lowercase switch is a keyword. An
         * unset value reads 0, the first state listed above.
         */
        private int Switch;
        private String ImageUrl;
        /**
         * SpikUrl is kept as written, and its getter and setter use the same spelling.
         */
        private String SpikUrl;
        private String CreateTime;
        private String UpdateTime;
        /**
         * Unlike the other fields this name starts lowercase, and its accessors are getActivityId
         * and setActivityId.
         */
        private int activityId;

        public int getTableId() {
            return TableId;
        }

        public void setTableId(int TableId) {
            this.TableId = TableId;
        }

        public String getContents() {
            return Contents;
        }

        public void setContents(String Contents) {
            this.Contents = Contents;
        }

        public int getSwitch() {
            return Switch;
        }

        public void setSwitch(int Switch) {
            this.Switch = Switch;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public String getSpikUrl() {
            return SpikUrl;
        }

        public void setSpikUrl(String SpikUrl) {
            this.SpikUrl = SpikUrl;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }
    }

}
