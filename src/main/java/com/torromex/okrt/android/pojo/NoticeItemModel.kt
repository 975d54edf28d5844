/*
 * One page of notices: rows defaults to a new empty list, and total is a string.
 */
package com.torromex.okrt.android.pojo

data class NoticeItemModel(var rows: MutableList<NoticeItem>? = ArrayList(), var total: String? = "")
