/*
 * Holds one playback record for an on-demand lesson: class and lesson ids, played and total time,
 * a share flag and a playback position. DianBoBoFangJiLu fills it from a table row through the
 * six-argument constructor and reads it back through the getters when writing column values. Being
 * Serializable, it can also be passed around as a whole object.
 */
package com.lanbelio.androidapp.database.been;

import java.io.Serializable;

/**
 * 点播视频实体对象
 */

public class DianBoBean implements Serializable {

    /**
     * Key that DianBoBoFangJiLu uses when deleting, updating and querying rows.
     */
    private String CLASS_ID;
    private String LESSON_ID;
    private long PLAY_TIME;
    private long TOTAL_TIME;
    private int IS_SHARE;//是否分享过，1代表分享过，0代表没分享过，默认值为0
    private long PLAY_POSITION;

    /**
     * Leaves the strings null and the numbers zero, so IS_SHARE starts at the not-shared value 0.
     */
    public DianBoBean() {
    }

    /**
     * The arguments come in the same order in which DianBoBoFangJiLu reads the columns, so one
     * call turns a row into an object.
     */
    public DianBoBean(String CLASS_ID, String LESSON_ID, long PLAY_TIME, long TOTAL_TIME, int IS_SHARE, long PLAY_POSITION) {
        this.CLASS_ID = CLASS_ID;
        this.LESSON_ID = LESSON_ID;
        this.PLAY_TIME = PLAY_TIME;
        this.TOTAL_TIME = TOTAL_TIME;
        this.IS_SHARE = IS_SHARE;
        this.PLAY_POSITION = PLAY_POSITION;
    }



    public String getCLASS_ID() {
        return CLASS_ID;
    }

    public void setCLASS_ID(String CLASS_ID) {
        this.CLASS_ID = CLASS_ID;
    }

    public String getLESSON_ID() {
        return LESSON_ID;
    }

    public void setLESSON_ID(String LESSON_ID) {
        this.LESSON_ID = LESSON_ID;
    }

    public long getPLAY_TIME() {
        return PLAY_TIME;
    }

    public void setPLAY_TIME(long PLAY_TIME) {
        this.PLAY_TIME = PLAY_TIME;
    }

    public long getTOTAL_TIME() {
        return TOTAL_TIME;
    }

    public void setTOTAL_TIME(long TOTAL_TIME) {
        this.TOTAL_TIME = TOTAL_TIME;
    }

    public long getIS_SHARE() {
        return IS_SHARE;
    }

    public void setIS_SHARE(int IS_SHARE) {
        this.IS_SHARE = IS_SHARE;
    }

    public long getPLAY_POSITION() {
        return PLAY_POSITION;
    }

    public void setPLAY_POSITION(long PLAY_POSITION) {
        this.PLAY_POSITION = PLAY_POSITION;
    }

    @Override
    public String toString() {
        return "DianBoBean{" +
                "CLASS_ID='" + CLASS_ID + '\'' +
                ", LESSON_ID='" + LESSON_ID + '\'' +
                ", PLAY_TIME=" + PLAY_TIME +
                ", TOTAL_TIME=" + TOTAL_TIME +
                ", IS_SHARE=" + IS_SHARE +
                ", PLAY_POSITION=" + PLAY_POSITION +
                '}';
    }
}
