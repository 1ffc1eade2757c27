/*
 * Reports connectivity from the active network's NetworkInfo, obtained through
 * ConnectivityManager. The methods without a Context read the application context from AppContext.
 * Every query goes through activeInfo, so a missing service and a missing active network are both
 * treated as disconnected. getNetworkType sorts a connection first by its state, then by its
 * transport, and looks at the radio subtype only for mobile links.
 */
package com.peldavik.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * 网络状态
 */
public class NetworkUtils
{
    public enum NetworkType
    {
        NETWORK_WIFI, NETWORK_4G, NETWORK_3G, NETWORK_2G, NETWORK_UNKNOWN, NETWORK_NO
    }

    /**
     * Returns null both when the connectivity service is unavailable and when no network is
     * active; callers treat null as offline.
     */
    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected() {
        return isNetworkAvailable(AppContext.getContext());
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(AppContext.getContext());
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static NetworkType getNetworkType() {
        NetworkInfo info = activeInfo(AppContext.getContext());
        if (info == null || !info.isConnected())
            return NetworkType.NETWORK_NO;
        // Wi-Fi is checked before the mobile test, so a Wi-Fi link returns here without reaching
        // the subtype switch.
        if (info.getType() == ConnectivityManager.TYPE_WIFI)
            return NetworkType.NETWORK_WIFI;
        // Other transports, such as Ethernet or Bluetooth, end here as NETWORK_UNKNOWN rather than
        // being reported as offline.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE)
            return NetworkType.NETWORK_UNKNOWN;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetworkType.NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NetworkType.NETWORK_3G;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return NetworkType.NETWORK_4G;
            // Subtypes missing from these lists, including newer ones such as NETWORK_TYPE_NR,
            // fall back to NETWORK_UNKNOWN.
            default:
                return NetworkType.NETWORK_UNKNOWN;
        }
    }
}
