/*
 * Holds a configuration reply made of a message code, message content, extra data and a list of
 * entries. Each entry carries a company id, a probe id and a customer group id as strings. Each
 * accessor reads or writes one field with no checks, so unset values come back null.
 */
package com.lanbelio.androidapp.been;

import java.util.List;

public class LeyuProbeConfig {


    /**
     * MsgCode : 0
     * MsgContent :
     * ExtData :
     * ListContainer : [{"companyID":"<company-id>","probeID":"<probe-id>","customerGroupID":"<customer-group-id>"}]
     */

    private String MsgCode;
    private String MsgContent;
    private String ExtData;
    /**
     * The list may hold several entries or none. Code that needs one set of ids has to pick an
     * entry, for example the first, and handle a null or empty list before calling get(0).
     */
    private List<ListContainerBean> ListContainer;

    public String getMsgCode() {
        return MsgCode;
    }

    public void setMsgCode(String msgCode) {
        MsgCode = msgCode;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public void setMsgContent(String msgContent) {
        MsgContent = msgContent;
    }

    public String getExtData() {
        return ExtData;
    }

    public void setExtData(String extData) {
        ExtData = extData;
    }

    public List<ListContainerBean> getListContainer() {
        return ListContainer;
    }

    public void setListContainer(List<ListContainerBean> listContainer) {
        ListContainer = listContainer;
    }

    public static class ListContainerBean {

        /**
         * These three fields start lowercase, unlike the capitalized fields of the outer class;
         * their case follows the key names in the sample above.
         */
        private String companyID;
        private String probeID;
        private String customerGroupID;

        public String getCompanyID() {
            return companyID;
        }

        public void setCompanyID(String companyID) {
            this.companyID = companyID;
        }

        public String getProbeID() {
            return probeID;
        }

        public void setProbeID(String probeID) {
            this.probeID = probeID;
        }

        public String getCustomerGroupID() {
            return customerGroupID;
        }

        public void setCustomerGroupID(String customerGroupID) {
            this.customerGroupID = customerGroupID;
        }
    }
}
