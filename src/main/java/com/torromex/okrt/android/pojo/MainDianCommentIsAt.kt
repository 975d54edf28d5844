/*
 * Carries one flag, is_to_member, which the constructor always requires.
 */
package com.torromex.okrt.android.pojo

data class MainDianCommentIsAt(
    var is_to_member: Boolean
)
