/*
 * Holds one company member's account fields, all nullable, plus a mutable isAdd flag.
 */
package com.torromex.okrt.android.pojo

data class CompanyPeopleBean(
    val activation: Boolean?,
    val avatar: String?,
    val id: String?,
    val isDefaultName: Boolean?,
    val isPassword: Boolean?,
    val isPrincipal: Int?,
    val isSuperAdmin: Int?,
    val name: String?,
    val userState: Int?,
    val username: String?
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isAdd: Boolean = false
}
