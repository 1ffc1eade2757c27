/*
 * Hosts a web page and intercepts its link loads, sending recognised links to native screens
 * instead of the page. shouldOverrideUrlLoading tries its checks in a fixed order and stops at the
 * first match: tel links, house ids, new house ids, agent ids, chat user ids, then a URL scheme
 * intent. Chat links do not open a screen directly. They ask the conversation view model to create
 * a conversation, and the observer set up in initData opens the chat once the result arrives.
 * initData must therefore run before any chat link is handled, because the view model field is
 * lateinit.
 */
package com.peldavik.house.webview

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.peldavik.chatuikit.conversation.ConversationActivity
import com.peldavik.chatuikit.conversationlist.ConversationListViewModel
import com.peldavik.chatuikit.data.db.entity.TbConversation
import com.peldavik.chatuikit.data.repository.InjectorChatUtils
import com.peldavik.common.utilCode.common.PhoneCallHelper
import com.peldavik.house.account.session.SessionManager
import com.peldavik.house.agent.AgentDetailActivity
import com.peldavik.multibase.ui.BaseWebViewActivity
import com.peldavik.house.newhouse.NewHouseDetailActivity
import com.peldavik.house.secondhouse.HouseDetailActivity
import com.peldavik.house.share.ShareInfo
import com.peldavik.house.utils.UriUtils
import com.peldavik.multibase.vm.BaseViewModel.Resource
import app.urlscheme.UrlSchemeUtils

/**
 * Launched through openShare or openUrl, which put the page address and title into intent extras.
 */
class FindWebViewActivity: BaseWebViewActivity() {
    private val tag = FindWebViewActivity::class.java.simpleName
    /**
     * Assigned in initData and used both by the observer and by chat-link handling.
     */
    private lateinit var conversationListViewModel: ConversationListViewModel

    override fun initData() {
        super.initData()

        conversationListViewModel = ViewModelProvider(
            this, InjectorChatUtils.provideConversationListViewModelFactory(mcontext)
        ).get(tag, ConversationListViewModel::class.java)

        conversationListViewModel.uiNewConversation.observe(this) {
            onConversationChanged(it)
        }
    }

    private fun onConversationChanged(resource: Resource<TbConversation>) {
        Log.d(tag, "onChanged: " + resource.data)
        val conversation = resource.data
        val userId = SessionManager.getInstance().getUserId()
        Log.d(tag, "onChanged: $userId")
        // Converts from_uid to text so it can be compared with the session user id string; for
        // example, a from_uid of 42 matches the user id "42".
        if ("" + conversation!!.from_uid == userId) {
            ConversationActivity.startConversation(mcontext, conversation)
        }
    }

    override fun shouldOverrideUrlLoading(url: String?): Boolean {
        Log.d("FindWebViewActivity", "${url}")
        // A null url returns false before any routing check runs.
        val toURI = Uri.parse(url ?: return false)
        if (url?.startsWith("tel:") == true){
            // For "tel:10086" the scheme-specific part is "10086", which is passed on as the
            // number to call.
            PhoneCallHelper.callPhone(mcontext, toURI.schemeSpecificPart)
            return true
        }
        val house_id = UriUtils.getHouseIdFromUrl(url)
        if (house_id.isNotEmpty()){
            HouseDetailActivity.start(mcontext, house_id.toInt())
            return true
        }

        val newHouseId = UriUtils.getNewHouseIdFromUrl(url)
        if (newHouseId.isNotEmpty()){
            NewHouseDetailActivity.start(mcontext, newHouseId.toInt())
            return true
        }

        val agent = UriUtils.getAgentIdFromUrl(url)
        if (agent.isNotEmpty()){
            AgentDetailActivity.start(mcontext, agent , "")
            return true
        }
        val act_id = UriUtils.getChatUserId(url)
        if (act_id.isNotEmpty()){
            // The logged-in and logged-out branches send the same request; only the logged-out
            // branch shows a loading indicator first.
            if (SessionManager.getInstance().isLoggedIn()){
                conversationListViewModel.createConversation(act_id, 1)
            } else {
                showLoading()
                conversationListViewModel.createConversation(act_id, 1)
            }
            return true
        }
        // This check does not return, so an OAuth mobile url still goes on to the URL scheme step
        // below.
        if (UriUtils.isOauthMobileUrl(url)){
            showLoading()
        }
        //自行处理跳转
        val intent = UrlSchemeUtils.getIntent(url, this)
        if (intent != null) {
            startActivity(intent)
            return true
        }

        // False is returned only when no rule matched and no intent could be built.
        return false
    }

    companion object{
        @JvmStatic
        fun openShare(context: Context, shareInfo: ShareInfo) {
            val intent = Intent(context, FindWebViewActivity::class.java).apply {
                putExtra("param-share-info", shareInfo)
                // openShare and openUrl fill the same url and title extras; only openShare adds
                // the share info.
                putExtra("param-url-path", shareInfo.url)
                putExtra("param-outside-title", shareInfo.title)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun openUrl(context: Context, url: String, title: String? = "") {
            val intent = Intent(context, FindWebViewActivity::class.java).apply {
                putExtra("param-url-path", url)
                putExtra("param-outside-title", title)
            }
            context.startActivity(intent)
        }
    }

}
