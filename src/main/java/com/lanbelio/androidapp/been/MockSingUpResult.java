/*
 * Holds a reply whose InfoBean carries a ReportId string and an int MockState beside the usual
 * MsgCode and ErrMsg.
 */
package com.lanbelio.androidapp.been;

public class MockSingUpResult {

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

    public static class InfoBean {

        private String ReportId;
        /**
         * An int with no named values here; it reads 0 until set, the same as a state sent as 0,
         * and getInfo itself is null until setInfo runs.
         */
        private int MockState;

        public String getReportId() {
            return ReportId;
        }

        public void setReportId(String ReportId) {
            this.ReportId = ReportId;
        }

        public int getMockState() {
            return MockState;
        }

        public void setMockState(int MockState) {
            this.MockState = MockState;
        }
    }
}
