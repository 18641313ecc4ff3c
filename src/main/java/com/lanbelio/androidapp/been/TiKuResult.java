/*
 * Shared response envelope holding a message code and message text as strings, an extra-data
 * string and a list of unspecified element type, with plain accessors. Being Serializable, it can
 * be put in an Intent or Bundle as long as the list's elements are serializable too.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

//题库公用实体类

public class TiKuResult implements Serializable{

    /**
     * MsgCode : 200
     * MsgContent : 获取成功
     * ExtData :
     * ListContainer : []
     */

    private String MsgCode;
    private String MsgContent;
    private String ExtData;
    /**
     * The wildcard type makes callers check and cast each element; the list may be empty, as in
     * the sample, or null if never set.
     */
    private List<?> ListContainer;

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

    public String getExtData() {
        return ExtData;
    }

    public void setExtData(String ExtData) {
        this.ExtData = ExtData;
    }

    public List<?> getListContainer() {
        return ListContainer;
    }

    public void setListContainer(List<?> ListContainer) {
        this.ListContainer = ListContainer;
    }
}
