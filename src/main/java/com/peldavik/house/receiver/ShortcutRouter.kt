/*
 * Routes a push-click payload to a screen. navigate reads the "activity" entry of the map to
 * choose between the second-hand house list, the coupon list and the auction list, and reads
 * "parameters" only for the house list. Any other activity value opens nothing.
 */
package com.peldavik.house.receiver

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import com.peldavik.house.auction.AuctionListActivity
import com.peldavik.house.secondhouse.HouseListActivity
import com.peldavik.house.ui.activity.CouponListActivity

object ShortcutRouter {

    //二手房列表
    const val SECOND_HOUSE_LIST_KEY = "second_house_list_index"
    //竞拍房列表
    const val AUCTION_LIST_KEY = "auction_list_index"

    //新用户红包
    const val NEW_USER_RED_PACKET_KEY = "new_user_login_red_packet"

    /**
     * 1、二手房列表: second_house_list_index
     *  参数格式: key=value&key=value，只取第一组
     *
     * 2、新用户登录红包: new_user_login_red_packet
     *
     * 3、竞拍房: auction_list_index
     *
     */
    @JvmStatic
    fun navigate(receiverContext: Context, map: Map<String, String>) {
        // A push click comes with the receiver's context, outside any activity: screens open in a new task.
        val context = object : ContextWrapper(receiverContext) {
            override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
        // A missing entry matches none of the three keys, so nothing opens; a missing parameters
        // entry leaves both area values empty.
        val activity = map["activity"] ?: ""
        val params = map["parameters"] ?: ""
        if (activity == SECOND_HOUSE_LIST_KEY) {
            var areaId = ""
            var areaName = ""
            // Only the first pair is used: "12=Haidian&x=y" splits into ["12=Haidian", "x=y"], and
            // the first pair gives areaId "12" and areaName "Haidian".
            val first = params.split("&")
            if (first.isNotEmpty()) {
                val second = first[0].split("=")
                // A pair without "=" has one element and leaves both values empty; for "a=b=c",
                // parts after the second are dropped, giving "a" and "b".
                if (second.size > 1) {
                    areaId = second[0]
                    areaName = second[1]
                }
            }
            HouseListActivity.start(context, areaId, areaName)
        } else if (activity == NEW_USER_RED_PACKET_KEY) {
            context.startActivity(Intent(context, CouponListActivity::class.java))
        } else if (activity == AUCTION_LIST_KEY) {
            context.startActivity(Intent(context, AuctionListActivity::class.java))
        }
    }


}
