/*
 * Advertisement response holding one InfoBean, with a message code and an error message alongside.
 * InfoBean carries the ad's image, title, link, link type, target exam id, source page, share flag
 * and activity id. All of these are read and written through plain accessors with no checks, so
 * the meaning of each code is left to the code that reads it.
 */
package com.lanbelio.androidapp.been;

public class AdvertisingBean {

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
     * No field has an initializer, so any value the caller never sets reads 0 for ints and null
     * for Strings.
     */
    public static class InfoBean {

        // 广告ID
        private int   TableId;
        // H5链接跳转（无活动Id）： 0,之前的样式
        // 试卷ID跳转（广告带活动Id）（一、即将开)始： 1,  二、点击进入：2    三、立即开通：3  四、立即报名3
        // pk赛跳转试卷（广告带活动Id）（一、即将开)始： 1,  二、点击进入：2    三、立即开通：3  四、立即报名 4
        // 竞赛跳转 （广告带活动Id）（一、即将开)始： 1, 二、点击进入：5   三、立即开通：3  四、立即报名3
        // 跳转到专辑： 8
        private int   LinkType;
        // 广告图片路径
        private String NewImage;
        // 广告标题
        private String NewTitle;
        // 链接
        private String NewSrc;
        // 操作人
        private int  UpdateUserTableId;
        // 添加时间时间
        private String UpdateTime;
        // 	ExamId
        // 链接类型：
        //   试卷正常链接：跳转到试卷，则此处跳转的试卷ID
        //   pk赛链接：跳转到可以参加pk赛的试卷，此处是试卷Id
        //   竞赛链接：跳转到竞赛列表，为0
        //   专辑链接 : 跳转到专辑，为0
        //   第三方链接：跳转到第三方链接，为0
        private int ExamId;
        // 来源页，0：启动页  1，首页 2，课程页  3，题库页  4，我页  5,竞赛中心
        private int  	NewsType;
        // 是否能分享 0：不分享 1可分享
        private int   IsShare;
        // 活动Id，如果为0，则表示非活动广告，否则为活动广告，如果是活动广告，则点击广告跳转到活动详情
        private int  activityId;


        public int getTableId() {
            return TableId;
        }

        public void setTableId(int TableId) {
            this.TableId = TableId;
        }


        /**
         * Accessors are not in field order: the title pair comes before the image pair.
         */
        public String getNewTitle() {
            return NewTitle;
        }

        public void setNewTitle(String NewTitle) {
            this.NewTitle = NewTitle;
        }

        public String getNewImage() {
            return NewImage;
        }

        public void setNewImage(String NewImage) {
            this.NewImage = NewImage;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public void setNewSrc(String NewSrc) {
            this.NewSrc = NewSrc;
        }

        public int getUpdateUserTableId() {
            return UpdateUserTableId;
        }

        public void setUpdateUserTableId(int UpdateUserTableId) {
            this.UpdateUserTableId = UpdateUserTableId;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public int getExamId() {
            return ExamId;
        }

        public void setExamId(int ExamId) {
            this.ExamId = ExamId;
        }

        public int getLinkType() {
            return LinkType;
        }

        public void setLinkType(int LinkType) {
            this.LinkType = LinkType;
        }

        public int getNewsType() {
            return NewsType;
        }

        public void setNewsType(int NewsType) {
            this.NewsType = NewsType;
        }

        public int getIsShare() {
            return IsShare;
        }

        public void setIsShare(int IsShare) {
            this.IsShare = IsShare;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }
    }
}
