/*
 * Holds a response with a status code, error text and a list of InfoBean nodes forming a
 * three-level tree: InfoBean holds SubClassBeanX children, which hold SubClassBean children whose
 * SubClass is an untyped Object. Every node carries the same Level, SpecialID, SpecialName,
 * OperateStatus, DoneNum and TotalNum values, and all methods only store or return fields. Unlike
 * TestReportBean, none of these classes implements Serializable.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class ThreeBean {

    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until setInfo is called; getInfo returns this same list, not a copy.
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

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    /**
     * Nothing links Level to the real nesting depth, and DoneNum is not checked against TotalNum,
     * so a node with DoneNum greater than TotalNum is accepted.
     */
    public static class InfoBean {
        private int Level;
        private int SpecialID;
        private String SpecialName;
        private int OperateStatus;
        private int DoneNum;
        private int TotalNum;
        /**
         * Children of this node; null when never set.
         */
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

        public int getTotalNum() {
            return TotalNum;
        }

        /**
         * The parameter is lowercase totalNum, so the unqualified TotalNum names the field;
         * renaming the parameter to TotalNum without adding this. would assign the parameter to
         * itself and leave the field at 0.
         */
        public void setTotalNum(int totalNum) {
            TotalNum = totalNum;
        }

        public void setSpecialID(int SpecialID) {
            this.SpecialID = SpecialID;
        }

        public String getSpecialName() {
            return SpecialName;
        }

        public void setSpecialName(String SpecialName) {
            this.SpecialName = SpecialName;
        }

        public int getOperateStatus() {
            return OperateStatus;
        }

        public void setOperateStatus(int OperateStatus) {
            this.OperateStatus = OperateStatus;
        }

        public int getDoneNum() {
            return DoneNum;
        }

        public void setDoneNum(int DoneNum) {
            this.DoneNum = DoneNum;
        }

        public List<SubClassBeanX> getSubClass() {
            return SubClass;
        }

        public void setSubClass(List<SubClassBeanX> SubClass) {
            this.SubClass = SubClass;
        }

        /**
         * Has the same scalar fields as InfoBean, but declared separately, so a field added to one
         * level has to be added to the others by hand. It shares only its simple name with
         * TestReportBean's SubClassBeanX.
         */
        public static class SubClassBeanX {

            private int Level;
            private int SpecialID;
            private String SpecialName;
            private int OperateStatus;
            private int TotalNum;
            private int DoneNum;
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

            public String getSpecialName() {
                return SpecialName;
            }

            public void setSpecialName(String SpecialName) {
                this.SpecialName = SpecialName;
            }

            public int getOperateStatus() {
                return OperateStatus;
            }

            public void setOperateStatus(int OperateStatus) {
                this.OperateStatus = OperateStatus;
            }

            public int getTotalNum() {
                return TotalNum;
            }

            /**
             * Same unqualified assignment as InfoBean.setTotalNum; it works only because the
             * parameter's case differs from the field's.
             */
            public void setTotalNum(int totalNum) {
                TotalNum = totalNum;
            }

            public int getDoneNum() {
                return DoneNum;
            }

            public void setDoneNum(int DoneNum) {
                this.DoneNum = DoneNum;
            }

            public List<SubClassBean> getSubClass() {
                return SubClass;
            }

            public void setSubClass(List<SubClassBean> SubClass) {
                this.SubClass = SubClass;
            }

            /**
             * Deepest typed level; its fields start at 0 or null until set, so an unset node looks
             * the same as one whose counts really are 0.
             */
            public static class SubClassBean {

                private int Level;
                private int SpecialID;
                private String SpecialName;
                private int OperateStatus;
                private int TotalNum;
                private int DoneNum;
                /**
                 * Typed as Object, so anything below this level is kept untyped and callers need
                 * an instanceof check before casting.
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

                public String getSpecialName() {
                    return SpecialName;
                }

                public void setSpecialName(String SpecialName) {
                    this.SpecialName = SpecialName;
                }

                public int getOperateStatus() {
                    return OperateStatus;
                }

                public void setOperateStatus(int OperateStatus) {
                    this.OperateStatus = OperateStatus;
                }

                public int getTotalNum() {
                    return TotalNum;
                }

                /**
                 * Assigns the field through the case difference alone, as the two higher levels
                 * do.
                 */
                public void setTotalNum(int totalNum) {
                    TotalNum = totalNum;
                }

                public int getDoneNum() {
                    return DoneNum;
                }

                public void setDoneNum(int DoneNum) {
                    this.DoneNum = DoneNum;
                }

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
