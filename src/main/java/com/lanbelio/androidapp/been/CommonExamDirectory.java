/*
 * Represents a response whose payload is a list of directory nodes. Each node may hold child nodes
 * of the same InfoBean type, which gives a tree of any depth. Each node records its own id, name,
 * level and parent id. The nesting itself lives in SubList, so walking the tree means recursing
 * through getSubList.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class CommonExamDirectory {

    /**
     * MsgCode : 00
     * ErrMsg :
     * Info : [{"LevelId":1,"DirectoryId":1,"DirectoryName":"行测","ParentId":0,"SubList":[{"LevelId":2,"DirectoryId":6,"DirectoryName":"数量","ParentId":1,"SubList":null},{"LevelId":2,"DirectoryId":5,"DirectoryName":"资料","ParentId":1,"SubList":null},{"LevelId":2,"DirectoryId":4,"DirectoryName":"判断","ParentId":1,"SubList":null},{"LevelId":2,"DirectoryId":3,"DirectoryName":"常识","ParentId":1,"SubList":null},{"LevelId":2,"DirectoryId":2,"DirectoryName":"言语","ParentId":1,"SubList":null}]},{"LevelId":1,"DirectoryId":7,"DirectoryName":"申论","ParentId":0,"SubList":null}]
     */

    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until assigned. The top of the tree is this list, not a single root node.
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
     * Static nested and self-referential through SubList, so the same class serves every level of
     * the tree.
     */
    public static class InfoBean {
        /**
         * LevelId : 1
         * DirectoryId : 1
         * DirectoryName : 行测
         * ParentId : 0
         * SubList : [{"LevelId":2,"DirectoryId":6,"DirectoryName":"数量","ParentId":1,"SubList":null},{"LevelId":2,"DirectoryId":5,"DirectoryName":"资料","ParentId":1,"SubList":null},{"LevelId":2,"DirectoryId":4,"DirectoryName":"判断","ParentId":1,"SubList":null},{"LevelId":2,"DirectoryId":3,"DirectoryName":"常识","ParentId":1,"SubList":null},{"LevelId":2,"DirectoryId":2,"DirectoryName":"言语","ParentId":1,"SubList":null}]
         */

        private int LevelId;
        private int DirectoryId;
        private String DirectoryName;
        /**
         * ParentId is stored as a plain int alongside the nested SubList. Nothing in this class
         * checks that a child's ParentId equals its parent's DirectoryId, so the two can disagree.
         */
        private int ParentId;
        /**
         * Has no initializer and may be null on a node, so a recursive walk must test it before
         * iterating. For iteration, null and an empty list both mean there are no children to
         * visit.
         */
        private List<InfoBean> SubList;

        public int getLevelId() {
            return LevelId;
        }

        public void setLevelId(int LevelId) {
            this.LevelId = LevelId;
        }

        public int getDirectoryId() {
            return DirectoryId;
        }

        public void setDirectoryId(int DirectoryId) {
            this.DirectoryId = DirectoryId;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public List<InfoBean> getSubList() {
            return SubList;
        }

        public void setSubList(List<InfoBean> SubList) {
            this.SubList = SubList;
        }

    }
}
