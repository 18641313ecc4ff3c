/*
 * Models a paged response: four int paging values, a message code, an error message and a list of
 * InfoBean entries. Each InfoBean describes one entry with ids, a name, a time string, day and
 * seat counts, three double prices and a level type. It also holds two nested lists, one of
 * TeacherListBean and one of PkTagBean. Every type here is a plain getter and setter holder with
 * no logic, so any check between the paging values and the list size is left to callers.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class ElectiveListResult {

    /**
     * The paging ints default to 0. This class does not relate PageIndex to PageCount, or the size
     * of Info to PageSize.
     */
    private int PageIndex;
    private int PageSize;
    private int PageCount;
    private int TotalCount;
    private String MsgCode;
    private String ErrMsg;
    /**
     * Null until assigned, so an empty page and a missing list need separate handling.
     */
    private List<InfoBean> Info;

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

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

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
     * Static nested, so instances can be created without an outer ElectiveListResult.
     */
    public static class InfoBean {

        private int ElectiveId;
        private int PackageId;
        private String PackageName;
        private String StartEndTimeStr;
        private int StopDay;
        private int LastSeat;
        /**
         * MinPrice, MaxPrice and OriginalPrice are doubles, so sums and comparisons carry binary
         * rounding. Nothing here keeps MinPrice from exceeding MaxPrice.
         */
        private double MinPrice;
        private double MaxPrice;
        private int LevelType;
        /**
         * Both nested lists stay null until assigned, and their setters store the list reference
         * passed in.
         */
        private List<TeacherListBean> TeacherList;
        private List<PkTagBean> PkTag;
        private double OriginalPrice;

        public int getElectiveId() {
            return ElectiveId;
        }

        public void setElectiveId(int ElectiveId) {
            this.ElectiveId = ElectiveId;
        }

        public int getPackageId() {
            return PackageId;
        }

        public void setPackageId(int PackageId) {
            this.PackageId = PackageId;
        }

        public String getPackageName() {
            return PackageName;
        }

        public void setPackageName(String PackageName) {
            this.PackageName = PackageName;
        }

        /**
         * StartEndTimeStr is kept as one preformatted string, and this class does not split or
         * parse it.
         */
        public String getStartEndTimeStr() {
            return StartEndTimeStr;
        }

        public void setStartEndTimeStr(String StartEndTimeStr) {
            this.StartEndTimeStr = StartEndTimeStr;
        }

        public int getStopDay() {
            return StopDay;
        }

        public void setStopDay(int StopDay) {
            this.StopDay = StopDay;
        }

        public int getLastSeat() {
            return LastSeat;
        }

        public void setLastSeat(int LastSeat) {
            this.LastSeat = LastSeat;
        }

        public double getMinPrice() {
            return MinPrice;
        }

        public void setMinPrice(double MinPrice) {
            this.MinPrice = MinPrice;
        }

        public double getMaxPrice() {
            return MaxPrice;
        }

        public void setMaxPrice(double MaxPrice) {
            this.MaxPrice = MaxPrice;
        }

        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public int getLevelType() {
            return LevelType;
        }

        public void setLevelType(int LevelType) {
            this.LevelType = LevelType;
        }

        public List<TeacherListBean> getTeacherList() {
            return TeacherList;
        }

        public void setTeacherList(List<TeacherListBean> TeacherList) {
            this.TeacherList = TeacherList;
        }

        public List<PkTagBean> getPkTag() {
            return PkTag;
        }

        public void setPkTag(List<PkTagBean> PkTag) {
            this.PkTag = PkTag;
        }

        /**
         * Holds a teacher name and a URL string; the URL is neither parsed nor checked here.
         */
        public static class TeacherListBean {

            private String TeacherName;
            private String Url;

            public String getTeacherName() {
                return TeacherName;
            }

            public void setTeacherName(String TeacherName) {
                this.TeacherName = TeacherName;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String Url) {
                this.Url = Url;
            }
        }

        /**
         * Its fields use lower camel case, tagId and tagName, unlike the capitalised fields
         * elsewhere in this file. The getters are therefore getTagId and getTagName.
         */
        public static class PkTagBean {

            private int tagId;
            private String tagName;

            public int getTagId() {
                return tagId;
            }

            public void setTagId(int tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }
        }
    }
}
