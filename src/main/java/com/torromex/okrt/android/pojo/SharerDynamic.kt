/*
 * Holds a total count alongside a mutable list of dynamic item rows.
 */
package com.torromex.okrt.android.pojo

data class SharerDynamic(var total: Int? = 0, var rows: MutableList<SharerDynamicItem>? = mutableListOf())
