/*
 * Holds a serializable data tree. The top level keeps a status triple of Result, errMsg and
 * errCode, an int ExpendData, and a ResultDataBean payload. That payload nests a TopInfoBean
 * carrying one LessonObjBean, a list of ClassListBean groups that each carry ClassTypeListBean
 * entries, and two lists of ClassNameBean. Java serialization of the root walks every nested bean,
 * which is why each one implements Serializable. Most list and String getters in the nested beans
 * swap null for an empty value so callers can iterate or compare without checks, but the top-level
 * getters do not.
 */
package com.lanbelio.androidapp.been;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The getters at this level return fields as stored, with no null replacement, so getResult,
 * getErrMsg, getErrCode and getResultData can all return null if nothing was set; ExpendData is an
 * int and reads as 0 when unset.
 */
public class LRChooseClass implements Serializable {
    private String Result;
    private String errMsg;
    private String errCode;
    /**
     * Null until setResultData is called, so a caller must check getResultData before calling any
     * of the payload's getters, or the call throws NullPointerException.
     */
    private ResultDataBean ResultData;
    private int ExpendData;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
    }

    public int getExpendData() {
        return ExpendData;
    }

    public void setExpendData(int ExpendData) {
        this.ExpendData = ExpendData;
    }

    /**
     * Its three list getters never return null: when the field is null they build a new ArrayList
     * on every call, so two calls give different objects and items added to that returned list are
     * not kept; only the setters store a list. All nine String getters return "" in place of null.
     */
    public static class ResultDataBean implements Serializable {

        private TopInfoBean TopInfo;
        private List<ClassListBean> ClassList;
        /**
         * ClassExamList and ClassNameList share the element type ClassNameBean, so entries in both
         * carry the same three ids and three names.
         */
        private List<ClassNameBean> ClassExamList;
        private List<ClassNameBean> ClassNameList;

        /**
         * These nine settings are kept as plain text; none is parsed or validated in this class,
         * and each is stored and returned as given apart from the null-to-"" swap.
         */
        private String SiteTypeValue;
        private String SiteDownTypeValue;
        private String SiteBoFangProtocol;
        private String SiteBoFangValue;
        private String SiteDownProtocol;
        private String SiteDownValue;
        /**
         * A String here, while LessonObjBean has an int field with the same name; they are
         * separate values and this code never converts one into the other.
         */
        private String CloseDown;
        private String SiteBoFangPCDN;
        private String SiteDownPCDN;

        /**
         * Returned as stored, so unlike the list and String getters around it this can be null.
         */
        public TopInfoBean getTopInfo() {
            return TopInfo;
        }

        public void setTopInfo(TopInfoBean TopInfo) {
            this.TopInfo = TopInfo;
        }

        public List<ClassListBean> getClassList() {
            // With ClassList unset, getClassList().add(x) followed by getClassList().size() gives
            // 0, because each call builds its own empty list.
            return ClassList == null ? new ArrayList<>() : ClassList;
        }

        public void setClassList(List<ClassListBean> ClassList) {
            this.ClassList = ClassList;
        }

        public List<ClassNameBean> getClassExamList() {
            return ClassExamList == null ? new ArrayList<>() : ClassExamList;
        }

        public void setClassExamList(List<ClassNameBean> ClassExamList) {
            this.ClassExamList = ClassExamList;
        }

        public List<ClassNameBean> getClassNameList() {
            return ClassNameList == null ? new ArrayList<>() : ClassNameList;
        }

        public void setClassNameList(List<ClassNameBean> ClassNameList) {
            this.ClassNameList = ClassNameList;
        }

        /**
         * Null becomes "", and a value that was already "" comes back unchanged, so through this
         * getter a caller cannot tell an unset field from an empty one.
         */
        public String getSiteTypeValue() {
            return SiteTypeValue == null ? "" : SiteTypeValue;
        }

        public void setSiteTypeValue(String SiteTypeValue) {
            this.SiteTypeValue = SiteTypeValue;
        }

        public String getSiteDownTypeValue() {
            return SiteDownTypeValue == null ? "" : SiteDownTypeValue;
        }

        public void setSiteDownTypeValue(String SiteDownTypeValue) {
            this.SiteDownTypeValue = SiteDownTypeValue;
        }

        public String getSiteBoFangProtocol() {
            return SiteBoFangProtocol == null ? "" : SiteBoFangProtocol;
        }

        public void setSiteBoFangProtocol(String SiteBoFangProtocol) {
            this.SiteBoFangProtocol = SiteBoFangProtocol;
        }

        public String getSiteBoFangValue() {
            return SiteBoFangValue == null ? "" : SiteBoFangValue;
        }

        public void setSiteBoFangValue(String SiteBoFangValue) {
            this.SiteBoFangValue = SiteBoFangValue;
        }

        public String getSiteDownProtocol() {
            return SiteDownProtocol == null ? "" : SiteDownProtocol;
        }

        public void setSiteDownProtocol(String SiteDownProtocol) {
            this.SiteDownProtocol = SiteDownProtocol;
        }

        public String getSiteDownValue() {
            return SiteDownValue == null ? "" : SiteDownValue;
        }

        public void setSiteDownValue(String SiteDownValue) {
            this.SiteDownValue = SiteDownValue;
        }

        public String getCloseDown() {
            return CloseDown == null ? "" : CloseDown;
        }

        public void setCloseDown(String CloseDown) {
            this.CloseDown = CloseDown;
        }

        public String getSiteBoFangPCDN() {
            return SiteBoFangPCDN == null ? "" : SiteBoFangPCDN;
        }

        public void setSiteBoFangPCDN(String SiteBoFangPCDN) {
            this.SiteBoFangPCDN = SiteBoFangPCDN;
        }

        public String getSiteDownPCDN() {
            return SiteDownPCDN == null ? "" : SiteDownPCDN;
        }

        public void setSiteDownPCDN(String SiteDownPCDN) {
            this.SiteDownPCDN = SiteDownPCDN;
        }

        /**
         * TotalLearnHour has only a getter, so within this code it keeps the value the object was
         * built with, 0 for a new instance. getLessonObj and getDateNameNew return null when
         * unset, while getLastListen swaps null for "".
         */
        public static class TopInfoBean implements Serializable {
            private int ClassId;
            private int TotalLearnHour;
            private LessonObjBean LessonObj;
            private String LastListen;
            /**
             * An int, so a missing value reads as 0 rather than as unknown; no range check is
             * applied.
             */
            private int LeftExamDay;
            private String DateNameNew;

            public int getLeftExamDay() {
                return LeftExamDay;
            }

            public String getDateNameNew() {
                return DateNameNew;
            }

            public void setDateNameNew(String dateNameNew) {
                DateNameNew = dateNameNew;
            }

            public void setLeftExamDay(int leftExamDay) {
                LeftExamDay = leftExamDay;
            }

            public String getLastListen() {
                return LastListen == null ? "" : LastListen;
            }

            public void setLastListen(String LastListen) {
                this.LastListen = LastListen;
            }

            public LessonObjBean getLessonObj() {
                return LessonObj;
            }

            public void setLessonObj(LessonObjBean LessonObj) {
                this.LessonObj = LessonObj;
            }

            public int getTotalLearnHour() {
                return TotalLearnHour;
            }

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            /**
             * Its String getters swap null for "", except getBoFangUrl, which returns the field as
             * stored and can therefore be null. The int fields, such as PlayPosition, IsAllow and
             * ShouCangId, read as 0 when unset, and no range check is applied to any of them.
             */
            public static class LessonObjBean implements Serializable {
                private int LessonId;
                private String LessonName;
                private String TsTopUrl;
                private String MidPath;
                private String HighPath;
                private String OnePointHalfPath;
                private String TwoPath;
                private int CloseDown;
                private int PlayPosition;
                private int IsAllow;
                private int SubjectId;
                /**
                 * The two name Strings sit beside their int ids but are not derived from them;
                 * setting an id does not update its name or the other way round.
                 */
                private String ESubjectIdName;
                private String EExamIdName;
                private int EExamId;
                private int ClassType;
                private String ClassTypeName;
                /**
                 * This lesson's own ClassId, separate from TopInfoBean's ClassId; nothing here
                 * keeps the two in step.
                 */
                private int ClassId;
                private String BoFangUrl;
                private int ShouCangId;
                /**
                 * Has a getter but no setter, so inside this class it stays at its built value, 0
                 * for a new instance.
                 */
                private int ListIndex;
                private int EFourColumnID;

                public String getBoFangUrl() {
                    return BoFangUrl;
                }

                public void setBoFangUrl(String boFangUrl) {
                    BoFangUrl = boFangUrl;
                }

                public int getEFourColumnID() {
                    return EFourColumnID;
                }

                public void setEFourColumnID(int EFourColumnID) {
                    this.EFourColumnID = EFourColumnID;
                }

                public int getLessonId() {
                    return LessonId;
                }

                public void setLessonId(int LessonId) {
                    this.LessonId = LessonId;
                }

                public String getLessonName() {
                    return LessonName == null ? "" : LessonName;
                }

                public void setLessonName(String LessonName) {
                    this.LessonName = LessonName;
                }

                public String getTsTopUrl() {
                    return TsTopUrl == null ? "" : TsTopUrl;
                }

                public void setTsTopUrl(String TsTopUrl) {
                    this.TsTopUrl = TsTopUrl;
                }

                public String getMidPath() {
                    return MidPath == null ? "" : MidPath;
                }

                public void setMidPath(String MidPath) {
                    this.MidPath = MidPath;
                }

                public String getHighPath() {
                    return HighPath == null ? "" : HighPath;
                }

                public void setHighPath(String HighPath) {
                    this.HighPath = HighPath;
                }

                public String getOnePointHalfPath() {
                    return OnePointHalfPath == null ? "" : OnePointHalfPath;
                }

                public void setOnePointHalfPath(String OnePointHalfPath) {
                    this.OnePointHalfPath = OnePointHalfPath;
                }

                public String getTwoPath() {
                    return TwoPath == null ? "" : TwoPath;
                }

                public void setTwoPath(String TwoPath) {
                    this.TwoPath = TwoPath;
                }

                public int getCloseDown() {
                    return CloseDown;
                }

                public void setCloseDown(int CloseDown) {
                    this.CloseDown = CloseDown;
                }

                public int getPlayPosition() {
                    return PlayPosition;
                }

                public void setPlayPosition(int PlayPosition) {
                    this.PlayPosition = PlayPosition;
                }

                public int getIsAllow() {
                    return IsAllow;
                }

                public void setIsAllow(int IsAllow) {
                    this.IsAllow = IsAllow;
                }

                public int getClassId() {
                    return ClassId;
                }

                public void setClassId(int ClassId) {
                    this.ClassId = ClassId;
                }

                public int getShouCangId() {
                    return ShouCangId;
                }

                public void setShouCangId(int ShouCangId) {
                    this.ShouCangId = ShouCangId;
                }

                public String getEExamIdName() {
                    return EExamIdName == null ? "" : EExamIdName;
                }

                public void setEExamIdName(String EExamIdName) {
                    this.EExamIdName = EExamIdName;
                }

                public int getEExamId() {
                    return EExamId;
                }

                public void setEExamId(int eExamId) {
                    EExamId = eExamId;
                }

                public String getESubjectIdName() {
                    return ESubjectIdName == null ? "" : ESubjectIdName;
                }

                public void setESubjectIdName(String ESubjectIdName) {
                    this.ESubjectIdName = ESubjectIdName;
                }

                public int getSubjectId() {
                    return SubjectId;
                }

                public void setSubjectId(int SubjectId) {
                    this.SubjectId = SubjectId;
                }

                public String getClassTypeName() {
                    return ClassTypeName == null ? "" : ClassTypeName;
                }

                public void setClassTypeName(String ClassTypeName) {
                    this.ClassTypeName = ClassTypeName;
                }

                public int getClassType() {
                    return ClassType;
                }

                public void setClassType(int ClassType) {
                    this.ClassType = ClassType;
                }

                public int getListIndex() {
                    return ListIndex;
                }

            }
        }

        /**
         * Also acts as its own Comparator, so any instance, even an empty one, can be passed to
         * List.sort or Collections.sort to order groups by OrderId; the receiving instance's
         * fields play no part in compare.
         */
        public static class ClassListBean implements Serializable ,Comparator<ClassListBean> {
            private String ClassTypeName;
            private String LessonCount;
            private int ClassType;
            private int Type;
            private int DirectoryId;
            private String DirectoryName;
            private List<ClassTypeListBean> ClassTypeList;
            private int ExamId;
            private String ExamName;
            /**
             * A String with no setter, and getOrderId returns it raw with no null swap, unlike the
             * other String getters in this class.
             */
            private String OrderId;

            /**
             * Uses String.compareTo, which compares text, not numbers: "10" sorts before "9"
             * because '1' < '9'. Both OrderId values must be non-null; a null for o1 throws on the
             * compareTo call and a null for o2 throws inside compareTo, each as
             * NullPointerException. o1 is read through getOrderId and o2 through the field, and
             * both give the raw value.
             */
            @Override
            public int compare(ClassListBean o1, ClassListBean o2) {
                return o1.getOrderId().compareTo(o2.OrderId);
            }

            public String getOrderId() {
                return OrderId;
            }

            public void setExamId(int examId) {
                ExamId = examId;
            }

            public void setClassTypeList(List<ClassTypeListBean> classTypeList) {
                ClassTypeList = classTypeList;
            }

            public void setExamName(String examName) {
                ExamName = examName;
            }

            public List<ClassTypeListBean> getClassTypeList() {
                // Same rule as the payload lists: a null field yields a new empty list per call,
                // and additions to it are not stored.
                return ClassTypeList == null ? new ArrayList<>() : ClassTypeList;
            }

            public int getExamId() {
                return ExamId;
            }

            public String getExamName() {
                return ExamName == null ? "" : ExamName;
            }

            public int getType() {
                return Type;
            }

            public void setType(int type) {
                Type = type;
            }

            public int getClassType() {
                return ClassType;
            }

            public void setClassType(int classType) {
                ClassType = classType;
            }

            public String getClassTypeName() {
                return ClassTypeName == null ? "" : ClassTypeName;
            }

            public void setClassTypeName(String classTypeName) {
                ClassTypeName = classTypeName;
            }

            /**
             * Here null becomes "", whereas ClassTypeListBean's getLessonCount turns null into
             * "0".
             */
            public String getLessonCount() {
                return LessonCount == null ? "" : LessonCount;
            }

            public void setLessonCount(String lessonCount) {
                LessonCount = lessonCount;
            }

            public int getDirectoryId() {
                return DirectoryId;
            }

            public void setDirectoryId(int directoryId) {
                DirectoryId = directoryId;
            }

            public String getDirectoryName() {
                return DirectoryName == null ? "" : DirectoryName;
            }

            public void setDirectoryName(String directoryName) {
                DirectoryName = directoryName;
            }

            /**
             * Repeats the group's ClassType, ClassTypeName, LessonCount, Type, DirectoryId and
             * DirectoryName fields; nothing here copies values between an entry and its enclosing
             * ClassListBean.
             */
            public static class ClassTypeListBean implements Serializable{
                private int ClassId;
                private int ClassShowType;
                private int PaiXuOrder;
                private int HaveJiangYi;
                private int ClassType;
                private String ClassTypeName;
                private String LessonCount;
                private int Type;
                private int DirectoryId;
                private String DirectoryName;
                /**
                 * No setter is declared, so getIsLearn is the only way this class exposes the
                 * value.
                 */
                private String IsLearn;

                /**
                 * TextUtils.isEmpty is true for both null and "", so either one reads as "0"; any
                 * other text, such as "1" or " ", is returned unchanged.
                 */
                public String getIsLearn() {
                    return TextUtils.isEmpty(IsLearn) ? "0" : IsLearn;
                }

                public void setType(int type) {
                    Type = type;
                }

                public void setClassType(int classType) {
                    ClassType = classType;
                }

                public void setClassTypeName(String classTypeName) {
                    ClassTypeName = classTypeName;
                }

                public int getType() {
                    return Type;
                }

                public String getClassTypeName() {
                    return ClassTypeName == null ? "" : ClassTypeName;
                }

                public int getClassType() {
                    return ClassType;
                }

                public void setDirectoryId(int directoryId) {
                    DirectoryId = directoryId;
                }

                public int getDirectoryId() {
                    return DirectoryId;
                }

                public String getDirectoryName() {
                    return DirectoryName == null ? "" : DirectoryName;
                }

                public void setDirectoryName(String directoryName) {
                    DirectoryName = directoryName;
                }

                /**
                 * Only null becomes "0"; an empty string comes back as "", unlike getIsLearn, and
                 * Integer.parseInt on that result would throw NumberFormatException.
                 */
                public String getLessonCount() {
                    return LessonCount == null ? "0" : LessonCount;
                }

                public int getClassShowType() {
                    return ClassShowType;
                }

                public void setClassShowType(int classShowType) {
                    ClassShowType = classShowType;
                }

                /**
                 * Stored and returned only; ClassListBean's compare orders groups by OrderId and
                 * never reads this value.
                 */
                public int getPaiXuOrder() {
                    return PaiXuOrder;
                }

                public void setPaiXuOrder(int paiXuOrder) {
                    PaiXuOrder = paiXuOrder;
                }

                public int getHaveJiangYi() {
                    return HaveJiangYi;
                }

                public void setHaveJiangYi(int haveJiangYi) {
                    HaveJiangYi = haveJiangYi;
                }


                public int getClassId() {
                    return ClassId;
                }

                public void setClassId(int ClassId) {
                    this.ClassId = ClassId;
                }
            }
        }

        /**
         * Used for both ClassExamList and ClassNameList. The three String getters return "" for
         * null, and the three int ids read as 0 when unset.
         */
        public static class ClassNameBean implements Serializable{
            private int ExamId;
            private int SubjectId;
            private int ClassId;
            private String ExamName;
            private String SubjectName;
            private String ClassName;

            public int getExamId() {
                return ExamId;
            }

            public void setExamId(int ExamId) {
                this.ExamId = ExamId;
            }

            public int getSubjectId() {
                return SubjectId;
            }

            public void setSubjectId(int SubjectId) {
                this.SubjectId = SubjectId;
            }

            public int getClassId() {
                return ClassId;
            }

            public void setClassId(int ClassId) {
                this.ClassId = ClassId;
            }

            public String getExamName() {
                return ExamName == null ? "" : ExamName;
            }

            public void setExamName(String ExamName) {
                this.ExamName = ExamName;
            }

            public String getSubjectName() {
                return SubjectName == null ? "" : SubjectName;
            }

            public void setSubjectName(String SubjectName) {
                this.SubjectName = SubjectName;
            }

            public String getClassName() {
                return ClassName == null ? "" : ClassName;
            }

            public void setClassName(String ClassName) {
                this.ClassName = ClassName;
            }
        }
    }
}
