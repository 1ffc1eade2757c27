/*
 * Serializable, so payloads can travel in intent extras; contentType stays -1 until something
 * assigns it.
 */
package com.peldavik.chatuikit.message

import java.io.Serializable

/**
 * 消息内容基类。contentType 在存库前由 MessageContentConverter 写入，用来读回时选择具体类型
 */
abstract class MessageContent : Serializable {

    var contentType: Int = -1

    /**
     * 会话列表中显示的最后一条消息摘要
     */
    abstract val contentBaseInfo: String
}
