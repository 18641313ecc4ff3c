/*
 * Holds one response as plain mutable objects: a message code and content, an untyped extra
 * payload, and a list of ListContainerBean entries. Each entry carries its own scalar fields plus
 * lists of option strings, images, explanation blocks and nested LstTExamSubjectsBean sub-entries,
 * and each sub-entry holds its own image and explanation lists. No getter or setter validates,
 * copies or defaults a value, so fields never set read as null (objects) or 0 (ints). Every class
 * implements Serializable, so a whole tree can go through Java serialization, and
 * ListContainerBean adds a shallow clone.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure.
 * Adding, removing or retyping a field changes that value, and instances written before the change
 * then fail to read back with InvalidClassException.
 */
public class TiKuJiXiBean implements Serializable {

    private String MsgCode;
    private String MsgContent;
    /**
     * Typed as Object, so any value fits. Under Java serialization the runtime value must itself
     * be Serializable or null, otherwise writing the bean throws NotSerializableException.
     */
    private Object ExtData;
    /**
     * getListContainer hands back this same reference, not a copy, so adding to or removing from
     * the returned list changes the bean's contents.
     */
    private List<ListContainerBean> ListContainer;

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

    public List<ListContainerBean> getListContainer() {
        return ListContainer;
    }

    public void setListContainer(List<ListContainerBean> ListContainer) {
        this.ListContainer = ListContainer;
    }

    /**
     * This is the only type in the file that implements Cloneable. A clone of an entry therefore
     * cannot deep-copy its nested sub-entries, images or explanations through their own clone
     * calls.
     */
    public static class ListContainerBean implements Serializable, Cloneable{

        /**
         * super.clone() copies the object field by field. ints are duplicated and String
         * references are shared, which is harmless because Strings are immutable, but the five
         * list fields point to the same lists in both objects. Example: if the original's LstImg
         * holds 2 images and copy.getLstImg().add(img) runs, original.getLstImg().size() also
         * becomes 3, while copy.setLstImg(newList) leaves the original untouched. The cast holds
         * because Object.clone returns the runtime class, and the declared exception is not raised
         * because the class is Cloneable.
         */
        @Override
        public ListContainerBean clone() throws CloneNotSupportedException {
            return (ListContainerBean) super.clone();
        }

        /**
         * Held as a String rather than a boolean; the getter returns whatever was stored,
         * including null.
         */
        private String IsCollect;
        private int NO;
        private String ReportID;
        private int PaperID;
        private int SbjId;
        private int SbjType;
        private String SbjContent;
        private String ReplyAnswer;
        private String RightAnswer;
        private String Explain;
        private String ExplainPoint;
        private int JudgeResult;
        private String SpecialName;
        /**
         * CorrectRate and UseTime are Strings here, while the sub-question type in TiKuKaoShiBean
         * keeps UseTime as an int, so values need conversion to move between the two.
         */
        private String CorrectRate;
        private String UseTime;
        private String SbjTypeName;

        public String getSbjTypeName() {
            return SbjTypeName;
        }

        public void setSbjTypeName(String sbjTypeName) {
            SbjTypeName = sbjTypeName;
        }

        private List<String> LstSubjectOptions;

        /**
         * These sub-entries are a separate type with their own copy of many of this entry's
         * fields; nothing keeps the two levels in sync.
         */
        private List<LstTExamSubjectsBean> LstTExamSubjects;

        /**
         * LstImg and LstImgExplain both hold LstImgBean, while the nested LstTExamSubjectsBean
         * uses LstImgBeanX. The two image types have the same three fields but are not assignable
         * to each other, so a list from one level must be rebuilt element by element before it can
         * be passed to the other level's setter.
         */
        private List<LstImgBean> LstImg;

        public String getSpecialName() {
            return SpecialName;
        }

        public void setSpecialName(String specialName) {
            SpecialName = specialName;
        }

        private List<LstImgBean> LstImgExplain;

        /**
         * Holds LstExplainBean, not LstTExamSubjectsBean.LstExplain, although both carry a title,
         * a content string and an image list.
         */
        private List<LstExplainBean> LstExplain;

        public String getCorrectRate() {
            return CorrectRate;
        }

        public void setCorrectRate(String CorrectRate) {
            this.CorrectRate = CorrectRate;
        }

        public String getUseTime() {
            return UseTime;
        }

        public void setUseTime(String UseTime) {
            this.UseTime = UseTime;
        }

        public List<LstExplainBean> getLstExplain() {
            return LstExplain;
        }

        public String getExplainPoint() {
            return ExplainPoint;
        }

        public void setExplainPoint(String explainPoint) {
            ExplainPoint = explainPoint;
        }

        public void setLstExplain(List<LstExplainBean> LstExplain) {
            this.LstExplain = LstExplain;
        }

        public List<LstImgBean> getLstImgExplain() {
            return LstImgExplain;
        }

        public void setLstImgExplain(List<LstImgBean> LstImgExplain) {
            this.LstImgExplain = LstImgExplain;
        }

        public List<LstImgBean> getLstImg() {
            return LstImg;
        }

        public void setLstImg(List<LstImgBean> LstImg) {
            this.LstImg = LstImg;
        }

        public String getIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(String IsCollect) {
            this.IsCollect = IsCollect;
        }

        public int getNO() {
            return NO;
        }

        public void setNO(int NO) {
            this.NO = NO;
        }

        public String getReportID() {
            return ReportID;
        }

        public void setReportID(String ReportID) {
            this.ReportID = ReportID;
        }

        /**
         * The accessor pair is spelled PaperId while the field is PaperID. Tools that go by getter
         * and setter names see a property called paperId, while tools that read fields directly
         * see PaperID, so both spellings matter when renaming.
         */
        public int getPaperId() {
            return PaperID;
        }

        public void setPaperId(int PaperId) {
            this.PaperID = PaperId;
        }

        public int getSbjId() {
            return SbjId;
        }

        public void setSbjId(int SbjId) {
            this.SbjId = SbjId;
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

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }

        public int getJudgeResult() {
            return JudgeResult;
        }

        public void setJudgeResult(int JudgeResult) {
            this.JudgeResult = JudgeResult;
        }

        public List<String> getLstSubjectOptions() {
            return LstSubjectOptions;
        }

        public void setLstSubjectOptions(List<String> LstSubjectOptions) {
            this.LstSubjectOptions = LstSubjectOptions;
        }

        public List<LstTExamSubjectsBean> getLstTExamSubjects() {
            return LstTExamSubjects;
        }

        public void setLstTExamSubjects(List<LstTExamSubjectsBean> LstTExamSubjects) {
            this.LstTExamSubjects = LstTExamSubjects;
        }

        /**
         * Not Cloneable, so a cloned parent entry shares these sub-entries by reference. Compared
         * with the parent, it has no IsCollect, SpecialName or SbjTypeName, and its PaperId field
         * is spelled with a lowercase d to match its accessors.
         */
        public static class LstTExamSubjectsBean implements Serializable {
            private int SbjId;
            private String Explain;
            private int NO;
            private int SbjType;
            private String ReportID;
            private int PaperId;
            private String RightAnswer;
            private String SbjContent;
            private int JudgeResult;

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
            private String ReplyAnswer;

            public String getCorrectRate() {
                return CorrectRate;
            }

            public void setCorrectRate(String correctRate) {
                CorrectRate = correctRate;
            }

            private String CorrectRate;

            public String getUseTime() {
                return UseTime;
            }

            public void setUseTime(String useTime) {
                UseTime = useTime;
            }

            private String UseTime;

            public int getSbjId() {
                return SbjId;
            }

            /**
             * The accessors are named LstSubExplainBean while the field is LstExplain, so mapping
             * by accessor names exposes this list as lstSubExplainBean. The field shares its name
             * with the nested type LstExplain, which Java allows because fields and types live in
             * separate namespaces.
             */
            public List<LstExplain> getLstSubExplainBean() {
                return LstExplain;
            }

            public void setLstSubExplainBean(List<LstExplain> lstSubExplainBean) {
                LstExplain = lstSubExplainBean;
            }

            private List<LstExplain> LstExplain;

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

            public String getReportID() {
                return ReportID;
            }

            public void setReportID(String ReportID) {
                this.ReportID = ReportID;
            }

            public int getPaperId() {
                return PaperId;
            }

            public void setPaperId(int PaperId) {
                this.PaperId = PaperId;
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

            /**
             * Explanation block for a sub-question: a title, a content string and a list of
             * images.
             */
            public static class LstExplain implements Serializable{

                public String getExplainContent() {
                    return ExplainContent;
                }

                public void setExplainContent(String explainContent) {
                    ExplainContent = explainContent;
                }

                public String getExplainTitle() {
                    return ExplainTitle;
                }

                public void setExplainTitle(String explainTitle) {
                    ExplainTitle = explainTitle;
                }

                public List<ExplainImgBean> getExplainImg() {
                    return ExplainImg;
                }

                public void setExplainImg(List<ExplainImgBean> explainImg) {
                    ExplainImg = explainImg;
                }

                private String ExplainContent;
                private String ExplainTitle;
                private List<ExplainImgBean> ExplainImg;

                public static class ExplainImgBean implements Serializable {
                    private String Src;
                    private int Width;
                    private int Height;

                    public String getSrc() {
                        return Src;
                    }

                    public void setSrc(String Src) {
                        this.Src = Src;
                    }

                    public int getWidth() {
                        return Width;
                    }

                    public void setWidth(int Width) {
                        this.Width = Width;
                    }

                    public int getHeight() {
                        return Height;
                    }

                    public void setHeight(int Height) {
                        this.Height = Height;
                    }
                }
            }
            /**
             * Image record for the sub-entry's LstImg and LstImgExplain lists. Width and Height
             * read 0 when never set.
             */
            public static class LstImgBeanX implements Serializable {
                private String Src;
                private int Width;
                private int Height;

                public String getSrc() {
                    return Src;
                }

                public void setSrc(String Src) {
                    this.Src = Src;
                }

                public int getWidth() {
                    return Width;
                }

                public void setWidth(int Width) {
                    this.Width = Width;
                }

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }
            }
        }

        /**
         * Image record for the entry's two image lists. Width and Height default to 0, so a
         * consumer scaling by them sees 0 rather than an absent value.
         */
        public static class LstImgBean implements Serializable{
            private String Src;
            private int Width;
            private int Height;

            public String getSrc() {
                return Src;
            }

            public void setSrc(String Src) {
                this.Src = Src;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int Width) {
                this.Width = Width;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int Height) {
                this.Height = Height;
            }
        }

        /**
         * Explanation block for an entry. It has the same shape as LstTExamSubjectsBean.LstExplain
         * but is a separate type, so lists of one cannot be assigned to the other.
         */
        public static class LstExplainBean  implements Serializable{
            private String ExplainTitle;
            private String ExplainContent;
            private List<ExplainImgBean> ExplainImg;

            public String getExplainTitle() {
                return ExplainTitle;
            }

            public void setExplainTitle(String ExplainTitle) {
                this.ExplainTitle = ExplainTitle;
            }

            public String getExplainContent() {
                return ExplainContent;
            }

            public void setExplainContent(String ExplainContent) {
                this.ExplainContent = ExplainContent;
            }

            public List<ExplainImgBean> getExplainImg() {
                return ExplainImg;
            }

            public void setExplainImg(List<ExplainImgBean> ExplainImg) {
                this.ExplainImg = ExplainImg;
            }

            /**
             * Distinct from LstTExamSubjectsBean.LstExplain.ExplainImgBean despite the identical
             * fields.
             */
            public static class ExplainImgBean implements Serializable {
                private String Src;
                private int Width;
                private int Height;

                public String getSrc() {
                    return Src;
                }

                public void setSrc(String Src) {
                    this.Src = Src;
                }

                public int getWidth() {
                    return Width;
                }

                public void setWidth(int Width) {
                    this.Width = Width;
                }

                public int getHeight() {
                    return Height;
                }

                public void setHeight(int Height) {
                    this.Height = Height;
                }
            }
        }
    }
}
