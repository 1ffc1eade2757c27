/*
 * Base fragment that inflates getLayoutId into bootView and, once the view exists, runs a fixed
 * series of setup hooks. Only getLayoutId, getTitle and initView must be overridden, and the other
 * hooks default to doing nothing.
 */
package com.peldavik.multibase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment 基类：创建视图后依次调用 initParams、checkCityChanged、initView、initEvents、initialize、initData
 */
abstract class BaseFragment : Fragment() {

    protected lateinit var bootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the Fragment machinery adds the returned view to the
        // container itself.
        bootView = inflater.inflate(getLayoutId(), container, false)
        return bootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hooks run in onViewCreated, so each one can use bootView. Parameters are read first,
        // and the city check comes before view setup.
        initParams()
        checkCityChanged()
        initView()
        initEvents()
        initialize()
        initData()
    }

    abstract fun getLayoutId(): Int

    /** 页面标题 */
    abstract fun getTitle(): String

    abstract fun initView()

    open fun initParams() {}

    /** 城市切换后需要重置状态的页面覆写 */
    open fun checkCityChanged() {}

    open fun initEvents() {}

    open fun initialize() {}

    open fun initData() {}
}
