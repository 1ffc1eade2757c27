package com.peldavik.network;

/**
 * 标记 HTTP Request
 * <p>
 * 区分请求
 */
public enum HttpTag {

    /**
     * Plain markers with no fields, used to tell requests apart. Inserting a constant shifts the
     * ordinal of every later one, which matters wherever ordinals are stored or compared.
     */
    GET_COMMUNITIES, // 获取小区列表
    GET_COMMUNITIES_BY_ID, // 根据小区ID获取小区详情
    GET_COMMUNITIES_HOT,// 获取热门小区列表
    GET_HOUSES, //获取房源列表
    GET_HOUSE_DETAIL,   // 获取房源详情信息
    POST_HOUSE_PIC, // 上传房源图片
    GET_HOUSES_FAV,
    GET_HOUSES_FAV_SHORT,
    DELETE_HOUSES_FAV,  // 删除房源收藏
    ADD_HOUSES_FAV,//收藏房源
    POST_IMG,//上传图片

    POST_SESSION_PHONE,// 获取手机验证码
    PUT_SESSION_PHONE,// 手机号+验证码登录
    POST_SESSION_WEIXIN,// 微信登录
    PUT_BIND_PHONE,// 绑定手机
    POST_BIND_PHONE, // 获取绑定手机
    POST_BIND_WEIXIN,// 绑定微信

    PUT_SESSION, //  用户注册，登录
    PATCH_OWN, // 完善用户信息
    GET_OWN, // 获取个人信息
    POST_OWN_IMG, // 上传用户图片
    GET_OWN_IMG, // 获取用户头像
    GET_HOUSES_OWN, //获取自己发布的房源

    GET_CHAT_SIGN,  // 获取聊天签名

    POST_CHAT,//发起会话
    GET_CHAT,   // 获取会话信息接口
    GET_CHAT_CONVERSATION, //群消息列表
    GET_CHAT_MSG, //单个群收发的消息
    GET_GROUP_INFO, //获取群信息
    SEARCH_AGENT,//查询经纪人
    REPORT_AGENT,
    REPORT_HOUSE,   // 举报房源
    GET_HOUSE_DEMANDS,// 获取房源求租信息列表
    POST_HOUSE_DEMANDS,// 添加房源求租信息
    GET_APP_VERSION, //获取apk版本信息
    GET_ASSETS_VERSION,
    GET_AGENT,
    GET_NOTICE_LIST//查询公告列表
}
