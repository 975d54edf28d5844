package com.torromex.okrt.android.pojo

/**
 * 项目置顶：top 为 "1" 置顶，否则取消置顶
 */
data class TopProject(var id: String? = null, var top: String? = null)
