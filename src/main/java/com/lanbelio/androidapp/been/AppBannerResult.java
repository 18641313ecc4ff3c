/*
 * Holder for the banner reply. Info lists one InfoBean per card, and every value is read through
 * getters only. The field names keep the reply's capitalized key names.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

/**
 * The free class cards of the home page (api/AppBanner without a tag).
 */
public class AppBannerResult extends BaseResultNew {

    /**
     * There is no setter, so this list stays null unless a reply fills it.
     */
    private List<InfoBean> Info;

    public List<InfoBean> getInfo() {
        return Info;
    }

    /**
     * One card: its id, title, teacher images, tag list, update flag, remark and learner count.
     */
    public static class InfoBean {
        private int AppBannerId;
        private String Title;
        private String TeacherUrl;
        private String TeacherUrls;
        private List<String> Tags;
        /**
         * 0 hides the update badge.
         */
        private int IsShowUpdate;
        private String Remark;
        /**
         * Kept as text rather than a number, so it is shown as delivered.
         */
        private String LearnCount;

        public int getAppBannerId() {
            return AppBannerId;
        }

        public String getTitle() {
            return Title;
        }

        public String getTeacherUrl() {
            return TeacherUrl;
        }

        public String getTeacherUrls() {
            return TeacherUrls;
        }

        public List<String> getTags() {
            return Tags;
        }

        public int getIsShowUpdate() {
            return IsShowUpdate;
        }

        public String getRemark() {
            return Remark;
        }

        public String getLearnCount() {
            return LearnCount;
        }
    }
}
