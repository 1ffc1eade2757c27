/*
 * Fallback holder registered for unknown message content: it finds the same contentTextView id as
 * the text holder and, on every bind, shows the fixed text "unknown message", ignoring the
 * message's data.
 */
package com.peldavik.chatuikit.conversation.message.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.chatuikit.data.db.entity.TbMessage;
import com.peldavik.chatuikit.message.UnknownMessageContent;

import app.annotation.MessageType;
import annotation.Registered;
import res.R;

@Registered
@MessageType(UnknownMessageContent.class)
public class UnknownMessageViewHolder extends MessageViewHolder {
    TextView contentView;

    public UnknownMessageViewHolder(Context context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
        contentView = (TextView) itemView.findViewById(R.id.contentTextView);
    }

    @Override
    public void bindMessage(TbMessage message) {
        contentView.setText("unknown message");
    }

}
