package com.peldavik.house.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.peldavik.house.data.model.CenterInfo

/**
 * 用手机上的地图应用导航到门店
 */
object NavigationUtils {

    private const val TAG = "NavigationUtils"

    /**
     * Opens a map app at the centre through a geo: link; without a map app nothing happens.
     */
    fun openMapNavigation(context: Context, center: CenterInfo) {
        val uri = Uri.parse("geo:${center.a_lat},${center.a_lng}?q=${center.a_lat},${center.a_lng}(${Uri.encode(center.name ?: "")})")
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "openMapNavigation: no map app")
        }
    }

    fun openCenterNavigation(context: Context, center: CenterInfo) = openMapNavigation(context, center)
}
