/*
 * Describes one directory by id and name, with a sort order, a state and two int flag values. The
 * id, name, Sort and State are public fields, while the two flags go through accessors.
 */
package com.lanbelio.androidapp.been;

public class LikeClassBean {

    public int DirectoryID;
    public String DirectoryName;
    private int IsGanXingQuKeCheng;
    private int IsGouMaiKaoShi;
    public int Sort;
    public int State;


    public LikeClassBean() {

    }

    /**
     * Sets only the id and name; Sort, State and both flags keep the default 0. For example, new
     * LikeClassBean(3, "A").getIsGouMaiKaoShi() returns 0.
     */
    public LikeClassBean(int directoryID, String directoryName) {
        DirectoryID = directoryID;
        DirectoryName = directoryName;
    }


    public int getIsGanXingQuKeCheng() {
        return IsGanXingQuKeCheng;
    }

    public void setIsGanXingQuKeCheng(int isGanXingQuKeCheng) {
        IsGanXingQuKeCheng = isGanXingQuKeCheng;
    }

    public int getIsGouMaiKaoShi() {
        return IsGouMaiKaoShi;
    }

    public void setIsGouMaiKaoShi(int isGouMaiKaoShi) {
        IsGouMaiKaoShi = isGouMaiKaoShi;
    }
}
