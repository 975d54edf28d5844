/*
 * Request parameters for a business type, ids and a write rule id; each defaults to null.
 */
package com.torromex.okrt.android.ui.main.okr.target.pojo

data class IgnoreRuleRequestModel(
    var businessType: String? = null,
    var cycleInfoId: String? = null,
    var objId: String? = null,
    var keyId: String? = null,
    var writeRuleId: String? = null
)
