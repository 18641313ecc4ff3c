/*
 * Shared key names and integer codes for passing data between screens as Intent extras or
 * key-value pairs. Senders and receivers must use the same constant for values to line up.
 */
package com.lanbelio.androidapp.utils;

/**
 * App页面传输参数名称
 */
public class Parameters {
    /**
     * Extra key whose value is one of the PAGE_TYPE_ integer codes below.
     */
    public static final String PAGE_TYPE = "goToPageType";
    /**
     * The five PAGE_TYPE_ codes are all distinct, so a receiver can switch on them without
     * ambiguity.
     */
    public static final int PAGE_TYPE_ACTIVE = 14;
    public static final int PAGE_TYPE_SEARCH = 15;
    public static final int PAGE_TYPE_FINISHI = 0;
    public static final int PAGE_TYPE_REFRESH = 1;
    public static final int PAGE_TYPE_HTTP_BUY = 5;

    /**
     * 活动页面需要的参数
     */

    public static final String WEB_NAME = "web_name";
    /**
     * Keys used by the activity/web page to receive its name, status, order, purchase, user,
     * product and address values.
     */
    public static final String WEB_STATUES = "web_status";
    public static final String WEB_ORDERID = "web_orderid";
    public static final String WEB_PURCHASE = "Purchase";
    public static final String WEB_UID = "web_uid";
    public static final String WEB_PID = "web_pid";
    public static final String WEB_URL = "web_url";

    public static final String LOGISTICS = "logistics";

    /**
     * 有键值对方式传入的参数名称
     */
    public static final String PARAS_LESSONID = "paras_lessonid"; //直播课/公开课时回看的课程ID
    public static final String PARAS_ClassId = "PARAS_ClassId"; //公开课进入老师ClassId
    public static final String PARAS_PackageId = "PARAS_PackageId";  //直播课中老师空间PackageId
    /**
     * Its value is expected to be VIDEOTYPE_LIVE or VIDEOTYPE_RECORD.
     */
    public static final String PARAS_VIDEOTYPE = "paras_videotype"; //直播或录播 1直播 2录播
    public static final String PARAS_Position = "PARAS_Position"; //条目定位用的
    public static final String PARAS_APPBANNERID = "paras_appbannerid"; //通知跳转进入直播间传递apppannerid 作用：此ID既是赠送的优惠券Id以及赠送记录id

    public static final String PARAS_TOTAL_TIME = "paras_total_time"; //课程播放 总长度
    public static final String PARAS_PLAY_TIME = "paras_play_time"; //课程播放 当前播放进度
    public static final String PARAS_ClassName = "PARAS_ClassName";//公开课老师的名字
    public static final String PARAS_TITLE = "PARAS_TITLE";//课程名称

    /*直播视频*/
    public static final int VIDEOTYPE_LIVE = 1;       //直播
    /*录播视频*/
    public static final int VIDEOTYPE_RECORD = 2;     //录播视频
}
