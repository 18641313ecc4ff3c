/*
 * Middle node of the course tree. It wraps a level-2 CourseClassInfo and holds ThreeProvider
 * children. It reports item type 1 and level 1, one below OneProvider's 0, so the list can tell
 * the two expandable kinds apart.
 */
package com.lanbelio.androidapp.course.packet.provider;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanbelio.androidapp.course.packet.CourseClassInfo;

public class TwoProvider extends AbstractExpandableItem<ThreeProvider> implements MultiItemEntity {

    public CourseClassInfo info;

    public TwoProvider () {
        info = new CourseClassInfo();
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }

    public CourseClassInfo getInfo() {
        return info;
    }

    public void setInfo(CourseClassInfo info) {
        this.info = info;
    }
}
