/*
 * Holds the app's single login state and per-city demand in memory, backed by two stores:
 * SharedPrefs "session" for user id, chat sign, token and refresh token, and SpUtils for a Gson
 * copy of the whole LoginInfo and one Demand per city. A login flow sets the info with
 * setLoginInfo and then calls persistLoginInfo to write both stores. Getters read memory first and
 * fall back to prefs. logout and clearUser empty both stores. The instance is built when the class
 * loads, so CityManager and SpUtils must be usable by then.
 */
package com.peldavik.house.account.session;

import android.util.Log;

import com.google.gson.Gson;
import com.peldavik.base.util.SharedPrefs;
import com.peldavik.base.util.StringUtils;
import com.peldavik.chatuikit.remote.ChatManager;
import com.peldavik.common.utilCode.util.SpUtils;
import com.peldavik.house.Zhen22Application;
import com.peldavik.house.city.CityManager;
import com.peldavik.house.data.model.Demand;
import com.peldavik.house.data.model.User;
import com.peldavik.house.data.repository.AppointmentRepository;
import com.peldavik.house.data.repository.CommunityFavRepository;
import com.peldavik.house.data.repository.HouseFavRepository;

import java.util.HashMap;
import java.util.Map;

public class SessionManager {
    private static SessionManager INSTANCE = new SessionManager();
    /**
     * The current city id is appended to this prefix, so each city keeps its own demand entry in
     * SpUtils.
     */
    private static final String KEY_DEMAND_PREFIX = "sp-key-demand-";
    private static final String KEY_LOGIN_INFO = "sp-key-login-info";
    /**
     * Keyed by city id and created by the constructor; clearUser empties it but does not replace
     * it.
     */
    private Map<String, Demand> demandMap;
    private LoginInfo loginInfo;
    private boolean ready = false;
    private User user;

    private SessionManager() {
        loadDemandCache();
    }

    /**
     * Writes under the city that is current at call time, which is also the key setDemand used for
     * the map.
     */
    private void saveDemand(Demand demand) {
        String json = new Gson().toJson(demand);
        String stringBuilder = KEY_DEMAND_PREFIX +
                CityManager.getInstance().getCurrentCityId();
        SpUtils.getInstance().put(stringBuilder, json);
    }

    private void cacheLoginInfo(LoginInfo loginInfo) {
        // A null info is skipped, leaving any earlier JSON copy in place.
        if (loginInfo != null) {
            String loginInfoJson = new Gson().toJson(loginInfo);
            Log.d("缓存登录数据", "cacheLoginInfoToSp");
            SpUtils.getInstance().put(KEY_LOGIN_INFO, loginInfoJson);
        }
    }

    private void clearLoginInfoCache() {
        SpUtils.getInstance().remove(KEY_LOGIN_INFO);
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null when nothing was cached. A malformed string makes Gson throw here, whereas the
     * demand loader below catches its parse errors.
     */
    private LoginInfo loadLoginInfo() {
        String loginInfoJson = SpUtils.getInstance().getString(KEY_LOGIN_INFO);
        if (loginInfoJson == null || loginInfoJson.isEmpty()) {
            return null;
        }
        return new Gson().fromJson(loginInfoJson, LoginInfo.class);
    }

    private void loadDemandCache() {
        if (demandMap == null) {
            demandMap = new HashMap<>();
        }
        Gson gson = new Gson();
        String currentCityId = CityManager.getInstance().getCurrentCityId();
        String stringBuilder = KEY_DEMAND_PREFIX +
                currentCityId;
        String demandCacheStr = SpUtils.getInstance().getString(stringBuilder);
        // Bad JSON is logged and dropped, leaving the map without an entry for this city.
        if (!StringUtils.isEmpty(demandCacheStr)) {
            try {
                demandMap.put(currentCityId, gson.fromJson(demandCacheStr, Demand.class));
            } catch (Exception e) {
                Log.e("缓存需求", "initDemandByCache: ", e);
            }
        }
    }

    /**
     * Both ids go into the same "session" prefs that saveSession(null) and logout clear.
     */
    public void saveLoginIds(String userId, String imSign) {
        new SharedPrefs("session").putString("user_id", userId);
        saveImSign(imSign);
    }

    public void saveImSign(String imSign) {
        new SharedPrefs("session").putString("im_sign", imSign);
    }

    /**
     * Does nothing while loginInfo is null. Otherwise it writes the prefs values first, then the
     * full JSON copy. Every completed login (code, one-key, WeChat, complete info, bind phone)
     * stores its session here, so here the user's favourites, followed communities and
     * appointments are downloaded into the local store and the chat socket is bound to the account.
     */
    public void persistLoginInfo() {
        LoginInfo loginInfo = this.loginInfo;
        if (loginInfo != null) {
            saveLoginIds(loginInfo.getUserId(), loginInfo.getImSign());
            // If the session is null, saveSession clears the whole "session" prefs, wiping the
            // user id and sign just written on the line above.
            saveSession(loginInfo.getSession());
            cacheLoginInfo(loginInfo);
            HouseFavRepository.getInstance(Zhen22Application.appContext).syncFavs();
            CommunityFavRepository.getInstance(Zhen22Application.appContext).syncFavorites();
            AppointmentRepository.getInstance(Zhen22Application.appContext).syncAppointments();
            ChatManager.Companion.rebindAccount();
        }
    }

    public void saveSession(UserSession userSession) {
        SharedPrefs sharedPrefs = new SharedPrefs("session");
        if (userSession == null) {
            sharedPrefs.clear();
            return;
        }
        sharedPrefs.putString("token", userSession.getToken());
        sharedPrefs.putString("refresh_token", userSession.getRefresh_token());
    }

    public void logout() {
        // Drops the in-memory info and its JSON copy; the next line then removes token, refresh
        // token, user id and sign from prefs.
        clearLoginInfo();
        new SharedPrefs("session").clear();
    }

    public void clearLoginInfo() {
        loginInfo = null;
        clearLoginInfoCache();
    }

    /**
     * This getter and the token getters prefer the in-memory login info. They read prefs,
     * defaulting to "", only when it is null (the token getters also when its session is null).
     */
    public String getImSign() {
        LoginInfo loginInfo = this.loginInfo;
        if (loginInfo == null) {
            return new SharedPrefs("session").getStringOrDefault("im_sign", "");
        }
        return loginInfo.getImSign();
    }

    public String getRefreshToken() {
        LoginInfo loginInfo = this.loginInfo;
        if (loginInfo == null || loginInfo.getSession() == null) {
            return new SharedPrefs("session").getStringOrDefault("refresh_token", "");
        }
        return loginInfo.getSession().getRefresh_token();
    }

    /**
     * Unlike the other getters, this one lazily restores the info from the JSON copy and keeps it
     * in memory. After it runs, getToken, getImSign and getUserId read from that restored info
     * too.
     */
    public LoginInfo getLoginInfo() {
        if (loginInfo == null) {
            loginInfo = loadLoginInfo();
        }
        return loginInfo;
    }

    public String getToken() {
        LoginInfo loginInfo = this.loginInfo;
        if (loginInfo == null || loginInfo.getSession() == null) {
            return new SharedPrefs("session").getStringOrDefault("token", "");
        }
        return loginInfo.getSession().getToken();
    }

    public User getUser() {
        return this.user;
    }

    public Demand getDemand() {
        // The cache is reread only when the map is empty. If the map holds an entry for another
        // city, the lookup below returns null for the current one without touching prefs.
        if (demandMap.isEmpty()) {
            loadDemandCache();
        }
        if (demandMap.isEmpty()) {
            return null;
        }
        return demandMap.get(CityManager.getInstance().getCurrentCityId());
    }

    public String getUserId() {
        // With no in-memory info, this falls back to the prefs user_id, or "" if it is absent.
        LoginInfo loginInfo = this.loginInfo;
        if (loginInfo != null) {
            return loginInfo.getUserId();
        }
        String stringOrDefault = new SharedPrefs("session").getStringOrDefault("user_id", "");
        Log.e("user_id", stringOrDefault);
        return stringOrDefault;
    }

    public boolean isLoggedIn() {
        // Example: after logout, loginInfo is null and the prefs token is gone, so getToken yields
        // "" and this returns false.
        return StringUtils.isNotEmpty(getToken());
    }

    public boolean isReady() {
        return this.ready;
    }

    public void clearUser() {
        this.user = null;
        // Demand is cleared from memory only. The per-city SpUtils entries stay, and getDemand
        // reloads one once it finds the map empty.
        demandMap.clear();
        logout();
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public synchronized void setUser(User user) {
        // Synchronized so this read and the replace below act as one step. If the previous user
        // had its coupon status set, the status is copied onto the new user so a refreshed profile
        // keeps it. In that case the new user must be non-null.
        if (this.user != null && this.user.isHasSetRegisterCouponStatus()) {
            user.setRegisterCouponStatus(this.user.getRegisterCouponStatus());
        }
        this.user = user;
    }

    public void setDemand(Demand demand) {
        if (demandMap == null) {
            return;
        }
        // Memory and the SpUtils entry for the current city are updated together.
        demandMap.put(CityManager.getInstance().getCurrentCityId(), demand);
        saveDemand(demand);
    }
}
