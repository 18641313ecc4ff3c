/*
 * Maps a wrong-question topic tree: a string code and error message over a list of top-level
 * InfoBean nodes, each with Level, SpecialID, SpecialName, TotalNum and a SubClass list. Nesting
 * is fixed by type: InfoBean holds SubClassBeanX children, which hold SubClassBean children, whose
 * own SubClass is an untyped Object, so reading the tree means calling getInfo, then getSubClass
 * twice. No totals or levels are computed; every value is stored and returned as received.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class WrongProblemBean {

    /**
     * MsgCode : 200
     * ErrMsg :
     * Info : [{"Level":0,"SpecialID":20402,"SpecialName":"软件设计","TotalNum":3,"SubClass":[{"Level":1,"SpecialID":20403,"SpecialName":"系统架构设计","TotalNum":4,"SubClass":[{"Level":2,"SpecialID":2,"SpecialName":"系统架构设计II","TotalNum":4,"SubClass":null}]}]},{"Level":0,"SpecialID":20403,"SpecialName":"系统架构设计","TotalNum":4,"SubClass":[{"Level":1,"SpecialID":20404,"SpecialName":"结构化设计","TotalNum":2,"SubClass":[{"Level":2,"SpecialID":1,"SpecialName":"结构化设计I","TotalNum":2,"SubClass":null},{"Level":2,"SpecialID":3,"SpecialName":"结构化设计III","TotalNum":0,"SubClass":null}]}]}]
     */

    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until set, so loops over it need a guard.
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

    public static class InfoBean {
        /**
         * Level : 0
         * SpecialID : 20402
         * SpecialName : 软件设计
         * TotalNum : 3
         * SubClass : [{"Level":1,"SpecialID":20403,"SpecialName":"系统架构设计","TotalNum":4,"SubClass":[{"Level":2,"SpecialID":2,"SpecialName":"系统架构设计II","TotalNum":4,"SubClass":null}]}]
         */

        private int Level;
        /**
         * SpecialID is not unique across the tree: in the sample 20403 is both a top-level node
         * and a child of 20402, so a map keyed on it alone would merge the two.
         */
        private int SpecialID;
        private String SpecialName;
        /**
         * In the sample node 20402 has TotalNum 3 while its only child has 4, and 20404 has 2 over
         * children with 2 and 0, so a parent's count need not equal the sum below it.
         */
        private int TotalNum;
        /**
         * The sample sends null, not an empty list, where a node has no children, so any walk over
         * SubClass must check for null.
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

        public void setSpecialID(int SpecialID) {
            this.SpecialID = SpecialID;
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

        public List<SubClassBeanX> getSubClass() {
            return SubClass;
        }

        public void setSubClass(List<SubClassBeanX> SubClass) {
            this.SubClass = SubClass;
        }

        /**
         * Second-level node with the same five keys as InfoBean, but its children are typed
         * SubClassBean.
         */
        public static class SubClassBeanX {
            /**
             * Level : 1
             * SpecialID : 20403
             * SpecialName : 系统架构设计
             * TotalNum : 4
             * SubClass : [{"Level":2,"SpecialID":2,"SpecialName":"系统架构设计II","TotalNum":4,"SubClass":null}]
             */

            private int Level;
            private int SpecialID;
            private String SpecialName;
            private int TotalNum;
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

            public int getTotalNum() {
                return TotalNum;
            }

            public void setTotalNum(int TotalNum) {
                this.TotalNum = TotalNum;
            }

            public List<SubClassBean> getSubClass() {
                return SubClass;
            }

            public void setSubClass(List<SubClassBean> SubClass) {
                this.SubClass = SubClass;
            }

            /**
             * Deepest typed level; a tree more than three levels deep cannot be reached through
             * typed beans.
             */
            public static class SubClassBean {
                /**
                 * Level : 2
                 * SpecialID : 2
                 * SpecialName : 系统架构设计II
                 * TotalNum : 4
                 * SubClass : null
                 */

                private int Level;
                private int SpecialID;
                private String SpecialName;
                private int TotalNum;
                /**
                 * Object because the sample only shows null here; any children sent at this depth
                 * arrive untyped and must be cast by the caller.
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

                public int getTotalNum() {
                    return TotalNum;
                }

                public void setTotalNum(int TotalNum) {
                    this.TotalNum = TotalNum;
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
