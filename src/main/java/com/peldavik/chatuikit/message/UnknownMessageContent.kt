/*
 * Placeholder for unsupported types, with a fixed summary and no fields.
 */
package com.peldavik.chatuikit.message

/**
 * 当前版本不支持的消息类型
 */
class UnknownMessageContent : MessageContent() {

    override val contentBaseInfo: String get() = "[当前版本暂不支持该消息]"
}
