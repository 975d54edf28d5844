/*
 * Mutable holder pairing an id with an integer isAdmin value, defaulting to 0.
 */
package com.torromex.okrt.android.pojo

data class SetIsAdmin(var id: String? = null, var isAdmin: Int? = 0)
