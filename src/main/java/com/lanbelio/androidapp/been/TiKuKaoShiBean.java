/*
 * Holds a paged response as plain mutable objects: page index, size and count, a message code and
 * content, an untyped extra payload, and a list of ListContainerBean entries. Each entry carries
 * its own scalar fields and a list of LstTExamSubjectsBeanX items. Each item holds options,
 * images, explanation blocks and a further list of LstTExamSubjectsBean sub-items, which have
 * their own nested image and explanation types. Values go in through setters and come back
 * unchanged, with unset objects null and unset numbers zero. The one exception is ReplyAnswer on
 * LstTExamSubjectsBeanX, which starts as an empty string, and only that item type supports clone.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

/**
 * The three page fields are independent ints that nothing relates to each other. For example,
 * PageIndex 5 with PageCount 3 is stored as is, so any bounds check is left to the caller.
 */
public class TiKuKaoShiBean implements Serializable {

    private int PageIndex;
    private int PageSize;
    private int PageCount;
    private String MsgCode;
    private String MsgContent;
    /**
     * Typed as Object, so under Java serialization the runtime value must be Serializable or null,
     * otherwise writing the bean throws NotSerializableException.
     */
    private Object ExtData;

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

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String MsgCode) {
        this.MsgCode = MsgCode;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }

    public Object getExtData() {
        return ExtData;
    }

    public void setExtData(Object ExtData) {
        this.ExtData = ExtData;
    }

    /**
     * Null until set; the getter returns this same list reference, so edits through it change the
     * bean.
     */
    private List<ListContainerBean> ListContainer;

    public List<ListContainerBean> getListContainer() {
        return ListContainer;
    }

    public void setListContainer(List<ListContainerBean> ListContainer) {
        this.ListContainer = ListContainer;
    }

    /**
     * Not Cloneable, unlike the item type it contains, so copying an entry means building a new
     * one field by field.
     */
    public static class ListContainerBean implements Serializable{

        private int AllowTest;
        /**
         * CreateTime, EndTime, StartTime and TotalUseTime are kept as Strings, and DoneCount is a
         * String too. Nothing here parses them, so any ordering or arithmetic on them needs
         * parsing by the caller.
         */
        private String CreateTime;
        private String DoneCount;
        private String EndTime;
        private int OperateStatus;
        private int PaperID;
        /**
         * Typed as Object, so callers must cast or convert it, and for Java serialization its
         * runtime value must be Serializable or null.
         */
        private Object PaperName;
        private int PaperStar;
        /**
         * An int with a lowercase t in its name, matched by getRemainingtime and setRemainingtime.
         */
        private int Remainingtime;
        private String ReportID;
        private String RightAnswer;


        private String StartTime;
        private String TotalUseTime;

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String startTime) {
            StartTime = startTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String endTime) {
            EndTime = endTime;
        }

        public int getAllowTest() {
            return AllowTest;
        }

        public void setAllowTest(int allowTest) {
            AllowTest = allowTest;
        }

        public float getSecond() {
            return Second;
        }

        public void setSecond(float second) {
            Second = second;
        }

        /**
         * A float, so a fractional value such as 1.5 is kept as is, unlike the int Remainingtime
         * beside it.
         */
        private float Second;

        public int getRemainingtime() {
            return Remainingtime;
        }

        public void setRemainingtime(int remainingtime) {
            Remainingtime = remainingtime;
        }

        public String getDoneCount() {
            return DoneCount;
        }

        public void setDoneCount(String doneCount) {
            DoneCount = doneCount;
        }

        public String getRightAnswer() {
            return RightAnswer;
        }

        public void setRightAnswer(String rightAnswer) {
            RightAnswer = rightAnswer;
        }

        public String getReportID() {
            return ReportID;
        }

        public void setReportID(String reportID) {
            ReportID = reportID;
        }

        public String getTotalUseTime() {
            return TotalUseTime;
        }

        public void setTotalUseTime(String totalUseTime) {
            TotalUseTime = totalUseTime;
        }

        public int getPaperID() {
            return PaperID;
        }

        public void setPaperID(int paperID) {
            PaperID = paperID;
        }

        public Object getPaperName() {
            return PaperName;
        }

        public void setPaperName(Object paperName) {
            PaperName = paperName;
        }

        public int getPaperStar() {
            return PaperStar;
        }

        public void setPaperStar(int paperStar) {
            PaperStar = paperStar;
        }

        public int getOperateStatus() {
            return OperateStatus;
        }

        public void setOperateStatus(int operateStatus) {
            OperateStatus = operateStatus;
        }

        /**
         * Holds LstTExamSubjectsBeanX items, the only type in this file that can be cloned.
         */
        private List<LstTExamSubjectsBeanX> LstTExamSubjects;


        public List<LstTExamSubjectsBeanX> getLstTExamSubjects() {
            return LstTExamSubjects;
        }

        public void setLstTExamSubjects(List<LstTExamSubjectsBeanX> lstTExamSubjects) {
            LstTExamSubjects = lstTExamSubjects;
        }

        /**
         * The sub-item type nested inside has the same simple name, LstTExamSubjectsBean, as the
         * type in TiKuJiXiBean, but the two are distinct and not interchangeable.
         */
        public static class LstTExamSubjectsBeanX implements Serializable, Cloneable {

            public String getSbjTypeName() {
                return SbjTypeName;
            }

            public void setSbjTypeName(String sbjTypeName) {
                SbjTypeName = sbjTypeName;
            }

            private String SbjTypeName;

            /**
             * super.clone() gives a shallow copy. NO, Score, SbjType, SbjId and UseTime are
             * duplicated, and Strings are shared but immutable. LstImg, LstImgExplain,
             * LstSubjectOptions, LstTExamSubjects and LstExplain point to the same lists in both
             * objects. Example: with 4 options, copy.getLstSubjectOptions().add("x") makes the
             * original's list hold 5 as well, while copy.setReplyAnswer("B") changes only the
             * copy.
             */
            @Override
            public LstTExamSubjectsBeanX clone() throws CloneNotSupportedException {
                return (LstTExamSubjectsBeanX) super.clone();
            }

            private String IsCollect;
            private int NO;

            public float getScore() {
                return Score;
            }

            public void setScore(float score) {
                Score = score;
            }

            private float Score;

            /**
             * The accessors are named TimeUse while the field is UseTime, so mapping by accessor
             * names exposes it as timeUse. It is an int here, whereas TiKuJiXiBean keeps UseTime
             * as a String.
             */
            public int getTimeUse() {
                return UseTime;
            }

            public void setTimeUse(int timeUse) {
                UseTime = timeUse;
            }

            /**
             * 答题时间
             */
            private int UseTime;

            public String getCorrectRate() {
                return CorrectRate;
            }

            public void setCorrectRate(String correctRate) {
                CorrectRate = correctRate;
            }

            /**
             * 答题正确率
             */
            private String CorrectRate;

            public String getRightAnswer() {
                return RightAnswer;
            }

            public void setRightAnswer(String rightAnswer) {
                RightAnswer = rightAnswer;
            }

            public String getExplain() {
                return Explain;
            }

            public void setExplain(String explain) {
                Explain = explain;
            }

            private String RightAnswer;
            /**
             * Starts as an empty string, so a freshly constructed item returns an empty string
             * rather than null, and isEmpty() can be called before any answer is set.
             * setReplyAnswer(null) still stores null, and Java deserialization restores whatever
             * value was written, so the empty default holds only until one of those writes the
             * field.
             */
            private String ReplyAnswer="";
            public String getReplyAnswer() {
                return ReplyAnswer;
            }

            public void setReplyAnswer(String replyAnswer) {
                ReplyAnswer = replyAnswer;
            }

            private String Explain;
            private String SbjContent;
            private int SbjType;
            private int SbjId;
            private String SpecialID;
            private String SpecialName;
            private String ExplainPoint;
            /**
             * LstImg and LstImgExplain hold this item's own LstImgBean, while its sub-items use
             * LstImgBeanX. The types share fields but not assignability, so lists must be rebuilt
             * to move between levels.
             */
            private List<LstImgBean> LstImg;
            private List<LstImgBean> LstImgExplain;
            private List<String> LstSubjectOptions;
            /**
             * This refers to the nested LstTExamSubjectsBean below, not the class of the same
             * simple name in TiKuJiXiBean.
             */
            private List<LstTExamSubjectsBean> LstTExamSubjects;

            public String getExplainPoint() {
                return ExplainPoint;
            }
            private List<LstExplainBean> LstExplain;

            public void setExplainPoint(String explainPoint) {
                ExplainPoint = explainPoint;
            }

            public List<LstExplainBean> getLstExplain() {
                return LstExplain;
            }

            public void setLstExplain(List<LstExplainBean> lstExplain) {
                LstExplain = lstExplain;
            }

            public List<LstImgBean> getLstImgExplain() {
                return LstImgExplain;
            }

            public void setLstImgExplain(List<LstImgBean> lstImgExplain) {
                LstImgExplain = lstImgExplain;
            }

            public String getIsCollect() {
                return IsCollect;
            }

            public void setIsCollect(String isCollect) {
                IsCollect = isCollect;
            }

            public int getNO() {
                return NO;
            }

            public void setNO(int NO) {
                this.NO = NO;
            }

            public String getSpecialID() {
                return SpecialID;
            }

            public void setSpecialID(String specialID) {
                SpecialID = specialID;
            }

            public String getSpecialName() {
                return SpecialName;
            }

            public void setSpecialName(String specialName) {
                SpecialName = specialName;
            }

            public List<LstImgBean> getLstImg() {
                return LstImg;
            }

            public void setLstImg(List<LstImgBean> lstImg) {
                LstImg = lstImg;
            }


            public int getSbjId() {
                return SbjId;
            }

            public void setSbjId(int sbjId) {
                SbjId = sbjId;
            }

            public int getSbjType() {
                return SbjType;
            }

            public void setSbjType(int sbjType) {
                SbjType = sbjType;
            }

            public String getSbjContent() {
                return SbjContent;
            }

            public void setSbjContent(String sbjContent) {
                SbjContent = sbjContent;
            }


            public List<String> getLstSubjectOptions() {
                return LstSubjectOptions;
            }

            public void setLstSubjectOptions(List<String> lstSubjectOptions) {
                LstSubjectOptions = lstSubjectOptions;
            }


            public List<LstTExamSubjectsBean> getLstTExamSubjects() {
                return LstTExamSubjects;
            }

            public void setLstTExamSubjects(List<LstTExamSubjectsBean> lstTExamSubjects) {
                LstTExamSubjects = lstTExamSubjects;
            }

            /**
             * Explanation block for an item. It is separate from the sub-item's LstExplainBean and
             * from TiKuJiXiBean's LstExplainBean even though all three share the same fields.
             */
            public static class LstExplainBean implements Serializable {

                private String ExplainTitle;
                private String ExplainContent;
                private List<ExplainImgBean> ExplainImg;

                public String getExplainTitle() {
                    return ExplainTitle;
                }

                public void setExplainTitle(String explainTitle) {
                    ExplainTitle = explainTitle;
                }

                public String getExplainContent() {
                    return ExplainContent;
                }

                public void setExplainContent(String explainContent) {
                    ExplainContent = explainContent;
                }

                public List<ExplainImgBean> getExplainImg() {
                    return ExplainImg;
                }

                public void setExplainImg(List<ExplainImgBean> explainImg) {
                    ExplainImg = explainImg;
                }

                public static class ExplainImgBean implements Serializable {

                    private String Src;
                    private int Width;
                    private int Height;

                    public String getSrc() {
                        return Src;
                    }

                    public void setSrc(String src) {
                        Src = src;
                    }

                    public int getWidth() {
                        return Width;
                    }

                    public void setWidth(int width) {
                        Width = width;
                    }

                    public int getHeight() {
                        return Height;
                    }

                    public void setHeight(int height) {
                        Height = height;
                    }
                }
            }
            /**
             * Not Cloneable, so a cloned parent item shares these sub-items by reference. Compared
             * with TiKuJiXiBean's sub-entry, it has no ReportID, PaperId or JudgeResult but adds
             * Score. Compared with its parent, it lacks IsCollect, SpecialID, SpecialName and
             * SbjTypeName.
             */
            public static class LstTExamSubjectsBean implements Serializable {

                private int SbjId;
                private String Explain;
                private int NO;
                private int SbjType;
                private String SbjContent;
                private String RightAnswer;

                public String getExplainPoint() {
                    return ExplainPoint;
                }

                public void setExplainPoint(String explainPoint) {
                    ExplainPoint = explainPoint;
                }

                private String ExplainPoint;

                private List<LstImgBeanX> LstImg;

                private List<LstImgBeanX> LstImgExplain;
                private List<String> LstSubjectOptions;
                /**
                 * Has no initializer, so it reads null until set, unlike the parent item's
                 * ReplyAnswer, which starts as an empty string.
                 */
                private String ReplyAnswer;

                public String getCorrectRate() {
                    return CorrectRate;
                }

                public void setCorrectRate(String correctRate) {
                    CorrectRate = correctRate;
                }

                /**
                 * 答题正确率
                 */
                private String CorrectRate;

                public float getScore() {
                    return Score;
                }

                public void setScore(float score) {
                    Score = score;
                }

                public int getTimeUse() {
                    return UseTime;
                }

                public void setTimeUse(int timeUse) {
                    UseTime = timeUse;
                }

                /**
                 * 答题时间
                 */
                private int UseTime;
                /**
                 * 获得的分数
                 */
                private float Score;

                public List<LstExplainBean> getLstExplain() {
                    return LstExplain;
                }

                public void setLstExplain(List<LstExplainBean> lstExplain) {
                    LstExplain = lstExplain;
                }

                private List<LstExplainBean> LstExplain;

                public int getSbjId() {
                    return SbjId;
                }

                public void setSbjId(int SbjId) {
                    this.SbjId = SbjId;
                }

                public String getExplain() {
                    return Explain;
                }

                public void setExplain(String Explain) {
                    this.Explain = Explain;
                }

                public int getNO() {
                    return NO;
                }

                public void setNO(int NO) {
                    this.NO = NO;
                }

                public int getSbjType() {
                    return SbjType;
                }

                public void setSbjType(int SbjType) {
                    this.SbjType = SbjType;
                }

                public String getSbjContent() {
                    return SbjContent;
                }

                public void setSbjContent(String SbjContent) {
                    this.SbjContent = SbjContent;
                }

                public String getRightAnswer() {
                    return RightAnswer;
                }

                public void setRightAnswer(String RightAnswer) {
                    this.RightAnswer = RightAnswer;
                }

                public List<LstImgBeanX> getLstImg() {
                    return LstImg;
                }

                public void setLstImg(List<LstImgBeanX> LstImg) {
                    this.LstImg = LstImg;
                }

                public List<LstImgBeanX> getLstImgExplain() {
                    return LstImgExplain;
                }

                public void setLstImgExplain(List<LstImgBeanX> LstImgExplain) {
                    this.LstImgExplain = LstImgExplain;
                }


                public String getReplyAnswer() {
                    return ReplyAnswer;
                }

                public void setReplyAnswer(String ReplyAnswer) {
                    this.ReplyAnswer = ReplyAnswer;
                }

                public List<String> getLstSubjectOptions() {
                    return LstSubjectOptions;
                }

                public void setLstSubjectOptions(List<String> LstSubjectOptions) {
                    this.LstSubjectOptions = LstSubjectOptions;
                }

                public static class LstExplainBean implements Serializable {

                    private String ExplainTitle;
                    private String ExplainContent;
                    private List<ExplainImgBean> ExplainImg;

                    public String getExplainTitle() {
                        return ExplainTitle;
                    }

                    public void setExplainTitle(String explainTitle) {
                        ExplainTitle = explainTitle;
                    }

                    public String getExplainContent() {
                        return ExplainContent;
                    }

                    public void setExplainContent(String explainContent) {
                        ExplainContent = explainContent;
                    }

                    public List<ExplainImgBean> getExplainImg() {
                        return ExplainImg;
                    }

                    public void setExplainImg(List<ExplainImgBean> explainImg) {
                        ExplainImg = explainImg;
                    }

                    public static class ExplainImgBean implements Serializable {

                        private String Src;
                        private int Width;
                        private int Height;

                        public String getSrc() {
                            return Src;
                        }

                        public void setSrc(String src) {
                            Src = src;
                        }

                        public int getWidth() {
                            return Width;
                        }

                        public void setWidth(int width) {
                            Width = width;
                        }

                        public int getHeight() {
                            return Height;
                        }

                        public void setHeight(int height) {
                            Height = height;
                        }
                    }
                }
                /**
                 * Image record for the sub-item's two image lists. Width and Height read 0 when
                 * unset.
                 */
                public static class LstImgBeanX implements Serializable {
                    private String Src;
                    private int Width;
                    private int Height;

                    public String getSrc() {
                        return Src;
                    }

                    public void setSrc(String src) {
                        Src = src;
                    }

                    public int getWidth() {
                        return Width;
                    }

                    public void setWidth(int width) {
                        Width = width;
                    }

                    public int getHeight() {
                        return Height;
                    }

                    public void setHeight(int height) {
                        Height = height;
                    }
                }
            }

            /**
             * Image record for the item's LstImg and LstImgExplain lists, not assignable to
             * LstImgBeanX despite matching fields.
             */
            public static class LstImgBean implements Serializable {

                private String Src;
                private int Width;
                private int Height;

                public String getSrc() {
                    return Src;
                }

                public void setSrc(String src) {
                    Src = src;
                }

                public int getWidth() {
                    return Width;
                }

                public void setWidth(int width) {
                    Width = width;
                }

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int height) {
                    Height = height;
                }
            }
        }
    }
}
