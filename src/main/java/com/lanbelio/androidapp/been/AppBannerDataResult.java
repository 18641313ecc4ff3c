/*
 * Paged banner list result, extending BaseResultNew with a page index, page size, page count,
 * total count and a list of banner InfoBeans. Each banner has a title, link, image, link type,
 * activity id and share flag, all set and read through plain accessors.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class AppBannerDataResult extends BaseResultNew{

    /**
     * PageIndex : 1
     * PageSize : 15
     * PageCount : 0
     * TotalCount : 0
     * Info : [{"NewTitle":"测试标题","NewSrc":"/file/test.html","NewImage":"test.png","LinkType":2,"IsShare":1}]
     */

    private int PageIndex;
    /**
     * Paging numbers are stored as given, and nothing here derives PageCount from TotalCount and
     * PageSize. In the sample, a PageSize of 15 sits beside a PageCount and TotalCount of 0.
     */
    private int PageSize;
    private int PageCount;
    private int TotalCount;
    /**
     * Stays null until setInfo is called; no empty list is created by default.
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

    public List<InfoBean> getInfo() {
        return Info;
    }

    public void setInfo(List<InfoBean> Info) {
        this.Info = Info;
    }

    public static class InfoBean {
        /**
         * NewTitle : 测试标题
         * NewSrc : /file/test.html
         * NewImage : test.png
         * LinkType : 2
         * IsShare : 1
         */

        private String NewTitle;
        private String NewSrc;
        private String NewImage;
        private int LinkType;
        /**
         * ActivityId is not in the sample above; an unset value reads 0.
         */
        private int ActivityId;
        private int IsShare;

        public String getNewTitle() {
            return NewTitle;
        }

        public void setNewTitle(String NewTitle) {
            this.NewTitle = NewTitle;
        }

        public String getNewSrc() {
            return NewSrc;
        }

        public void setNewSrc(String NewSrc) {
            this.NewSrc = NewSrc;
        }

        public String getNewImage() {
            return NewImage;
        }

        public void setNewImage(String NewImage) {
            this.NewImage = NewImage;
        }

        public int getLinkType() {
            return LinkType;
        }

        public void setLinkType(int LinkType) {
            this.LinkType = LinkType;
        }

        /**
         * 0：不可以
         * 1：可以
         * @return
         */
        public int getIsShare() {
            return IsShare;
        }

        public int getActivityId() {
            return ActivityId;
        }

        /**
         * The parameter is lowercase, so the capitalized field is assigned by its plain name
         * without this.
         */
        public void setActivityId(int activityId) {
            ActivityId = activityId;
        }

        public void setIsShare(int isShare) {
            IsShare = isShare;
        }
    }
}
