/*
 * Holds two integer flags for the current user and exposes each as a boolean, counting only the
 * exact value 1 as true.
 */
package com.lanbelio.androidapp.mine.problem.bean;

import com.lanbelio.androidapp.base.IBaseInfo;

public class ProblemConfigInfo implements IBaseInfo{
    private int isTeacher;
    private int isXueYuan;

    public int getIsTeacher() {
        return isTeacher;
    }

    public void setIsTeacher(int isTeacher) {
        this.isTeacher = isTeacher;
    }

    public int getIsXueYuan() {
        return isXueYuan;
    }

    public void setIsXueYuan(int isXueYuan) {
        this.isXueYuan = isXueYuan;
    }

    /**
     * Only 1 counts as true, so 0, 2 or -1 all give false; isXueYuan below follows the same rule.
     */
    public boolean isTeacher(){
        return isTeacher == 1;
    }

    public boolean isXueYuan(){
        return isXueYuan == 1;
    }
}
