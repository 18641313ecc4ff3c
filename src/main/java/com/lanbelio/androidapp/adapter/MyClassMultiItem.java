/*
 * One row for a multi-type list adapter. The type is fixed at construction and returned by
 * getItemType, which the adapter uses to pick a layout. A row then carries either a title or one
 * of two lesson beans, set afterwards through the setters.
 */
package com.lanbelio.androidapp.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanbelio.androidapp.been.MyClassResult;
import com.lanbelio.androidapp.been.OpenClassResult;

/**
 * 直播课列表的一行：类型1为分组标题，类型0为一节课（我的课表或公开课）
 */
public class MyClassMultiItem implements MultiItemEntity {

    private int itemType;
    private int state;
    private String title;
    /**
     * Filled for a lesson from the user's own timetable; openClassBean below holds a public lesson
     * instead. Both start as null because the constructor sets only the type.
     */
    private MyClassResult.InfoBean.LiveListsBean myClassBean;
    private OpenClassResult.InfoBean.LiveListsBean openClassBean;

    /**
     * The type has no setter, so a row cannot change kind after it is created.
     */
    public MyClassMultiItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MyClassResult.InfoBean.LiveListsBean getMyClassBean() {
        return myClassBean;
    }

    public void setMyClassBean(MyClassResult.InfoBean.LiveListsBean myClassBean) {
        this.myClassBean = myClassBean;
    }

    public OpenClassResult.InfoBean.LiveListsBean getOpenClassBean() {
        return openClassBean;
    }

    public void setOpenClassBean(OpenClassResult.InfoBean.LiveListsBean openClassBean) {
        this.openClassBean = openClassBean;
    }
}
