/*
 * Version-check response extending BaseResult with the latest edition name, an update flag, file
 * size and release notes as text, a download URL and a mandatory-update flag, all held as given
 * with plain accessors.
 */
package com.lanbelio.androidapp.been;

public class VersionBeen extends BaseResult {
    private String Edition;
    private int IsUpdate;// 0未升级状态，1升级提示状态
    /**
     * File size is kept as text, so any unit or formatting comes from the server unchanged.
     */
    private String FileSize;
    private String Contents;
    private String DownloadUrl;
    /**
     * Both flags are plain ints; values other than the documented 0 and 1 are not rejected here.
     */
    private int Mandatoryupdating;  //  升级的升级类型 如果:1为强制更新,0非强制更新

    public int getMandatoryupdating() {
        return Mandatoryupdating;
    }

    public void setMandatoryupdating(int mandatoryupdating) {
        Mandatoryupdating = mandatoryupdating;
    }

    public String getDownloadUrl() {
        return DownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        DownloadUrl = downloadUrl;
    }

    public String getContents() {
        return Contents;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setFileSize(String fileSize) {
        FileSize = fileSize;
    }

    public String getEdition() {
        return Edition;
    }

    public void setEdition(String edition) {
        Edition = edition;
    }

    public int getIsUpdate() {
        return IsUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        IsUpdate = isUpdate;
    }

}
