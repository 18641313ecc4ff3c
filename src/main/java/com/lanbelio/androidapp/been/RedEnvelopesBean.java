/*
 * Wraps one page of records: four int paging fields, a status code and error text, and a list of
 * InfoBean rows. The paging values are stored exactly as given, and nothing here checks them
 * against each other or against the size of Info, so a caller that pages relies on what the sender
 * supplied. Both classes implement Serializable, and the Info list's elements must stay
 * serializable for the outer object to serialize.
 */
package com.lanbelio.androidapp.been;

import java.io.Serializable;
import java.util.List;

/**
 * 红包
 */

public class RedEnvelopesBean implements Serializable{

    /**
     * PageIndex, PageSize, PageCount and TotalCount are independent ints that default to 0. No
     * method derives PageCount from TotalCount and PageSize, so TotalCount 25 with PageSize 10
     * does not yield PageCount 3 unless the sender sets it.
     */
    private int PageIndex;
    private int PageSize;
    private int PageCount;
    private int TotalCount;
    private String MsgCode;
    private String ErrMsg;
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
     * Each row keeps account as an int, while addtime, exttime and timetext are plain strings, so
     * any date parsing or formatting happens outside this class.
     */
    public static class InfoBean implements Serializable {

        private int oid;
        private int operatetypeid;
        private int account;
        private String remark;
        private String addtime;
        private String exttime;
        private String xiangmu;
        private String timetext;
        private String type;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public int getOperatetypeid() {
            return operatetypeid;
        }

        public void setOperatetypeid(int operatetypeid) {
            this.operatetypeid = operatetypeid;
        }

        public int getAccount() {
            return account;
        }

        public void setAccount(int account) {
            this.account = account;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getExttime() {
            return exttime;
        }

        public void setExttime(String exttime) {
            this.exttime = exttime;
        }

        public String getXiangmu() {
            return xiangmu;
        }

        public void setXiangmu(String xiangmu) {
            this.xiangmu = xiangmu;
        }

        public String getTimetext() {
            return timetext;
        }

        public void setTimetext(String timetext) {
            this.timetext = timetext;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
