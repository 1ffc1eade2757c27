/*
 * Shows a list of TbConversation rows, each bound to a ConversationViewHolder inflated from
 * item_conversation, and passes taps and long presses to optional listeners. The list can be
 * replaced, have one entry added or updated at the top, have one removed by id, or have older
 * entries appended; each change notifies the RecyclerView. The listener fields are read only when
 * a view is tapped, so they may be set before or after the holders are created.
 */
package com.peldavik.chatuikit.conversationlist

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.peldavik.chatuikit.R
import chat.conversation.ConversationViewHolder
import com.peldavik.chatuikit.data.db.entity.TbConversation

/**
 * The list passed in is mutated in place by every change method, so the caller's list changes too.
 */
class ConversationListAdapter(
    var context: Context,
    var conversations: MutableList<TbConversation>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null


    interface OnItemClickListener {
        fun onItemClick(conversation: TbConversation)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(conversation: TbConversation)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun replaceConversations(newData: List<TbConversation>) {
        conversations.clear()
        conversations.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Matches entries by id. Example: an entry found at index 3 is removed and reinserted at 0,
     * notifyItemMoved(3, 0) moves its row, and notifyItemChanged(0) rebinds it with the new data.
     * An entry not found gives index -1 and is inserted at 0.
     */
    fun addOrUpdateConversation(conversation: TbConversation) {
        // 查找该会话是否已存在
        val existingIndex = conversations.indexOfFirst { it.id == conversation.id }
        Log.d("列表页更新会话数据","addOrUpdateConversation: 添加数据${existingIndex}")
        if (existingIndex >= 0) {
            conversations.removeAt(existingIndex)
        }
        // 添加到顶部
        conversations.add(0, conversation)
        if (existingIndex >= 0) notifyItemMoved(existingIndex, 0) else notifyItemInserted(0)
        notifyItemChanged(0)
    }

    /**
     * Does nothing when no entry has this id.
     */
    fun removeConversation(conversation_id: String) {
        val conversation = findConversationById(conversation_id)
        if (conversation != null) {
            conversations.remove(conversation)
            notifyDataSetChanged()
        }
    }

    private fun findConversationById(conversation_id: String): TbConversation? {
        for (conversation in conversations) {
            if (conversation.id == conversation_id) {
                return conversation
            }
        }
        return null
    }

    override fun getItemCount(): Int  = conversations.size

    /**
     * Indexes the list directly, so position must be in 0 until itemCount.
     */
    fun getConversation(position: Int): TbConversation? = conversations[position]

    // 获取最后一个会话
    fun getLastConversation(): TbConversation? {
        // An empty list gives -1 here, so null is returned.
        val lastIndex = conversations.size - 1
        return if (lastIndex >= 0) {
            getConversation(lastIndex)
        } else {
            null
        }
    }

    /**
     * Skips entries already in the list by equality. Example: size 10 with 3 incoming, 1 already
     * present, inserts 2 rows at positions 10 and 11. Null or empty input changes nothing.
     */
    fun appendConversations(oldConversations: List<TbConversation>?) {
        if (!oldConversations.isNullOrEmpty()) {
            val distinctConversations = mutableListOf<TbConversation>()
            for (i in oldConversations) {
                if (!conversations.contains(i)) {
                    distinctConversations.add(i)
                }
            }
            val startPosition = conversations.size
            conversations.addAll(distinctConversations)
            notifyItemRangeInserted(startPosition, distinctConversations.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_conversation, parent, false)
        val holder = ConversationViewHolder(context, view)
        bindClickListeners(holder, view)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val conversation = conversations[position]
        (holder as ConversationViewHolder).bind(conversation)
    }

    private fun bindClickListeners(holder: ConversationViewHolder, view: View) {
        view.setOnClickListener {
            onItemClickListener?.let {
                holder.handleItemClick(view, it)
            }
        }

        // Returning true consumes the long press even with no listener set, so no click follows
        // it.
        view.setOnLongClickListener {
            onItemLongClickListener?.let {
                holder.handleItemLongClick(view, it)
            }
            true
        }
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener
    }
}
