/*
 * Holds a nullable type string and a status flag, both required at construction since neither has
 * a default.
 */
package com.torromex.okrt.android.pojo

data class SaveOrSubmit(
    var type: String?,
    var status: Boolean?
)
