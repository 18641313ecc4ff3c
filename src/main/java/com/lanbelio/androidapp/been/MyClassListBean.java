/*
 * Holds a list reply: private Result, errMsg and errCode behind getters, public counters, an
 * IsAlter int and a public list of PackageList entries.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

/**
 * 我的课程列表
 */

public class MyClassListBean {
    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * The counters are Strings, so arithmetic on them needs parsing first.
     */
    public String TotalCount;
    public String RecordCount;
    public String PageCount;
    public List<PackageList> PackageList;
    public int IsAlter;

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }

    /**
     * Non-static inner class, so each PackageList keeps a hidden reference to a MyClassListBean
     * and needs one to be created.
     */
    public class PackageList {
        public String PackageId;
        public String PackageName;
        public String PackageImage;
        public String ImgUrl;//套餐图标
        public boolean IsExpire;//true 套餐到期了 false 还可以用
        public int reApplyReadID;
        public String TeacherNum;
        public String CourseHour;
        public int Settop;//标识置顶（1为置顶，0为默认）
        public int JumpState;//0不跳转直播 1跳转我的预约 2跳转老我的直播(OldLiveNumber)
        public String Remark;//说明
    }
}
