/*
 * Holds one module configuration entry: a display name, an icon string, two integer flags and a
 * page type, each read and written through a plain getter and setter with no checks, so unset
 * fields stay null or 0.
 */
package com.lanbelio.androidapp.been;

public class TiKuMoKuaiPeiZhiBean {

    /**
     * ModelName : 错题集
     * ModelIcon :
     * IsAuthLogin : 1
     * ModelOpen : 1
     * PageType : postil
     */

    private String ModelName;
    private String ModelIcon;
    /**
     * Kept as a raw int, like ModelOpen; nothing here limits it to the 1 seen in the sample, so
     * readers decide what other values mean.
     */
    private int IsAuthLogin;
    private int ModelOpen;
    private String PageType;


    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String ModelName) {
        this.ModelName = ModelName;
    }

    public String getModelIcon() {
        return ModelIcon;
    }

    public void setModelIcon(String ModelIcon) {
        this.ModelIcon = ModelIcon;
    }

    public int getIsAuthLogin() {
        return IsAuthLogin;
    }

    public void setIsAuthLogin(int IsAuthLogin) {
        this.IsAuthLogin = IsAuthLogin;
    }

    public int getModelOpen() {
        return ModelOpen;
    }

    public void setModelOpen(int ModelOpen) {
        this.ModelOpen = ModelOpen;
    }

    public String getPageType() {
        return PageType;
    }

    public void setPageType(String PageType) {
        this.PageType = PageType;
    }
}
