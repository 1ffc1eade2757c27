/*
 * Opens the chat screen for one conversation, which it reads as a Serializable TbConversation
 * extra, together with an optional MessageContent, and passes both to a ConversationFragment
 * placed in flContainer. initView reads the extras and sets up the top bar, and initData then
 * builds the fragment from them, so initView must run before initData. On the top bar, the title
 * comes from to_name and the phone icon shows only for to_type 1 with a non-empty telephone. The
 * second right icon always shows and opens an agent chat through the bridge proxy. The companion
 * object builds the intents that start this screen, either directly or through a notification
 * PendingIntent.
 */
package com.peldavik.chatuikit.conversation

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.peldavik.chatuikit.R
import com.peldavik.chatuikit.data.db.entity.TbConversation
import com.peldavik.chatuikit.message.MessageContent
import com.peldavik.common.utilCode.common.PhoneCallHelper
import com.peldavik.multibase.proxy.StartActivityBridgeProxy
import com.peldavik.multibase.ui.BaseActivity
import com.peldavik.multibase.view.TopBarSimple

class ConversationActivity : BaseActivity() {
    private lateinit var conversationFragment: ConversationFragment
    private var conversation: TbConversation? = null
    private var messageContent: MessageContent? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_conversation
    }

    override fun initData() {
        // The non-null assertion throws if the conversation extra was missing or initView has not
        // run yet.
        conversationFragment = ConversationFragment.newInstance(conversation!!, messageContent)
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, conversationFragment, "conversation").commit()
    }

    override fun initView() {
        // A missing conversation extra makes this cast fail at once, while the message extra is
        // optional and can stay null.
        conversation = intent.getSerializableExtra(getConversationParamsKey()) as TbConversation
        intent.getSerializableExtra(getMessageParamsKey())?.let {
            messageContent = it as MessageContent
        }

        conversation?.to_name?.run {
            findViewById<TopBarSimple>(R.id.topBar).setTitle(this)
        }
        // The phone icon shows only when both checks pass. For example, to_type 1 with telephone
        // "" hides it, and to_type 2 hides it whatever the number is. The !! throws if to_type is
        // 1 and to_telephone is null.
        if (conversation?.to_type == 1) {
            if (conversation?.to_telephone!!.isNotEmpty()) {
                findViewById<TopBarSimple>(R.id.topBar).setRightIconVisibility(View.VISIBLE)
            } else {
                findViewById<TopBarSimple>(R.id.topBar).setRightIconVisibility(View.GONE)
            }
        } else {
            findViewById<TopBarSimple>(R.id.topBar).setRightIconVisibility(View.GONE)
        }
        findViewById<TopBarSimple>(R.id.topBar).setRightIcon2Visibility(View.VISIBLE)
        findViewById<TopBarSimple>(R.id.topBar).setOnIconRight2ClickListener {
            // The group flag sent to the agent chat is true only for to_type 1, the same test that
            // controls the phone icon.
            val isGroup = conversation?.to_type == 1
            StartActivityBridgeProxy.getInstance().openAgentChat(
                mcontext,
                conversation!!.to_uid.toString(), conversation!!.to_name, conversation!!.to_avatar, isGroup
            )
        }
        findViewById<TopBarSimple>(R.id.topBar).setOnIconClickListener(object : TopBarSimple.IconClickListener {
            override fun onIconLeftClick() {
                onBackPressed()
                finish()
            }

            override fun onIconRightClick() {
                // The same check is repeated at click time, and a toast is shown when there is no
                // number to call.
                if (conversation?.to_telephone!!.isNotEmpty()) {
                    PhoneCallHelper.callPhone(mcontext, conversation!!.to_telephone)
                } else {
                    Toast.makeText(this@ConversationActivity, "暂无手机号", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    companion object {
        /**
         * Senders and this activity use these keys through the getters below, so the extras always
         * go in and come out under the same names.
         */
        private const val PARAMS_CONVERSATION = "conversation-params"
        private const val PARAMS_MSG = "params-tb-message"

        fun getConversationParamsKey(): String {
            return PARAMS_CONVERSATION
        }

        fun getMessageParamsKey(): String {
            return PARAMS_MSG
        }

        @JvmStatic
        fun createPendingIntent(context: Context, conversation: TbConversation): PendingIntent {
            val intent = Intent(context, ConversationActivity::class.java).apply {
                putExtra(getConversationParamsKey(), conversation)
            }
            // Request code 2 and FLAG_UPDATE_CURRENT are fixed, but the action names the conversation,
            // so each conversation has its own PendingIntent. Creating a new one for the same
            // conversation replaces the extras of an earlier one still pending.
            intent.action = "${getConversationParamsKey()}/${conversation.to_type}/${conversation.to_uid}"
            return PendingIntent.getActivity(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        @JvmStatic
        fun startConversation(context: Context, conversation: TbConversation) {
            val intent = Intent(context, ConversationActivity::class.java).apply {
                putExtra(getConversationParamsKey(), conversation)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startConversationWithMessage(context: Context, conversation: TbConversation, msg: MessageContent) {
            val intent = Intent(context, ConversationActivity::class.java).apply {
                putExtra(getConversationParamsKey(), conversation)
                putExtra(getMessageParamsKey(), msg)
            }
            context.startActivity(intent)
        }
    }
}
