/*
 * Pairs a nullable username and password; neither has a default, so both must be passed.
 */
package com.torromex.okrt.android.pojo

data class UserNameAndPassword(
    var username: String?,
    var password: String?
){

}
