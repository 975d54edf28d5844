/*
 * Models a milestone comment whose child replies are items of this same type, nested to any depth.
 * On request it turns its fileCommon JSON text into a list of AnnexInfoModel attachments.
 */
package com.torromex.okrt.android.pojo

import android.text.TextUtils
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

data class MilePostCommentItem(
    /**
     * 主键id
     */
    var id: String?=null,
    /**
     * 动态内容
     */
    var dynamicContent: String?="",
    /**
     * 动态用户id
     */
    var dynamicUserId: String?="",
    /**
     * 动态创建时间
     */
    var createDate: String?="",
    /**
     * 项目id
     */
    var projectId: String?="",
    /**
     * 里程碑id
     */
    var projectMilepostId: String?="",
    /**
     * 文件信息
     */
    var fileCommon: String?="",
    /**
     * 动态用户
     */
    var dynamicUser: ChargeUser?=null,
    /**
     * 父级评论id
     */
    var parentId: String?=null,
    /**
     * 子级里程碑评论动态列表
     */
    var childProjectMilepostDynamicList: MutableList<MilePostCommentItem>?= ArrayList(),
    /**
     * 评论类型
     */
    var dynamicType: Int?=0
){
    /**
     * Returns a new empty list when fileCommon holds no usable text. Otherwise it returns the list
     * that Gson builds through Kotson's reified fromJson, which needs no explicit TypeToken.
     */
    fun getOssFiles(): MutableList<AnnexInfoModel> {
        var ossFiles = mutableListOf<AnnexInfoModel>()
        // TextUtils.isEmpty treats null as empty, so toString() below never runs on null, and the
        // literal text "null" is skipped as well.
        if (!TextUtils.isEmpty(fileCommon) && "null" != fileCommon) {
            val gson = Gson()
            ossFiles=gson.fromJson<MutableList<AnnexInfoModel>>(fileCommon.toString())
        }
        return ossFiles
    }
}
