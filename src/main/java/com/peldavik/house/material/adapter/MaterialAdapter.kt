/*
 * Adapter for module tags in a TagFlowLayout: each Module becomes a view inflated from the tag
 * layout showing its name. The layout's selection callbacks recolour that view, using the theme
 * green when selected and the normal text colour when not.
 */
package com.peldavik.house.material.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.house.binding.TagWikiTypeLayoutBinding
import com.peldavik.house.R
import com.peldavik.house.data.model.Module
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 发现页顶部的模块标签，选中的标签显示主题色
 */
class MaterialAdapter(val context: Context, moduleList: List<Module>) : TagAdapter<Module>(moduleList) {

    override fun getView(parent: FlowLayout, position: Int, module: Module): View {
        val binding = TagWikiTypeLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.text.text = module.name
        return binding.root
    }

    /**
     * The cast assumes the root inflated in getView is a TextView.
     */
    override fun onSelected(position: Int, view: View) {
        (view as android.widget.TextView).setTextColor(ContextCompat.getColor(context, R.color.theme_green))
    }

    override fun unSelected(position: Int, view: View) {
        (view as android.widget.TextView).setTextColor(ContextCompat.getColor(context, R.color.text_normal))
    }
}
