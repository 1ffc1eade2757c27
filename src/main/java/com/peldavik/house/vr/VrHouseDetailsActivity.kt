/*
 * Shows a house's VR tour page in a WebView and turns certain links inside that page into native
 * actions: booking a viewing, phoning, starting a chat and opening an agent profile. launch puts
 * the tour URL and a HouseDetail into the Intent, and initData reads them back, loads the URL with
 * a from=app parameter, observes new conversations and queries the booking status. That query sets
 * canAppointment, which decides whether a booking link opens the booking form or the appointment
 * list. Rx subscriptions collect in a lazily created CompositeDisposable that onDestroy disposes.
 */
package com.peldavik.house.vr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import com.peldavik.base.util.StringUtils
import com.peldavik.chatuikit.conversation.ConversationActivity
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel
import com.peldavik.chatuikit.data.db.entity.TbConversation
import com.peldavik.chatuikit.message.SecondHouseMessageContent
import com.peldavik.common.utilCode.common.PhoneCallHelper
import com.peldavik.house.R
import com.peldavik.house.account.session.SessionManager
import com.peldavik.house.agent.AgentDetailActivity
import com.peldavik.house.base.BaseActivity
import com.peldavik.house.city.CityManager
import com.peldavik.house.data.model.HouseDetail
import com.peldavik.house.data.repository.AppointmentRepository
import com.peldavik.house.data.statistic.StatisticEventManager
import com.peldavik.house.secondhouse.AppointmentListActivity
import com.peldavik.house.secondhouse.PostAppointmentActivity
import com.peldavik.house.share.ShareDialog
import com.peldavik.house.share.ShareInfo
import com.peldavik.multibase.vm.BaseViewModel.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import utils.UrlParams

class VrHouseDetailsActivity : BaseActivity() {
    /**
     * Created on first use by getCompositeDisposable and holds the appointment-status subscription
     * until onDestroy disposes it.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Set in initData from the Intent extra; sharing, booking, statistics and the chat message
     * card all read it, so any use before initData throws.
     */
    private lateinit var houseDetail: HouseDetail
    private lateinit var url: String
    private val tag = VrHouseDetailsActivity::class.java.simpleName
    private lateinit var conversationListViewModel: ConversationListViewModel

    /**
     * Looked up with findViewById on every access instead of being cached; each access resolves to
     * the view with id wvVr.
     */
    private val webView: WebView
        get() = findViewById(R.id.wvVr)

    companion object {
        const val PARAM_URL = "params-url"
        const val PARAM_HOUSE = "params-house"

        // initData reads the house back with getSerializableExtra and casts it, so it has to
        // travel as a Serializable extra.
        @JvmStatic
        fun launch(context: Context, url: String, houseDetails: HouseDetail) {
            context.startActivity(
                Intent(context, VrHouseDetailsActivity::class.java)
                    .also {
                        it.putExtra(PARAM_URL, url)
                        it.putExtra(PARAM_HOUSE, houseDetails)
                    })
        }
    }


    private fun checkLoginThenAppoint() {
        if (SessionManager.getInstance().isLoggedIn()) {
            appoint()
        } else {
            startLogin()
        }
    }

    /**
     * 查询是否已经关注了这个房源
     */
    private fun loadAppointmentStatus() {
        val appointmentRepository = AppointmentRepository.getInstance(this)
        // Results are delivered on the main thread, where canAppointment is written and later read
        // by appoint.
        val appointmentStatusDisposable = appointmentRepository.queryAppointed(houseDetail.id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { onAppointmentStatusLoaded(it) },
                { onAppointmentStatusError(it) }
            )
        addDisposable(appointmentStatusDisposable)
    }

    /**
     * Errors are only logged, so canAppointment keeps its previous value, which is true unless a
     * result has already arrived.
     */
    private fun onAppointmentStatusError(throwable: Throwable) {
        Log.e("检查是否关注出错", "getAppointmentStatus: $throwable")
    }

    /**
     * Starts as true and is replaced by the Boolean from queryAppointed; appoint opens the booking
     * form when true and the appointment list when false.
     */
    private var canAppointment = true


    private fun onAppointmentStatusLoaded(b: Boolean) {
        canAppointment = b


    }

    /**
     * Runs for each new conversation the view model emits, including those created by the chat
     * link in handleUrl, and sends a house card only when the conversation's from_uid equals the
     * current user.
     */
    private fun onConversationChanged(resource: Resource<*>) {
        Log.d(tag, "onChanged: " + resource.data)
        val conversation = resource.data as TbConversation
        val currentUserId = SessionManager.getInstance().userId
        Log.d(tag, "onChanged: $currentUserId")
        // Prefixing "" turns from_uid into a string so it can be compared with userId, e.g. 42
        // becomes "42".
        if ("" + conversation.from_uid == currentUserId) {
            val houseId: String? = houseDetail.code

            var title: String = ""
            var desc: String = ""
            var agentName: String = ""
            var agentPic: String = ""
            var price: String = ""
            // Fields are read in order, so if one read throws, it and every field after it stay
            // empty strings.
            try {
                title = houseDetail.name
                desc = houseDetail.business
                // agentName takes the district and agentPic takes the cover image.
                agentName = houseDetail.district
                agentPic = houseDetail.cover
                price = houseDetail.totalPrice
            } catch (e: Exception) {
            }

            // Without a house code no card is built and the conversation screen is not opened.
            if (houseId.isNullOrEmpty()) {
                return
            }

            val content = SecondHouseMessageContent(
                title, agentName, desc, agentPic, houseId, price
            )
            ConversationActivity.startConversationWithMessage(mcontext, conversation, content)
        }
    }


    private fun onBackClicked(view: View) {
        onBackPressed()
        finish()
    }

    private fun onShareClicked(view: View) {
        showShareDialog()
    }

    private fun appoint() {
        if (canAppointment) {
            openPostAppointment()
        } else {
            openAppointmentList()
        }
    }

    /**
     * Request code 124 is matched in onActivityResult to show the appointment list after a
     * successful booking.
     */
    private fun openPostAppointment() {
        val intent = Intent(this, PostAppointmentActivity::class.java)
        intent.putExtra("type", 0)
        intent.putExtra("houseId", houseDetail.id)
        startActivityForResult(intent, 124)
    }

    /**
     * 我的约看
     */
    private fun openAppointmentList() {
        val intent = Intent(this, AppointmentListActivity::class.java)
        startActivity(intent)
    }


    private fun showShareDialog() {
        val shareInfo = ShareInfo()
        shareInfo.title = getString(R.string.house_share_title)
        shareInfo.qqTitle = getString(R.string.house_share_title_qq)

        // The resource string is a format pattern filled with six values in this order: district,
        // business, name, totalPrice, area and type; its placeholders must match that order.
        var context = getString(R.string.house_detail_share_context)
        context = String.format(
            context, houseDetail.district,
            houseDetail.business,
            houseDetail.name,
            houseDetail.totalPrice,
            houseDetail.area, houseDetail.type
        )
        shareInfo.text = context
        shareInfo.imgPath = houseDetail.cover
        CityManager.getInstance().getCitySubName()



        shareInfo.url = url

        val dialog = ShareDialog(this, shareInfo)
        dialog.setShareListener { platform -> onSharePlatformSelected(platform) }
        dialog.show()
    }

    /**
     * Records a share_house event with the house id and the platform picked in the dialog.
     */
    private fun onSharePlatformSelected(platform: String) {
        val param: MutableMap<String, String> = mutableMapOf()
        param["houseId"] = houseDetail.id.toString()
        param["sharePlatform"] = platform
        StatisticEventManager.getInstance().trackEvent("share_house", param)
    }

    override fun getLayoutResId() = R.layout.activity_vr_house_details


    /**
     * Null disposables are ignored.
     */
    override fun addDisposable(disposable: Disposable?) {
        if (disposable != null) {
            getCompositeDisposable()?.add(disposable)
        }
    }

    override fun initData() {
        conversationListViewModel = ConversationListViewModel.getInstance(mcontext)
        url = intent.getStringExtra(PARAM_URL).toString()
        houseDetail = intent.getSerializableExtra(PARAM_HOUSE) as HouseDetail
        var params: HashMap<String, String> = HashMap()
        params["from"] = "app"
        // UrlParams.sortAndEncodeUrl merges from=app into the URL before it is loaded.
        val loadUrl = UrlParams.sortAndEncodeUrl(url, params)
        webView.loadUrl(loadUrl)
        // The observer is bound to this activity's lifecycle and forwards each emission to
        // onConversationChanged.
        conversationListViewModel.uiNewConversation.observe(this) {
            onConversationChanged(it)
        }
        loadAppointmentStatus()
    }


    override fun initView() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(::onBackClicked)
        findViewById<ImageView>(R.id.ivShare).setOnClickListener(::onShareClicked)
        // JavaScript is enabled for the tour page; LOAD_CACHE_ELSE_NETWORK uses cached resources
        // whenever present, even expired ones, and goes to the network only otherwise.
        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(false)
        webView.settings.useWideViewPort = false;
        webView.settings.loadWithOverviewMode = true;
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        Log.d(tag, "initView: " + webView.settings.userAgentString)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar hides at 100 and otherwise shows the current value, e.g. 40 shows the
                // bar at 40.
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.pbWeb).visibility = View.GONE
                } else {
                    findViewById<ProgressBar>(R.id.pbWeb).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.pbWeb).progress = newProgress
                }
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL itself; false lets it load
            // normally.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return handleUrl(url)
            }
        }


    }

    /**
     * Conditions are checked in order and the first match wins: booking link, tel: scheme, chat
     * link, then agent detail; anything else returns false so the WebView loads it.
     */
    fun handleUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }

        Log.d("拦截地址跳转", url)

        if (url.contains("house-portal.example/house/book")) {
            checkLoginThenAppoint()
            return true
        } else if (url.startsWith("tel:")) {
            val uri = Uri.parse(url);
            // The scheme-specific part is the number after the scheme, e.g. "tel:5550100" gives
            // "5550100".
            val sschema = uri.getSchemeSpecificPart();
            PhoneCallHelper.callPhone(mcontext, sschema)

            return true
        } else if (url.contains("house-portal.example/chat")) {
            if (com.peldavik.house.account.session.SessionManager.getInstance().isLoggedIn()) {
                // The chat link must carry user_id and user_type query parameters; the
                // conversation that results arrives later through uiNewConversation.
                val parseQueryParams = UrlParams.parseQueryParams(url)
                val realId = parseQueryParams.get("user_id")
                val user_type = parseQueryParams.get("user_type")
                conversationListViewModel.createConversation(realId!!, user_type!!.toInt())
            } else {
                startLogin()
            }
            return true
        } else if (url.contains("agent/detail")) {
            // Takes everything after "detail/" as the agent id, e.g. ".../agent/detail/123" gives
            // "123".
            val realId = url.split("detail/")[1]
            if (StringUtils.isNotEmpty(realId)) {
                AgentDetailActivity.start(mcontext, realId, "")
            }
            return true
        }

        return false
    }


    /**
     * Returns the existing container or creates one and stores it, so every caller shares one
     * instance.
     */
    fun getCompositeDisposable(): CompositeDisposable? =
        compositeDisposable ?: CompositeDisposable().also {
            compositeDisposable = it
        }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 124 is the request code used by openPostAppointment.
        if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            openAppointmentList()

        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also deletes the WebView's cached files on disk, and the Rx container is
        // disposed after that.
        webView.clearCache(true)
        getCompositeDisposable()!!.dispose()
    }
}
