package com.peldavik.common.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/**
 * 图片浏览：每页一张图片，按地址加载
 */
class ImgPreviewPagerAdapter(private val context: Context) : PagerAdapter() {

    private val imgUrls = ArrayList<String>()

    fun setImgUrls(urls: ArrayList<String>) {
        imgUrls.clear()
        imgUrls.addAll(urls)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = imgUrls.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(context).load(imgUrls[position]).into(imageView)
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
