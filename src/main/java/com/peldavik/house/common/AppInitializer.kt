package com.peldavik.house.common

import android.app.Activity
import com.peldavik.android.push.core.PushManager
import com.peldavik.house.city.CityManager

/**
 * 用户同意隐私协议后才初始化的组件（推送）；推送服务每个进程只初始化一次，设备自己的推送通道（小米、华为）每次启动时用启动页注册
 */
object AppInitializer {

    private var initialized = false

    fun init(activity: Activity) {
        // The push tag is the current city, the same tag CityManager unbinds on a city change.
        val tag = CityManager.getInstance().currentCityId
        if (!initialized) {
            initialized = true
            PushManager.init(activity.application, tag)
        }
        PushManager.register(activity, tag)
    }
}
