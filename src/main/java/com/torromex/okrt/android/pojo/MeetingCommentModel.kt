/*
 * Holds one meeting comment, its nested replies in the same type, and turns the stored attachment
 * JSON into AnnexInfoModel objects.
 */
package com.torromex.okrt.android.pojo

import android.text.TextUtils
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

data class MeetingCommentModel(
    var meetingInfoUserContentCommentId:String?=null, // 评论id
    var meetingInfoUserContentId:String? = "",
    var meetingId:String? = "",
    var meetingInfoId:String? ="",
    var businessId:String?="",
    var businessType:String? =null,
    var comment:String? ="",
    var fileCommon:String? = null,
    var parentId:String? = null,
    var createDate:String? = null,
    var createUser:ChargeUser? = null,
    var meetingInfoUserContentCommentChildList:List<MeetingCommentModel>? = ArrayList()
){
    fun switchAnnexList():List<AnnexInfoModel>{
        // A null or blank field, or the literal text "null", means no attachments and yields an
        // empty list without parsing.
        return if (!TextUtils.isEmpty(this.fileCommon) && this.fileCommon != "null") {
            val gson = Gson()
            // The kotson fromJson takes its target type from the declared return type,
            // List<AnnexInfoModel>.
            gson.fromJson(this.fileCommon!!)
        } else {
            ArrayList()
        }
    }
}
