/*
 * Four nullable fields, all null by default, including a RanloTaskList.
 */
package com.torromex.okrt.android.pojo

data class WorkbenchTask(
    var ccuId: String? = null,
    var identification: String? = null,
    var name: String? = null,
    var fieldList: RanloTaskList? = null
)
