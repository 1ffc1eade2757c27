/*
 * Opened through start with a MessageContent in the intent, this screen lists conversations from
 * ConversationListViewModel. A tap opens the chosen conversation carrying that content and then
 * closes this screen. initView reads the content once and captures it in the click listener;
 * initData starts observing the list before it triggers the load.
 */
package com.peldavik.chatuikit.conversationlist

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldavik.chatuikit.R
import com.peldavik.chatuikit.conversation.ConversationActivity
import com.peldavik.chatuikit.data.db.entity.TbConversation
import com.peldavik.chatuikit.data.repository.InjectorChatUtils
import com.peldavik.chatuikit.message.MessageContent
import com.peldavik.multibase.ui.BaseActivity

/**
 * 分享到会话：列出本地会话，选中后带着要分享的卡片消息进入该会话
 */
class ChoiceConversationActivity : BaseActivity() {

    private lateinit var adapter: ConversationListAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_conversation_list

    override fun initView() {
        adapter = ConversationListAdapter(this, mutableListOf())
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // The non-null cast throws if PARAMS_MSG is absent, so this screen must be opened through
        // start.
        val messageContent = intent.getSerializableExtra(PARAMS_MSG) as MessageContent
        adapter.setOnItemClickListener(object : ConversationListAdapter.OnItemClickListener {
            override fun onItemClick(conversation: TbConversation) {
                ConversationActivity.startConversationWithMessage(this@ChoiceConversationActivity, conversation, messageContent)
                // Because this screen finishes here, going back from the conversation returns to
                // the screen that asked to share, not to this chooser.
                finish()
            }
        })
    }

    override fun initData() {
        val viewModel = ViewModelProvider(this, InjectorChatUtils.provideConversationListViewModelFactory(applicationContext))
            .get(ConversationListViewModel::class.java)
        // Null data is shown as an empty list, and each emission replaces the adapter's whole
        // contents.
        viewModel.uiConversationList.observe(this) { adapter.replaceConversations(it.data ?: emptyList()) }
        viewModel.loadConversationList()
    }

    companion object {
        private const val PARAMS_MSG = "params-message"

        @JvmStatic
        fun start(context: Context, messageContent: MessageContent, requestCode: Int) {
            val intent = Intent(context, ChoiceConversationActivity::class.java).putExtra(PARAMS_MSG, messageContent)
            // An activity caller gets a result under requestCode. Any other context cannot receive
            // one and needs FLAG_ACTIVITY_NEW_TASK to start an activity at all.
            if (context is android.app.Activity) context.startActivityForResult(intent, requestCode)
            else context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
