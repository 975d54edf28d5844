/*
 * Carries an integer type that defaults to zero, plus nullable id and options strings.
 */
package com.torromex.okrt.android.pojo

data class UpdatePushModel(
    var type: Int? = 0,
    var id: String? = null,
    var options: String? = null
)
