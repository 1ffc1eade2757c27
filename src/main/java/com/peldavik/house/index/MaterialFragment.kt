/*
 * Shows the discover screen as a row of module tags above one container that keeps one child
 * fragment per module. initView builds the fixed module list, then updateChildFragments adds any
 * missing child under its module key as tag and shows only the one at selectIndex. A tag click
 * changes selectIndex and re-runs that step. moduleList stays null until initView runs, so every
 * later use depends on that order.
 */
package com.peldavik.house.index

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.peldavik.house.R
import com.peldavik.house.city.CityManager
import com.peldavik.house.data.model.Module
import com.peldavik.house.material.InformationChildFragment
import com.peldavik.house.material.MaterialChildFragment
import com.peldavik.house.material.adapter.MaterialAdapter
import com.peldavik.house.ui.fragment.BaseRefreshFragment
import com.peldavik.multibase.ui.BaseFragment
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 发现界面
 */
class MaterialFragment : BaseFragment() {

    companion object {
        private const val TAG = "MaterialFragment"
    }

    /** 当前选中的索引 **/
    private var selectIndex = 0
    /**
     * Holds the two modules from createModuleList; each Module key doubles as its child fragment's
     * tag.
     */
    private var moduleList: List<Module>? = null
    /**
     * Starts null, so the first checkCityChanged call counts as a change.
     */
    private var cityId: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_material
    }

    override fun getTitle(): String {
        return "发现"
    }

    /**
     * Only resets the selection to the first module on a new city; it does not itself switch the
     * shown child.
     */
    override fun checkCityChanged() {
        val currentCity = CityManager.getInstance().currentCityId
        if (currentCity != cityId) {
            cityId = currentCity
            selectIndex = 0
        }
    }

    override fun initView() {
        moduleList = createModuleList()
        updateChildFragments()
        val mTagAdapter = MaterialAdapter(context!!, moduleList!!)
        (view?.findViewById<View>(R.id.tflArticleType) as TagFlowLayout).adapter = mTagAdapter
        (view?.findViewById<View>(R.id.tflArticleType) as TagFlowLayout).setOnSelectListener { selectPosSet ->
            Log.d("点击", selectPosSet.toString())
        }
        (view?.findViewById<View>(R.id.tflArticleType) as TagFlowLayout).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(
                view: View?,
                position: Int,
                parent: FlowLayout?
            ): Boolean {
                // position indexes moduleList directly, so tag order must match list order.
                selectIndex = position
                updateChildFragments()
                return true
            }
        })
        mTagAdapter.setSelected(1, moduleList!![0])
    }

    override fun initEvents() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            130 -> {
                // 更新当前界面
                val key = this.moduleList!![selectIndex].key
                // A null lookup or a child that is not a BaseRefreshFragment fails the is-check,
                // so nothing is refreshed.
                childFragmentManager.findFragmentByTag(key).let {
                    if (it is BaseRefreshFragment<*>) {
                        it.refresh()
                    }
                }
            }
        }
    }

    /**
     * 刷新fragments
     */
    private fun updateChildFragments() {
        // One transaction both adds missing children and sets visibility, so the first call adds
        // every module and shows one.
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val key = this.moduleList!![selectIndex].key
        this.moduleList!!.forEach {
            var fragment: Fragment? = null
            val curTag = it.key
            childFragmentManager.findFragmentByTag(curTag).let { frag ->
                fragment = frag
            }
            // Creates a child only when the manager holds none under this tag.
            if (fragment == null) {
                // Throws if createChildFragment does not know the key.
                fragment = createChildFragment(curTag)!!
                fragmentTransaction.add(
                    R.id.container_layout,
                    fragment!!,
                    curTag
                )
            }
            // With selectIndex 1 the key is information, so the material child is hidden and the
            // information child shown.
            if (key == curTag) {
                fragmentTransaction.show(fragment!!)
            } else {
                fragmentTransaction.hide(fragment!!)
            }
        }
        fragmentTransaction.commit()
    }

    /**
     * Only the two known keys give a fragment; any other key gives null.
     */
    private fun createChildFragment(key: String): Fragment? {
        return if (key == "material") {
            MaterialChildFragment.newInstance()
        } else if (key == "information") {
            InformationChildFragment.newInstance()
        } else {
            null
        }
    }

    private fun createModuleList(): List<Module> {
        return mutableListOf<Module>().apply {
            add(Module("material", "有料"))
            add(Module("information", "资讯"))
        }
    }
}
