package com.torromex.okrt.android.pojo

/**
 * String fields default to empty, not null; departListId itself and its entries may still be null.
 */
data class AnalysisCompanyModel(
    /**
     * id
    */
    var id: String = "",
    /**
     * 用户id
    */
    var userId: String = "",
    /**
     * 公司id
    */
    var companyId: String = "",
    /**
     * secret 分析权限 super_secret 高级分析权限
     */
    var identification: String = "",
    /**
     * 分析开启cycleInfoId
     */
    var cycleInfoId: String = "",
    /**
     * 周期id
     */
    var cycleId: String = "",
    /**
     * 部门id
     */
    var departListId: List<String?>? = arrayListOf()
)
