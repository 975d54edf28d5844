/*
 * Carries a nullable list of user id strings, empty by default.
 */
package com.torromex.okrt.android.pojo

data class ShareUserRequestModel(var userIds: List<String>? = listOf())
