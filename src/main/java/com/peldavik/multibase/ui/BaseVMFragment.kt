/*
 * Base fragment for ViewModel screens. It inflates getLayoutId into bootView, then runs five hooks
 * in a fixed order once the view is created. Only getLayoutId is abstract, and every other hook
 * does nothing by default while getPageTitle returns an empty string.
 */
package com.peldavik.multibase.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * 配合 ViewModel 使用的 Fragment 基类：创建视图后依次调用 initViews、initView、initListener、onInitData、initData
 */
abstract class BaseVMFragment : Fragment() {

    /**
     * Reading bootView before onCreateView has run throws UninitializedPropertyAccessException.
     */
    protected lateinit var bootView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        bootView = inflater.inflate(getLayoutId(), container, false)
        return bootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initView()
        initListener()
        onInitData()
        initData()
    }

    abstract fun getLayoutId(): Int

    open fun getPageTitle(): String = ""

    open fun initViews() {}

    open fun initView() {}

    open fun initListener() {}

    open fun onInitData() {}

    open fun initData() {}
}
