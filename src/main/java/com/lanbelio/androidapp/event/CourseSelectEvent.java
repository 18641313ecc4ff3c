/*
 * Immutable pair of an id and a name, both fixed in the constructor and read only through the two
 * getters.
 */
package com.lanbelio.androidapp.event;

/**
 * 感兴趣课程页中选中的考试目录
 */
public class CourseSelectEvent {

    private int mId;
    private String mName;

    public CourseSelectEvent(int id, String name) {
        this.mId = id;
        this.mName = name;
    }

    public int getmId() {
        return mId;
    }

    public String getmName() {
        return mName;
    }
}
