/*
 * Holds one recommended new housing development, with its pricing, subway, property, developer,
 * agent and floor-plan data, and turns some of those fields into display strings. Each helper
 * reads only the constructor values and changes nothing, so they can be called in any order and
 * will give the same result every time.
 */
package com.peldavik.house.data.bean

/**
 * The integer fields low_payment and sell_state act as flags, and the helpers below compare them
 * with exactly 1.
 */
data class RecommendNewHouse(
    val subway_id: Int,                        // 地铁ID
    val open_time: String,                     // 开盘时间
    val subway_name: String,                   // 地铁
    val price_avg: String,                     // 均价
    val hot: Int,                              // 热度
    val price_avg_min: String,                 // 最低均价
    val sell_address: String,                  // 详细地址
    val feature: String,                       // 特色标签
    val low_payment: Int,                      // 是否支持低首付，值为1时表示低首付
    val total_num: Int,                        // 销售套数
    val property_type: String,                 // 房源类型
    val subway_distance: String,               // 地铁距离
    val id: Int,                               // ID
    val property_company: String,              // 物业公司
    val property_costs: Float,                 // 物业费, 是一个浮点数
    val price_avg_max: String,                 // 最高均价
    val address: String,                       // 地址
    val business: String,                      // 商圈
    val commit_house: String,                  // 委托房源
    val property_age: Int,                     // 房龄, 是一个整数
    val recommend_weight: Int,                 // 推荐权重, 是一个整数
    val volume_ratio: Float,                   // 容积率, 是一个浮点数
    val construction_area: Int,                // 面积
    val district: String,                      // 区县
    val name: String,                          // 小区名
    val titlepic: String,                      // 标题图
    val estate_developer: String,              // 小区开发商
    val origin_cover: String,                  // 原始封面图
    val label: String,                         // 标签
    val comment: String,                       // 评论
    val selling_type: List<String>,            // 销售类型列表
    val sell_state: Int,                       // 售房状态, 值为1时表示在售
    val renovate: String,                      // 装修情况
    val building_area_min: Int,                // 最小建筑面积
    val building_area_max: Int,                // 最大建筑面积
    val contact_agent: ContactAgent,           // 联系经纪人信息对象
    val design_pics: List<DesignPic>           // 设计图列表

) {
    // 获取房源信息综合
    fun getCommunityInfo(): String {
        // Keeps district, business area, property type and renovation in that order and skips
        // empty ones; e.g. "A", "", "B", "C" gives "A | B | C", and four empty values give an
        // empty string.
        val list = mutableListOf<String>()
        if(district.isNotEmpty()) {
            list.add(district)
        }
        if(business.isNotEmpty()) {
            list.add(business)
        }
        if(property_type.isNotEmpty()) {
            list.add(property_type)
        }
        if(renovate.isNotEmpty()) {
            list.add(renovate)
        }
        return list.joinToString(" | ")
    }

    // 获取户型面积范围
    fun getHouseAreaRange(): String {
        // The two bounds are inserted as stored with no ordering check, so 80 and 120 give
        // "80-120/㎡".
        return "$building_area_min-$building_area_max/㎡"
    }

    // 售卖状态
    fun getSellState(): String {
        // Any value other than 1, including 0 or a negative number, falls through to the
        // not-on-sale label.
        return if(sell_state == 1) {
            "在售"
        } else {
            "待售"
        }
    }

    // 获取售卖类型，每个类型后接 "居 "
    fun getSellingTypeStr(): String {
        var types = ""
        if (selling_type == null) {
            return types
        }
        // Each type gets the room suffix and a trailing space, so ["2","3"] gives "2居 3居 " and an
        // empty list gives "".
        for (type in selling_type) {
            types += "${type}居 "
        }
        return types
    }

    // 获取楼盘单价
    fun getUnitPrice(): String {
        // An empty average price returns an empty string instead of a bare unit; "25000" becomes
        // "25000元/㎡".
        if(price_avg.isNotEmpty()) {
            return "${price_avg}元/㎡"
        }
        return ""
    }

    // 是否是低首付
    fun isLowPayment(): Boolean {
        return low_payment == 1
    }
}
