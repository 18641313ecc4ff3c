/*
 * Upload payload for one answered paper: paper and user ids, a total-time string, a save status, a
 * report id, and a list of LstTExamSubjectsBean entries, one per subject, each holding the reply,
 * correct answer, judge result, score, start time, use time and a DefineNO. Accessors store and
 * return values unchanged, and the subject list stays null until setLstTExamSubjects is called.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class UserAnswer{//上传
    private int PaperID;
    private String UserID;
    /**
     * Total time is text, so its unit and format come from whoever sets it; nothing here adds up
     * the per-subject UseTime values.
     */
    private String TotalUseTime;
    private int SaveStatus;
    private List<LstTExamSubjectsBean>LstTExamSubjects;
    private String ReportID;

    public int getPaperID() {
        return PaperID;
    }

    public void setPaperID(int paperID) {
        PaperID = paperID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getTotalUseTime() {
        return TotalUseTime;
    }

    public void setTotalUseTime(String totalUseTime) {
        TotalUseTime = totalUseTime;
    }

    public int getSaveStatus() {
        return SaveStatus;
    }

    public void setSaveStatus(int saveStatus) {
        SaveStatus = saveStatus;
    }

    public List<LstTExamSubjectsBean> getLstTExamSubjects() {
        return LstTExamSubjects;
    }

    public String getReportID() {
        return ReportID;
    }

    public void setReportID(String reportID) {
        ReportID = reportID;
    }

    public void setLstTExamSubjects(List<LstTExamSubjectsBean> lstTExamSubjects) {
        LstTExamSubjects = lstTExamSubjects;
    }

    public static class LstTExamSubjectsBean {
        /**
         * SbjId : 3630
         * ReplyAnswer : B
         */
        private int SbjId;
        /**
         * Starts as an empty string so an unanswered subject is sent as "" rather than null; a
         * reply such as "B" from the sample replaces it.
         */
        private String ReplyAnswer="";
        private String RightAnswer;
        /**
         * The explicit zero here and on StartTime and UseTime matches Java's default for int, so a
         * subject never judged or timed reports 0.
         */
        private int JudgeResult=0;
        private float score;
        private int StartTime=0;
        private int UseTime=0;
        private String DefineNO;

        public int getStartTime() {
            return StartTime;
        }

        public void setStartTime(int timeStart) {
            StartTime = timeStart;
        }

        /**
         * The accessor pair is named TimeUse while the field is UseTime, so field-based
         * serializers write UseTime but bean-property tools see timeUse.
         */
        public int getTimeUse() {
            return UseTime;
        }

        public void setTimeUse(int timeUse) {
            UseTime = timeUse;
        }

        public String getRightAnswer() {
            return RightAnswer;
        }

        public void setRightAnswer(String rightAnswer) {
            RightAnswer = rightAnswer;
        }

        public int getJudgeResult() {
            return JudgeResult;
        }

        public void setJudgeResult(int judgeResult) {
            JudgeResult = judgeResult;
        }

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public int getSbjId() {
            return SbjId;
        }

        public void setSbjId(int sbjId) {
            SbjId = sbjId;
        }

        public String getReplyAnswer() {
            return ReplyAnswer;
        }

        public void setReplyAnswer(String replyAnswer) {
            ReplyAnswer = replyAnswer;
        }

        public String getDefineNO() {
            return DefineNO;
        }

        public void setDefineNO(String defineNO) {
            DefineNO = defineNO;
        }
    }
}
