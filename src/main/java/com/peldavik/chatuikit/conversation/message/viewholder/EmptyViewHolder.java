/*
 * Plain RecyclerView holder that wraps the given view and binds no data to it.
 */
package com.peldavik.chatuikit.conversation.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
