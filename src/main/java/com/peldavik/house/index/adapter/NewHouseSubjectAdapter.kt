/*
 * Lists new-house subject pages in a RecyclerView, creating a view binding for each item. Each
 * item loads one image and forwards taps to an optional listener.
 */
package com.peldavik.house.index.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.loadImage
import app.house.binding.NewHouseSubjectItemBinding
import com.peldavik.house.data.model.ResNewHouseSubject

/**
 * 首页新房专题（横向列表），图片优先使用首页展示图
 */
class NewHouseSubjectAdapter(val context: Context, private var subjects: ArrayList<ResNewHouseSubject.NewhouseActivityPageBean>) :
    RecyclerView.Adapter<NewHouseSubjectAdapter.SubjectViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(info: ResNewHouseSubject.NewhouseActivityPageBean)
    }

    private var itemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    fun updateData(data: ArrayList<ResNewHouseSubject.NewhouseActivityPageBean>) {
        // The caller's list is held directly, not copied, so changes the caller makes to it later
        // reach this adapter without a notify call.
        subjects = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        return SubjectViewHolder(NewHouseSubjectItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        val subject = subjects[position]
        // home_show_pic is used when it is neither null nor empty. For example, null or "" falls
        // back to cover, and if cover is also null an empty string goes to loadImage.
        val image = if (subject.home_show_pic.isNullOrEmpty()) subject.cover else subject.home_show_pic
        holder.binding.subjectImage.loadImage(image ?: "")
        // The listener is looked up at tap time, so one set after binding still receives clicks.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(subject) }
    }

    override fun getItemCount(): Int = subjects.size

    class SubjectViewHolder(val binding: NewHouseSubjectItemBinding) : RecyclerView.ViewHolder(binding.root)
}
