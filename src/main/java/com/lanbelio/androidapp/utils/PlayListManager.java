/*
 * Process-wide queue for auto-playing the next lesson. fillData copies a lesson list and a start
 * index, but only when auto-play is enabled in TGConfig. getNextPlayData then moves forward one
 * entry per call, and reset clears everything and turns the feature off.
 */
package com.lanbelio.androidapp.utils;

import com.lanbelio.androidapp.been.LRCourse;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程自动播放数据占位
 */
public class PlayListManager {

    private PlayListManager() {
    }

    private static volatile PlayListManager singleton;

    public static PlayListManager getSingleton() {
        if (singleton == null) {
            synchronized (PlayListManager.class) {
                if (singleton == null) {
                    singleton = new PlayListManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Holds its own copy of the caller's entries, so later changes to the caller's list do not
     * affect it.
     */
    private List<LRCourse.LessonListBean> datSource = new ArrayList<>();
    private int currentPosition = 0;
    private boolean openAutoPlay;

    /**
     * 填充数据
     *
     * @param datSource
     */
    public void fillData(int position, List<LRCourse.LessonListBean> datSource) {
        // With auto-play disabled in TGConfig, the earlier list, position and flag stay as they
        // were.
        if (!TGConfig.isAutoPlay()) return;
        this.datSource.clear();
        // The argument must not be null; ArrayList.addAll throws on a null collection.
        this.datSource.addAll(datSource);
        this.currentPosition = position;
        setOpenAutoPlay(true);
    }

    /**
     * 获取下一个播放数据
     */
    public LRCourse.LessonListBean getNextPlayData() {
        LRCourse.LessonListBean next = null;
        // Returns null when auto-play is off or nothing was loaded.
        if (!isOpenAutoPlay() || ListUtils.isEmpty(datSource)) return next;
        int size = datSource.size();
        // The index is incremented before the bounds check. For example, fillData(2, four items)
        // returns item 3 next, then null. Later calls keep returning null while the index keeps
        // growing.
        currentPosition++;
        if (currentPosition < size) {
            next = datSource.get(currentPosition);
        }
        return next;
    }

    /**
     * 判断是否开启自动播放
     */
    public boolean isOpenAutoPlay() {
        return openAutoPlay;
    }

    /**
     * 设置开启或者关闭自动播放
     *
     * @param openAutoPlay
     */
    public void setOpenAutoPlay(boolean openAutoPlay) {
        this.openAutoPlay = openAutoPlay;
    }

    /**
     * 播放结束重置数据
     */
    public void reset() {
        // Clears the flag too, so getNextPlayData returns null until fillData runs again.
        this.datSource.clear();
        this.currentPosition = 0;
        setOpenAutoPlay(false);
    }
}
