/*
 * Base fragment for list screens built from one shared layout: a RecyclerView inside a
 * SmartRefreshLayout, plus an AssistInfoBar and a DataErrorLayout. initViews binds these views
 * from bootView and wires pull-to-refresh, load-more and the error layout's reload button to the
 * subclass's onRefresh and onLoadMore. It then installs the adapter from createAdapter. Subclasses
 * report results back through the refresh, load-more and error-layout helpers. Those helpers touch
 * lateinit views, so they may only run after initViews.
 */
package com.peldavik.multibase.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.peldavik.multibase.R
import com.peldavik.multibase.view.AssistInfoBar
import com.peldavik.multibase.view.DataErrorLayout

abstract class BaseListVMFragment : BaseVMFragment() {

    protected lateinit var rvMultiBaseHouse: RecyclerView
    protected lateinit var srlMultiBaseContent: SmartRefreshLayout
    protected lateinit var aiBarLayout: AssistInfoBar

    private lateinit var dataErrorLayout: DataErrorLayout

    /**
     * Type codes for showErrorLayoutByType; any other value leaves the layout's content unchanged
     * and only makes it visible.
     */
    protected val ERROR_LAYOUT_ERROR = 101
    protected val ERROR_LAYOUT_EMPTY = 102
    protected val ERROR_LAYOUT_EMPTY_HOUSE = 103


    override fun initViews() {
        rvMultiBaseHouse = bootView.findViewById(R.id.rvMultiBaseHouse)
        aiBarLayout = bootView.findViewById(R.id.aiBar)
        dataErrorLayout = bootView.findViewById(R.id.dataErrLayout)
        srlMultiBaseContent = bootView.findViewById(R.id.srlMultiBaseContent)
        // The reload button takes the same path as pull-to-refresh, so retrying after an error
        // reloads from the first page.
        dataErrorLayout.setOnLoadBtnClickListener(object : DataErrorLayout.OnLoadBtnClickListener {
            override fun onLoadBtnClick() {
                onRefresh()
            }
        })

        srlMultiBaseContent.setOnRefreshListener {
            onRefresh()
        }
        srlMultiBaseContent.setOnLoadMoreListener {
            onLoadMore()
        }

        // createAdapter is called once per initViews, so subclasses should build their adapter
        // there instead of caching one across view recreation.
        rvMultiBaseHouse.layoutManager = LinearLayoutManager(context)
        rvMultiBaseHouse.adapter = createAdapter()
    }

    abstract fun createAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder>

    override fun getLayoutId(): Int {
        return R.layout.f_base_list_layout_common
    }
    protected fun setRefreshStatus(success: Boolean = true) {
        srlMultiBaseContent.finishRefresh(success)
    }
    /**
     * success only ends the load-more animation; noMoreData separately sets the footer's end
     * state, so passing noMoreData = true after the last page stops further load-more triggers.
     */
    protected fun setLoadMoreStatus(success: Boolean = true, noMoreData: Boolean = false) {
        srlMultiBaseContent.finishLoadMore(success)
        srlMultiBaseContent.setNoMoreData(noMoreData)
    }
    /**
     * With an empty message, the layout keeps whatever title it last showed and is only made
     * visible.
     */
    protected fun showErrorLayout(errorMsg: String = "") {
        if(errorMsg.isNotEmpty()){
            dataErrorLayout.showLayout(title = errorMsg)
        }
        dataErrorLayout.visibility = View.VISIBLE
    }
    /**
     * Each branch passes a size resource and texts to DataErrorLayout.showLayout, while
     * ERROR_LAYOUT_ERROR uses its defaults.
     */
    protected fun showErrorLayoutByType(type: Int = ERROR_LAYOUT_ERROR) {
        when (type) {
            ERROR_LAYOUT_ERROR -> {
                dataErrorLayout.showLayout()
            }
            ERROR_LAYOUT_EMPTY -> {
                dataErrorLayout.showLayout(R.dimen.dp_138, "数据为空", "未能获取到数据，请重试!")
            }
            ERROR_LAYOUT_EMPTY_HOUSE -> {
                dataErrorLayout.showLayout(R.dimen.dp_120, "暂无数据", "", "")
            }
        }
        dataErrorLayout.visibility = View.VISIBLE
    }
    protected fun hideErrorLayout() {
        dataErrorLayout.visibility = View.GONE
    }

    /**
     * Overrides the base hook with no work, so subclasses that need data at start must override it
     * or trigger onRefresh themselves.
     */
    override fun onInitData() {

    }

    abstract fun onLoadMore()
    abstract fun onRefresh()

}
