/*
 * Shows the house list for one subway line and station: start() packs line, station and house type
 * into the intent, and initView() reads them back, picks a fragment by house type and places it in
 * flContent. When no fragment applies, the activity finishes. Both sides share the extra keys
 * through the companion constants.
 */
package com.peldavik.house.map.subway

import android.content.Context
import android.content.Intent
import com.peldavik.house.R
import com.peldavik.multibase.ui.BaseActivity

class SubwayHouseActivity : BaseActivity() {
    override fun getLayoutResId(): Int {
        return R.layout.activity_subway_house
    }

    override fun initView() {
        // -1 marks a missing extra; station is passed on to the fragment unchecked.
        val line: Int = intent.getIntExtra(PARAMS_LINE, -1)
        val station: Int = intent.getIntExtra(PARAMS_STATION, -1)
        if (line == -1) {
            finish()
        }
        val houseType: Int = intent.getIntExtra(PARAMS_HOUSE_TYPE, HOUSE_TYPE_SECOND)
        // Second-hand and unknown types both yield null and so reach finish() below; for example
        // houseType 1 gives no fragment, while 3 gives the auction fragment.
        val fragment = when (houseType) {
            SubwayHouseActivity.HOUSE_TYPE_SECOND -> {
                null
            }
            SubwayHouseActivity.HOUSE_TYPE_NEW -> {
                NewHouseSubwayFragment.create(line, station)
            }
            SubwayHouseActivity.HOUSE_TYPE_AUCTION -> {
                AuctionSubwayFragment.newInstance(line, station)
            }
            else -> {
                null
            }
        }
        if (fragment != null) {
            // After recreation the fragment manager restores the earlier fragment into flContent,
            // so adding only when it is empty avoids a second copy.
            if (supportFragmentManager.findFragmentById(R.id.flContent) == null) {
                supportFragmentManager.beginTransaction().add(R.id.flContent, fragment).commit()
            }
        } else {
            finish()
        }
    }

    override fun initData() {

    }

    companion object {
        const val HOUSE_TYPE_SECOND = 1
        const val HOUSE_TYPE_NEW = 2
        const val HOUSE_TYPE_AUCTION = 3
        const val PARAMS_LINE = "params-line"
        const val PARAMS_STATION = "params-station"
        const val PARAMS_HOUSE_TYPE = "params-house-tyoe"

        @JvmStatic
        fun start(context: Context, line: Int, station: Int, houseType: Int = HOUSE_TYPE_SECOND) {
            val intent = Intent(context, SubwayHouseActivity::class.java)
            intent.putExtra(PARAMS_LINE, line)
            intent.putExtra(PARAMS_STATION, station)
            intent.putExtra(PARAMS_HOUSE_TYPE, houseType)
            context.startActivity(intent)
        }
    }
}
