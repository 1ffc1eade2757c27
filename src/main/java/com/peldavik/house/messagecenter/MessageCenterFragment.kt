package com.peldavik.house.messagecenter

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.peldavik.chatuikit.conversation.ConversationViewModel
import com.peldavik.chatuikit.data.repository.InjectorChatUtils
import com.alibaba.fastjson.JSONObject
import com.peldavik.base.ui.view.font.FontTextView
import com.peldavik.base.util.StringUtils
import com.peldavik.house.R
import com.peldavik.house.account.OneKeyLoginActivity
import com.peldavik.house.account.session.SessionManager
import com.peldavik.house.chat.ChatHelper
import com.peldavik.house.city.CityManager
import com.peldavik.house.community.CommunityNewUpMessageActivity
import com.peldavik.house.data.api.ApiClient2
import com.peldavik.house.data.api.HttpErrorConsumer
import com.peldavik.house.data.model.ActivityIdsInfo
import com.peldavik.house.data.model.ActivityInfo
import com.peldavik.house.data.model.CommunityNewUpMsg
import com.peldavik.house.data.model.HouseDemandMsg
import com.peldavik.house.data.model.HouseUpdateMsg
import com.peldavik.multibase.network.data.response.HttpError
import com.peldavik.house.data.model.ListResponse
import com.peldavik.house.data.model.MessageCenterInfo
import com.peldavik.house.data.model.NewHouseUpdateMsg
import com.peldavik.house.data.model.OrderMessage
import com.peldavik.house.index.ActivityListActivity
import com.peldavik.house.newhouse.NewHouseUpdateMsgListActivity
import com.peldavik.house.secondhouse.HouseDemandMsgListActivity
import com.peldavik.house.secondhouse.HouseUpdateMsgListActivity
import com.peldavik.house.ui.activity.OrderMessageCenterActivity
import com.peldavik.house.ui.refreshlist.PullToRefreshDogHeaderView
import download.model.DownloadNotifier
import `in`.srain.cube.views.ptr.PtrDefaultHandler
import `in`.srain.cube.views.ptr.PtrFrameLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.Observable as JavaObservable
import java.util.Observer

class MessageCenterFragment : Fragment(), Observer {
    private lateinit var chatViewModel: ConversationViewModel
    private var mCompositeDisposable: CompositeDisposable? = null
    private var localIdsList = ArrayList<String>()
    
    companion object {
        private const val TAG = "MessageCenterFragment"
        
        fun newInstance(): MessageCenterFragment {
            val fragment = MessageCenterFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private fun activityIds(): Observable<ActivityIdsInfo> {
        return ApiClient2.getInstance().activityIds
    }

    private fun formatHouseNames(community: CommunityNewUpMsg): String {
        val houseList = community.houseList

        val nameList = mutableListOf<String>()

        houseList.forEach { house ->
            val name = house.name
            if (!nameList.contains(name)) {
                nameList.add(name)
            }
        }

        val sb = StringBuilder()
        val size = nameList.size

        for (i in 0 until size) {
            val name = nameList[i]
            sb.append("[").append(name).append("]")
            if (i != size - 1) {
                sb.append("、")
            }
        }

        return sb.toString()
    }

    fun compositeDisposable(): CompositeDisposable {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        return mCompositeDisposable!!
    }

    private fun demandNoticeCount(): Observable<Int> {
        return ApiClient2.getInstance().getNoticeCountByType("house_demand")
            .map { json -> parseDemandCount(json) }
            .onErrorReturnItem(0)
    }

    private fun loadMessageCenterInfo(): Observable<MessageCenterInfo> {
        return Observable.zip(
            loadOrderMessages(),
            ApiClient2.getInstance().allCommunityNewUps,
            ApiClient2.getInstance().getHouseUpdates(100, 0),
            ApiClient2.getInstance().houseDemandFirst,
            ApiClient2.getInstance().activityFirst,
            ApiClient2.getInstance().newHouseUpdateFirst,
            demandNoticeCount(),
            newHouseMsgCount(),
            activityIds()
        ) { orderMessage, community, houseUpdate, demand, activity, newHouseUpdate, demandCount, newHouseCount, ids ->
            combineMessages(
                orderMessage,
                community,
                houseUpdate,
                demand,
                activity,
                newHouseUpdate,
                demandCount,
                newHouseCount,
                ids
            )
        }
    }

    private fun newHouseMsgCount(): Observable<Int> {
        return ApiClient2.getInstance().getNoticeCountByType("newhouse_changed")
            .map { json -> parseNewHouseCount(json) }
            .onErrorReturnItem(0)
    }

    private fun loadOrderMessages(): Observable<List<OrderMessage>> {
        return ApiClient2.getInstance().orderMessages
            .map { response -> extractList(response) }
    }

    private fun initViews() {

        view!!.findViewById<PtrFrameLayout>(R.id.refresh_layout).setPtrHandler(object : PtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                loadData()
            }
        })

        val header = PullToRefreshDogHeaderView(context)
        view!!.findViewById<PtrFrameLayout>(R.id.refresh_layout).setHeaderView(header)
        view!!.findViewById<PtrFrameLayout>(R.id.refresh_layout).addPtrUIHandler(header)

        if (!CityManager.getInstance().isNewHouseEnabled) {
            view!!.findViewById<RelativeLayout>(R.id.new_house_update_layout).visibility = View.GONE
        }


        view!!.findViewById<PtrFrameLayout>(R.id.refresh_layout).postDelayed({
            autoRefresh(this@MessageCenterFragment)
        }, 200)

        view!!.findViewById<RelativeLayout>(R.id.order_msg_layout).setOnClickListener { v ->
            onOrderMsgClicked(
                this@MessageCenterFragment,
                v
            )
        }

        view!!.findViewById<RelativeLayout>(R.id.community_msg_layout).setOnClickListener { v ->
            onCommunityMsgClicked(
                this@MessageCenterFragment,
                v
            )
        }

        view!!.findViewById<RelativeLayout>(R.id.house_update_layout).setOnClickListener { v ->
            onHouseUpdateClicked(
                this@MessageCenterFragment,
                v
            )
        }

        view!!.findViewById<RelativeLayout>(R.id.new_house_update_layout).setOnClickListener { v ->
            onNewHouseUpdateClicked(
                this@MessageCenterFragment,
                v
            )
        }

        view!!.findViewById<RelativeLayout>(R.id.house_demand_layout).setOnClickListener { v ->
            onHouseDemandClicked(
                this@MessageCenterFragment,
                v
            )
        }

        view!!.findViewById<RelativeLayout>(R.id.recommend_message_layout).setOnClickListener { v ->
            onRecommendClicked(
                this@MessageCenterFragment,
                v
            )
        }

        view!!.findViewById<FontTextView>(R.id.btn_start_notify).setOnClickListener { v ->
            onNotifyButtonClicked(
                this@MessageCenterFragment,
                v
            )
        }

        // 聊天消息：最新一条消息摘要和未读数来自聊天本地库，点击打开会话列表
        view!!.findViewById<RelativeLayout>(R.id.chat_message_layout).setOnClickListener {
            ChatHelper.openConversationList(context)
        }
        chatViewModel = ViewModelProvider(this, InjectorChatUtils.provideConversationViewModelFactory(requireContext().applicationContext))
            .get(ConversationViewModel::class.java)
        chatViewModel.uiLastMsgContent.observe(viewLifecycleOwner) { setChatMessageContent(it.data ?: "") }
        chatViewModel.uiUnReadMessageCount.observe(viewLifecycleOwner) { showChatUnread(it.data ?: 0) }
    }

    private fun autoRefresh(m: MessageCenterFragment) {
        m.view!!.findViewById<PtrFrameLayout>(R.id.refresh_layout).autoRefresh(true)
    }

    private fun onOrderMsgClicked(m: MessageCenterFragment, v: View) {
        m.openOrderMessages()
    }

    private fun onCommunityMsgClicked(m: MessageCenterFragment, v: View) {
        m.openCommunityMessages()
    }

    private fun onHouseUpdateClicked(m: MessageCenterFragment, v: View) {
        m.openHouseUpdateMessages()
    }

    private fun onNewHouseUpdateClicked(m: MessageCenterFragment, v: View) {
        m.openNewHouseUpdateMessages()
    }

    private fun onHouseDemandClicked(m: MessageCenterFragment, v: View) {
        m.openHouseDemandMessages()
    }

    private fun onRecommendClicked(m: MessageCenterFragment, v: View) {
        m.openActivityList()
    }

    private fun onNotifyButtonClicked(m: MessageCenterFragment, v: View) {
        m.openNotificationSettings()
    }

    private fun stopRefresh() {
        view!!.findViewById<PtrFrameLayout>(R.id.refresh_layout).refreshComplete()
        Log.d(TAG, "onComplete: ")
    }

    private fun startLogin() {
        startActivityForResult(Intent(context, OneKeyLoginActivity::class.java), 0x78)
    }

    private fun loadData() {
        view!!.findViewById<TextView>(R.id.icon_order_msg_unread).visibility = View.GONE
        chatViewModel.queryLastMsgContent()

        addDisposable(
            loadMessageCenterInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { data -> onDataLoaded(this@MessageCenterFragment, data) },
                    HttpErrorConsumer { error -> onLoadError(this@MessageCenterFragment, error) },
                    { onLoadComplete(this@MessageCenterFragment) }
                )
        )
    }

    private fun onLoadComplete(m: MessageCenterFragment) {
        m.stopRefresh()
    }

    private fun onDataLoaded(m: MessageCenterFragment, info: MessageCenterInfo) {
        m.renderMessageCenter(info)
    }

    private fun onLoadError(m: MessageCenterFragment, error: HttpError) {
        m.showError(error)
    }

    private fun applyActivityRecommend(
        activity: ActivityInfo,
        messageCenterInfo: MessageCenterInfo,
        ids: ActivityIdsInfo
    ): MessageCenterInfo {

        ids.other?.run {
            localIdsList = MessageConfigStore.getInstance().messageList
            messageCenterInfo.activityRecommendMsgCount = ids.other.size

            localIdsList.retainAll(ids.other)

            if (localIdsList.size > 0) {
                messageCenterInfo.unreadActivityRecommendMsgCount = ids.other.size - localIdsList.size
            } else {
                messageCenterInfo.unreadActivityRecommendMsgCount = ids.other.size
            }

            localIdsList.clear()
            localIdsList.addAll(ids.other)

            messageCenterInfo.activityRecommendMsg = activity.title
        }

        return messageCenterInfo
    }

    private fun applyCommunityNewUpMsg(
        communityList: List<CommunityNewUpMsg>,
        messageCenterInfo: MessageCenterInfo
    ): MessageCenterInfo {
        communityList.run {
            if (size > 0) {
                val first = get(0)

                val noticeMsg = "您关注的" + first.houseList[0].name + "小区新上" + first.houseIdList.size + "套房源"
                messageCenterInfo.communityNewUpMsg = noticeMsg
                messageCenterInfo.communityNewUpMsgCount = first.houseIdList.size
            }
        }

        return messageCenterInfo
    }

    private fun applyHouseDemandMsg(
        demandMsg: HouseDemandMsg,
        demandNoticeCount: Int,
        messageCenterInfo: MessageCenterInfo
    ): MessageCenterInfo {
        if (StringUtils.isEmpty(demandMsg.id)) {
            return messageCenterInfo
        }

        messageCenterInfo.houseDemandMsgCount = demandNoticeCount
        messageCenterInfo.houseDemandMsg = "您订阅的房源已有" + demandMsg.count + "条更新，点击查看>>"

        return messageCenterInfo
    }

    private fun applyHouseUpdateMsg(
        updateList: List<HouseUpdateMsg>,
        messageCenterInfo: MessageCenterInfo
    ): MessageCenterInfo {
        var houseUpdateMsgUnReadCount = 0

        updateList.run {
            val size = updateList.size
            if (size > 0) {
                for (i in 0 until size) {
                    val update = updateList[i]
                    if (!update.isRead) {
                        houseUpdateMsgUnReadCount++
                    }

                    if (i == 0) {
                        messageCenterInfo.houseUpdateMsg = "您收藏的房源:" + update.house.name + "有信息更新"
                    }
                }
            }
        }

        messageCenterInfo.houseUpdateMsgCount = houseUpdateMsgUnReadCount
        return messageCenterInfo
    }

    private fun applyNewHouseUpdateMsg(
        newHouseUpdateMsg: NewHouseUpdateMsg,
        messageCenterInfo: MessageCenterInfo,
        newHouseUpdateNoticeCount: Int
    ): MessageCenterInfo {
        if (newHouseUpdateMsg.newhouse == null) {
            return messageCenterInfo
        }

        if (!newHouseUpdateMsg.isRead) {
            messageCenterInfo.newHouseUpdateMsgCount = newHouseUpdateNoticeCount
        }

        messageCenterInfo.newHouseUpdateMsg = "您收藏的楼盘" + newHouseUpdateMsg.newhouse.name + "有信息更新"

        return messageCenterInfo
    }

    private fun applyOrderMessage(
        orderMessages: List<OrderMessage>,
        messageCenterInfo: MessageCenterInfo
    ): MessageCenterInfo {
        var orderMsgUnReadCount = 0

        orderMessages.run {
            val size = orderMessages.size
            if (size > 0) {
                for (i in 0 until size) {
                    val orderMessage = orderMessages[i]
                    if (!orderMessage.isRead) {
                        orderMsgUnReadCount++
                    }

                    if (i == 0) {
                        messageCenterInfo.orderMessage =
                            "订单当前状态:" + orderMessage.stageName + ":[" + orderMessage.stageStatus + "]"
                    }
                }
            }
        }

        messageCenterInfo.orderMessageCount = orderMsgUnReadCount
        return messageCenterInfo
    }

    private fun showChatUnread(unreadCount: Int) {
        if (unreadCount > 0) {
            view!!.findViewById<FontTextView>(R.id.chat_message_unread).visibility = View.VISIBLE

            var shownum = unreadCount.toString()
            if (unreadCount < 10) {
                view!!.findViewById<FontTextView>(R.id.chat_message_unread)
                    .setBackgroundResource(R.drawable.unread_msg_bg)
            } else {
                view!!.findViewById<FontTextView>(R.id.chat_message_unread)
                    .setBackgroundResource(R.drawable.unread_msg_99_bg)

                if (unreadCount > 99) {
                    shownum = "99+"
                }
            }

            view!!.findViewById<FontTextView>(R.id.chat_message_unread).text = shownum
        } else {
            view!!.findViewById<FontTextView>(R.id.chat_message_unread).visibility = View.INVISIBLE
        }
    }

    private fun showError(error: HttpError) {
        view!!.findViewById<PtrFrameLayout>(R.id.refresh_layout).refreshComplete()
        Log.d(TAG, "showError: ${error.message}")

    }

    private fun renderMessageCenter(messageCenterInfo: MessageCenterInfo) {
        messageCenterInfo.run {
            view!!.findViewById<PtrFrameLayout>(R.id.refresh_layout).refreshComplete()

            view!!.findViewById<TextView>(R.id.icon_order_msg_unread).visibility =
                if (messageCenterInfo.orderMessageCount > 0) View.VISIBLE else View.GONE
            view!!.findViewById<RelativeLayout>(R.id.order_msg_layout).visibility = if (StringUtils.isNotEmpty(
                    messageCenterInfo.orderMessage
                )
            ) View.VISIBLE else View.GONE
            view!!.findViewById<FontTextView>(R.id.order_msg_content).text =
                if (StringUtils.isEmpty(messageCenterInfo.orderMessage)) "暂无消息" else messageCenterInfo.orderMessage

            // activity recommend
            view!!.findViewById<FontTextView>(R.id.recommend_message_unread).visibility =
                if (messageCenterInfo.unreadActivityRecommendMsgCount > 0) View.VISIBLE else View.GONE
            view!!.findViewById<FontTextView>(R.id.recommend_message_unread).text = messageCenterInfo.unreadActivityRecommendMsgCount.toString()
            view!!.findViewById<RelativeLayout>(R.id.recommend_message_layout).visibility = if (messageCenterInfo.activityRecommendMsgCount > 0) View.VISIBLE else View.GONE
            view!!.findViewById<FontTextView>(R.id.recommend_message_content).text =
                if (StringUtils.isEmpty(messageCenterInfo.activityRecommendMsg)) "暂无消息" else messageCenterInfo.activityRecommendMsg

            // community new message
            view!!.findViewById<TextView>(R.id.icon_community_msg_unread).visibility =
                if (messageCenterInfo.communityNewUpMsgCount > 0) View.VISIBLE else View.GONE
            view!!.findViewById<RelativeLayout>(R.id.community_msg_layout).visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id.community_msg_layout).visibility =
                if (StringUtils.isNotEmpty(communityNewUpMsg)) View.VISIBLE else View.GONE
            view!!.findViewById<FontTextView>(R.id.community_msg_content).text =
                if (StringUtils.isEmpty(messageCenterInfo.communityNewUpMsg)) "暂无消息" else messageCenterInfo.communityNewUpMsg

            // house update message
            view!!.findViewById<TextView>(R.id.icon_house_update_unread).visibility =
                if (messageCenterInfo.houseUpdateMsgCount > 0) View.VISIBLE else View.GONE
            view!!.findViewById<RelativeLayout>(R.id.house_update_layout).visibility = if (StringUtils.isNotEmpty(
                    messageCenterInfo.houseUpdateMsg
                )
            ) View.VISIBLE else View.GONE
            view!!.findViewById<FontTextView>(R.id.house_update_content).text =
                if (StringUtils.isEmpty(messageCenterInfo.houseUpdateMsg)) "暂无消息" else messageCenterInfo.houseUpdateMsg

            // new house update message
            view!!.findViewById<TextView>(R.id.icon_new_house_update_unread).visibility =
                if (messageCenterInfo.newHouseUpdateMsgCount > 0) View.VISIBLE else View.GONE
            view!!.findViewById<RelativeLayout>(R.id.new_house_update_layout).visibility =
                if (StringUtils.isNotEmpty(messageCenterInfo.newHouseUpdateMsg) && CityManager.getInstance().isNewHouseEnabled) View.VISIBLE else View.GONE
            view!!.findViewById<FontTextView>(R.id.new_house_update_content).text =
                if (StringUtils.isEmpty(messageCenterInfo.newHouseUpdateMsg)) "暂无消息" else messageCenterInfo.newHouseUpdateMsg

            // house demand message
            view!!.findViewById<TextView>(R.id.icon_house_demand_unread).visibility =
                if (messageCenterInfo.houseDemandMsgCount > 0) View.VISIBLE else View.GONE
            view!!.findViewById<RelativeLayout>(R.id.house_demand_layout).visibility =
                if (StringUtils.isNotEmpty(messageCenterInfo.houseDemandMsg)) View.VISIBLE else View.GONE
            view!!.findViewById<FontTextView>(R.id.house_demand_content).text =
                if (StringUtils.isEmpty(messageCenterInfo.houseDemandMsg)) "暂无消息" else messageCenterInfo.houseDemandMsg
        }
    }

    private fun parseDemandCount(json: JSONObject): Int {
        return json.getIntValue("count")
    }

    private fun combineMessages(
        orderMessage: List<OrderMessage>,
        community: List<CommunityNewUpMsg>,
        houseUpdate: List<HouseUpdateMsg>,
        demand: HouseDemandMsg,
        activity: ActivityInfo,
        newHouseUpdate: NewHouseUpdateMsg,
        demandCount: Int,
        newHouseCount: Int,
        ids: ActivityIdsInfo
    ): MessageCenterInfo {
        return applyNewHouseUpdateMsg(
            newHouseUpdate,
            applyActivityRecommend(
                activity,
                applyHouseDemandMsg(
                    demand,
                    demandCount,
                    applyHouseUpdateMsg(
                        houseUpdate,
                        applyCommunityNewUpMsg(
                            community,
                            applyOrderMessage(orderMessage, MessageCenterInfo())
                        )
                    )
                ),
                ids
            ),
            newHouseCount
        )
    }

    private fun parseNewHouseCount(json: JSONObject): Int {
        return json.getIntValue("count")
    }

    private fun extractList(listResponse: ListResponse<OrderMessage>): MutableList<OrderMessage> {
        return listResponse.list
    }

    private fun updateNotifyPermissionHint() {
        val notificationManagerCompat = NotificationManagerCompat.from(context!!)
        val isGranted = notificationManagerCompat.areNotificationsEnabled()
        Log.d(TAG, "checkNotifyPermission: $isGranted")

        view!!.findViewById<LinearLayout>(R.id.notification_hint_layout).visibility =
            if (isGranted) View.GONE else View.VISIBLE
    }

    fun addDisposable(dis: Disposable?) {
        dis?.let {
            compositeDisposable().add(dis)
        }
    }

    fun openCommunityMessages() {
        if (!SessionManager.getInstance().isLoggedIn) {
            startLogin()
        } else {
            startActivity(Intent(context, CommunityNewUpMessageActivity::class.java))
        }
    }

    fun openHouseDemandMessages() {
        if (!SessionManager.getInstance().isLoggedIn) {
            startLogin()
        } else {
            startActivity(Intent(context, HouseDemandMsgListActivity::class.java))
        }
    }

    fun openHouseUpdateMessages() {
        if (!SessionManager.getInstance().isLoggedIn) {
            startLogin()
        } else {
            startActivity(Intent(context, HouseUpdateMsgListActivity::class.java))
        }
    }

    fun openNewHouseUpdateMessages() {
        if (!SessionManager.getInstance().isLoggedIn) {
            startLogin()
        } else {
            startActivity(Intent(context, NewHouseUpdateMsgListActivity::class.java))
        }
    }

    fun openOrderMessages() {
        if (!SessionManager.getInstance().isLoggedIn) {
            startLogin()
        } else {
            startActivity(Intent(context, OrderMessageCenterActivity::class.java))
        }
    }

    fun openActivityList() {
        if (!SessionManager.getInstance().isLoggedIn) {
            startLogin()
        } else {
            MessageConfigStore.getInstance().saveMessageList(localIdsList)

            startActivity(Intent(context, ActivityListActivity::class.java))
        }
    }

    fun openNotificationSettings() {
        if (activity == null) {
            return
        }

        val intent: Intent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //5.0
            intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", activity!!.packageName)
            intent.putExtra("app_uid", activity!!.applicationInfo.uid)
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity!!.packageName)
        } else {
            intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.addCategory("android.intent.category.DEFAULT")
            intent.data = Uri.parse("package:" + activity!!.packageName)
        }
        startActivity(intent)
    }

    fun setChatMessageContent(msgContent: String) {
        if (StringUtils.isEmpty(msgContent)) {
            view!!.findViewById<FontTextView>(R.id.chat_message_content).text =
                "您还没有聊天消息"
        } else {
            view!!.findViewById<FontTextView>(R.id.chat_message_content).text =
                msgContent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_message_center, container, false)
        DownloadNotifier.getInstance().addObserver(this)
        return rootView
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable().dispose()
        mCompositeDisposable = null
        DownloadNotifier.getInstance().deleteObserver(this)
    }

    override fun onResume() {
        if (!view!!.findViewById<PtrFrameLayout>(R.id.refresh_layout).isRefreshing()) {
            loadData()
        }

        updateNotifyPermissionHint()

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //init
        initViews()
    }

    override fun update(observable: JavaObservable, data: Any) {
        // if msg received, update view.
        if (observable is DownloadNotifier) {
            if (data !is String) {
                return
            }

            // show the unread badge matching the notice type
            val unreadView = when {
                "orderNoticeCenter" == data -> view?.findViewById<View>(R.id.icon_order_msg_unread)
                "communityNewHouse" == data -> view?.findViewById<View>(R.id.icon_community_msg_unread)
                "changedHouse" == data -> view?.findViewById<View>(R.id.icon_house_update_unread)
                "changedNewhouse" == data -> view?.findViewById<View>(R.id.icon_new_house_update_unread)
                "houseRecommend" == data -> view?.findViewById<View>(R.id.icon_house_demand_unread)

                else -> return
            }

            unreadView!!.visibility = View.VISIBLE
        }
    }
}
