/*
 * Binds a caller-owned list of recommended new-house listings to a RecyclerView, inflating one row
 * per entry. The caller can later append to the list or replace its contents, and each change is
 * followed by a full refresh. Binding a row fills its text, agent block and pictures from one
 * listing. It also wires four tap targets to a single listener registered by the host, and taps do
 * nothing until that listener is set. Views are looked up by id on every bind rather than cached
 * in the holder.
 */
package com.peldavik.house.material.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.loadImage
import app.ext.loadRoundedImage
import com.peldavik.common.view.widget.AgentNameLayout
import com.peldavik.house.R
import com.peldavik.house.data.bean.DesignPic
import com.peldavik.house.data.bean.RecommendNewHouse
import de.hdodenhof.circleimageview.CircleImageView

/**
 * newHouseList keeps the same ArrayList object that was passed in, so addData and replaceData also
 * change the caller's list.
 */
class NewHouseAdapter(val context: Context,var newHouseList: ArrayList<RecommendNewHouse>) :
    RecyclerView.Adapter<NewHouseAdapter.NewHouseViewHolder>() {

    /**
     * Phone taps report only the agent's telephone string, while the other three callbacks receive
     * the whole listing.
     */
    interface OnHouseClickListener {
        fun onCallClick(phoneNum: String)
        fun onMessageClick(house: RecommendNewHouse)
        fun onAgentClick(house: RecommendNewHouse)
        fun onItemClick(house: RecommendNewHouse)
    }

    /**
     * Only one listener is held, and a second setter call replaces the first; while it is null,
     * every handler's safe call ignores the tap.
     */
    private var onItemClickListener: OnHouseClickListener? = null

    fun setOnItemClickListener(onItemClickListener: OnHouseClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Appends after the existing entries, but notifyDataSetChanged still redraws every row rather
     * than only the added range.
     */
    fun addData(data: List<RecommendNewHouse>) {
        newHouseList.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Clearing first means passing an empty list leaves the adapter showing nothing.
     */
    fun replaceData(data: List<RecommendNewHouse>) {
        newHouseList.clear()
        newHouseList.addAll(data)
        notifyDataSetChanged()
    }
    /**
     * The count follows the live list, so edits made to newHouseList outside these two methods
     * appear only after a notify call.
     */
    override fun getItemCount(): Int {
        return newHouseList.size
    }

    override fun onBindViewHolder(holder: NewHouseViewHolder, position: Int) {
        holder.bind(newHouseList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewHouseViewHolder {
        // Passing parent with attachToRoot false applies the row layout's params and lets
        // RecyclerView attach the view itself.
        return NewHouseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_recommend_newhouse_layout, parent, false))
    }

    /**
     * Declared inner so bind and the handlers can reach the adapter's context and listener.
     */
    inner class NewHouseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Recycled holders keep the texts, visibility and click lambdas of their previous listing,
         * so each of these is set again on every bind.
         */
        fun bind(newHouse: RecommendNewHouse) {
            itemView.findViewById<AgentNameLayout>(R.id.agentNameLayout).setAgentName(newHouse.contact_agent.name)
            itemView.findViewById<AgentNameLayout>(R.id.agentNameLayout).setBrandName(newHouse.contact_agent.brand_name)
            itemView.findViewById<AgentNameLayout>(R.id.agentNameLayout).setIconLicenceVisible(newHouse.contact_agent.has_business_licence)
            itemView.findViewById<CircleImageView>(R.id.civAgentAvatar)
                .loadImage(newHouse.contact_agent.avatar)

            itemView.findViewById<TextView>(R.id.tvContent).text = newHouse.comment
            itemView.findViewById<TextView>(R.id.tvCommunityName).text = newHouse.name
            itemView.findViewById<TextView>(R.id.tvSellType).text = newHouse.getSellState()
            itemView.findViewById<TextView>(R.id.tvUnitPrice).text = newHouse.getUnitPrice()
            // The format strings receive the derived area range and selling type as their single
            // argument.
            itemView.findViewById<TextView>(R.id.tvBuildingArea).text =
                context.getString(R.string.title_building_area,newHouse.getHouseAreaRange())
            itemView.findViewById<TextView>(R.id.tvHouseRoomType).text =
                context.getString(R.string.title_house_type,newHouse.getSellingTypeStr())
            itemView.findViewById<TextView>(R.id.tvCommunityInfo).text =
                newHouse.getCommunityInfo()

            // Visibility is set in both branches so a reused row does not keep the badge from an
            // earlier listing.
            if (newHouse.isLowPayment()) {
                itemView.findViewById<TextView>(R.id.tvFirstMoneyType).visibility =
                    View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvFirstMoneyType).visibility =
                    View.GONE
            }

            // Each lambda captures this bind's listing; the view argument handed to the handlers
            // is not used by them.
            itemView.findViewById<CircleImageView>(R.id.civAgentAvatar).setOnClickListener {
                handleAvatarClick(newHouse, it)
            }
            itemView.findViewById<ImageView>(R.id.ivMsg).setOnClickListener {
                handleMessageClick(newHouse,it)
            }
            itemView.findViewById<ImageView>(R.id.ivPhone).setOnClickListener {
                handlePhoneClick(newHouse,it)
            }
            itemView.setOnClickListener {
                handleItemClick(newHouse,it)
            }
            // Only the first three pictures are shown, and only when there are at least three.
            // With fewer, the three views are cleared. The cast throws if an element is
            // not a DesignPic.
            if (newHouse.design_pics.size >= 3) {
                itemView.findViewById<ImageView>(R.id.iv01).loadRoundedImage((newHouse.design_pics[0] as DesignPic).realpicurl, 16)
                itemView.findViewById<ImageView>(R.id.iv02).loadRoundedImage((newHouse.design_pics[1] as DesignPic).realpicurl, 16)
                itemView.findViewById<ImageView>(R.id.iv03).loadRoundedImage((newHouse.design_pics[2] as DesignPic).realpicurl, 16)
            } else {
                itemView.findViewById<ImageView>(R.id.iv01).setImageDrawable(null)
                itemView.findViewById<ImageView>(R.id.iv02).setImageDrawable(null)
                itemView.findViewById<ImageView>(R.id.iv03).setImageDrawable(null)
            }

        }

        private fun handleItemClick(newHouse: RecommendNewHouse, view: View?) {
            onItemClickListener?.onItemClick(newHouse)
        }

        private fun handlePhoneClick(newHouse: RecommendNewHouse, view: View?) {
            // The telephone string is forwarded as stored, with no check for empty.
            onItemClickListener?.onCallClick(newHouse.contact_agent.telephone)
        }

        private fun handleMessageClick(newHouse: RecommendNewHouse, view: View?) {
            onItemClickListener?.onMessageClick(newHouse)
        }

        private fun handleAvatarClick(newHouse: RecommendNewHouse, view: View?) {
          onItemClickListener?.onAgentClick(newHouse)
        }
    }
}
