/*
 * Holds eleven request values as a mutable bean. The constructor fills every field at once, and
 * paired getters and setters read or replace each field afterwards. Nothing is validated, so empty
 * or null strings are stored unchanged.
 */
package com.lanbelio.androidapp.been;

public class ApplyRereadSubmitRequest {

    private String userName;
    private String fullName;
    private String identityId;
    private String mobile;
    private String banZhuRen;
    private int userID;
    private int orderID;
    private int myClassID;
    private String className;
    private String imageFile;
    private String remark;

    /**
     * Parameters are positional, and userID, orderID and myClassID are three adjacent ints.
     * Swapping two of them at a call site still compiles but stores the wrong id. The body assigns
     * fields in a different order from the parameters; that has no effect because each parameter
     * goes to its own field.
     */
    public ApplyRereadSubmitRequest(String userName, String fullName, String identityId, String mobile, String banZhuRen, int userID, int orderID, int myClassID, String className, String imageFile, String remark) {
        this.userName = userName;
        this.fullName = fullName;
        this.identityId = identityId;
        this.mobile = mobile;
        this.banZhuRen = banZhuRen;
        this.userID = userID;
        this.myClassID = myClassID;
        this.className = className;
        this.orderID = orderID;
        this.imageFile = imageFile;
        this.remark = remark;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBanZhuRen() {
        return banZhuRen;
    }

    public void setBanZhuRen(String banZhuRen) {
        this.banZhuRen = banZhuRen;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    /**
     * The accessor pair for orderID is spelled getOrderId and setOrderId, so callers must use that
     * casing rather than the field name.
     */
    public int getOrderId() {
        return orderID;
    }

    public void setOrderId(int orderID) {
        this.orderID = orderID;
    }

    public int getMyClassID() {
        return myClassID;
    }

    public void setMyClassID(int myClassID) {
        this.myClassID = myClassID;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    /**
     * imageFile is a plain String, and this class does not read, encode or check it.
     */
    public String getImageFile() {
        return imageFile;
    }

    public void setImageFile(String imageFile) {
        this.imageFile = imageFile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
