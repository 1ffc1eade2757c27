/*
 * Maps each TbMessage to a view type that encodes both its holder class and its direction, then
 * builds that holder by reflection. The list lives in messages; replaceMessages,
 * addOrUpdateMessage and prependMessages each change it and send the matching RecyclerView
 * notification.
 */
package com.peldavik.chatuikit.conversation

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.annotation.MessageType
import com.peldavik.chatuikit.R
import com.peldavik.chatuikit.conversation.message.viewholder.CardMessageViewHolder
import com.peldavik.chatuikit.conversation.message.viewholder.MessageViewHolder
import com.peldavik.chatuikit.conversation.message.viewholder.TextMessageViewHolder
import com.peldavik.chatuikit.conversation.message.viewholder.UnknownMessageViewHolder
import com.peldavik.chatuikit.data.db.entity.TbMessage
import com.peldavik.chatuikit.message.core.MessageDirection

/**
 * 会话消息列表。每条消息按内容类型找到 @MessageType 注明该类型的 ViewHolder，
 * 找不到时用 UnknownMessageViewHolder；发出和收到的消息用不同布局，卡片消息用卡片布局
 */
class ConversationMessageAdapter(
    var context: Context,
    var messages: MutableList<TbMessage> = mutableListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /** 已注册的消息 ViewHolder，最后一个是兜底 */
        private val holders: List<Class<out MessageViewHolder>> =
            listOf(TextMessageViewHolder::class.java, CardMessageViewHolder::class.java, UnknownMessageViewHolder::class.java)

        private fun holderIndex(message: TbMessage): Int {
            // A message with no content falls back to the last holder.
            val content = message.content ?: return holders.size - 1
            // Content matches only on its exact class; a subclass of a listed class is not matched
            // and falls through to the fallback.
            holders.forEachIndexed { index, holder ->
                if (holder.getAnnotation(MessageType::class.java)?.value?.any { it.java == content.javaClass } == true) {
                    return index
                }
            }
            return holders.size - 1
        }
    }

    fun getMessage(position: Int): TbMessage? = messages.getOrNull(position)

    @SuppressLint("NotifyDataSetChanged")
    fun replaceMessages(newData: List<TbMessage>) {
        messages.clear()
        messages.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * 新消息追加在末尾，已有的同一条消息（如已读状态变化）原位更新
     */
    fun addOrUpdateMessage(message: TbMessage) {
        // Finding the existing message relies on TbMessage equality.
        val index = messages.indexOf(message)
        if (index >= 0) {
            messages[index] = message
            notifyItemChanged(index)
        } else {
            messages.add(message)
            notifyItemInserted(messages.size - 1)
        }
    }

    /**
     * 历史消息插在顶部，已有的跳过
     */
    fun prependMessages(history: List<TbMessage>) {
        // Messages that are already shown are dropped before insertion, so the notified range
        // matches exactly what was added; the history keeps the order it arrived in.
        val older = history.filter { !messages.contains(it) }
        messages.addAll(0, older)
        notifyItemRangeInserted(0, older.size)
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        // Even types are sent messages and odd types are received ones: a received card message
        // has index 1 and gets type 3, and a sent text message gets type 0.
        return holderIndex(message) * 2 + if (message.direction == MessageDirection.Send) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = when {
            // Card holders use the card layout in both directions; all other holders, including
            // the fallback, use the text layout chosen by direction.
            holders[viewType / 2] == CardMessageViewHolder::class.java -> R.layout.conversation_item_card
            viewType % 2 == 0 -> R.layout.conversation_item_text_send
            else -> R.layout.conversation_item_text_receive
        }
        val view = LayoutInflater.from(context).inflate(layout, parent, false)
        // Each registered holder needs a public constructor taking Context, RecyclerView.Adapter
        // and View; without one, getConstructor throws NoSuchMethodException.
        return holders[viewType / 2]
            .getConstructor(Context::class.java, RecyclerView.Adapter::class.java, android.view.View::class.java)
            .newInstance(context, this, view)
    }

    /**
     * Every holder built above comes from a list of MessageViewHolder classes, so this cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MessageViewHolder).bind(messages[position], position)
    }
}
