package com.peldavik.chatuikit.message

/**
 * 带格式的文本消息，按文本显示
 */
class PTextMessageContent(content: String) : TextMessageContent(content)
