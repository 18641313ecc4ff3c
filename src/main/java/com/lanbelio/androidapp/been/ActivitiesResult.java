/*
 * Holds one activity response: a message code, an error message and a single InfoBean describing
 * the activity. The outer getters and setters only read and write their fields, and InfoBean does
 * the same for each activity attribute, so filling and reading an instance needs no particular
 * order.
 */
package com.lanbelio.androidapp.been;

public class ActivitiesResult {

    /**
     * Kept as a String rather than an int, so callers compare it as text.
     */
    private String MsgCode;
    private String ErrMsg;
    /**
     * A single object, not a list; it stays null until setInfo is called.
     */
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
     * Static nested class, so it can be built without an ActivitiesResult instance.
     */
    public static class InfoBean {

        /**
         * No field has an initializer, so unset int fields read 0 and unset String fields read
         * null.
         */
        private int ActivityId;
        private String Title;
        private String ButtonName;
        private int TargetUser;
        private String ImageUrl;
        /**
         * JumpType, TargetUser, ActivityType, IsEnabled and IsShare are plain int codes; no value
         * is checked or mapped here.
         */
        private int JumpType;
        private String LinkUrl;
        /**
         * PackageId, like ActivityId, is an int and reads 0 when no value was set.
         */
        private int PackageId;
        private int ActivityType;
        private int IsEnabled;
        /**
         * All four time fields are kept as unparsed Strings, so no date parsing or comparison
         * happens in this class.
         */
        private String BeginTime;
        private String EndTime;
        private String UpdateTime;
        private String CreateTime;
        private String Description;
        private int IsShare;

        /**
         * Getters return the stored value as it is, with no defaulting.
         */
        public int getActivityId() {
            return ActivityId;
        }

        public void setActivityId(int ActivityId) {
            this.ActivityId = ActivityId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getButtonName() {
            return ButtonName;
        }

        public void setButtonName(String ButtonName) {
            this.ButtonName = ButtonName;
        }

        public int getTargetUser() {
            return TargetUser;
        }

        public void setTargetUser(int TargetUser) {
            this.TargetUser = TargetUser;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

        public int getJumpType() {
            return JumpType;
        }

        public void setJumpType(int JumpType) {
            this.JumpType = JumpType;
        }

        public String getLinkUrl() {
            return LinkUrl;
        }

        public void setLinkUrl(String LinkUrl) {
            this.LinkUrl = LinkUrl;
        }

        public int getPackageId() {
            return PackageId;
        }

        public void setPackageId(int PackageId) {
            this.PackageId = PackageId;
        }

        public int getActivityType() {
            return ActivityType;
        }

        public void setActivityType(int ActivityType) {
            this.ActivityType = ActivityType;
        }

        public int getIsEnabled() {
            return IsEnabled;
        }

        public void setIsEnabled(int IsEnabled) {
            this.IsEnabled = IsEnabled;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public void setBeginTime(String BeginTime) {
            this.BeginTime = BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getIsShare() {
            return IsShare;
        }

        public void setIsShare(int IsShare) {
            this.IsShare = IsShare;
        }
    }
}
