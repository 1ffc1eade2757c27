package com.peldavik.house.data.bean

// 经纪人的基本信息
class BaseAgent
