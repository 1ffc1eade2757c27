/*
 * Plain text whose summary is the text itself; it is open so subclasses can reuse it.
 */
package com.peldavik.chatuikit.message

/**
 * 文本消息
 */
open class TextMessageContent(val content: String) : MessageContent() {

    override val contentBaseInfo: String get() = content
}
