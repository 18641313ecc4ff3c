/*
 * App settings result extending LRBaseHttpBean. It holds a header tag, hotline text, and integer
 * switches for class display, the live schedule, holiday order handling and the buy button.
 */
package com.lanbelio.androidapp.been;

public class AppConfig extends LRBaseHttpBean {


    /**
     *AppShowClassMode：APP上课方式，0,显示内部课，1，显示直播班，2，none，都显示
     *AppShowLiveClassWoDeKeBiao：是否显示直播互动班我课表，1，显示，0，不显示
     *header：当前套壳的头标识，值需要和头的需要一致
     *AppGuoQi:0正常，1国庆中，收到订单变成待处理订单
     *keFuReXian:客服热线
     */
    private String header;
    private String keFuReXian;
    /**
     * An unset value reads 0, the internal-class mode in the list above.
     */
    private int AppShowClassMode;
    /**
     * The only field with an initializer: an instance that is never given a value reads 1 here,
     * while the other ints read 0.
     */
    private int AppShowLiveClassWoDeKeBiao=1;
    private int AppGuoQi;
     /**
      * Since 0 means shown, an unset value leaves the buy button shown.
      */
     private int ShowGouMaiBtn; // 0、显示   1、不显示


    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getKeFuReXian() {
        return keFuReXian;
    }

    public void setKeFuReXian(String keFuReXian) {
        this.keFuReXian = keFuReXian;
    }

    public int getAppShowClassMode() {
        return AppShowClassMode;
    }

    public void setAppShowClassMode(int appShowClassMode) {
        AppShowClassMode = appShowClassMode;
    }

    public int getAppShowLiveClassWoDeKeBiao() {
        return AppShowLiveClassWoDeKeBiao;
    }

    public void setAppShowLiveClassWoDeKeBiao(int appShowLiveClassWoDeKeBiao) {
        AppShowLiveClassWoDeKeBiao = appShowLiveClassWoDeKeBiao;
    }

    public int getAppGuoQi() {
        return AppGuoQi;
    }

    public void setAppGuoQi(int appGuoQi) {
        AppGuoQi = appGuoQi;
    }

    public int getShowGouMaiBtn() {
        return ShowGouMaiBtn;
    }

    public void setShowGouMaiBtn(int showGouMaiBtn) {
        ShowGouMaiBtn = showGouMaiBtn;
    }
}
