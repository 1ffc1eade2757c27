package com.peldavik.house.common

import android.app.Application
import com.peldavik.android.push.core.PushManager
import com.peldavik.house.city.CityManager

/**
 * 用户同意隐私协议后才初始化的组件（推送）；每个进程只初始化一次
 */
object AppInitializer {

    private var initialized = false

    fun init(application: Application) {
        if (initialized) return
        initialized = true
        // The push tag is the current city, the same tag CityManager unbinds on a city change.
        PushManager.init(application, CityManager.getInstance().currentCityId)
    }
}
