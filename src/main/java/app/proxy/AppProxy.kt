/*
 * Hands account and app details to the multibase AccountInfoProvider contract. Each getter reads
 * the SessionManager or CityManager singleton at call time, so it reflects the session and city as
 * they stand at that moment. The class keeps no state of its own.
 */
package app.proxy

import android.content.Context
import com.peldavik.house.Zhen22Application
import com.peldavik.house.account.session.SessionManager
import com.peldavik.house.city.CityManager
import com.peldavik.multibase.proxy.AccountInfoProvider

class AppProxy : AccountInfoProvider {
    override fun getToken(): String {
        return SessionManager.getInstance().token
    }

    override fun getCityId(): String {
        return CityManager.getInstance().currentCityId
    }

    override fun getChannel(): String {
        return "2"
    }

    /**
     * getNickname returns this same userId, so both getters report the same value.
     */
    override fun getUserId(): String {
        return SessionManager.getInstance().userId
    }

    override fun getBaseUrl(): String {
        return "https://api.company.example/v1/"
    }

    override fun getPhone(): String {
        // When no user is loaded, this returns an empty string rather than null; the avatar getter
        // below uses the same fallback.
        return SessionManager.getInstance().user?.telephone ?: ""
    }

    override fun getNickname(): String {
        // The chat kit sends this as its numeric chat id (user_id, read back as from_uid)
        return SessionManager.getInstance().userId
    }

    override fun getAvatarUrl(): String {
        return SessionManager.getInstance().user?.headimgurl ?: ""
    }

    override fun getAppContext(): Context {
        return Zhen22Application.appContext
    }
}
