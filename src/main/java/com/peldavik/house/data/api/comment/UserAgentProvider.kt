/*
 * Builds the User-Agent string from the app version, the system version, the device model and the
 * current network type, and ends it with a fixed " U/0" suffix.
 */
package com.peldavik.house.data.api.comment

import android.os.Build
import com.peldavik.base.util.AppContext
import com.peldavik.base.util.DensityUtil
import com.peldavik.base.util.NetworkUtils

object UserAgentProvider {

    fun buildUserAgent(): String? {
        val versionName: String? = DensityUtil.getVersionName(AppContext.getContext())
        val sdkInt: String? = DensityUtil.getSystemVersion()

        return StringBuilder()
            .append("zhen22/$versionName")
            .append(" Android/$sdkInt")
            .append(" (${Build.MODEL})")
            .append(
            when (NetworkUtils.getNetworkType()) {
                NetworkUtils.NetworkType.NETWORK_WIFI -> " NET/WIFI"
                NetworkUtils.NetworkType.NETWORK_2G -> " NET/2G"
                NetworkUtils.NetworkType.NETWORK_3G -> " NET/3G"
                NetworkUtils.NetworkType.NETWORK_4G -> " NET/4G"
                else -> " NET/mobile"
            }
        ).append(" U/0").toString()
    }
}
