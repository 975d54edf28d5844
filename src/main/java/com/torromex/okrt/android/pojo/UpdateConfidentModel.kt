package com.torromex.okrt.android.pojo

/**
 * 修改目标信心指数
 */
data class UpdateConfidentModel(var confidence: Int? = 0)
