/*
 * Holds one person's summary row: identity and superior fields, key-result and objective counts by
 * status, and nested RowsData entries; as a data class, equality and copy cover every field.
 */
package com.torromex.okrt.android.pojo

/**
 * Every field has a default, so a no-argument constructor exists, yet nullable types still let
 * callers assign null later.
 */
data class RowsTable(
        var avatar: String? = "",
        var departName: String? = "",
        var krCount: Int? = 0,
        var lastRemindTime: String? = "",
        var noTaskKrCount: Int? = 0,
        var principalId: String? = "",
        var principalName: String? = "",
        var remindCount: String? = "",
        var superiorId: String? = "",
        var superiorName: String? = "", //直属上级
        var userId: String? = "",
        var userName: String? = "", // 负责人

        var noProgressCount: Int? = 0,
        var normalCount: Int? = 0, //正常
        var objCount: Int? = 0, //目标
        var transcendCount: Int? = 0, //超越
        var warningCount: Int? = 0, //预警
        var objLowQualityCount: Int? = 0,
        var objLowQualityRatio: String? = "",
        var rowsDataList: MutableList<RowsData> = mutableListOf()
)
