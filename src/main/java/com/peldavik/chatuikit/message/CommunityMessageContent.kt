/*
 * Community card with no price. Its summary turns name "X" into "[小区]X".
 */
package com.peldavik.chatuikit.message

/**
 * 小区卡片消息
 */
class CommunityMessageContent(
    val name: String,
    val id: Int,
    val district: String,
    val cover: String
) : MessageContent() {

    override val contentBaseInfo: String get() = "[小区]$name"
}
