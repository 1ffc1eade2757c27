package com.peldavik.house.data.bean

// 聊天常用语
class ResChatPhrase
