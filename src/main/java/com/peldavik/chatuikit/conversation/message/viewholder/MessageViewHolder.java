package com.peldavik.chatuikit.conversation.message.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.chatuikit.data.db.entity.TbMessage;

/**
 * Base of the content rows: bind() keeps the message, updates time and read status, then hands
 * the content to bindMessage().
 */
public abstract class MessageViewHolder extends BaseMessageViewHolder2 {

    public MessageViewHolder(Context context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
    }

    @Override
    public void bind(TbMessage message, int position) {
        this.message = message;
        super.bind(message, position);
        bindMessage(message);
    }

    public abstract void bindMessage(TbMessage message);
}
