/*
 * Leaf node of the course tree, wrapping a level-3 CourseClassInfo. Unlike OneProvider and
 * TwoProvider it has no children. Item type 2 sets it apart from the two expandable node kinds.
 */
package com.lanbelio.androidapp.course.packet.provider;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanbelio.androidapp.course.packet.CourseClassInfo;

public class ThreeProvider implements MultiItemEntity {

    public CourseClassInfo info;

    public ThreeProvider () {
        info = new CourseClassInfo();
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public CourseClassInfo getInfo() {
        return info;
    }

    public void setInfo(CourseClassInfo info) {
        this.info = info;
    }
}
