/*
 * Holds one page of a ranking: the outer class carries page numbers, counts, MsgCode and ErrMsg,
 * and InfoBean carries its own MyRaking, NickName and scores plus a list of RakingListBean rows.
 * Both getNewScore methods turn a stored float into text with at most one decimal digit, so
 * reading returns a String although the setter takes a float.
 */
package com.lanbelio.androidapp.been;

import java.text.DecimalFormat;
import java.util.List;

public class MockRankingListResult {

    /**
     * The four paging values are stored as given; nothing here checks them against each other, so
     * a reply with TotalCount 45 and PageSize 20 may carry any PageCount, not necessarily 3.
     */
    private int PageIndex;
    private int PageSize;
    private int PageCount;
    private int TotalCount;
    private String MsgCode;
    private String ErrMsg;
    private InfoBean Info;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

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

        private int PaperId;
        private String ExamTitle;
        /**
         * An int, so 0 is what an unset rank reads as, and it cannot be told apart from a rank
         * sent as 0; the same holds for Score.
         */
        private int MyRaking;
        private String NickName;
        private String ImgUrl;
        private int Score;
        private float NewScore;
        /**
         * Null until set; each row carries its own Raking, and nothing here sorts the list or
         * checks that those values are unique or in order.
         */
        private List<RakingListBean> RakingList;

        public int getPaperId() {
            return PaperId;
        }

        public void setPaperId(int PaperId) {
            this.PaperId = PaperId;
        }

        public String getExamTitle() {
            return ExamTitle;
        }

        public void setExamTitle(String ExamTitle) {
            this.ExamTitle = ExamTitle;
        }

        public int getMyRaking() {
            return MyRaking;
        }

        public void setMyRaking(int MyRaking) {
            this.MyRaking = MyRaking;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getScore() {
            return Score;
        }

        public void setScore(int Score) {
            this.Score = Score;
        }

        public String getNewScore() {
            // Builds a new DecimalFormat on every call with pattern #.#: at most one fraction
            // digit, HALF_EVEN rounding, trailing zero dropped and no forced integer digit, so
            // 85.0 gives "85", 85.67 gives "85.7" and 0.5 gives ".5". The separator follows the
            // default locale, so some locales print a comma.
            DecimalFormat df = new DecimalFormat("#.#");
            return df.format(NewScore);
        }

        public void setNewScore(float NewScore) {
            this.NewScore = NewScore;
        }

        public List<RakingListBean> getRakingList() {
            return RakingList;
        }

        public void setRakingList(List<RakingListBean> RakingList) {
            this.RakingList = RakingList;
        }

        /**
         * Static nested; each row repeats InfoBean's NickName, Score, ImgUrl and NewScore fields
         * but has no PaperId or ExamTitle of its own.
         */
        public static class RakingListBean {

            private int Raking;
            private String NickName;
            private int Score;
            private String ImgUrl;
            private float NewScore;

            public int getRaking() {
                return Raking;
            }

            public void setRaking(int Raking) {
                this.Raking = Raking;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public int getScore() {
                return Score;
            }

            public void setScore(int Score) {
                this.Score = Score;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getNewScore() {
                // Uses the same #.# formatting as InfoBean.getNewScore, so a row and the top block
                // print a score the same way, e.g. 92.0 as "92".
                DecimalFormat df = new DecimalFormat("#.#");
                return df.format(NewScore);
            }
            public void setNewScore(float NewScore) {
                this.NewScore = NewScore;
            }
        }
    }
}
