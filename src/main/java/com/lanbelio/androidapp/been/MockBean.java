/*
 * Holds one reply as three nested levels: MockBean carries MsgCode and ErrMsg beside an InfoBean,
 * which carries state, enrolment, time and image fields plus a list of MockMessageBean entries.
 * Every level implements Serializable, so the whole tree can pass through Java object
 * serialization in one piece. There is no constructor logic and no validation, so every field is
 * null or zero until its setter runs.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java derives one from each
 * class's shape; adding, removing or retyping a member makes bytes written before that change fail
 * to read back.
 */
public class MockBean implements Serializable {

    /**
     * Stored exactly as given; nothing in this class checks it, so deciding success or failure
     * from it is left to whoever reads it.
     */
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

    /**
     * Static, so it can exist without a MockBean instance; it must stay Serializable because it is
     * written along with its owner's Info field.
     */
    public static class InfoBean implements Serializable {

        private int MockState;
        private int Enroll;
        private int NowTime;
        private String ImgUrl;
        private String strTime;
        private String strTimeTitle;
        private String ReportId;
        /**
         * The declared type List is not itself Serializable, so serializing succeeds only if the
         * list object set here and each of its elements are.
         */
        private List<MockMessageBean> MockMessage;

        public String getReportId() {
            return ReportId;
        }

        public void setReportId(String reportId) {
            // Assigns without this. because the parameter is spelled reportId; giving the
            // parameter the field's exact spelling would make this line assign the parameter to
            // itself.
            ReportId = reportId;
        }

        public int getMockState() {
            return MockState;
        }

        public void setMockState(int MockState) {
            this.MockState = MockState;
        }

        public int getEnroll() {
            return Enroll;
        }

        public void setEnroll(int Enroll) {
            this.Enroll = Enroll;
        }

        public int getNowTime() {
            return NowTime;
        }

        public void setNowTime(int NowTime) {
            this.NowTime = NowTime;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getStrTime() {
            return strTime;
        }

        public void setStrTime(String strTime) {
            this.strTime = strTime;
        }

        public String getStrTimeTitle() {
            return strTimeTitle;
        }

        public void setStrTimeTitle(String strTimeTitle) {
            this.strTimeTitle = strTimeTitle;
        }

        /**
         * Returns the stored list itself, not a copy, or null when none was set.
         */
        public List<MockMessageBean> getMockMessage() {
            return MockMessage;
        }

        public void setMockMessage(List<MockMessageBean> MockMessage) {
            this.MockMessage = MockMessage;
        }

        public static class MockMessageBean implements Serializable {

            private int ExtendsId;
            private String PackageTitle;
            /**
             * Kept as a String, so it holds any text as given, while ExtendsId and PaperId beside
             * it are ints.
             */
            private String PackageIdStr;
            private int PaperId;
            private String ExamTitle;
            private String ExaminationNotes;
            private int EnrolmentNum;
            /**
             * StartTime, EndTime, CreateTime and UpdateTime are unparsed Strings, so their format
             * is whatever was set, and sorting them as text is chronological only if that format
             * sorts that way.
             */
            private String StartTime;
            private String EndTime;
            private String CreateTime;
            private String UpdateTime;


            public String getPackageTitle() {
                return PackageTitle;
            }

            public void setPackageTitle(String packageTitle) {
                PackageTitle = packageTitle;
            }

            public int getExtendsId() {
                return ExtendsId;
            }

            public void setExtendsId(int ExtendsId) {
                this.ExtendsId = ExtendsId;
            }

            public String getStartTime() {
                return StartTime;
            }

            public void setStartTime(String StartTime) {
                this.StartTime = StartTime;
            }

            public String getEndTime() {
                return EndTime;
            }

            public void setEndTime(String EndTime) {
                this.EndTime = EndTime;
            }

            public String getPackageIdStr() {
                return PackageIdStr;
            }

            public void setPackageIdStr(String PackageIdStr) {
                this.PackageIdStr = PackageIdStr;
            }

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

            public String getExaminationNotes() {
                return ExaminationNotes;
            }

            public void setExaminationNotes(String ExaminationNotes) {
                this.ExaminationNotes = ExaminationNotes;
            }

            public int getEnrolmentNum() {
                return EnrolmentNum;
            }

            public void setEnrolmentNum(int EnrolmentNum) {
                this.EnrolmentNum = EnrolmentNum;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }
        }
    }
}
