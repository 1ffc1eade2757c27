/*
 * Shows a row of wiki category tags above a child list fragment that follows the chosen tag.
 * initView creates the view model and puts a WikiChildFragment into flContent. initListener binds
 * the view model's category list into the TagFlowLayout and forwards tapped categories to the
 * child. initData starts the fetch. The fragment and the child share only the category id passed
 * on each tap.
 */
package com.peldavik.house.material

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.house.binding.TagWikiTypeLayoutBinding
import com.peldavik.house.R
import com.peldavik.house.data.bean.WikiType
import com.peldavik.house.material.viewModel.PostRepository
import com.peldavik.house.material.viewModel.PostViewModel
import com.peldavik.multibase.ui.BaseVMFragment
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 百科：顶部百科分类标签，下方为所选分类的百科列表
 */
class WikiModuleFragment : BaseVMFragment() {

    /**
     * Set in initView; initListener and initData depend on it, and reading a lateinit field before
     * it is set throws.
     */
    private lateinit var viewModel: PostViewModel
    /**
     * Nullable so the tag click handler can skip forwarding when no child has been created.
     */
    private var childFragment: WikiChildFragment? = null

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            WikiModuleFragment().apply {
                // Stores both strings in the arguments under "param1" and "param2".
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wiki_module
    }

    override fun getPageTitle(): String {
        return "百科"
    }

    override fun initView() {
        viewModel = PostViewModel(PostRepository.obtainInstance())
        childFragment = WikiChildFragment.newInstance()
        // replace swaps whatever sits in flContent rather than stacking a second child; commit is
        // asynchronous, so the child attaches shortly after.
        childFragmentManager.beginTransaction().replace(R.id.flContent, childFragment!!).commit()
    }

    override fun initListener() {
        val tflWikiType = bootView.findViewById<TagFlowLayout>(R.id.tflWikiType)
        // Observed with the view lifecycle, so updates stop once the view is gone; a resource with
        // null data is ignored and leaves the previous tags in place.
        viewModel.uiWikiTypeList.observe(viewLifecycleOwner) { resource ->
            val types = resource.data ?: return@observe
            // A fresh adapter is built for each emitted list; each tag inflates the tag layout and
            // shows the type's name.
            tflWikiType.adapter = object : TagAdapter<WikiType>(types) {
                override fun getView(parent: FlowLayout, position: Int, t: WikiType): View {
                    val binding = TagWikiTypeLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
                    binding.text.text = t.name
                    return binding.root
                }
            }
        }
        tflWikiType.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The position indexes the adapter's current list, which the observer above builds
                // from WikiType items; returning true marks the click as handled.
                val type = tflWikiType.adapter.getItem(position) as WikiType
                childFragment?.setCategoryId(type.id)
                return true
            }
        })
    }

    override fun initData() {
        // The result arrives through uiWikiTypeList, which initListener observes.
        viewModel.getWikiTypeList()
    }
}
