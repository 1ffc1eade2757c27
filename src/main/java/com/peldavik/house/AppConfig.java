/*
 * Holds compile-time constants shared across the app: third-party app ids, activity request codes,
 * and the base URLs of the backend services and the WebSocket endpoint.
 */
package com.peldavik.house;

public class AppConfig {
    /**
     * AccountManageActivity creates its WeChat API client with this id.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final int IM_APP_ID = 0;
    public static final String IM_SECONDARY_APP_ID = "YOUR_IM_APP_ID";

    public static final int SERVER_PORT = 5173;

    public static final int REQUEST_CODE_FIRST = 87;

    public static final int REQUEST_CODE_SECOND = 88;

    //接口相关
    public static final String API_BASE_URL = "https://api.sample.example/v1/";

    public static final String COUPON_BASE_URL = "https://coupon.sample.example/v1/";

    public static final String STATIC_BASE_URL = "https://static.sample.example/";

    public static final String REPORT_BASE_URL = "https://report-statistics.sample.example/";

    public static final String FILE_BASE_URL = "https://file.sample.example/app/android/";

    public static final String FINANCE_BASE_URL = "https://finance.sample.example/";

    /**
     * Given to ChatManager.init when the application starts.
     */
    public static final String WSS_URL = "wss://api.sample.example/wss";

    /**
     * Filled with String.format from three arguments in order: two path segments, then the
     * agent_id query value.
     */
    public static final String ACTIVITY_URL_FORMAT = "https://m.sample.example/%s/activity/newhouse_page/%s?agent_id=%s&from=app";

    //配置相关
    public static final String H5_BASE_URL = "https://api.sample.example";

    public static final String API_HOST = "https://api.sample.example";


    /**
     * Boxed Boolean, so comparing it with another Boolean needs equals rather than ==.
     */
    public static final Boolean DEBUG_ENABLED = false;

    /**
     * 拉起小程序的版本：调试包拉起体验版，正式包拉起正式版
     */
    public static final boolean MINI_PROGRAM_TEST = BuildConfig.DEBUG;
}
