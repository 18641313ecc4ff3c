/*
 * Models a tree node that owns a list of child ItemData nodes. It also carries an id, a name, a
 * status, done and total counts, a depth, a level, an expand flag and a type.
 */
package com.lanbelio.androidapp.been;

import java.util.ArrayList;
import java.util.List;

public class ItemData {

    /**
     * Starts as an empty ArrayList, so getSubClass returns a non-null list unless
     * setSubClass(null) is called. The getter returns this same list, so adding to it changes the
     * node's children.
     */
    private List<ItemData> SubClass = new ArrayList<>();
    /**
     * treeDepth and Level are separate fields. Nothing here keeps them equal or sets a child's
     * depth from its parent's.
     */
    private int treeDepth = 0; //树的深度,等级
    private int Level;
    private int SpecialID;
    private String SpecialName;
    private int OperateStatus;
    private int DoneCount;
    private int TotalNum;
    private boolean expand;
    private int type;

    public int getTreeDepth() {
        return treeDepth;
    }

    public void setTreeDepth(int treeDepth) {
        this.treeDepth = treeDepth;
    }

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int totalNum) {
        TotalNum = totalNum;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getSpecialName() {
        return SpecialName;
    }

    public void setSpecialName(String specialName) {
        SpecialName = specialName;
    }

    public int getOperateStatus() {
        return OperateStatus;
    }

    public void setOperateStatus(int operateStatus) {
        OperateStatus = operateStatus;
    }

    public int getDoneCount() {
        return DoneCount;
    }

    public void setDoneCount(int doneCount) {
        DoneCount = doneCount;
    }

    public List<ItemData> getSubClass() {
        return SubClass;
    }

    /**
     * Stores the passed list itself, replacing the initial empty list.
     */
    public void setSubClass(List<ItemData> SubClass) {
        this.SubClass = SubClass;
    }
}
