/*
 * Bundles user, company, cycle, cycle info and department ids with a risk warning index and paging
 * values in one mutable data class.
 */
package com.torromex.okrt.android.pojo

/**
 * Every field has a default, empty strings and zero integers, so a call with no arguments yields
 * pageNum 0 and pageSize 0.
 */
data class GotoRemindModel(
        /**
         * 用户id
         */
        var userId: String? = "",
        var companyId: String? = "",

        /**
         * 周期ID
         */
        var cycleId: String? = "",

        /**
         * 周期信息id
         */
        var cycleInfoId: String? = "",

        /**
         * 部门ID
         */
        var departId: String? = "",

        /**
         * 风险分析索引
         */
        var riskWarningIndex: Int? = 0,

        /**
         * 第几页
         */
        var pageNum: Int? = 0,

        /**
         * 每页条数
         */
        var pageSize: Int? = 0
)
