/*
 * Wraps a single nullable id that has no default value.
 */
package com.torromex.okrt.android.pojo

data class CreateTaskResult(
        var id: String?
)
