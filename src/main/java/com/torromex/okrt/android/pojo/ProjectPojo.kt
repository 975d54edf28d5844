package com.torromex.okrt.android.pojo

/**
 * 拓展方案中关联的项目，与 MyProjectList 同一结构
 */
typealias ProjectPojo = MyProjectList
