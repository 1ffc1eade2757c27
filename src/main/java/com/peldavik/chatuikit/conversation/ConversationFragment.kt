/*
 * Hosts one conversation. It reads the conversation and an optional card message from its
 * arguments, binds a RecyclerView to ConversationMessageAdapter, and drives that adapter from the
 * ConversationViewModel LiveData. A full list replaces the adapter's contents, live messages are
 * filtered by conversation id and then appended or updated, and pull-to-refresh asks for history
 * older than the first message shown. Text from the input panel and the optional card are both
 * sent to the conversation's to_uid and to_type. All observers and listeners are in place before
 * loadMessages starts the first load.
 */
package com.peldavik.chatuikit.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldavik.chatuikit.data.db.entity.TbConversation
import com.peldavik.chatuikit.data.repository.InjectorChatUtils
import com.peldavik.chatuikit.message.MessageContent
import com.peldavik.chatuikit.message.core.MessageDirection
import viewbinding.InputPanelRefreshBinding

/**
 * 会话页：消息列表（下拉加载历史），打开时收到的消息即已读；底部输入面板发送文字；从房源等页面带入的卡片消息显示在顶部，点击发送
 */
class ConversationFragment : Fragment() {

    private lateinit var conversation: TbConversation
    private var messageContent: MessageContent? = null
    private lateinit var binding: InputPanelRefreshBinding
    private lateinit var viewModel: ConversationViewModel
    lateinit var adapter: ConversationMessageAdapter

    companion object {
        private const val KEY_CONVERSATION = "conversation"
        private const val KEY_MESSAGE = "message"

        @JvmStatic
        fun newInstance(conversation: TbConversation, messageContent: MessageContent?): ConversationFragment {
            // Both values go into the arguments Bundle, so they are restored when the fragment is
            // re-created; the card may be null.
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
        binding = InputPanelRefreshBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before the observers are registered because every observer lambda
        // uses it.
        adapter = ConversationMessageAdapter(requireContext())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        viewModel = ViewModelProvider(this, InjectorChatUtils.provideConversationViewModelFactory(requireContext().applicationContext))
            .get(ConversationViewModel::class.java)

        viewModel.uiMessageList.observe(viewLifecycleOwner) {
            adapter.replaceMessages(it.data ?: emptyList())
            scrollToBottom()
        }
        viewModel.uiNewMessage.observe(viewLifecycleOwner) {
            val message = it.data ?: return@observe
            // Messages whose conversation_id differs from this conversation's id are ignored.
            if (message.conversation_id == conversation.id) {
                adapter.addOrUpdateMessage(message)
                scrollToBottom()
                // A received message that arrives while this view exists marks the conversation
                // read; sent messages don't.
                if (message.direction == MessageDirection.Receive) viewModel.readConversation(conversation.id)
            }
        }
        viewModel.uiHistoryMessage.observe(viewLifecycleOwner) {
            // Stops the refresh spinner before prepending; the adapter skips any messages that are
            // already shown.
            binding.refreshLayout.isRefreshing = false
            adapter.prependMessages(it.data ?: emptyList())
        }
        binding.refreshLayout.setOnRefreshListener {
            // The first message's id is the anchor for loading older history; with an empty list
            // there is nothing to page from, so the spinner simply stops.
            val first = adapter.getMessage(0)
            if (first == null) binding.refreshLayout.isRefreshing = false
            else viewModel.loadMessageHistory(first.id, conversation.id)
        }
        binding.inputPanel.setOnSendListener { text ->
            viewModel.sendTextMessage(conversation.to_uid.toString(), conversation.to_type, text)
        }
        messageContent?.let { content ->
            binding.topLayout.addView(TextView(requireContext()).apply {
                // Shows the card's base info plus a send label. A tap sends the card and removes
                // this view, so the same view cannot send it twice.
                text = content.contentBaseInfo + "  发送"
                setOnClickListener {
                    viewModel.sendMessageContent(conversation.to_uid.toString(), conversation.to_type, content)
                    binding.topLayout.removeView(this)
                }
            })
        }
        viewModel.loadMessages(conversation.id)
    }

    private fun scrollToBottom() {
        // Guards the empty list, where position -1 would be invalid.
        if (adapter.itemCount > 0) binding.recyclerView.scrollToPosition(adapter.itemCount - 1)
    }
}
