/*
 * Holds one course's listing and detail data: text, price and discount tags, counts, unlock
 * progress, sections and dictionary entries.
 */
package com.torromex.okrt.android.pojo

/**
 * Every property has a default, so a no-argument constructor call works; price, tags, duration,
 * descriptions, unlock counts and both lists are non-null.
 */
data class ClassroomModel (
    var id: Int? = 0,
    var brief: String? = "", // 描述
    var commentNum: Int? = 0,
    var courseImgUrl: String? = "",
    var courseName: String? = "", // 课程名称
    var discounts: String? = "", // 折扣
    var discountsTag: String? = "", // 折扣标签
    var priceTag: String = "", // 价格标签
    var isBuy: Int? = 0, // 是否购买
    var price: String = "", // 现价
    var sales: Int? = 0, // 销售数量
    var totalDuration: String = "", // 总时长
    var watchNum: Int? = 0, // 观看数量
    var courseDescription: String = "", // 课程描述
    var courseDescriptionMarkDown: String = "",
    var unlockNum: Int = 0, // 已解锁数量
    var unlockTotalNum: Int = 0, // 总可解锁数量
    var courseSectionList: List<CourseSection> = ArrayList(), // 课程列表
    var dictionarys: List<Dictionary> = ArrayList() // 字典
)
