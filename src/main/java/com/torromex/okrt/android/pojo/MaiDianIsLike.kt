/*
 * Carries one is_new flag that must be given at construction.
 */
package com.torromex.okrt.android.pojo

data class MaiDianIsLike(
    var is_new: Boolean
)
