package com.torromex.okrt.android.pojo

/**
 * 拓展方案中关联的任务，与 TaskInfoModel 同一结构
 */
typealias TaskPojo = TaskInfoModel
