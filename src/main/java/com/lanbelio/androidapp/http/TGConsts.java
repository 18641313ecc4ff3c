/*
 * Holds the app's fixed settings: folder and package names, service URLs, page-path fragments, the
 * app id and the page size. URLs built through srv are computed when the class first loads, and
 * they switch scheme and host if the tg.server system property is set at that moment. Static
 * fields initialize top to bottom, so aliCdn must stay above every initializer that reads it.
 */
package com.lanbelio.androidapp.http;

public class TGConsts {
    public static final String APP_ROOT_DIRECTORY = "androidapp";
    public static final String APP_DOWNLOAD_DIRECTORY = "downloads";
    public static final String APP_PACKAGENAME = "com.lanbelio";


    public static final Boolean IsDebug = false;

    //阿里CDN地址
    public static String aliCdn = "http://cdn.platform.example/";
    /**
     * Copies aliCdn's value at class load, so reassigning aliCdn later changes neither downLoad
     * nor Video_URL.
     */
    public static String downLoad = aliCdn;
    public static final String API_URL = getApiUrl();
    public static final String Imgs_URL = getImgsUrl();
    public static final String ALIPAY_URL = getAlipayUrl();
    /**
     * Literal URLs like this one skip srv, so tg.server never redirects them.
     */
    public static final String PDFBASE_URL = "https://images.media.example/";


    //微信H5页面支付
    public static final String WEIXIN_RUL = "https://app.saas.platform.example/api";
    public static final int APP_ID = 3;



    public static final String APP_DOWNLOAD = "http://m.platform.example/share/download.html";






    /**
     * 跳转订单详情页
     */
    public static final String PAY_SUCCESS = "/pay/order_info.aspx?oid=";
    /**
     * 去支付H5页面
     */
    public static final String PAY_WAIT = "/tgmobile/package/Android_order.aspx?oid=";

    /**
     * 获取物流信息
     */
    public static final String LOGISTICS = "/pages/myorderdes.html?oid=";


    /**
     * A relative path ending in an empty pid parameter: a host goes in front and the id goes after
     * the equals sign.
     */
    public static final String PAY_COURSEDETAILS = "/course/coursedetails.html?pid=";

    public static final String Video_URL = getVideoUrl();
    public static final String SHARE_OPEN_LIVE = getOpenLiveUrl();

    /**
     * 跳转模拟考试  介绍页面
     */
    public static final String MOCK_SHARE = "/bk/mk.html?paperId=";

    public static final String BASE_URL = getBaseUrl();
    public static final String JOB_SHEARCH_URL = "https://app.saas.platform.example/jobsearch/search.html";
    public static final String LEYU_URL = "http://chat.looyuoms.com/chat/chat/p.do?";
    public static final String SHARE_FREE_CLASS = "http://m.platform.example/pages/freeplaying.html";

    public static final int PAGE_SIZE = 20;
    //    购买地址
    public static final String WEB_PURCHASE_URL = getWebPurchaseUrl();

    // scheme+host from the tg.server property (e.g. http://127.0.0.1:8765) when it is set
    private static String srv(String url) {
        // The constants built from srv capture the property once at class load, while public
        // getters such as getAlipayUrl read it again on each call.
        String s = System.getProperty("tg.server");
        // The regex strips the scheme and the host, with any port, up to the first slash and keeps
        // the rest. E.g. with property value S, the API root becomes S followed by /api/.
        return s == null ? url : s + url.replaceFirst("^https?://[^/]+", "");
    }

    private static String getImgsUrl() {
        return srv("https://api.saas.platform.example/");

    }

    public static final String MOCK_SHARE_URL = getMockShareUrl();

    public static String getMockShareUrl() {
        return srv("https://app.saas.platform.example");
    }

    private static String getApiUrl() {
        return srv("https://app.saas.platform.example/api/");
    }
    public static String getDefaulExamID() {
        return "38";
    }


    public static String getAlipayUrl() {
        return srv("https://app.saas.platform.example");
    }

    private static String getVideoUrl() {
        // Passes aliCdn through srv, so video links follow tg.server while downLoad does not.
        return srv(aliCdn);
    }

    private static String getOpenLiveUrl() {
        return srv("https://app.saas.platform.example/live/MobileLive.html");
    }

    private static String getBaseUrl() {
        return srv("https://api.saas.platform.example/");
    }



    private static String getWebPurchaseUrl() {
        return srv("https://app.saas.platform.example");
    }


    public static final String UserAgreements_URL = "https://app.saas.platform.example/items/service/";

    public static final String ARREEMENT_URL = "https://app.saas.platform.example/items/policy/";
    /**
     * 从本地拿配置参数的标志
     */
    public static final int CONFIG_PATH = 1;

}
