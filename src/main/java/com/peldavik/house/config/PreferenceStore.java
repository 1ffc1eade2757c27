package com.peldavik.house.config;

import com.alibaba.fastjson.JSON;
import com.peldavik.base.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用偏好存储（SharedPreferences "preference_store"）：验证码间隔与发送时间、弹窗展示时间、
 * 发现页红点时间、小区浏览时间、订阅房源数等
 */
public class PreferenceStore {

    private static final String SP_NAME = "preference_store";

    private static final String KEY_CODE_INTERVAL = "code_interval";
    private static final String KEY_LAST_VALIDATION_CODE_TIME = "last_validation_code_time";
    private static final String KEY_DEMAND_HOUSE_COUNT = "demand_house_count";
    private static final String KEY_DRAW_GUIDE_SHOWN_TIME = "draw_guide_shown_time";
    private static final String KEY_CONCERN_TIP_SHOWN = "concern_tip_shown";
    private static final String KEY_VOTE_HINT_SHOW_TIME = "vote_hint_show_time";
    private static final String KEY_HOME_COUPON_SHOW_TIME = "home_coupon_show_time";
    private static final String PREFIX_HOME_POP_AD = "home_pop_ad_show_time_";
    private static final String PREFIX_DISCOVERY_NOTICE = "discovery_notice_time_";
    private static final String PREFIX_DISCOVERY_NOTICE_READ = "discovery_notice_read_time_";
    private static final String PREFIX_COMMUNITY_VISIT = "community_visit_time_";
    private static final String PREFIX_CONSULTATION_AGENTS = "consultation_agents_";
    private static final String PREFIX_HOUSE_SIGN = "house_sign_";

    /**
     * Default interval between two verification codes, in seconds, until the server sends one.
     */
    private static final int DEFAULT_CODE_INTERVAL = 60;

    private static SharedPrefs prefs() {
        return new SharedPrefs(SP_NAME);
    }

    // ─── Verification codes ──────────────────────────────────────────────────

    /**
     * Seconds to wait before another code may be requested, as the server last sent it.
     */
    public static void setCodeInterval(int seconds) {
        prefs().putInt(KEY_CODE_INTERVAL, seconds > 0 ? seconds : DEFAULT_CODE_INTERVAL);
    }

    public static int getCodeInterval() {
        return prefs().getIntOrDefault(KEY_CODE_INTERVAL, DEFAULT_CODE_INTERVAL);
    }

    public static int getValidationCodeIntervalTime() {
        return getCodeInterval();
    }

    public static void saveLastValidationCodeTime(long millis) {
        prefs().putLong(KEY_LAST_VALIDATION_CODE_TIME, millis);
    }

    public static long getLastValidationCodeTime() {
        return prefs().getLongOrDefault(KEY_LAST_VALIDATION_CODE_TIME, 0);
    }

    /**
     * The send time the login screen saved through saveLastValidationCodeTime.
     */
    public static long getLastCodeSendTime() {
        return getLastValidationCodeTime();
    }

    /**
     * The same send time as saveLastValidationCodeTime: the bind screen's presenter saves it
     * under that name and the screen reads it back under this one.
     */
    public static void setSmsCodeSentTime(long millis) {
        saveLastValidationCodeTime(millis);
    }

    public static long getSmsCodeSentTime() {
        return getLastValidationCodeTime();
    }

    // ─── Subscribed houses ───────────────────────────────────────────────────

    public static void saveDemandHouseCount(int count) {
        prefs().putInt(KEY_DEMAND_HOUSE_COUNT, count);
    }

    public static int getDemandHouseCount() {
        return prefs().getIntOrDefault(KEY_DEMAND_HOUSE_COUNT, 0);
    }

    public static void clearDemandHouseCount() {
        prefs().remove(KEY_DEMAND_HOUSE_COUNT);
    }

    // ─── Guides, tips and pop-ups ────────────────────────────────────────────

    public static void setDrawGuideShownTime(long millis) {
        prefs().putLong(KEY_DRAW_GUIDE_SHOWN_TIME, millis);
    }

    public static long getDrawGuideShownTime() {
        return prefs().getLongOrDefault(KEY_DRAW_GUIDE_SHOWN_TIME, 0);
    }

    public static void setConcernTipShown() {
        prefs().putBoolean(KEY_CONCERN_TIP_SHOWN, true);
    }

    public static boolean isConcernTipShown() {
        return prefs().getBooleanOrDefault(KEY_CONCERN_TIP_SHOWN, false);
    }

    public static void saveVoteHintShowTime(long seconds) {
        prefs().putLong(KEY_VOTE_HINT_SHOW_TIME, seconds);
    }

    public static long getVoteHintShowTime() {
        return prefs().getLongOrDefault(KEY_VOTE_HINT_SHOW_TIME, 0);
    }

    public static void saveHomeCouponShowTime(long millis) {
        prefs().putLong(KEY_HOME_COUPON_SHOW_TIME, millis);
    }

    public static long getHomeCouponShowTime() {
        return prefs().getLongOrDefault(KEY_HOME_COUPON_SHOW_TIME, 0);
    }

    public static void saveHomePopAdShowTime(String adId, long millis) {
        prefs().putLong(PREFIX_HOME_POP_AD + adId, millis);
    }

    public static long getHomePopAdShowTime(String adId) {
        return prefs().getLongOrDefault(PREFIX_HOME_POP_AD + adId, 0);
    }

    // ─── Discovery badges ────────────────────────────────────────────────────

    /**
     * The newest content time the server announced for a discovery tab (house, knowledge,
     * activity), in seconds.
     */
    public static void saveDiscoveryNoticeTime(String type, long seconds) {
        prefs().putLong(PREFIX_DISCOVERY_NOTICE + type, seconds);
    }

    public static void saveDiscoveryNoticeReadTime(String type, long seconds) {
        prefs().putLong(PREFIX_DISCOVERY_NOTICE_READ + type, seconds);
    }

    // ─── Communities, agents and houses ──────────────────────────────────────

    public static void saveCommunityVisitTime(int communityId, long seconds) {
        prefs().putLong(PREFIX_COMMUNITY_VISIT + communityId, seconds);
    }

    public static long getCommunityVisitTime(int communityId) {
        return prefs().getLongOrDefault(PREFIX_COMMUNITY_VISIT + communityId, 0);
    }

    /**
     * The list compares a community's latest listing time with the time it was last visited,
     * which saveCommunityVisitTime stores.
     */
    public static long getCommunityLatestProspectTime(int communityId) {
        return getCommunityVisitTime(communityId);
    }

    public static void saveConsultationAgents(String userId, List<String> agentIds) {
        prefs().putString(PREFIX_CONSULTATION_AGENTS + userId, JSON.toJSONString(agentIds));
    }

    /**
     * Never null: an empty list when the user consulted nobody yet.
     */
    public static List<String> getConsultationAgents(String userId) {
        String text = prefs().getStringOrDefault(PREFIX_CONSULTATION_AGENTS + userId, null);
        List<String> ids = text == null ? null : JSON.parseArray(text, String.class);
        return ids == null ? new ArrayList<String>() : ids;
    }

    public static String getHouseSign(String houseId) {
        return prefs().getStringOrDefault(PREFIX_HOUSE_SIGN + houseId, "");
    }
}
