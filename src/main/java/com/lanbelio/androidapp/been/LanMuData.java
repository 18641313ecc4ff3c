/*
 * Wraps a list of directories, each with a name, a string id and a list of exams that each have a
 * name and a string id. Ids are Strings here, unlike the int ids in LRGanXinQuCourse, so comparing
 * them across the two needs a conversion. Getters return the stored references, so a list that was
 * never set comes back null.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class LanMuData {
    //要显示/隐藏的栏目数据结构


    private List<LanMuList> LanMuList;

    public void setLanMuList(List<LanMuList> LanMuList) {
        this.LanMuList = LanMuList;
    }

    public List<LanMuList> getLanMuList() {
        return LanMuList;
    }

    /**
     * LanMuList is an inner (non-static) class, so each instance keeps a reference to its
     * enclosing LanMuData. It can only be created through one, as in data.new LanMuList().
     */
    public class LanMuList {

        private String DirectoryName;
        private String DirectoryID;
        private List<ExamList> ExamList;

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryID(String DirectoryID) {
            this.DirectoryID = DirectoryID;
        }

        public String getDirectoryID() {
            return DirectoryID;
        }

        public void setExamList(List<ExamList> ExamList) {
            this.ExamList = ExamList;
        }

        public List<ExamList> getExamList() {
            return ExamList;
        }

        /**
         * ExamList is also an inner class; its enclosing object is a LanMuList, so building one
         * takes lanMu.new ExamList().
         */
        public class ExamList {
            private String ExamName;
            private String ExamID;

            public void setExamName(String ExamName) {
                this.ExamName = ExamName;
            }

            public String getExamName() {
                return ExamName;
            }

            public void setExamID(String ExamID) {
                this.ExamID = ExamID;
            }

            public String getExamID() {
                return ExamID;
            }
        }
    }
}
