/*
 * Wraps an IM message as an incoming auto-reply chat item that shows five underlined reply links.
 * getSummary reads the description of the message's first element, and showMessage binds each link
 * to a fixed reply code. A tapped link is passed to the AutoReplyMessageListener, so
 * setAutoReplyMessageListener must be called before any link can be tapped.
 */
package com.peldavik.house.data.model;

import android.content.Context;
import android.graphics.Paint;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.peldavik.base.ui.view.font.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AutoReplyMessage extends Message {

    /**
     * The five REPLY_ codes go to onAutoReply, one per link: reply1 sends 1 through reply5 sends
     * 5.
     */
    public static final int REPLY_AGE = 1;
    public static final int REPLY_TAX = 2;
    public static final int REPLY_LOAN = 3;
    public static final int REPLY_LOOK_TIME = 4;
    public static final int REPLY_PRICE = 5;
    private String headImgUrl;
    private AutoReplyMessageListener autoReplyMessageListener;

    public AutoReplyMessage(TIMMessage message) {
        this.message = message;
    }


    @Override
    public String getSummary() {
        // Element 0 is cast to TIMCustomElem, so a message whose first element is another type
        // throws ClassCastException here.
        return ((TIMCustomElem) message.getElement(0)).getDesc();
    }

    @Override
    public Type getType() {
        return Type.AUTO_REPLY;
    }

    @Override
    public boolean isSelf() {
        // Always false, so these items are always laid out as messages from the other side.
        return false;
    }

    public void setAutoReplyMessageListener(AutoReplyMessageListener autoReplyMessageListener) {
        this.autoReplyMessageListener = autoReplyMessageListener;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public interface AutoReplyMessageListener {
        void onAutoReply(int replyType);
    }

    @Override
    public void showMessage(ViewHolder holder, Context context) {
        // The holder must be an AutoReplyViewHolder; any other holder fails this cast.
        AutoReplyViewHolder replyViewHolder = (AutoReplyViewHolder) holder;
        // setFlags sets each link's paint flags to exactly UNDERLINE_TEXT_FLAG.
        replyViewHolder.reply1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        replyViewHolder.reply2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        replyViewHolder.reply3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        replyViewHolder.reply4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        replyViewHolder.reply5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Each lambda reads the listener field at tap time, not at bind time, so a listener set
        // after showMessage still receives the taps.
        replyViewHolder.reply1.setOnClickListener(view -> autoReplyMessageListener.onAutoReply(REPLY_AGE));
        replyViewHolder.reply2.setOnClickListener(view -> autoReplyMessageListener.onAutoReply(REPLY_TAX));
        replyViewHolder.reply3.setOnClickListener(view -> autoReplyMessageListener.onAutoReply(REPLY_LOAN));
        replyViewHolder.reply4.setOnClickListener(view -> autoReplyMessageListener.onAutoReply(REPLY_LOOK_TIME));
        replyViewHolder.reply5.setOnClickListener(view -> autoReplyMessageListener.onAutoReply(REPLY_PRICE));
    }

    /**
     * View slots for one auto-reply row: the agent portrait and the five link views that
     * showMessage underlines and wires, in order.
     */
    public static class AutoReplyViewHolder extends ViewHolder {

        public CircleImageView agentPortrait;

        public FontTextView reply1;

        public FontTextView reply2;

        public FontTextView reply3;

        public FontTextView reply4;

        public FontTextView reply5;
    }
}
