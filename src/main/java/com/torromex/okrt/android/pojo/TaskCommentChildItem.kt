package com.torromex.okrt.android.pojo

import android.text.TextUtils
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

/**
 * @param comment 评论内容
 * @param parentId 父评论ID
 */
data class TaskCommentChildItem(
    var id: String? = "",
    var comment: String? = "",
    var createUserid: String? = "",
    var createUserName: String? = "",
    var createUserAvatar: String? = "",
    var createDate: String? = "",
    var taskId: String? = "",
    var parentId: String? = "",
    var fileCommon: String? = null,
    var type:Int?=0
){
    // Parses the attachment JSON stored in fileCommon; empty or "null" gives an empty list
    fun getOssFiles():List<AnnexInfoModel>{
        return if (TextUtils.isEmpty(fileCommon) || "null" == fileCommon) {
            ArrayList()
        } else {
            val gson = Gson()
            // Kotson's reified fromJson keeps the AnnexInfoModel element type; fileCommon is a
            // mutable var, so toString() supplies a non-null String. Malformed JSON makes Gson
            // throw rather than return an empty list.
            gson.fromJson<List<AnnexInfoModel>>(fileCommon.toString())
        }
    }
}
