/*
 * Lists buying diary entries in a RecyclerView, working directly on the mutable list passed in.
 * addDatas appends to that list and replaceDatas swaps its contents, and each then triggers a full
 * refresh. PostViewHolder.bind fills each row's title, time, image and view count, and prefixes
 * recommended titles with a tag image span. Row taps go to an optional ItemClickListener; until
 * one is set, taps do nothing.
 */
package com.peldavik.house.material.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.loadImage
import com.peldavik.house.R
import com.peldavik.house.data.bean.BuyingDiary
import span.TagSpan

class BuyingDiaryAdapter(var context: Context, var datas: MutableList<BuyingDiary>):
    RecyclerView.Adapter<BuyingDiaryAdapter.PostViewHolder>() {

    interface ItemClickListener {
        fun onItemClick(house: BuyingDiary)
    }

    private var listener: ItemClickListener? = null

    /**
     * This changes the list given to the constructor, so the caller sees the new items too;
     * notifyDataSetChanged rebinds every row, not just the appended ones.
     */
    fun addDatas(data : List<BuyingDiary>) {
        datas.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
        return PostViewHolder(LayoutInflater.from(context).inflate(R.layout.item_post_layout,parent, false))
    }

    inner class PostViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        fun bind(item: BuyingDiary) {
            if (item.recommended==1) {
                // the leading blank is replaced by the recommend tag image
                val builder = SpannableString("  ${item.title}")
                // The span covers index 0 only, so the second leading space stays as a gap between
                // the tag image and the title.
                builder.setSpan(
                    TagSpan(
                        context,
                        R.mipmap.icon_house_recommend_tag
                ), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                itemView.findViewById<TextView>(R.id.tvPostTitle).text = builder
            }else {
                itemView.findViewById<TextView>(R.id.tvPostTitle).text = item.title
            }
            itemView.findViewById<TextView>(R.id.tvPostTime).text = item.create_time
            val iv =   itemView.findViewById<ImageView>(R.id.ivPost)
            iv.loadImage(item.head_img)
            // For example, view_num 12 shows as "阅读 12".
            itemView.findViewById<TextView>(R.id.tvPostViewNum).text = "阅读 ${item.view_num}"
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
        // The position is captured at bind time; every list change here calls
        // notifyDataSetChanged, which rebinds the rows so the captured index matches datas.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(datas.get(position))
        }
        holder.bind(datas.get(position))
    }

    fun replaceDatas(data :  List<BuyingDiary>){
        datas.clear()
        datas.addAll(data)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: ItemClickListener) {
        this.listener = onItemClickListener
    }
}
