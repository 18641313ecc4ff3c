/*
 * Always reports item type 0 and carries no data.
 */
package com.lanbelio.androidapp.course.packet;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseClassMultiItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}
