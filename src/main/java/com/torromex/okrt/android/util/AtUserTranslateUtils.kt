/*
 * Turns the text of an EditText, or a key result's title, into request bodies for comments, key
 * results, objectives and title edits, with @-mentions written out as bracketed tags. Each builder
 * calls appendSpanText to copy the text and swap its User, UserReplace and OkrPoint spans for
 * their string forms. It then replaces "bgcl" with "okrt" and passes the result to matcher, which
 * gathers the mentioned users' ids into a comma-separated collaborator string. The builders differ
 * mainly in which ids they copy and in the type code they set for a new item or a reply. Nothing
 * is kept between calls.
 */
package com.torromex.okrt.android.util

import android.text.Editable
import android.util.Log
import android.widget.EditText

import com.torromex.okrt.android.application.MyApplication
import com.torromex.okrt.android.pojo.AddMilePostCommentModel
import com.torromex.okrt.android.pojo.AddTaskCommentRequestModel
import com.torromex.okrt.android.pojo.ConclusionCommentItem
import com.torromex.okrt.android.pojo.ConclusionCommentModel
import com.torromex.okrt.android.pojo.CycleInfo
import com.torromex.okrt.android.pojo.KeyresultsPojo
import com.torromex.okrt.android.pojo.MilePostCommentItem
import com.torromex.okrt.android.pojo.NewQuantificationData
import com.torromex.okrt.android.pojo.ObjCommentItem
import com.torromex.okrt.android.pojo.ObjCommentRequestModel
import com.torromex.okrt.android.ui.main.okr.details.body.AddKRBody
import com.torromex.okrt.android.ui.main.okr.details.body.UpdateDetailTitleBody
import com.torromex.okrt.android.ui.main.okr.target.pojo.AddTargetPojo
import com.torromex.okrt.android.util.method.Member
import com.torromex.okrt.android.util.method.OkrPoint
import com.torromex.okrt.android.util.method.User
import com.torromex.okrt.android.util.method.UserReplace

import java.util.regex.Pattern

//截取“周期ID+姓名+uid+颜色" 的正则表达式  例子：[okrt$%周期ID|%姓名|%uid|#%颜色$okrt]
object AtUserTranslateUtils {
    //@人信息的格式化字符串
    val atInfo = "[okrt\$%1\$d|%2\$s|%3\$s|%4\$s\$okrt]"

    //匹配字符串的正则
    val pattern = "\\[okrt\\\$0\\|(\\d)*+\\|@[\\s\\S]*?\\|#(.){3,8}\\\$okrt]"

    //回复纪要评论
    fun at2ConclusionComment(
        summarizeId: String,
        commentItem: ConclusionCommentItem?,
        editText: EditText
    ): ConclusionCommentModel {
        val model = ConclusionCommentModel().apply {
            this@apply.summarizeId = summarizeId
            this@apply.parentId = commentItem?.id
            summarizeCommentContent = appendSpanText(editText).trim().replace("bgcl", "okrt")
            collaboratorStr = matcher(summarizeCommentContent ?: "")
        }
        // A null commentItem means a new top-level comment, so type is 0 and answerUserId is
        // empty. Otherwise type is 1 and the reply goes to that item's author.
        if (commentItem == null) {
            model.type = 0
            model.answerUserId = ""
        } else {
            model.type = 1
            model.answerUserId = commentItem.summarizeCommentUserId
        }
        return model
    }

    //回复任务评论
    fun at2TaskComment(
        taskId: String,
        parentId: String,
        editText: EditText
    ): AddTaskCommentRequestModel {
        // parentId is always copied as given, and no type code is set for task comments.
        val model = AddTaskCommentRequestModel().apply {
            this@apply.taskId = taskId
            this@apply.parentId = parentId
            comment = appendSpanText(editText).trim().replace("bgcl", "okrt")
            userId = matcher(comment ?: "")
        }
        return model
    }

    /**
     * The current user, read from MyApplication, becomes dynamicUserId for a new comment. For a
     * reply the current user becomes answerUserId, and dynamicUserId comes from the selected item.
     */
    fun at2MilePostComment(
        projectId: String,
        projectMilepostId: String,
        selectItem: MilePostCommentItem?,
        editText: EditText
    ): AddMilePostCommentModel {
        val model = AddMilePostCommentModel().apply {
            this@apply.projectId = projectId
            this@apply.projectMilepostId = projectMilepostId
            //里程碑评论
            dynamicContent = appendSpanText(editText).trim().replace("bgcl", "okrt")
            collaboratorStr = matcher(dynamicContent.toString())
        }
        if (selectItem == null) {
            model.type = 0
            model.parentId = null
            model.dynamicUserId = MyApplication.getInstance().getUserPojo()?.userInfo?.id
        } else {
            model.type = 1
            model.parentId = selectItem.id
            model.dynamicUserId = selectItem.dynamicUserId
            model.answerUserId = MyApplication.getInstance().getUserPojo()?.userInfo?.id
        }
        return model
    }

    fun at2ObjComment(
        objId: String,
        selectItem: ObjCommentItem?,
        editText: EditText
    ): ObjCommentRequestModel {
        val model = ObjCommentRequestModel().apply {
            this@apply.objId = objId
            objComment = appendSpanText(editText).trim().replace("bgcl", "okrt")
            collaboratorStr = matcher(objComment.toString())
        }
        // A new comment gets type 0 and no parent. A reply gets type 3, with the selected item's
        // id as its parent.
        if (selectItem == null) {
            model.type = 0
            model.parentId = null
        } else {
            model.type = 3
            model.parentId = selectItem.id
        }
        return model
    }

    //添加kr字请求：添加kr
    fun at2AddKR(parentId: String, editText: EditText): AddKRBody {
        val body = AddKRBody().apply {
            // titleSearch takes the displayed text of the EditText, while title holds the tagged
            // form from appendSpanText, so the two differ wherever a span was replaced.
            titleSearch = editText.text.toString().trim()
            this@apply.objId = parentId
            title = appendSpanText(editText).trim().replace("bgcl", "okrt")
            collaboratorStr = matcher(title ?: "")
        }
        return body
    }

    //添加目标请求：添加目标
    fun at2AddTarget(cycleInfo: CycleInfo, editText: EditText): AddTargetPojo {
        val body = AddTargetPojo().apply {
            // As in at2AddKR, contentSearch holds the plain text and content the tagged text;
            // cycleInfo supplies both ids.
            contentSearch = editText.text.toString().trim()
            this@apply.cycleInfoId = cycleInfo.id
            this@apply.cycleId = cycleInfo.cycleId
            content = appendSpanText(editText).trim().replace("bgcl", "okrt")
            collaboratorStr = matcher(content ?: "")
        }
        return body
    }

    //修改kr标题
    fun updateKrTitle(keyresultsPojo: KeyresultsPojo): AddKRBody {
        // This works from the stored title rather than an EditText. It runs the same three span
        // passes as appendSpanText, then copies the quantification fields across unchanged.
        val addKrBody = AddKRBody()
        addKrBody.titleSearch =
            AtTextTransUtils.matcher(keyresultsPojo.title).toString()

        //进行带有span内容的编辑
        val editor =
            Editable.Factory.getInstance().newEditable(keyresultsPojo.title)
        editor.getSpans(0, editor.length, User::class.java).forEach {
            editor.replace(
                editor.getSpanStart(it),
                editor.getSpanEnd(it),
                it.toDefineSpanString()
            )
        }
        editor.getSpans(0, editor.length, UserReplace::class.java).forEach {
            editor.replace(
                editor.getSpanStart(it),
                editor.getSpanEnd(it),
                it.toDefineSpanString()
            )
        }
        editor.getSpans(0, editor.length, OkrPoint::class.java).forEach {
            editor.replace(
                editor.getSpanStart(it),
                editor.getSpanEnd(it),
                it.toString()
            )
        }

        addKrBody.objId = keyresultsPojo.objId
        addKrBody.title = editor.toString().trim().replace("bgcl", "okrt")
        addKrBody.collaboratorStr = matcher(addKrBody.title ?: "")

        addKrBody.quantificationType = keyresultsPojo.quantificationType
        addKrBody.quantificationStatus = keyresultsPojo.quantificationStatus
        addKrBody.quantificationUnit = keyresultsPojo.quantificationUnit
        addKrBody.quantificationStart = keyresultsPojo.quantificationStart
        addKrBody.quantificationEnd = keyresultsPojo.quantificationEnd
        addKrBody.quantificationActualValue = keyresultsPojo.quantificationActualValue
        return addKrBody
    }

    /**
     * 添加kr
     */
    fun getKrTitle(editText: EditText, bean: NewQuantificationData): KeyresultsPojo {
        val keyresultsPojo = KeyresultsPojo()
        // Null quantification fields in bean fall back to 0, "" or 0.0. A new key result starts
        // with progressRete, sort and weight at 0.
        keyresultsPojo.quantificationType = bean.quantificationType ?: 0
        keyresultsPojo.quantificationStatus = bean.quantificationStatus ?: 0
        keyresultsPojo.quantificationUnit = bean.quantificationUnit ?: ""
        keyresultsPojo.quantificationStart = bean.quantificationStart ?: 0.0
        keyresultsPojo.quantificationEnd = bean.quantificationEnd ?: 0.0
        keyresultsPojo.quantificationActualValue = bean.quantificationActualValue ?: 0.0
        keyresultsPojo.ignoreRuleIdList.addAll(bean.ignoreRuleIdList)

        keyresultsPojo.titleSearch = editText.text.toString().trim()
        keyresultsPojo.title = appendSpanText(editText).trim().replace("bgcl", "okrt")
        keyresultsPojo.collaboratorStr = matcher(keyresultsPojo.title)
        keyresultsPojo.progressRete = 0.0
        keyresultsPojo.sort = 0
        keyresultsPojo.weight = 0.0
        return keyresultsPojo
    }

    //标题修改请求
    fun updateObjTitle(editText: EditText): UpdateDetailTitleBody {
        val body = UpdateDetailTitleBody().apply {
            // contentSearch keeps the plain text, and content and collaboratorStr come from the
            // tagged text.
            contentSearch = editText.text.toString().trim()
            content = appendSpanText(editText).trim().replace("bgcl", "okrt")
            collaboratorStr = matcher(content ?: "")
        }
        return body
    }

    //返回被@人的集合
    fun matcher(content: String): String {
        val idList = ArrayList<String>()
        val matcher = Pattern.compile(pattern).matcher(content)

        // 正在匹配字符串
        var start: String
        var end: String
        val list: MutableList<String> =
            mutableListOf()
        // Each match is recorded as "start,end". Every find() resumes after the previous match, so
        // matches never overlap, and calls made after the last match add nothing. For empty or
        // one-character content the loop runs zero times, so no ids are found.
        repeat(content.length - 1) {
            if (matcher.find()) {
                start = matcher.toMatchResult().start().toString()
                end = matcher.toMatchResult().end().toString()
                list.add("$start,$end")
            }
        }

        if (list.size != 0) {
            // Matches are read from last to first, so ids come out in reverse text order. A tag
            // for user 5 followed by one for user 9 yields "9,5".
            for (i in list.size - 1 downTo 0) {
                list[i].split(",").let {
                    // Each matched substring is passed to Member, whose user is cast to User to
                    // read its id.
                    val member = Member(content.subSequence(it[0].toInt(), it[1].toInt()).toString())
                    val user = member.user as User
                    idList.add(user.id!!)
                }
            }
        }

        // With no matches the result is an empty string.
        return idList.joinToString(",")
    }

    //返回其替换edittext内容为文本内容
    fun appendSpanText(editText: EditText): String {
        //进行带有span内容的编辑
        val editor =
            Editable.Factory.getInstance().newEditable(editText.text)
        // Start and end are read again for each span, because every replace shifts the offsets of
        // the text after it. User spans are handled first, then UserReplace, then OkrPoint;
        // OkrPoint is replaced by its toString() rather than toDefineSpanString().
        editor.getSpans(0, editor.length, User::class.java).forEach {
            editor.replace(
                editor.getSpanStart(it),
                editor.getSpanEnd(it),
                it.toDefineSpanString()
            )
        }

        editor.getSpans(0, editor.length, UserReplace::class.java).forEach {
            editor.replace(
                editor.getSpanStart(it),
                editor.getSpanEnd(it),
                it.toDefineSpanString()
            )
        }

        editor.getSpans(0, editor.length, OkrPoint::class.java).forEach {
            editor.replace(
                editor.getSpanStart(it),
                editor.getSpanEnd(it),
                it.toString()
            )
        }

        return editor.toString().trim()
    }

    //返回其替换edittext内容为文本内容
    fun appendSpanText(editText: EditText, startPosition: Int, endPosition: Int): String {
        //进行带有span内容的编辑
        val editor =
            Editable.Factory.getInstance()
                .newEditable(editText.text.subSequence(startPosition, endPosition))
        Log.e("okhttp", editor.toString())
        // The passes match the one-argument version but cover only the range from startPosition to
        // endPosition. Offsets here count from startPosition, and the range must lie within the
        // text or subSequence throws.
        editor.getSpans(0, editor.length, User::class.java).forEach {
            editor.replace(
                editor.getSpanStart(it),
                editor.getSpanEnd(it),
                it.toDefineSpanString()
            )
        }

        editor.getSpans(0, editor.length, UserReplace::class.java).forEach {
            editor.replace(
                editor.getSpanStart(it),
                editor.getSpanEnd(it),
                it.toDefineSpanString()
            )
        }

        editor.getSpans(0, editor.length, OkrPoint::class.java).forEach {
            editor.replace(
                editor.getSpanStart(it),
                editor.getSpanEnd(it),
                it.toString()
            )
        }
        return editor.toString().trim()
    }
}
