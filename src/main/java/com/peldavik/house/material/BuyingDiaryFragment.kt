/*
 * Shows a paged list of buying-diary entries with pull-to-refresh and load-more, plus an optional
 * header image taken from a banner request. Pages are requested from PostViewModel by number. The
 * observer set in initListener uses pageIndex and the result to decide whether adapter rows are
 * replaced or appended, and how the refresh layout's spinner finishes. pageIndex is shared state:
 * reloadData resets it to 1, loadNextPage increments it before requesting, and a failed later page
 * rolls it back. Banner subscriptions are collected in a CompositeDisposable that onDestroy
 * disposes.
 */
package com.peldavik.house.material

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.peldavik.base.ui.view.DataErrorLayout
import com.peldavik.base.ui.toast.ToastUtils
import com.peldavik.common.view.widget.ResizableImageView
import com.peldavik.house.R
import com.peldavik.house.data.api.ApiClient2
import com.peldavik.house.data.bean.BuyingDiary
import com.peldavik.house.material.adapter.BuyingDiaryAdapter
import com.peldavik.house.material.viewModel.PostRepository
import com.peldavik.house.material.viewModel.PostViewModel
import com.peldavik.house.webview.WebViewActivity
import com.peldavik.multibase.ui.BaseVMFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.urlscheme.UrlSchemeUtils

open class BuyingDiaryFragment : BaseVMFragment() {
    /**
     * Read from the "param1" argument in onCreate. It decides both whether the header starts
     * visible in initView and whether banner requests are made at all.
     */
    private var showHeader: Boolean = false

    private lateinit var ivHeader: ResizableImageView
    private lateinit var recyclerView: RecyclerView
    private lateinit var srlContent: SmartRefreshLayout
    private lateinit var dataErrLayout: DataErrorLayout

    /**
     * Created lazily by getAdapter, which runs during initView. initListener reaches it through a
     * safe call, so the click listener is attached only if getAdapter has already run.
     */
    private var adapter: BuyingDiaryAdapter? = null
    private lateinit var viewModel: PostViewModel
    /**
     * Created on the first addDisposable call and set back to null in onDestroy, so a later add
     * would create a fresh container.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    //当前页码
    private var pageIndex: Int = 1


    companion object {
        @JvmStatic
        fun newInstance(showHeader: Boolean) =
            BuyingDiaryFragment().apply {
                // The flag travels in the arguments bundle, so onCreate can read it back when the
                // framework recreates the fragment.
                arguments = Bundle().apply {
                    putBoolean("param1", showHeader)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            showHeader = it.getBoolean("param1", false)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A new view model is built on each attach, ahead of initData and initListener, which both
        // use it.
        viewModel = PostViewModel(PostRepository.obtainInstance())
    }



    override fun getLayoutId(): Int {
        return R.layout.fragment_buying_diary
    }

    override fun getPageTitle(): String {
        return "买房日记"
    }

    override fun initData() {
        // The first request uses the initial pageIndex of 1, so the observer treats the result as
        // a refresh and replaces the rows.
        viewModel?.getBuyingDiaryList(pageIndex)
        if (showHeader) {
            getTopBanner()
        }
    }

    override fun initView() {
        ivHeader = bootView.findViewById(R.id.ivHeader)
        // This only sets the starting visibility; getTopBanner hides the header again if the
        // response is empty or fails.
        ivHeader.visibility = if (showHeader) View.VISIBLE else View.GONE

        recyclerView = bootView.findViewById(R.id.rvHouse)
        srlContent = bootView.findViewById(R.id.srlContent)
        dataErrLayout = bootView.findViewById(R.id.dataErrorLayout)

        srlContent?.setOnRefreshListener { reloadData() }
        srlContent?.setOnLoadMoreListener { loadNextPage() }
        recyclerView?.layoutManager = createLayoutManager()
        recyclerView?.adapter = getAdapter()

        dataErrLayout?.setOnclickListener(object : DataErrorLayout.OnRetryListener {
            override fun onRetry() {
                reloadData()
            }
        })
    }

    override fun initListener() {
        adapter?.setOnItemClickListener(object : BuyingDiaryAdapter.ItemClickListener {
            override fun onItemClick(house: BuyingDiary) {
                //根据链接跳转
                Log.d("onItemClick", "onItemClick: 跳转到web页")
                WebViewActivity.start(context!!, house.url, house.title)
            }
        })

        viewModel?.uiBuyingDiaryList?.observe(this) { resource ->
            if (!resource.isError) {
                // If data is null, nothing in this branch changes the UI, and the refresh or
                // load-more spinner is left to the message handling below.
                val tempList = resource.data as List<BuyingDiary>?
                if (null != tempList) {
                    //数据加载成功
                    if (tempList.isNotEmpty()) {
                        hideDataError()

                        if (pageIndex != 1) {
                            adapter?.addDatas(tempList)
                            //当前页面数据加载成功
                            setLoadMoreStatus(true)
                        } else {
                            adapter?.replaceDatas(tempList)
                            //当前页面数据加载成功
                            setRefreshStatus(true)
                        }
                    } else {
                        // An empty result on page 3, for example, finishes load-more as
                        // unsuccessful and shows the no-more-data footer. An empty page 1 finishes
                        // the refresh and keeps the rows already shown.
                        if (pageIndex != 1) {
                            setLoadMoreStatus(false, true)
                        } else {
                            setRefreshStatus(true)
                        }
                    }
                }
            }
            // This check runs whether or not isError is set, so any non-empty message is handled
            // as a failure for the current page.
            val tempMessage = resource.message
            if (!tempMessage.isNullOrEmpty()) {
                //请求失败弹框提示
                ToastUtils.showShort(tempMessage)

                if (pageIndex == 1) {
                    showDataError()
                    setRefreshStatus(false)
                } else {
                    //数据加载失败
                    setLoadMoreStatus(false)
                    // Steps back so that the next load-more asks for the same page again. A failed
                    // page 4 leaves pageIndex at 3, and the next loadNextPage requests page 4.
                    pageIndex = pageIndex - 1
                }
            }
        }
    }

    fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        if (null == adapter) {
            // Starts with an empty mutable list; rows arrive later through replaceDatas or
            // addDatas.
            adapter = BuyingDiaryAdapter(context!!, mutableListOf<BuyingDiary>())
        }

        return adapter!!
    }

    fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    private fun showDataError() {
        dataErrLayout.visibility = View.VISIBLE
    }

    private fun hideDataError() {
        dataErrLayout.visibility = View.GONE
    }

    private fun setLoadMoreStatus(success: Boolean = true, noMoreData: Boolean = false) {
        srlContent.finishLoadMore(success)
        // noMoreData defaults to false, so any call without the second argument turns footer
        // loading back on. Only an empty later page sets it to true.
        srlContent.setNoMoreData(noMoreData) //显示为“暂无更多数据”
    }

    private fun setRefreshStatus(success: Boolean = true) {
        srlContent?.finishRefresh(success)
    }

    private fun addDisposable(disposable: Disposable?) {
        getCompositeDisposable().add(disposable!!)
    }

    override fun onDestroy() {
        mCompositeDisposable?.dispose()
        mCompositeDisposable = null
        super.onDestroy()
    }

    private fun getCompositeDisposable(): CompositeDisposable {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }

        return mCompositeDisposable!!
    }

    //获取
    private suspend fun getImageDrawable(url: String): Drawable {
        // Glide's submit().get() blocks until the image is loaded, so getTopBanner calls this
        // inside an IO-dispatched async rather than on the main thread.
        return Glide.with(context!!)
            .asDrawable()
            .load(url)
            .submit()
            .get()
    }

    /**
     * 加载买房日记的顶部轮播图
     */
    private fun getTopBanner() {
        val disposable =
            ApiClient2.getInstance().diaryListTopBanner
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { banners ->
                        val banner = banners?.getOrNull(0)
                        banner?.let {
                            // The drawable is loaded on IO and applied on the main thread after
                            // await. Visibility and the click listener below are set right away,
                            // before the image arrives.
                            GlobalScope.launch(Dispatchers.Main) {
                                val d = GlobalScope.async(Dispatchers.IO) {
                                    getImageDrawable(banner.cover)
                                }
                                ivHeader.setImageDrawable(d.await())
                            }
                            ivHeader.visibility = View.VISIBLE
                            //顶部图片点击跳转
                            ivHeader.setOnClickListener {
                                // A null or empty action shows a toast instead of opening a link.
                                if (banner.action.isNullOrEmpty()) {
                                    ToastUtils.showShort("链接为空")
                                } else {
                                    UrlSchemeUtils.openUrl(banner.action, activity!!)
                                }
                            }
                        } ?: run {
                            ivHeader.visibility = View.GONE
                        }
                    },
                    {
                        //顶部请求失败
                        Log.e("获取买房日记顶部轮播图", "getTopBanner: ", it)
                        ivHeader.visibility = View.GONE
                    }
                )
        // Each call adds one more subscription, so every reloadData with showHeader set adds
        // another entry to the container.
        addDisposable(disposable)
    }

    /**
     * 根据设置加载数据
     *
     */
    fun reloadData() {
        // Resetting to 1 makes the observer replace the adapter rows and finish the refresh rather
        // than the load-more.
        pageIndex = 1

        viewModel?.getBuyingDiaryList(pageIndex)

        //加载顶部数据
        if (showHeader) {
            getTopBanner()
        }
    }

    /**
     * 加载下一页
     */
    fun loadNextPage() {
        // The page number is incremented before the request so that the observer sees the new
        // value when it decides to append.
        pageIndex = pageIndex + 1
        viewModel?.getBuyingDiaryList(pageIndex)
    }
}
