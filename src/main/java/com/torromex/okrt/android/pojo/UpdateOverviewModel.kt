/*
 * Name and title default to null, unlike content, which defaults to an empty string.
 */
package com.torromex.okrt.android.pojo

data class UpdateOverviewModel(
        /*姓名*/
        var name: String? = null,
        /*职位*/
        var title: String? = null,
        var content: String? = ""
)
