/*
 * Holds a message code, an error message and a single Info object. Info contains int statistics
 * plus a list of WeakListBean entries, each pairing a text label with an int. All members are
 * plain fields with pass-through getters and setters, and no value is computed or checked here.
 * Int fields default to 0 and references to null until set.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class MyGradeBean {

    private String MsgCode;
    private String ErrMsg;
    /**
     * A single object rather than a list, unlike several sibling beans. It stays null until
     * setInfo runs, so a call such as getInfo().getLearnMin() must check for null first.
     */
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

        private int LearnMin;
        /**
         * TodayPercent and TotalPercent are ints, so they cannot hold a fractional part, and
         * nothing here limits them to any range.
         */
        private int TodayPercent;
        private int TotalVideoCount;
        private int WatchVideoLength;
        private int TotalPercent;
        private int MaxLength;
        /**
         * Returned by reference and null until set.
         */
        private List<WeakListBean> WeakList;

        public int getLearnMin() {
            return LearnMin;
        }

        public void setLearnMin(int LearnMin) {
            this.LearnMin = LearnMin;
        }

        public int getTodayPercent() {
            return TodayPercent;
        }

        public void setTodayPercent(int TodayPercent) {
            this.TodayPercent = TodayPercent;
        }

        public int getTotalVideoCount() {
            return TotalVideoCount;
        }

        public void setTotalVideoCount(int TotalVideoCount) {
            this.TotalVideoCount = TotalVideoCount;
        }

        public int getWatchVideoLength() {
            return WatchVideoLength;
        }

        public void setWatchVideoLength(int WatchVideoLength) {
            this.WatchVideoLength = WatchVideoLength;
        }

        public int getTotalPercent() {
            return TotalPercent;
        }

        public void setTotalPercent(int TotalPercent) {
            this.TotalPercent = TotalPercent;
        }

        public int getMaxLength() {
            return MaxLength;
        }

        public void setMaxLength(int MaxLength) {
            this.MaxLength = MaxLength;
        }

        public List<WeakListBean> getWeakList() {
            return WeakList;
        }

        public void setWeakList(List<WeakListBean> WeakList) {
            this.WeakList = WeakList;
        }

        public static class WeakListBean {

            /**
             * TimeStr is kept as text and CurrentMin as an int; no parsing links the two.
             */
            private String TimeStr;
            private int CurrentMin;

            public String getTimeStr() {
                return TimeStr;
            }

            public void setTimeStr(String TimeStr) {
                this.TimeStr = TimeStr;
            }

            public int getCurrentMin() {
                return CurrentMin;
            }

            public void setCurrentMin(int CurrentMin) {
                this.CurrentMin = CurrentMin;
            }
        }
    }
}
