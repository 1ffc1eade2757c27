/*
 * Rent card. ConversationViewModel sends only id.toString(), and its summary is "[租房]" followed by
 * the name.
 */
package com.peldavik.chatuikit.message

/**
 * 租房卡片消息
 */
class RentHouseMessageContent(
    val name: String,
    val id: Int,
    val district: String,
    val business: String,
    val cover: String,
    val price: String
) : MessageContent() {

    override val contentBaseInfo: String get() = "[租房]$name"
}
