/*
 * Pairs a nullable username with a nullable identifying string; neither has a default value.
 */
package com.torromex.okrt.android.pojo

data class UserNameAnddenetify(var username: String?, var identifying: String?) {}
