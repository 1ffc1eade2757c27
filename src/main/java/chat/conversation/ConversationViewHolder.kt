/*
 * Binds one TbConversation to a row of the chat conversation list and forwards taps on that row.
 * bind stores the row and then fills in the time, avatar, brand, unread badge, name and last
 * message, looking up each view by id on every call. The click handlers act on that stored row, so
 * bind must run first; before it, they do nothing.
 */
package chat.conversation

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.loadCircleImage
import com.peldavik.house.R
import com.peldavik.chatuikit.conversationlist.ConversationListAdapter
import com.peldavik.chatuikit.data.db.entity.TbConversation
import de.hdodenhof.circleimageview.CircleImageView
import com.peldavik.base.util.TimeUtils

class ConversationViewHolder(
    var context: Context,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The last row passed to bind; it stays null until the first bind, and the click handlers skip
     * their listener while it is null.
     */
    private var conversation: TbConversation? = null

    fun bind(conversationInfo: TbConversation) {
        this.conversation = conversationInfo
        itemView.findViewById<TextView>(R.id.timeTextView).text =
            TimeUtils.formatTime(conversationInfo.update_time)
        itemView.findViewById<CircleImageView>(R.id.portraitImageView)
            .loadCircleImage(
                conversationInfo.to_avatar,
                R.drawable.defaultPortrait,
                R.drawable.defaultPortrait,
            )
        Log.d("会话列表数据", "onBind: 消息未读数" + conversationInfo.unread_count)

        // A null or empty brand hides the label; otherwise the label is set and made visible
        // again, because a recycled holder may still be GONE from an earlier row.
        if (TextUtils.isEmpty(conversationInfo.to_brand)) {
            itemView.findViewById<TextView>(R.id.brandTextView).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.brandTextView).text = conversationInfo.to_brand
            itemView.findViewById<TextView>(R.id.brandTextView).visibility = View.VISIBLE
        }

        // Any nonzero count, for example 3, shows the badge with the text "3"; zero hides it,
        // which clears a badge left over from a recycled row.
        if (conversationInfo.unread_count != 0) {
            itemView.findViewById<TextView>(R.id.unreadCountTextView).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.unreadCountTextView).text = conversationInfo.unread_count.toString()
        } else {
            itemView.findViewById<TextView>(R.id.unreadCountTextView).visibility = View.GONE
        }
        itemView.findViewById<TextView>(R.id.nameTextView).text = conversationInfo.to_name
        Log.d("会话列表", "onBind: " + conversationInfo.last_msg)
        itemView.findViewById<TextView>(R.id.lastMessageTextView).text = conversationInfo.last_msg
    }

    fun handleItemClick(
        itemView: View, listener: ConversationListAdapter.OnItemClickListener?
    ) {
        // The itemView parameter is not read; a null listener or an unbound holder makes this a
        // no-op.
        conversation?.let { it ->
            listener?.onItemClick(it)
        }
    }

    fun handleItemLongClick(
        itemView: View, listener: ConversationListAdapter.OnItemLongClickListener?
    ) {
        // This works the same way as handleItemClick but calls the long-click listener.
        conversation?.let { it ->
            listener?.onItemLongClick(it)
        }
    }
}
