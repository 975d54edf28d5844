/*
 * Carries an object id, a cycle id and a list of possibly null FileBean entries, each defaulting
 * to empty.
 */
package com.torromex.okrt.android.pojo

data class UploadFileBean(var objId: String?="",
                          var cycleInfoId: String?= "",//周期id
                          var fileArray: MutableList<FileBean?> = mutableListOf()//文件列表
)
