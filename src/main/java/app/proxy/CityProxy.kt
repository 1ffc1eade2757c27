/*
 * Exposes the current city to the multibase CityInfoProvider contract, reading the CityManager
 * singleton afresh on every call.
 */
package app.proxy

import com.peldavik.house.city.CityManager
import com.peldavik.multibase.proxy.CityInfoProvider

class CityProxy : CityInfoProvider {
    override fun getCityId(): String {
        return CityManager.getInstance().currentCityId
    }

    /**
     * City key and zip code both return currentCityId, so all three id getters yield the same
     * string.
     */
    override fun getCityKey(): String {
        return CityManager.getInstance().currentCityId
    }

    override fun getZipCode(): String {
        return CityManager.getInstance().currentCityId
    }

    override fun getCityName(): String {
        return CityManager.getInstance().cityName
    }

    override fun getCitySubName(): String {
        return CityManager.getInstance().citySubName
    }

    /**
     * Longitude and latitude each read cityLatLng in a separate call rather than from one shared
     * snapshot.
     */
    override fun getCityLongitude(): Double {
        return CityManager.getInstance().cityLatLng.longitude
    }

    override fun getCityLatitude(): Double {
        return CityManager.getInstance().cityLatLng.latitude
    }
}
