/*
 * Wraps a single non-null Role string, which every caller must supply.
 */
package com.torromex.okrt.android.pojo

data class MaiDianChoseRoleData(
    var Role: String
)
