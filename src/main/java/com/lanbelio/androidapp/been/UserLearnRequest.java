/*
 * Builds the learning-record request body in two modes: the three-argument constructor sets OpType
 * 2 for uploading with the user's id and auth key, and the list-only constructor sets OpType 1 for
 * pulling without them. Both fix AppType at 3 and take DeviceId from Build.SERIAL, and each
 * ListBean turns millisecond lengths into whole seconds.
 */
package com.lanbelio.androidapp.been;

import android.os.Build;
import android.text.TextUtils;

import java.util.List;

public class UserLearnRequest {

    private int UserId;
    private String UserAuthKey;
    private int AppType;
    private List<ListBean> info;
    private String DeviceId;

    /**
     * 上传请求
     */
    public UserLearnRequest(String UserId,String userAuthKey,List<ListBean> info){
        // A null or empty id leaves UserId at 0; a non-numeric one makes Integer.valueOf throw
        // NumberFormatException, so the request is never built.
        if(!TextUtils.isEmpty(UserId)){
            this.UserId = Integer.valueOf(UserId);
        }
        this.UserAuthKey = userAuthKey;
        this.AppType = 3;
        // The field initializer of 0 for OpType runs before this body even though it is declared
        // below, so the value assigned here is the one kept.
        this.OpType = 2;
        this.info = info;
        this.DeviceId = Build.SERIAL;
    }


    private int OpType = 0;
    /**
     * 拉取
     */
    public UserLearnRequest(List<ListBean> info){

        // In this mode UserId stays 0 and UserAuthKey stays null.
        this.AppType = 3;
        this.OpType = 1;
        this.info = info;
        this.DeviceId = Build.SERIAL;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getUserAuthKey() {
        return UserAuthKey;
    }

    public void setUserAuthKey(String UserAuthKey) {
        this.UserAuthKey = UserAuthKey;
    }

    public int getAppType() {
        return AppType;
    }

    public void setAppType(int AppType) {
        this.AppType = AppType;
    }


    public static class ListBean {

        private String LessonId;
        private long TotalLength;
        private long PlayLength;
        private long LastPlayTime;
        private int Type;//0视频1音频

        public String getLessonId() {
            return LessonId;
        }

        public ListBean(String LessonId,long TotalLength,long PlayLength,long LastPlayTime,int Type){
            this.LessonId = LessonId;
            // Integer division truncates: 1999 ms becomes 1 s, and anything under 1000 ms becomes
            // 0.
            this.TotalLength = TotalLength/1000;//毫秒数转成秒数
            this.PlayLength = PlayLength/1000;
            this.LastPlayTime = LastPlayTime/1000;
            this.Type = Type;
        }

        public void setLessonId(String LessonId) {
            this.LessonId = LessonId;
        }

        public long getTotalLength() {
            return TotalLength;
        }

        /**
         * Unlike the constructor, this setter and setPlayLength store the value as given, without
         * dividing by 1000.
         */
        public void setTotalLength(int TotalLength) {
            this.TotalLength = TotalLength;
        }

        public long getPlayLength() {
            return PlayLength;
        }

        public void setPlayLength(int PlayLength) {
            this.PlayLength = PlayLength;
        }

        public long getLastPlayTime() {
            return LastPlayTime;
        }

        public void setLastPlayTime(long LastPlayTime) {
            this.LastPlayTime = LastPlayTime;
        }
    }
}
