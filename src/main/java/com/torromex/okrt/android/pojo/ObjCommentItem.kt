/*
 * Holds one comment with its nested replies in children, and keeps attachment data as a JSON
 * string in fileCommon; getOssFile turns that string into an attachment list.
 */
package com.torromex.okrt.android.pojo

import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

/**
 * 评论详情实体类
 * */
data class ObjCommentItem(
    var businessId: String? = null,
    var businessType: String? = null,
    var children: MutableList<ObjCommentItem> = mutableListOf(),
    var comment: String? = null,
    var createDate: String? = null,
    var createUserid: String? = null,
    var childrenTotal: String? = null,
    var fileCommon: String? = null,
    var id: String? = null,
    var objId: String? = null,
    var parentId: String? = null,
    var status: Int? = 0,
    var type: Int? = 0,
    var userAvatar: String? = null,
    var userName: String? = null

) {
    fun getOssFile(): MutableList<AnnexInfoModel> {
        // A null or empty fileCommon yields a new empty list instead of being parsed.
        return if (fileCommon.isNullOrEmpty()) {
            mutableListOf()
        } else {
            // Kotson's reified fromJson keeps the list element type, so Gson builds AnnexInfoModel
            // objects; malformed JSON throws instead of returning empty.
            val data = Gson().fromJson<MutableList<AnnexInfoModel>>(fileCommon.toString())
            data
        }
    }
}
