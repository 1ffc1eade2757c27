/*
 * Binds one recommended second-hand house into a recycler row: text fields, an optional agent
 * block, and a media area that shows either a video player or a still cover image. Each view is
 * looked up once when the holder is built and reused on every bind. bindHouse gives the player
 * this row's position and the shared tag before attaching the video URL. It then chooses which
 * media view is visible from the length of that URL.
 */
package com.peldavik.house.material.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.loadImage
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.peldavik.android.video.media.CustomVideoView
import com.peldavik.common.view.widget.AgentNameLayout
import com.peldavik.house.R
import com.peldavik.house.data.bean.RecommendSecondHouse
import de.hdodenhof.circleimageview.CircleImageView

class RecommendHouseViewHolder(
    itemView: View,
    var context: Context,
) : RecyclerView.ViewHolder(itemView) {
    var recyclerAdapter: RecommendHouseAdapter2? = null
    var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = GSYVideoOptionBuilder()

    val tvHouseTitle = itemView.findViewById<TextView>(R.id.tvHouseTitle)
    val tvHouseTotalPrice = itemView.findViewById<TextView>(R.id.tvHouseTotalPrice)
    val tvHouseUnitPrice = itemView.findViewById<TextView>(R.id.tvHouseUnitPrice)
    val tvHouseAddress = itemView.findViewById<TextView>(R.id.tvHouseAddress)
    val tvRecommendContent = itemView.findViewById<TextView>(R.id.tvReCommentContent)
    val tvHouseInfo = itemView.findViewById<TextView>(R.id.tvHouseInfo)

    val ivHouse = itemView.findViewById<ImageView>(R.id.ivHouse)
    val civAgentAvatar = itemView.findViewById<CircleImageView>(R.id.civAgentAvatar)
    val agentNameLayout = itemView.findViewById<AgentNameLayout>(R.id.agentNameLayout)
    val tvAgentIntro = itemView.findViewById<TextView>(R.id.tvAgentIntro)
    val ivChat = itemView.findViewById<ImageView>(R.id.ivChat)
    val ivPhone = itemView.findViewById<ImageView>(R.id.ivPhone)
    var vvHouse: CustomVideoView = itemView.findViewById(R.id.vvHouse)


    fun bindHouse(
        position: Int,
        houseItem: RecommendSecondHouse
    ) {

        tvHouseTitle.text = houseItem.name
        tvHouseTotalPrice.text = houseItem.totalPrice;
        tvHouseUnitPrice.text = houseItem.unitPrice;
        tvHouseAddress.text = houseItem.communityAddress
        tvHouseInfo.text = houseItem.houseInfo
        tvRecommendContent.text = houseItem.comment

        // When contact_agent is null the avatar and agent-name views are not written at all, so a
        // recycled row shows whatever it held before.
        if (houseItem.contact_agent != null) {
            civAgentAvatar.loadImage(houseItem.contact_agent.avatar)
            agentNameLayout.setAgentName(houseItem.contact_agent.name)
            agentNameLayout.setBrandName(houseItem.contact_agent.brand_name)
            agentNameLayout.setIconLicenceVisible(houseItem.contact_agent.has_business_licence)
        }

        val cover = houseItem.cover
        // The cover is loaded into the image view even when the video ends up visible, and the
        // same cover also goes to the player below.
        ivHouse.loadImage(cover)

        val header: MutableMap<String, String> = HashMap()
        header["ee"] = "33"

        vvHouse.setPlayPosition(position)
        vvHouse.setPlayTag(TAG)
        vvHouse.setUp(houseItem.video_url, true, "")

        vvHouse.loadCover(houseItem.cover,R.drawable.house_default)
        vvHouse.setNeedMute(true)
        // length counts characters, so an empty URL gives 0 and takes the else branch, while any
        // non-empty string, even a single space, counts as a video.
        val res: Int = houseItem.video_url.length
        // show the video player only when the house has a video
        if (res > 0) {
            // Both views are set on every bind because a recycled holder may still be in the other
            // state.
            vvHouse.visibility = View.VISIBLE
            ivHouse.visibility = View.GONE
        } else {
            vvHouse.visibility = View.GONE
            ivHouse.visibility = View.VISIBLE
        }

    }



    companion object {
        /**
         * Every holder passes this one tag to setPlayTag.
         */
        const val TAG = "RecyclerView2List"
    }

}
