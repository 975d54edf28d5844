/*
 * Carries one company's data, including cycle, progress and unread count, mostly as nullable
 * strings.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 * Only isDefault, userState and version have defaults (0, 1, 0), so callers must pass every other
 * argument.
 */
data class CompanyDefaultList(
    var id: String?,
    var name: String?,
    var isSuperAdmin: String?,
    var progress: String?,
    var userProgress: String?,
    var progressRate: String?,
    var jobTitle: String?,
    var logo: String?,
    var isDefault: Int? = 0,
    var cycleId: String?,
    var cycleName: String?,
    var largeCycleName: String?,
    var notifyNoReadCount: String?,
    var expireDate: String?,
    var checked: Boolean?,
    var userState: Int? = 1,
    var version: Int? = 0
) : Serializable
