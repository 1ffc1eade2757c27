/*
 * Abstract message view holder that keeps the parent constructor and fixes three action hooks:
 * every message counts as eligible for every action, and both the title and the action label are
 * null.
 */
package com.peldavik.chatuikit.conversation.message.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldavik.chatuikit.data.db.entity.TbMessage;

public abstract class BaseMessageViewHolder2 extends BaseMessageViewHolder {

    public BaseMessageViewHolder2(Context context, RecyclerView.Adapter adapter, View itemView) {
        super(context, adapter, itemView);
    }

    @Override
    public boolean isEligible(TbMessage message, String action) {
        return true;
    }

    @Override
    public String getTitle(Context context, String action) {
        return null;
    }

    @Override
    public String getActionLabel(Context context, String action) {
        return null;
    }
}
