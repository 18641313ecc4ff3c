/*
 * Holds a single report reply: MsgCode and ErrMsg wrap an InfoBean with paper and user ids, a
 * title, a nickname, time strings, a score and a maximum score as text, an AllowCheck int and a
 * float NewScore. Only NewScore is formatted on read; every other field is returned exactly as
 * stored.
 */
package com.lanbelio.androidapp.been;

import java.text.DecimalFormat;

public class MockTestReportResult {

    private String MsgCode;
    private String ErrMsg;
    private InfoBean Info;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public InfoBean getInfo() {
        return Info;
    }

    public void setInfo(InfoBean Info) {
        this.Info = Info;
    }

    public static class InfoBean {

        /**
         * Spelled PapperId in the field and its accessors, while other result classes use PaperId,
         * so code matching names exactly must use this spelling.
         */
        private int PapperId;
        private String ExamTitle;
        private int UserId;
        private String TestTime;
        private String CreateTime;
        /**
         * Score and MockMaxScore are Strings here, unlike the int scores in MockReportResult, so
         * comparing them needs parsing, and non-numeric text is kept unchanged.
         */
        private String Score;
        /**
         * A String, so its unit and format are whatever was set.
         */
        private String TotalUseTime;
        private String NickName;
        private String PackageIdStr;
        /**
         * An int, not a boolean, so any value can be stored; nothing here limits it to 0 and 1.
         */
        private int AllowCheck;
        private String MockMaxScore;
        private float NewScore;

        public String getExamTitle() {
            return ExamTitle;
        }

        public void setExamTitle(String examTitle) {
            ExamTitle = examTitle;
        }

        public int getPapperId() {
            return PapperId;
        }

        public void setPapperId(int PapperId) {
            this.PapperId = PapperId;
        }

        public int getUserId() {
            return UserId;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public String getTestTime() {
            return TestTime;
        }

        public void setTestTime(String TestTime) {
            this.TestTime = TestTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getScore() {
            return Score;
        }

        public void setScore(String Score) {
            this.Score = Score;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getTotalUseTime() {
            return TotalUseTime;
        }

        public void setTotalUseTime(String TotalUseTime) {
            this.TotalUseTime = TotalUseTime;
        }

        public String getPackageIdStr() {
            return PackageIdStr;
        }

        public void setPackageIdStr(String PackageIdStr) {
            this.PackageIdStr = PackageIdStr;
        }

        public int getAllowCheck() {
            return AllowCheck;
        }

        public void setAllowCheck(int AllowCheck) {
            this.AllowCheck = AllowCheck;
        }

        public String getMockMaxScore() {
            return MockMaxScore;
        }

        public void setMockMaxScore(String MockMaxScore) {
            this.MockMaxScore = MockMaxScore;
        }

        public String getNewScore() {
            // A new #.# DecimalFormat per call: up to one fraction digit, HALF_EVEN rounding, no
            // trailing or leading zero, so 88.0 gives "88", 88.25 gives "88.2" and 0.5 gives ".5";
            // the separator depends on the default locale.
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(NewScore);
        }

        public void setNewScore(float NewScore) {
            this.NewScore = NewScore;
        }
    }
}
