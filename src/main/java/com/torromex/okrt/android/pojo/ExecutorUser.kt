/*
 * User reference with avatar, id and name, all null until assigned.
 */
package com.torromex.okrt.android.pojo

data class ExecutorUser(
    var avatar: String? = null,
    var userId: String? = null,
    var name: String? = null
)
