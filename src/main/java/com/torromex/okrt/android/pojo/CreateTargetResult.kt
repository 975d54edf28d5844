/*
 * Wraps a single nullable objId that has no default value.
 */
package com.torromex.okrt.android.pojo

data class CreateTargetResult(
        var objId: String?
)
