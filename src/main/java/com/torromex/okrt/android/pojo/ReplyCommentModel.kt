package com.torromex.okrt.android.pojo

import com.ess.filepicker.model.EssFile

/**
 * 评论实体类
 * param type int 1:知识管理 2:任务 3:安全  4:planner 5:项目动态   6：发起人
 * param objComment string 评论内容
 * param parentId string 上级评论ID
 * param ossFileEntityList File List 图片 语音 文件
 */

data class ReplyCommentModel(
    var type: Int? = 0,   //1:知识管理 2:任务 3:安全  4:planner 5:项目动态   6: 发起人
    var objComment: String? = "", //评论内容
    var parentId: String? = null,  // 上级评论ID
    var ossFileEntityList: MutableList<out EssFile>? = ArrayList()

)
