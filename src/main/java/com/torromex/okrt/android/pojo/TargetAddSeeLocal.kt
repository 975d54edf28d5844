package com.torromex.okrt.android.pojo

/**
 * 本地存储 是否查看 周期ID
 * @param cycleInfoId  周期id
 * @param objId   目标id
 */
data class TargetAddSeeLocal(
    val cycleInfoId:String,
    val objId:String
)
