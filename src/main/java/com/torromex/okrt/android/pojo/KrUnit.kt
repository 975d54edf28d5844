/*
 * Mutable record of ten nullable fields with no defaults, so every constructor call passes all
 * ten.
 */
package com.torromex.okrt.android.pojo

data class KrUnit(var id: String?,
                  var isCustom: Int?, var isDel: Int?, var key: String?,
                  var level: Int?, var orderNum: Int?, var parentId: String?, var remark: String?, var type: Int?, var value: String?)
