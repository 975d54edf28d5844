/*
 * Pairs a nullable username with a nullable integer type; neither has a default value.
 */
package com.torromex.okrt.android.pojo

data class UserNameAndType(var username: String?, var type: Int?) {}
