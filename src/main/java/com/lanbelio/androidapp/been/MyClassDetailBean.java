/*
 * Holds a list reply with Result, errMsg and errCode readable only through getters, public String
 * counters, and a public ClassList list whose entries each hold TeacherImgs.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class MyClassDetailBean {

    //视频课程列表
    private String Result;
    private String errMsg;
    private String errCode;
    public String TotalCount;
    public String RecordCount;
    public String PageCount;
    public List<ClassList> ClassList;
    /**
     * Inner rather than static, so each ClassList and TeacherImgs keeps a hidden reference to its
     * enclosing object and needs one to be created.
     */
    public class ClassList {
        public String ClassId;
        public String ClassType;//课程类别
        public String ClassTypeName;//课程类别名称
        public int JiangYiCount;//已下载讲义数
        public String ClassShowType;//课程标题上标类别
        public String ClassName;//课程名称
        public String KeShi;//课时
        public String TeacherNum;//讲者总数
        public String ShowTypeName;//课程标题上标名称，
        public String Status;//上/下架（Status：1-上架，0-下架）
        public List<TeacherImgs> TeacherImgs;
        public class TeacherImgs {
            public String ImgUrl;//导师单个头像
        }
    }

    public String getResult() {
        return Result;
    }

    public String geterrMsg() {
        return errMsg;
    }

    public String geterrCode() {
        return errCode;
    }
}
