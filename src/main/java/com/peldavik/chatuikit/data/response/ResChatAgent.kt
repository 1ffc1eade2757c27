package com.peldavik.chatuikit.data.response

/**
 * 可发起聊天的经纪人列表中的一项（列表只作整体使用，不读取其字段）
 */
class ResChatAgent
