/*
 * Second-hand card. Unlike the other cards, its houseId is already a String, and the summary
 * prefixes the title rather than a name.
 */
package com.peldavik.chatuikit.message

/**
 * 二手房卡片消息
 */
class SecondHouseMessageContent(
    val title: String,
    val agentName: String,
    val desc: String,
    val agentPic: String,
    val houseId: String,
    val price: String
) : MessageContent() {

    override val contentBaseInfo: String get() = "[二手房]$title"
}
