/*
 * Mutable holder with public fields; Single is the only type defined.
 */
package com.peldavik.chatuikit.model;

/**
 * 扩展功能（如音视频通话）使用的会话信息：会话类型和对方 id
 */
public class Conversation {

    public enum ConversationType {
        Single
    }

    public ConversationType type;
    public String target;
}
