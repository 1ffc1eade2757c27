package com.peldavik.chatuikit.conversation.message.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peldavik.chatuikit.R
import com.peldavik.chatuikit.conversation.ConversationMessageAdapter
import com.peldavik.chatuikit.data.db.entity.TbMessage

import com.peldavik.base.util.TimeUtils

/**
 * Base for message rows. The layout must contain timeTextView; tvMessageStatus may be absent.
 */
abstract class BaseMessageViewHolder(
    context: Context,
    adapter: RecyclerView.Adapter<*>,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    private val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
    private val tvMessageStatus: TextView? = itemView.findViewById(R.id.tvMessageStatus)

    lateinit var message: TbMessage
    var context: Context = context
    var adapter: RecyclerView.Adapter<*> = adapter

    open fun bind(message: TbMessage, position: Int) {
        updateTime(message, position)
        // A message shows as read once need_send is false.
        updateReadStatus(!message.need_send)
    }

    fun reset() {

    }

    protected fun updateTime(item: TbMessage, position: Int) {
        val time = item.create_time

        // Hide the time label when the previous message is less than five minutes older
        if (position > 0) {
            // This assumes the adapter is a ConversationMessageAdapter and that position - 1 has a
            // message; otherwise it throws.
            val last = (adapter as ConversationMessageAdapter).getMessage(position - 1)!!

            // create_time is in seconds: 300 s is five minutes. A gap of exactly five minutes still
            // hides the label; a gap of 301 s shows it.
            if ((time - last.create_time) <= 300) {
                timeTextView.visibility = View.GONE
                return
            }
        }

        timeTextView.visibility = View.VISIBLE
        timeTextView.text = TimeUtils.format(time)
    }

    /**
     * 更新已读状态
     */
    protected fun updateReadStatus(isReaded: Boolean) {
        // Layouts without a status label skip this.
        tvMessageStatus?.run {
            text = if (isReaded) "已读" else "未读"
        }
    }

    abstract fun isEligible(uiMessage: TbMessage?, tag: String?): Boolean

    abstract fun getTitle(context: Context?, tag: String?): String?
    abstract fun getActionLabel(context: Context?, tag: String?): String?
}
