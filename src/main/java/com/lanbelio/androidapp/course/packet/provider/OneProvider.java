/*
 * Top node of the three-level expandable course tree. It wraps a level-1 CourseClassInfo and holds
 * the TwoProvider children the presenter adds. It reports item type 0 and level 0 to the
 * multi-item list.
 */
package com.lanbelio.androidapp.course.packet.provider;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanbelio.androidapp.course.packet.CourseClassInfo;

public class OneProvider extends AbstractExpandableItem<TwoProvider> implements MultiItemEntity {

    public CourseClassInfo info;

    public OneProvider () {
        info = new CourseClassInfo();
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public CourseClassInfo getInfo() {
        return info;
    }

    public void setInfo(CourseClassInfo info) {
        this.info = info;
    }
}
