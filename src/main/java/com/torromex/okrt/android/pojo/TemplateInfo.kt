/*
 * Mutable template entry with icon, thumbnail, custom field definitions and submitting users; each
 * field has a non-null empty default.
 */
package com.torromex.okrt.android.pojo

data class TemplateInfo(
    var id: String = "",
    var name: String = "",
    var icon: String = "",
    var thumbnail: String = "",
    var customFieldsInfoArray: List<CustomFieldsInfo> = arrayListOf(),
    var submitUserArray: List<CreateUser> = arrayListOf()
)
