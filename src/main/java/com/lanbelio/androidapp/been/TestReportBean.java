/*
 * Holds one test-report response as a tree of plain getter and setter objects: a status code and
 * error text around a list of reports. Each report carries per-question answer records, a
 * three-level tree of score statistics, and a list of analysis strings. Every class in the tree
 * implements Serializable, so a whole report can travel through Java serialization as one object
 * graph. No method computes or checks anything: each setter stores its argument and each getter
 * returns it, so totals, rates and times are only as consistent as whatever filled them.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the JVM derives one from each class's structure, so adding,
 * removing or retyping a field makes copies serialized with the old shape fail to deserialize.
 */
public class TestReportBean implements Serializable{

    /**
     * Field names keep their leading capitals; if the object is filled by a field-name-based
     * mapper such as Gson, the name is the key it matches, so renaming a field leaves it at null
     * or zero.
     */
    private String MsgCode;
    private String ErrMsg;
    /**
     * Stays null until setInfo is called, so code iterating getInfo has to handle null as well as
     * an empty list.
     */
    private List<InfoBean> Info;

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

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this bean.
     */
    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    /**
     * Static nested, so it can be created without a TestReportBean instance; for serialization,
     * every object reachable from it, including the concrete List instances it holds, has to be
     * serializable or writing fails with NotSerializableException.
     */
    public static class InfoBean implements Serializable {

        /**
         * RightNum and CorrectRate are stored independently: setting one never updates the other,
         * and nothing checks that CorrectRate agrees with RightNum or with the number of subject
         * entries.
         */
        private int RightNum;
        private String Title;
        private String ReportID;
        private int PaperID;
        private String UserID;
        /**
         * Unlike the int UseTime in the group classes, this time is kept as a String, so any
         * arithmetic on it needs parsing first.
         */
        private String TotalUseTime;
        private int SaveStatus;
        /**
         * Unset int fields such as this one read as 0, which cannot be told apart from a real
         * value of 0.
         */
        private int CorrectRate;
        /**
         * Each element is one LstTExamSubjectsBean pairing a ReplyAnswer with a RightAnswer.
         */
        private List<LstTExamSubjectsBean> LstTExamSubjects;
        /**
         * Top of a three-level tree: LstTSpecialExamGroupBean holds SubClassBeanX children, which
         * hold SubClassBean children, whose SubClass is an untyped Object and ends the typed
         * nesting.
         */
        private List<LstTSpecialExamGroupBean> LstTSpecialExamGroup;
        private List<String> LstAnalysis;

        public int getRightNum() {
            return RightNum;
        }

        public void setRightNum(int RightNum) {
            this.RightNum = RightNum;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getReportID() {
            return ReportID;
        }

        public void setReportID(String ReportID) {
            this.ReportID = ReportID;
        }

        public int getPaperID() {
            return PaperID;
        }

        public void setPaperID(int PaperID) {
            this.PaperID = PaperID;
        }

        public String getUserID() {
            return UserID;
        }

        public void setUserID(String UserID) {
            this.UserID = UserID;
        }

        public String getTotalUseTime() {
            return TotalUseTime;
        }

        public void setTotalUseTime(String TotalUseTime) {
            this.TotalUseTime = TotalUseTime;
        }

        public int getSaveStatus() {
            return SaveStatus;
        }

        public void setSaveStatus(int SaveStatus) {
            this.SaveStatus = SaveStatus;
        }

        public int getCorrectRate() {
            return CorrectRate;
        }

        public void setCorrectRate(int CorrectRate) {
            this.CorrectRate = CorrectRate;
        }

        public List<LstTExamSubjectsBean> getLstTExamSubjects() {
            return LstTExamSubjects;
        }

        public void setLstTExamSubjects(List<LstTExamSubjectsBean> LstTExamSubjects) {
            this.LstTExamSubjects = LstTExamSubjects;
        }

        public List<LstTSpecialExamGroupBean> getLstTSpecialExamGroup() {
            return LstTSpecialExamGroup;
        }

        public void setLstTSpecialExamGroup(List<LstTSpecialExamGroupBean> LstTSpecialExamGroup) {
            this.LstTSpecialExamGroup = LstTSpecialExamGroup;
        }

        public List<String> getLstAnalysis() {
            return LstAnalysis;
        }

        public void setLstAnalysis(List<String> LstAnalysis) {
            this.LstAnalysis = LstAnalysis;
        }

        /**
         * This class never compares ReplyAnswer with RightAnswer; JudgeResult is a separate int
         * stored exactly as given, so it can disagree with them.
         */
        public static class LstTExamSubjectsBean implements Serializable {

            private int SbjId;
            private String ReplyAnswer;
            private String RightAnswer;
            private int JudgeResult;
            private String DefineNO;

            public int getSbjId() {
                return SbjId;
            }

            public void setSbjId(int SbjId) {
                this.SbjId = SbjId;
            }

            public String getReplyAnswer() {
                return ReplyAnswer;
            }

            public void setReplyAnswer(String ReplyAnswer) {
                this.ReplyAnswer = ReplyAnswer;
            }

            public String getRightAnswer() {
                return RightAnswer;
            }

            public void setRightAnswer(String RightAnswer) {
                this.RightAnswer = RightAnswer;
            }

            public int getJudgeResult() {
                return JudgeResult;
            }

            public void setJudgeResult(int JudgeResult) {
                this.JudgeResult = JudgeResult;
            }

            public String getDefineNO() {
                return DefineNO;
            }

            public void setDefineNO(String DefineNO) {
                this.DefineNO = DefineNO;
            }
        }

        /**
         * SubClassBeanX and SubClassBean repeat this class's eight scalar fields and differ only
         * in the type of SubClass, so a field added here has to be added to both of them by hand
         * if every level should carry it.
         */
        public static class LstTSpecialExamGroupBean implements Serializable {

            /**
             * Level and ParentSpecialID are plain stored values; nothing ties Level to the real
             * nesting depth or checks that a child's ParentSpecialID equals its parent's
             * SpecialID.
             */
            private int Level;
            private int SpecialID;
            private int ParentSpecialID;
            private String SpecialName;
            private int TotalNum;
            private int RightNum;
            private int UseTime;
            /**
             * No setter recomputes RightPer from RightNum and TotalNum; a caller deriving its own
             * ratio as RightNum / TotalNum gets an ArithmeticException from int division when
             * TotalNum is 0.
             */
            private int RightPer;
            private List<SubClassBeanX> SubClass;

            public int getLevel() {
                return Level;
            }

            public void setLevel(int Level) {
                this.Level = Level;
            }

            public int getSpecialID() {
                return SpecialID;
            }

            public void setSpecialID(int SpecialID) {
                this.SpecialID = SpecialID;
            }

            public int getParentSpecialID() {
                return ParentSpecialID;
            }

            public void setParentSpecialID(int ParentSpecialID) {
                this.ParentSpecialID = ParentSpecialID;
            }

            public String getSpecialName() {
                return SpecialName;
            }

            public void setSpecialName(String SpecialName) {
                this.SpecialName = SpecialName;
            }

            public int getTotalNum() {
                return TotalNum;
            }

            public void setTotalNum(int TotalNum) {
                this.TotalNum = TotalNum;
            }

            public int getRightNum() {
                return RightNum;
            }

            public void setRightNum(int RightNum) {
                this.RightNum = RightNum;
            }

            public int getUseTime() {
                return UseTime;
            }

            public void setUseTime(int UseTime) {
                this.UseTime = UseTime;
            }

            public int getRightPer() {
                return RightPer;
            }

            public void setRightPer(int RightPer) {
                this.RightPer = RightPer;
            }

            /**
             * Like the other list getters, returns the live list, or null if it was never set.
             */
            public List<SubClassBeanX> getSubClass() {
                return SubClass;
            }

            public void setSubClass(List<SubClassBeanX> SubClass) {
                this.SubClass = SubClass;
            }

            /**
             * Its full name is TestReportBean.InfoBean.LstTSpecialExamGroupBean.SubClassBeanX;
             * ThreeBean declares an unrelated type with the same simple name, so imports have to
             * pick the right one.
             */
            public static class SubClassBeanX implements Serializable {

                private int Level;
                private int SpecialID;
                private int ParentSpecialID;
                private String SpecialName;
                private int TotalNum;
                private int RightNum;
                private int UseTime;
                private int RightPer;
                private List<SubClassBean> SubClass;

                public int getLevel() {
                    return Level;
                }

                public void setLevel(int Level) {
                    this.Level = Level;
                }

                public int getSpecialID() {
                    return SpecialID;
                }

                public void setSpecialID(int SpecialID) {
                    this.SpecialID = SpecialID;
                }

                public int getParentSpecialID() {
                    return ParentSpecialID;
                }

                public void setParentSpecialID(int ParentSpecialID) {
                    this.ParentSpecialID = ParentSpecialID;
                }

                public String getSpecialName() {
                    return SpecialName;
                }

                public void setSpecialName(String SpecialName) {
                    this.SpecialName = SpecialName;
                }

                public int getTotalNum() {
                    return TotalNum;
                }

                public void setTotalNum(int TotalNum) {
                    this.TotalNum = TotalNum;
                }

                public int getRightNum() {
                    return RightNum;
                }

                public void setRightNum(int RightNum) {
                    this.RightNum = RightNum;
                }

                public int getUseTime() {
                    return UseTime;
                }

                public void setUseTime(int UseTime) {
                    this.UseTime = UseTime;
                }

                public int getRightPer() {
                    return RightPer;
                }

                public void setRightPer(int RightPer) {
                    this.RightPer = RightPer;
                }

                public List<SubClassBean> getSubClass() {
                    return SubClass;
                }

                public void setSubClass(List<SubClassBean> SubClass) {
                    this.SubClass = SubClass;
                }

                /**
                 * Deepest typed level of the tree; no class models its own children.
                 */
                public static class SubClassBean implements Serializable {

                    private int Level;
                    private int SpecialID;
                    private int ParentSpecialID;
                    private String SpecialName;
                    private int TotalNum;
                    private int RightNum;
                    private int UseTime;
                    private int RightPer;
                    /**
                     * Declared as Object, so any value can be stored here; for the enclosing
                     * report to serialize, this value has to be null or a Serializable object.
                     */
                    private Object SubClass;

                    public int getLevel() {
                        return Level;
                    }

                    public void setLevel(int Level) {
                        this.Level = Level;
                    }

                    public int getSpecialID() {
                        return SpecialID;
                    }

                    public void setSpecialID(int SpecialID) {
                        this.SpecialID = SpecialID;
                    }

                    public int getParentSpecialID() {
                        return ParentSpecialID;
                    }

                    public void setParentSpecialID(int ParentSpecialID) {
                        this.ParentSpecialID = ParentSpecialID;
                    }

                    public String getSpecialName() {
                        return SpecialName;
                    }

                    public void setSpecialName(String SpecialName) {
                        this.SpecialName = SpecialName;
                    }

                    public int getTotalNum() {
                        return TotalNum;
                    }

                    public void setTotalNum(int TotalNum) {
                        this.TotalNum = TotalNum;
                    }

                    public int getRightNum() {
                        return RightNum;
                    }

                    public void setRightNum(int RightNum) {
                        this.RightNum = RightNum;
                    }

                    public int getUseTime() {
                        return UseTime;
                    }

                    public void setUseTime(int UseTime) {
                        this.UseTime = UseTime;
                    }

                    public int getRightPer() {
                        return RightPer;
                    }

                    public void setRightPer(int RightPer) {
                        this.RightPer = RightPer;
                    }

                    /**
                     * Returns Object, so callers need an instanceof check before casting to a
                     * concrete type.
                     */
                    public Object getSubClass() {
                        return SubClass;
                    }

                    public void setSubClass(Object SubClass) {
                        this.SubClass = SubClass;
                    }
                }
            }
        }
    }
}
