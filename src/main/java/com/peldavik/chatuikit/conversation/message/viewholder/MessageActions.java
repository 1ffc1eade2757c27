/*
 * String tags naming message actions; holders compare an incoming action string against them.
 */
package com.peldavik.chatuikit.conversation.message.viewholder;

public interface MessageActions {
    String RECALL = "recall";
    String DELETE = "delete";
    //复制
    String CLIP = "clip";
    //转发
    String FORWARD = "forward";
    //多选
    String MULTI_CHECK = "multiCheck";
    String CHANEL_PRIVATE_CHAT = "chanelPrivateChat";
}
