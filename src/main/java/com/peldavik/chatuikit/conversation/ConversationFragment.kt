package com.peldavik.chatuikit.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.fragment.app.Fragment
import kotlinx.coroutines.GlobalScope
import com.peldavik.chatuikit.data.db.entity.TbConversation
import com.peldavik.chatuikit.data.db.entity.TbMessage
import com.peldavik.chatuikit.data.repository.ConversationRepository
import com.peldavik.chatuikit.message.MessageContent
import com.peldavik.chatuikit.remote.ChatManager
import com.peldavik.chatuikit.remote.ChatMessageListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 会话页：显示本地消息，收到新消息时追加，底部输入框发送文字消息
 */
class ConversationFragment : Fragment(), ChatMessageListener {

    private lateinit var conversation: TbConversation
    private var messageContent: MessageContent? = null
    private lateinit var adapter: ArrayAdapter<String>
    val messages = mutableListOf<TbMessage>()

    companion object {
        private const val KEY_CONVERSATION = "conversation"
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(conversation: TbConversation, messageContent: MessageContent?): ConversationFragment {
            return ConversationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_CONVERSATION, conversation)
                    putSerializable(KEY_MESSAGE, messageContent)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        conversation = requireArguments().getSerializable(KEY_CONVERSATION) as TbConversation
        messageContent = requireArguments().getSerializable(KEY_MESSAGE) as MessageContent?
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, mutableListOf<String>())
        root.addView(ListView(context).apply { adapter = this@ConversationFragment.adapter },
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val bar = LinearLayout(context)
        val input = EditText(context)
        bar.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(Button(context).apply {
            text = "发送"
            setOnClickListener {
                val text = input.text.toString()
                if (text.isNotBlank()) {
                    sendText(text)
                    input.setText("")
                }
            }
        })
        root.addView(bar)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ChatManager.getInstance().addOnReceiveMessageListener(this)
        val appContext = requireContext().applicationContext
        GlobalScope.launch(Dispatchers.Main) {
            val local = withContext(Dispatchers.IO) {
                ConversationRepository.getInstance(appContext)
                    .loadMessageByConversationId(conversation.id)
            }
            local.forEach { onMessage(it) }
            ConversationRepository.getInstance(appContext).sendAllReadConversation(conversation.id)
        }
    }

    fun sendText(text: String) {
        val appContext = requireContext().applicationContext
        GlobalScope.launch(Dispatchers.IO) {
            ConversationRepository.getInstance(appContext)
                .sendTextMessage(conversation.to_uid.toString(), conversation.to_type, text)
        }
    }

    override fun onMessage(message: TbMessage) {
        if (message.conversation_id != conversation.id || messages.any { it.id == message.id }) return
        messages.add(message)
        adapter.add(message.from_user_name + ": " + (message.content?.contentBaseInfo ?: ""))
    }

    override fun onMessageRead(conversationId: String, readUserId: Long) {}

    override fun onDestroyView() {
        ChatManager.getInstance().removeOnReceiveMessageListener(this)
        super.onDestroyView()
    }
}
