/*
 * New-house card. ConversationViewModel sends its Int id as a string, and its summary prefixes the
 * name.
 */
package com.peldavik.chatuikit.message

/**
 * 新房卡片消息
 */
class NewHouseMessageContent(
    val id: Int,
    val name: String,
    val district: String,
    val cover: String,
    val price: String
) : MessageContent() {

    override val contentBaseInfo: String get() = "[新房]$name"
}
