/*
 * Typing indicator whose summary is a fixed phrase, whatever typingType holds.
 */
package com.peldavik.chatuikit.message

/**
 * 正在输入的提示，typingType 表示输入的内容种类（如 4 为发送文件）
 */
class TypingMessageContent(val typingType: Int) : MessageContent() {

    override val contentBaseInfo: String get() = "对方正在输入..."
}
