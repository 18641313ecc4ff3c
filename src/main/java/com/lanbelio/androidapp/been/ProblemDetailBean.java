package com.lanbelio.androidapp.been;

import java.util.List;

/**
 * A question and its replies, one row each; IsQuestion tells the question row from a teacher's
 * reply.
 */
public class ProblemDetailBean {

    public static class InfoBean {
        private boolean IsQuestion;
        private String ProblemContent;
        private String CreateTimeStr;
        private List<String> ImgList;

        public boolean isQuestion() {
            return IsQuestion;
        }

        public String getProblemContent() {
            return ProblemContent;
        }

        public String getCreateTimeStr() {
            return CreateTimeStr;
        }

        public List<String> getImgList() {
            return ImgList;
        }
    }
}
