/*
 * Holds a report reply: MsgCode and ErrMsg wrap an InfoBean with int and float score fields,
 * counts, a title, a timeout string and two lists of dated score points. Each float field,
 * NewMyScore, NewSumScore and NewMaxScore, is read back as a String with at most one decimal
 * digit, while the int fields return exactly as stored. The two history lists use separate classes
 * that have the same TestTime string and int Score.
 */
package com.lanbelio.androidapp.been;

import java.text.DecimalFormat;
import java.util.List;

public class MockReportResult {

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

        private int MockMaxScore;
        /**
         * Spelled MySoce in the field and its accessors alike, so code matching names exactly must
         * use that spelling.
         */
        private int MySoce;
        private float NewSumScore;
        private float NewMaxScore;
        private int BeatCount;
        private int SumScore;
        private int ParTakeNum;
        private float NewMyScore;
        /**
         * The field is TestTit but its accessors are getTestTitle and setTestTitle, so code
         * working through accessors sees TestTitle while code reading fields by name sees TestTit.
         */
        private String TestTit;
        /**
         * Paking, BeatCount and ParTakeNum are ints that read 0 until set, indistinguishable from
         * a value sent as 0.
         */
        private int Paking;
        private int MaxScore;
        private String TimeOutStr;
        /**
         * Both history lists are null until set; nothing here sorts them, and sorting by the
         * TestTime String would order by text, not by date.
         */
        private List<MyHistoryScoreBean> MyHistoryScore;
        private List<MockHistorySumScoreBean> MockHistorySumScore;

        public int getMySoce() {
            return MySoce;
        }

        public void setMySoce(int mySoce) {
            MySoce = mySoce;
        }

        public String getNewMyScore() {
            // Formats with a fresh #.# DecimalFormat: at most one fraction digit, HALF_EVEN
            // rounding, trailing zero dropped and no leading zero, so 72.46 gives "72.5", 60.0
            // gives "60" and 0.3 gives ".3"; the decimal separator follows the default locale.
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(NewMyScore);
        }

        public int getBeatCount() {
            return BeatCount;
        }

        public void setBeatCount(int beatCount) {
            BeatCount = beatCount;
        }

        public void setNewMyScore(float newMyScore) {
            NewMyScore = newMyScore;
        }

        public int getParTakeNum() {
            return ParTakeNum;
        }

        public void setParTakeNum(int parTakeNum) {
            ParTakeNum = parTakeNum;
        }

        public int getMaxScore() {
            return MaxScore;
        }

        public void setMaxScore(int maxScore) {
            MaxScore = maxScore;
        }

        public int getSumScore() {
            return SumScore;
        }

        public void setSumScore(int sumScore) {
            SumScore = sumScore;
        }

        public String getNewSumScore() {
            // Same formatting as getNewMyScore; it returns text while setNewSumScore takes a
            // float, so copying the value from one to the other needs parsing.
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(NewSumScore);
        }

        public void setNewSumScore(float newSumScore) {
            NewSumScore = newSumScore;
        }

        public String getNewMaxScore() {
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(NewMaxScore);
        }

        public void setNewMaxScore(float newMaxScore) {
            NewMaxScore = newMaxScore;
        }

        public String getTestTitle() {
            return TestTit;
        }

        public void setTestTitle(String testTitle) {
            TestTit = testTitle;
        }

        public int getPaking() {
            return Paking;
        }

        public void setPaking(int paking) {
            Paking = paking;
        }

        public int getMockMaxScore() {
            return MockMaxScore;
        }

        public void setMockMaxScore(int mockMaxScore) {
            this.MockMaxScore = mockMaxScore;
        }


        public String getTimeOutStr() {
            return TimeOutStr;
        }

        public void setTimeOutStr(String TimeOutStr) {
            this.TimeOutStr = TimeOutStr;
        }

        public List<MyHistoryScoreBean> getMyHistoryScore() {
            return MyHistoryScore;
        }

        public void setMyHistoryScore(List<MyHistoryScoreBean> MyHistoryScore) {
            this.MyHistoryScore = MyHistoryScore;
        }

        public List<MockHistorySumScoreBean> getMockHistorySumScore() {
            return MockHistorySumScore;
        }

        public void setMockHistorySumScore(List<MockHistorySumScoreBean> MockHistorySumScore) {
            this.MockHistorySumScore = MockHistorySumScore;
        }

        /**
         * MyHistoryScoreBean and MockHistorySumScoreBean have identical fields but are distinct
         * types, so elements of one list cannot be put in the other without copying.
         */
        public static class MyHistoryScoreBean {

            private String TestTime;
            private int Score;

            public String getTestTime() {
                return TestTime;
            }

            public void setTestTime(String TestTime) {
                this.TestTime = TestTime;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }
        }

        public static class MockHistorySumScoreBean {

            private String TestTime;
            private int Score;

            public String getTestTime() {
                return TestTime;
            }

            public void setTestTime(String TestTime) {
                this.TestTime = TestTime;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }
        }
    }
}
