/*
 * Data holder for a performance record with its dates, name, status, template and score rules.
 */
package com.torromex.okrt.android.pojo

/**
 * No property has a default, so every argument must be passed, though each may be null.
 */
data class Performance(
        var cycle: Any?,
        var endDate: String?,
        var id: String?,
        var isAuto: Any?,
        var name: String?,
        var publicity: Any?,
        var publicityStatus: Any?,
        var scoreRulesDto: ScoreRulesDto?,
        var startDate: String?,
        var status: Int?,
        var templateId: Any?,
        var templateName: String?,
        var userCount: Any?
)
