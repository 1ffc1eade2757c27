package com.peldavik.house.data.bean

// 房源页推荐的经纪人
data class ResAgentList(
    val agent_list: List<BaseAgent>    // 经纪人列表
)
