/*
 * Lets shared module screens open the host app's chat, agent, community and house pages without
 * depending on them. The open methods launch a page directly. The ForResult methods start a page
 * whose result returns to the given Activity under requestCode. The create methods return an
 * Intent for the caller to launch.
 */
package com.peldavik.multibase.proxy

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * 由主工程实现的页面跳转
 */
interface StartActivityBridge {

    fun openAgentChat(context: Context, agentId: String, agentName: String, avatarUrl: String, isAgent: Boolean)

    fun openAgentProfile(context: Context, agentId: String)

    fun openCommunity(context: Context, communityId: String)

    fun openHouse(context: Context, houseId: String)

    fun openHouseAgent(context: Context, houseId: String)

    fun openHouseDetail(activity: Context, houseId: String)

    fun openHouseReport(activity: Context, houseId: String)

    fun startCommunityForResult(activity: Activity, requestCode: Int)

    fun startHouseForResult(activity: Activity, requestCode: Int)

    fun startAgentForResult(activity: Activity, requestCode: Int)

    fun createHouseIntent(activity: Activity): Intent

    fun createAgentIntent(context: Context): Intent
}
