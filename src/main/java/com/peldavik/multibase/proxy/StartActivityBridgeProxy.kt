/*
 * Keeps one process-wide proxy that forwards activity navigation requests to a StartActivityBridge
 * supplied once through init. Callers reach it through getInstance and depend only on the
 * interface, while the real implementation is registered elsewhere. init must run before
 * getInstance, which otherwise throws NotInitializedException. Every navigation call is passed on
 * unchanged, with the same arguments, to the registered bridge.
 */
package com.peldavik.multibase.proxy

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.peldavik.multibase.exception.NotInitializedException

/**
 * Forwards every call to the registered bridge; calls are ignored while no bridge is set.
 */
class StartActivityBridgeProxy private constructor(target: StartActivityBridge) : StartActivityBridge {

    /**
     * Kept nullable so each forwarding method can use a safe call; the constructor always sets it,
     * and nothing in this class clears it.
     */
    private var target: StartActivityBridge? = target

    companion object {
        private var instance: StartActivityBridgeProxy? = null

        /**
         * Only the first call takes effect: later calls keep the first bridge, even when they pass
         * a different one.
         */
        fun init(target: StartActivityBridge) {
            if (instance == null) {
                instance = StartActivityBridgeProxy(target)
            }
        }

        /**
         * The cast below cannot fail, because a null instance has already thrown.
         */
        fun getInstance(): StartActivityBridgeProxy {
            if (instance == null) {
                throw NotInitializedException()
            }

            return instance as StartActivityBridgeProxy
        }
    }


    override fun openAgentChat(
        context: Context,
        agentId: String,
        agentName: String,
        avatarUrl: String,
        isAgent: Boolean
    ) {
        target?.openAgentChat(context, agentId, agentName, avatarUrl, isAgent)
    }

    override fun openAgentProfile(context: Context, agentId: String) {
        target?.openAgentProfile(context, agentId)
    }

    override fun openCommunity(context: Context, communityId: String) {
        target?.openCommunity(context, communityId)
    }

    override fun openHouse(context: Context, houseId: String) {
        target?.openHouse(context, houseId)
    }

    override fun openHouseAgent(context: Context, houseId: String) {
        target?.openHouseAgent(context, houseId)
    }

    override fun openHouseDetail(activity: Context, houseId: String) {
        target?.openHouseDetail(activity, houseId)
    }

    override fun openHouseReport(activity: Context, houseId: String) {
        target?.openHouseReport(activity, houseId)
    }

    override fun startCommunityForResult(activity: Activity, requestCode: Int) {
        target?.startCommunityForResult(activity, requestCode)
    }

    override fun startHouseForResult(activity: Activity, requestCode: Int) {
        target?.startHouseForResult(activity, requestCode)
    }

    override fun startAgentForResult(activity: Activity, requestCode: Int) {
        target?.startAgentForResult(activity, requestCode)
    }

    /**
     * Unlike the forwarding methods that return nothing, these two must return an Intent, so a
     * null target ends in a NullPointerException instead of being skipped.
     */
    override fun createHouseIntent(activity: Activity): Intent {
        return target?.createHouseIntent(activity)!!
    }

    override fun createAgentIntent(context: Context): Intent {
        return target?.createAgentIntent(context)!!
    }
}
