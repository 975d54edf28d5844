/*
 * Immutable template record that carries department and user lists, rule references and a status;
 * every property is nullable.
 */
package com.torromex.okrt.android.pojo

data class AssessmentTempleBean(
    val departList: List<Any>?,
    val id: String?,
    val isOkr: Int?,
    val name: String?,
    val scoreRulesId: String?,
    val scoreRulesName: String?,
    val status: Int?,
    val userList: List<User>?
)
