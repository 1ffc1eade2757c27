/*
 * Base for input-panel extensions. attach hands over the page, the sender for produced messages
 * and the scroll area. It has to run before startActivityForResult or any use of context,
 * messageSender or scrollView, which stay null until then. Request codes are shifted up by
 * requestCodeBase on the way out and shifted back in dispatchActivityResult, so each extension
 * works only with its own small codes.
 */
package com.peldavik.chatuikit.conversation.ext.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.peldavik.chatuikit.data.db.entity.TbConversation;
import com.peldavik.chatuikit.message.MessageContent;

/**
 * 聊天输入面板“更多”里的一项扩展功能（发房源、拍照、文件等）。
 * 面板创建扩展后调用 attach 交给它所在页面、消息发送方和可滚动的扩展区域；
 * 扩展里发起的 startActivityForResult 的结果由页面转回 onActivityResult。
 */
public abstract class BaseExt {

    protected Context context;
    protected MessageSender messageSender;
    protected ExtScrollView scrollView;
    private Activity activity;
    private int requestCodeBase;

    public void attach(Activity activity, MessageSender messageSender, ExtScrollView scrollView, int requestCodeBase) {
        this.activity = activity;
        // The same activity is also kept as a plain Context for subclasses that only need
        // resources or inflation.
        this.context = activity;
        this.messageSender = messageSender;
        this.scrollView = scrollView;
        this.requestCodeBase = requestCodeBase;
    }

    /**
     * 请求码加上本扩展的基数，避免与页面自己的请求码冲突
     */
    protected void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCodeBase + requestCode);
    }

    /**
     * 页面收到属于本扩展的结果时调用，requestCode 已去掉基数
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        // With base 1000, a result for code 1002 reaches onActivityResult as 2; no range check is
        // made here, so the caller chooses which extension receives a given result.
        onActivityResult(requestCode - requestCodeBase, resultCode, data);
    }

    /**
     * 该会话中是否显示本扩展
     */
    public boolean isAvailable(TbConversation conversation) {
        // By default the extension shows in every conversation, whatever is passed in.
        return true;
    }

    public abstract int getItemId();

    /**
     * 排序，值小的在前
     */
    public abstract int getOrder();

    public abstract String getTitle(Context context);

    public abstract String getDisplayName(Context context, String containerTag);

    /**
     * 发送扩展产生的消息
     */
    public interface MessageSender {
        void send(TbConversation conversation, MessageContent content);
    }

    /**
     * 扩展区域：扩展展开自己的视图时可关闭“滚动时收起”，reset 恢复面板
     */
    public interface ExtScrollView {
        void disableHideOnScroll();

        void reset();
    }
}
