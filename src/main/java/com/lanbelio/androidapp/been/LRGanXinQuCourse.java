/*
 * Holds a response made of a status string, an error code and message, and a list of directory
 * entries. Each entry has an id, a name, an IsGouMai value and a nested list of exam entries with
 * their own name and id. Every String and List getter here swaps null for "" or a fresh empty
 * list. Callers can therefore chain calls such as getResultData().get(i).getExamList().size()
 * without null checks, as long as the list holds an element at index i.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LRGanXinQuCourse {

    private String Result;
    private String errCode;
    private String errMsg;
    private List<ResultDataBean> ResultData;

    public String getResult() {
        return Result == null ? "" : Result;
    }

    public String getErrCode() {
        return errCode == null ? "" : errCode;
    }

    public String getErrMsg() {
        return errMsg == null ? "" : errMsg;
    }

    /**
     * The empty list is created on each call and never stored, so adding to it changes nothing.
     * With ResultData null, getResultData().add(x) followed by getResultData().size() still gives
     * 0; call setResultData first to get a list that keeps additions.
     */
    public List<ResultDataBean> getResultData() {
        return ResultData == null ? new ArrayList<ResultDataBean>() : ResultData;
    }

    public void setResultData(List<ResultDataBean> resultData) {
        ResultData = resultData;
    }

    public static class ResultDataBean {
        private String DirectoryName;
        private int DirectoryId;
        private int IsGouMai;

        private ArrayList<LRGanXinQuCourse.ResultDataBean.ExamListBean> ExamList;

        public void setDirectoryName(String directoryName) {
            DirectoryName = directoryName;
        }

        public void setDirectoryId(int directoryId) {
            DirectoryId = directoryId;
        }

        public void setExamList(ArrayList<LRGanXinQuCourse.ResultDataBean.ExamListBean> examList) {
            ExamList = examList;
        }

        public String getDirectoryName() {
            return DirectoryName == null ? "" : DirectoryName;
        }

        public int getDirectoryId() {
            return DirectoryId;
        }

        public int getIsGouMai() {
            return IsGouMai;
        }

        public void setIsGouMai(int isGouMai) {
            IsGouMai = isGouMai;
        }

        /**
         * Same rule as getResultData: when ExamList is null, the returned empty list is a
         * throwaway object, not the field, so changes to it are lost.
         */
        public ArrayList<LRGanXinQuCourse.ResultDataBean.ExamListBean> getExamList() {
            return ExamList == null ? new ArrayList<LRGanXinQuCourse.ResultDataBean.ExamListBean>() : ExamList;
        }

        /**
         * ExamListBean implements Serializable while ResultDataBean and the outer class do not, so
         * only exam entries can be written through Java serialization on their own.
         */
        public static class ExamListBean implements Serializable {
            private String DirectoryName;
            private int DirectoryId;

            public void setDirectoryName(String directoryName) {
                DirectoryName = directoryName;
            }

            public void setDirectoryId(int directoryId) {
                DirectoryId = directoryId;
            }

            public String getDirectoryName() {
                return DirectoryName == null ? "" : DirectoryName;
            }

            public int getDirectoryId() {
                return DirectoryId;
            }

        }
    }
}
