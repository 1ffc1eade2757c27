/*
 * Keeps a single CacheCityInfoProxy wrapping the first CityInfoProvider given to initialize.
 * getInstance throws NotInitializedException until initialize has run.
 */
package com.peldavik.multibase.proxy

import com.peldavik.multibase.exception.NotInitializedException

class CacheCityInfoProxy private constructor(private var target: CityInfoProvider?):
    CityInfoProvider {
    companion object {
        private var instance: CacheCityInfoProxy ?= null
        fun getInstance():CacheCityInfoProxy {
            if(instance == null) {
                throw NotInitializedException()
            }else {
                return instance!!
            }
        }
        /**
         * Only the first call takes effect. The check is not synchronized.
         */
        fun initialize(target: CityInfoProvider) {
            if(instance == null) {
                instance =
                    CacheCityInfoProxy(target)
            }
        }
    }

    /**
     * Every getter, including latitude and longitude as Double, forwards to the wrapped provider
     * on each call.
     */
    override fun getZipCode(): String = target!!.zipCode
    override fun getCityId(): String = target!!.cityId
    override fun getCityKey(): String = target!!.cityKey
    override fun getCityName(): String = target!!.cityName
    override fun getCitySubName(): String = target!!.citySubName
    override fun getCityLatitude(): Double = target!!.cityLatitude
    override fun getCityLongitude(): Double = target!!.cityLongitude
}
