/*
 * Carries a lecture listing: a user table id, a result string, then LessonData groups, each an
 * exam id and name owning a list of lessons. Each lesson holds its id, name, learn date, a play
 * position and a total size kept as long, and several address strings for playback and documents.
 * All three classes implement Serializable, so a whole tree can be passed as one object; every
 * nested type must stay Serializable or serializing the top object fails. Getters return fields as
 * stored, so null lists and strings reach the caller unchanged.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

public class LRLectureBean implements Serializable {

    /**
     * The top-level fields are public and have no accessors, so other code reads and assigns them
     * directly.
     */
    public String UserTableId;
    public String Result;
    public List<LessonDataBean> LessonData;

    public static class LessonDataBean implements Serializable {
        private int ExamId;
        private String ExamName;
        private List<LessonListBean> LessonList;

        public int getExamId() {
            return ExamId;
        }

        public void setExamId(int examId) {
            ExamId = examId;
        }

        public String getExamName() {
            return ExamName;
        }

        public void setExamName(String examName) {
            ExamName = examName;
        }

        public List<LessonListBean> getLessonList() {
            return LessonList;
        }

        public void setLessonList(List<LessonListBean> lessonList) {
            LessonList = lessonList;
        }


    }

    /**
     * LessonListBean is a sibling static class rather than one nested inside LessonDataBean. The
     * only link between the two is the element type of the LessonList field.
     */
    public static class LessonListBean implements Serializable {

        private int LessonId;
        private String LessonName;
        private String LearnDate;
        /**
         * PlayPosition and TotalSize are long here, while LearnRecordSigle.InfoBean holds
         * PlayPosition as an int. Passing a value from this bean to that one needs a narrowing
         * cast, which keeps only the low 32 bits of values above 2147483647.
         */
        private long PlayPosition;
        private long TotalSize;
        //主力服务IP地址（m3u8视频文件）
        private String TSTopUrl;
        //高清压缩识别文件地址(pdf文件)
        private String MidPath;
        private String HighPath;

        //回看播放地址   M3U8
        private String BoFangUrl;


        public String getBoFangUrl() {
            return BoFangUrl;
        }

        public void setBoFangUrl(String boFangUrl) {
            BoFangUrl = boFangUrl;
        }


        public int getLessonId() {
            return LessonId;
        }

        public void setLessonId(int lessonId) {
            LessonId = lessonId;
        }

        public String getLessonName() {
            return LessonName;
        }

        public void setLessonName(String lessonName) {
            LessonName = lessonName;
        }

        public String getLearnDate() {
            return LearnDate;
        }

        public void setLearnDate(String learnDate) {
            LearnDate = learnDate;
        }

        public long getPlayPosition() {
            return PlayPosition;
        }

        public void setPlayPosition(long playPosition) {
            PlayPosition = playPosition;
        }

        public long getTotalSize() {
            return TotalSize;
        }

        public void setTotalSize(long totalSize) {
            TotalSize = totalSize;
        }

        public String getTSTopUrl() {
            return TSTopUrl;
        }

        public void setTSTopUrl(String TSTopUrl) {
            this.TSTopUrl = TSTopUrl;
        }

        public String getMidPath() {
            return MidPath;
        }

        public void setMidPath(String midPath) {
            MidPath = midPath;
        }

        public String getHighPath() {
            return HighPath;
        }

        public void setHighPath(String highPath) {
            HighPath = highPath;
        }
    }
}
