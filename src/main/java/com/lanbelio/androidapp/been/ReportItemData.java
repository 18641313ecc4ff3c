/*
 * Forms a tree of report nodes: each node carries counts and ids plus a SubClass list of child
 * nodes of the same type, so depth is open-ended.
 */
package com.lanbelio.androidapp.been;

import java.util.ArrayList;
import java.util.List;

public class ReportItemData {
    private int Level;
    private int SpecialID;
    /**
     * Stored apart from SubClass membership; nothing checks that a child's ParentSpecialID equals
     * its parent's SpecialID.
     */
    private int ParentSpecialID;
    private String SpecialName;
    private int TotalNum;
    private int RightNum;
    private int UseTime;
    private int RightPer;
    /**
     * Starts as an empty ArrayList, so a fresh node reports no children instead of null.
     * setSubClass replaces the reference and accepts null. getSubClass returns this same list, so
     * changes made through it alter the node.
     */
    private List<ReportItemData> SubClass = new ArrayList<>();

    /**
     * Independent of the other data; it defaults to false and changes only through setExpand.
     */
    private boolean expand;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int level) {
        Level = level;
    }

    public int getSpecialID() {
        return SpecialID;
    }

    public void setSpecialID(int specialID) {
        SpecialID = specialID;
    }

    public int getParentSpecialID() {
        return ParentSpecialID;
    }

    public void setParentSpecialID(int parentSpecialID) {
        ParentSpecialID = parentSpecialID;
    }

    public String getSpecialName() {
        return SpecialName;
    }

    public void setSpecialName(String specialName) {
        SpecialName = specialName;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int totalNum) {
        TotalNum = totalNum;
    }

    public int getRightNum() {
        return RightNum;
    }

    public void setRightNum(int rightNum) {
        RightNum = rightNum;
    }

    public int getUseTime() {
        return UseTime;
    }

    public void setUseTime(int useTime) {
        UseTime = useTime;
    }

    public int getRightPer() {
        return RightPer;
    }

    public void setRightPer(int rightPer) {
        RightPer = rightPer;
    }

    public List<ReportItemData> getSubClass() {
        return SubClass;
    }

    public void setSubClass(List<ReportItemData> subClass) {
        SubClass = subClass;
    }
}
