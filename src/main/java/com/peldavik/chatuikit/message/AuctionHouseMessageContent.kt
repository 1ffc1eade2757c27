/*
 * Auction-house card. Its summary prefixes the name, so name "X" gives "[法拍房]X".
 */
package com.peldavik.chatuikit.message

/**
 * 法拍房卡片消息
 */
class AuctionHouseMessageContent(
    val name: String,
    val id: Int,
    val district: String,
    val business: String,
    val cover: String,
    val price: String
) : MessageContent() {

    override val contentBaseInfo: String get() = "[法拍房]$name"
}
