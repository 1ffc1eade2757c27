package com.peldavik.multibase.proxy

import com.peldavik.multibase.exception.NotInitializedException

class CacheCityInfoProxy private constructor(private var target: CityInfoProvider?):
    CityInfoProvider {
    companion object {
        private var instance: CacheCityInfoProxy ?= null
        fun getInstance():CacheCityInfoProxy {
            // Throws until initialize has been called once.
            if(instance == null) {
                throw NotInitializedException()
            }else {
                return instance!!
            }
        }
        fun initialize(target: CityInfoProvider) {
            // Only the first initialize takes effect; any later target is ignored.
            if(instance == null) {
                instance =
                    CacheCityInfoProxy(target)
            }
        }
    }

    /**
     * Values are read from the provider on every access, not stored here.
     */
    override val zipCode: String
        get() = target!!.zipCode
    override val cityName: String
        get() = target!!.cityName
    override val provinceName: String
        get() = target!!.provinceName
    override val districtName: String
        get() = target!!.districtName
    override val latitude: Double
        get() = target!!.latitude
    override val longitude: Double
        get() = target!!.longitude
}
