/*
 * Immutable, Serializable user ID, avatar and name, each defaulting to an empty string.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class JudgesUser(
    val id: String? = "",
    val avatar: String? = "",
    val name: String? = ""
) : Serializable
