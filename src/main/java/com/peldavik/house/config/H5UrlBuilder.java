package com.peldavik.house.config;

import android.net.Uri;

import com.peldavik.house.account.session.SessionManager;
import com.peldavik.house.city.CityManager;

/**
 * H5 页面地址（移动站 m.house.example），城市相关的页面带当前城市的简称
 */
public class H5UrlBuilder {

    private static final String WEB_ROOT = "https://m.house.example/";

    public static String getWebRootUrl() {
        return WEB_ROOT;
    }

    private static String cityRoot() {
        return WEB_ROOT + CityManager.getInstance().getCitySubName() + "/";
    }

    public static String getDiscoveryUrl() {
        return cityRoot() + "discovery";
    }

    /**
     * index selects the tab of the tool page, 0 for the first.
     */
    public static String getDiscoveryToolUrl(int index) {
        return cityRoot() + "discovery/tool?index=" + index;
    }

    public static String getHelpUrl() {
        return WEB_ROOT + "help";
    }

    public static String getAboutUsUrl() {
        return WEB_ROOT + "about";
    }

    public static String getJoinUrl() {
        return WEB_ROOT + "join";
    }

    public static String getUserAgreementUrl() {
        return WEB_ROOT + "agreement/user";
    }

    public static String getPrivacyAgreementUrl() {
        return WEB_ROOT + "agreement/privacy";
    }

    public static String getAgentAppUrl() {
        return WEB_ROOT + "agent/app";
    }

    public static String getCouponHelpUrl() {
        return WEB_ROOT + "coupon/help";
    }

    public static String getFpfUrl() {
        return cityRoot() + "fpf";
    }

    public static String getAxzUrl() {
        return cityRoot() + "axz";
    }

    /**
     * The steps of a deal, from contract to transfer.
     */
    public static String getDealFlowUrl() {
        return WEB_ROOT + "deal/flow";
    }

    public static String getAgentDetailUrl(String citySubName, String agentCode, String token) {
        return WEB_ROOT + citySubName + "/agent/" + agentCode + "?token=" + (token == null ? "" : token);
    }

    /**
     * The shared agent page is the page shown now with the agent code added.
     */
    public static String getH5AgentDetailUrl(String pageUrl, String agentCode) {
        return Uri.parse(pageUrl).buildUpon().appendQueryParameter("agent_code", agentCode).build().toString();
    }

    public static String getH5UrlRentHouse(String rentId) {
        return cityRoot() + "rent/" + rentId;
    }

    public static String getNewHouseNewsUrl(int newsId) {
        return cityRoot() + "newhouse/news/" + newsId;
    }

    /**
     * Mini program page that opens url in its web view.
     */
    public static String getMiniPathWebView(String url) {
        return "pages/webview/webview?url=" + Uri.encode(url);
    }

    /**
     * The logged-in account's id, sent as agent_id on activity pages.
     */
    public static String getCurrentAgentId() {
        return SessionManager.getInstance().getUserId();
    }
}
