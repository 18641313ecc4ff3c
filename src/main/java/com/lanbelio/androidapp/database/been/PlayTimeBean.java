/*
 * Carries one play-time entry for a video: its id, class id, played and total time, a type code
 * and a record time. PlayTimeRecord writes it as one row of the playtime table and rebuilds it
 * from a row with the six-argument constructor.
 */
package com.lanbelio.androidapp.database.been;

import java.io.Serializable;

public class PlayTimeBean implements Serializable {

    /**
     * Key that PlayTimeRecord uses to find, update and delete rows.
     */
    private  String video_id;
    private  String class_id;
    private long play_time;
    private long total_time;
    private int video_type;     //视频类型
    private long record_time;

    /**
     * total_time comes before video_type here, which is not the order in which PlayTimeRecord
     * reads the columns, so match the arguments by name.
     */
    public PlayTimeBean(String video_id, String class_id, long play_time, long total_time, int video_type, long record_time) {
        this.video_id = video_id;
        this.class_id = class_id;
        this.play_time = play_time;
        this.total_time = total_time;
        this.video_type = video_type;
        this.record_time = record_time;
    }

    /**
     * Sets only the id. The strings stay null and the numbers stay zero, so saving this object
     * writes nulls and zeros to the other columns.
     */
    public PlayTimeBean(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public long getPlay_time() {
        return play_time;
    }

    public void setPlay_time(long play_time) {
        this.play_time = play_time;
    }

    public long getTotal_time() {
        return total_time;
    }

    public void setTotal_time(long total_time) {
        this.total_time = total_time;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public long getRecord_time() {
        return record_time;
    }

    public void setRecord_time(long record_time) {
        this.record_time = record_time;
    }

    @Override
    public String toString() {
        return "PlayTimeBean{" +
                "video_id='" + video_id + '\'' +
                ", class_id='" + class_id + '\'' +
                ", play_time=" + play_time +
                ", total_time=" + total_time +
                ", video_type=" + video_type +
                ", record_time=" + record_time +
                '}';
    }
}
