package com.peldavik.chatuikit.widget;

/**
 * 消息文本中的链接被点击，返回 true 表示已处理
 */
public interface LinkClickListener {
    boolean onLinkClick(String url);
}
