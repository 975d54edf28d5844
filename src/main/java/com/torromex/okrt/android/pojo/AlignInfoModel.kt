/*
 * Groups an optional charge user with a mutable list of targets; both default to null or empty.
 */
package com.torromex.okrt.android.pojo

data class AlignInfoModel(
    /**
     * 对齐我的人
     */
    var chargeUser: ChargeUser? = null,
    /**
     * 对齐对象
     */
    var objectivesNewDtoList: MutableList<TargetPojo> = arrayListOf()
)
