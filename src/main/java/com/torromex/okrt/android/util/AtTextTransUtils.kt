/*
 * Finds bracketed tags in text and replaces each one with a styled span. The work is done on a new
 * Editable copy, so the input is not modified. Each conversion method compiles one of three regex
 * patterns, records every match as a "start,end" string, then replaces the matches from last to
 * first. The two matcher overloads that take no pojo list then pass their result to dealAtSpan,
 * which runs the same scheme twice with the other two patterns.
 */
package com.torromex.okrt.android.util

import android.text.Editable
import android.text.Html
import android.widget.EditText
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.util.method.AlignUserStyle
import com.torromex.okrt.android.util.method.Member
import com.torromex.okrt.android.util.method.User
import com.torromex.okrt.android.util.method.Weibo
import java.util.regex.Pattern

object AtTextTransUtils {
    val pattern = "\\[okrt\\\$0\\|(\\d)*+\\|@[\\s\\S]*?\\|#(.){3,8}\\\$okrt]"
    /**
     * Same shape as pattern, but with bgcl delimiters. Only dealAtSpan uses it.
     */
    val patternAt = "\\[bgcl\\\$0\\|(\\d)*+\\|@[\\s\\S]*?\\|#(.){3,8}\\\$bgcl]"
    /**
     * A variant with 1 instead of 0 and an empty field where the digits sit. It is used by
     * isFindBg and by the first pass of dealAtSpan.
     */
    val patternBg = "\\[okrt\\\$1\\|\\|[\\s\\S]*?\\|#(.){3,8}\\\$okrt]"

    fun isFind(content: String?): Boolean {

        if (TextUtil.isEmpty(content)) return false

        val p = Pattern.compile(pattern)

        val m = p.matcher(content)

        // Returns true on the first match anywhere, so the content need not consist only of a tag.
        return m.find()

    }

    fun isFindBg(content: String?): Boolean {

        if (TextUtil.isEmpty(content)) return false

        val p = Pattern.compile(patternBg)

        val m = p.matcher(content)

        return m.find()

    }


    /**
     * Parses title as HTML before matching. A user whose id is among the pojos' charge-user ids
     * gets newSpannable styling, and every other user gets darkSpanable.
     */
    fun matcher(title: String, pojoList: List<TargetPojo>): Editable {
        val source = Html.fromHtml(title)

        val text = Editable.Factory.getInstance().newEditable(source)
        val p = Pattern.compile(pattern)
        val m = p.matcher(source)

        val rangeList: MutableList<String> = mutableListOf()

        // 可以循环找到所有标签对应的字符串
        for (i in 0 until text.length-1) {
            if (m.find()) {
                // Offsets are stored as "start,end" text and split back into ints below.
                val item = "${m.toMatchResult().start()},${m.toMatchResult().end()}"
                rangeList.add(item)
            }
        }

        if (rangeList.size != 0) {

            // A pojo with no chargeUser adds the string "null", because toString is called on the
            // null id.
            val chargeList = pojoList.map { it.chargeUser?.id.toString() }.toMutableList()
            // 循环替换
            for (i in rangeList.size - 1 downTo 0) {
                // Walking backwards means each replacement, whatever its length, only shifts text
                // after the earlier matches, so their stored offsets stay valid. For example, with
                // matches 0,20 and 30,50, replacing 30,50 first leaves 0,20 pointing at the same
                // characters.
                val list = rangeList[i].split(",")
                val targetText = text.subSequence(list[0].toInt(), list[1].toInt()).toString()
                // Member parses the matched tag text. Its user must be a User for the cast in the
                // check below; otherwise a ClassCastException is thrown.
                val tagBeSelected = Member(targetText)

                // 分别判断 id 是否用责任人
                if (chargeList.isNotEmpty() && chargeList.contains((tagBeSelected.user as User).id)) {
                    text.replace(list[0].toInt(), list[1].toInt(), AlignUserStyle.newSpannable(tagBeSelected.user))

                } else {
                    text.replace(list[0].toInt(), list[1].toInt(), AlignUserStyle.darkSpanable(tagBeSelected.user))
                }
            }


        }

        return text

    }

    /**
     * Same as the title overload, but it copies the field's current text without HTML parsing and
     * matches against its plain string.
     */
    fun matcher(editText: EditText, pojoList: List<TargetPojo>): Editable {
        val text = Editable.Factory.getInstance().newEditable(editText.text)

        val p = Pattern.compile(pattern)

        val m = p.matcher(text.toString())

        val rangeList: MutableList<String> = mutableListOf()

        // 可以循环找到所有标签对应的字符串
        for (i in 0 until text.length-1) {
            if (m.find()) {
                val item = "${m.toMatchResult().start()},${m.toMatchResult().end()}"
                rangeList.add(item)
            }
        }


        if (rangeList.size != 0) {
            val chargeList = pojoList.map { it.chargeUser?.id.toString() }.toMutableList()
            // 循环替换
            for (i in rangeList.size - 1 downTo 0) {
                val list = rangeList[i].split(",")
                val targetText = text.subSequence(list[0].toInt(), list[1].toInt()).toString()
                val tagBeSelected = Member(targetText)

                // 分别判断 id 是否用责任人
                if (chargeList.isNotEmpty() && chargeList.contains((tagBeSelected.user as User).id)) {
                    text.replace(list[0].toInt(), list[1].toInt(), AlignUserStyle.newSpannable(tagBeSelected.user))

                } else {
                    text.replace(list[0].toInt(), list[1].toInt(), AlignUserStyle.darkSpanable(tagBeSelected.user))
                }
            }


        }

        return text


    }

    /**
     * Replaces every tag with the user's own toDefineSpanString, ignoring charge users. It then
     * hands the result to dealAtSpan for the other tag forms.
     */
    fun matcher(content: String): Editable {
        val source = Html.fromHtml(content)

        val text = Editable.Factory.getInstance().newEditable(source)

        val p = Pattern.compile(pattern)

        val m = p.matcher(source)

        val rangeList: MutableList<String> = mutableListOf()

        // 可以循环找到所有标签对应的字符串
        for (i in 0 until text.length-1) {
            if (m.find()) {
                val item = "${m.toMatchResult().start()},${m.toMatchResult().end()}"
                rangeList.add(item)
            }
        }

        if (rangeList.size != 0) {

            // 循环替换
            for (i in rangeList.size - 1 downTo 0) {
                val list = rangeList[i].split(",")
                val targetText = text.subSequence(list[0].toInt(), list[1].toInt()).toString()
                val tagBeSelected = Member(targetText)
                text.replace(list[0].toInt(), list[1].toInt(), tagBeSelected.user.toDefineSpanString())
            }


        }

        return dealAtSpan(text)

    }

    /**
     * EditText counterpart of matcher(content): no HTML parsing, with the same replacement and
     * dealAtSpan step.
     */
    fun matcher(editText: EditText): Editable {
        val text = Editable.Factory.getInstance().newEditable(editText.text)

        val p = Pattern.compile(pattern)

        val m = p.matcher(text.toString())

        val rangeList: MutableList<String> = mutableListOf()

        // 可以循环找到所有标签对应的字符串
        for (i in 0 until text.length-1) {
            if (m.find()) {
                val item = "${m.toMatchResult().start()},${m.toMatchResult().end()}"
                rangeList.add(item)
            }
        }


        if (rangeList.size != 0) {
            // 循环替换
            for (i in rangeList.size - 1 downTo 0) {
                val list = rangeList[i].split(",")
                val targetText = text.subSequence(list[0].toInt(), list[1].toInt()).toString()
                val tagBeSelected = Member(targetText)
                text.replace(list[0].toInt(), list[1].toInt(), tagBeSelected.user.toDefineSpanString())
            }


        }

        return dealAtSpan(text)

    }

    /**
     * Pass one replaces patternBg tags and pass two replaces patternAt tags, both using
     * Weibo.newSpannable.
     */
    fun dealAtSpan(editable: Editable): Editable {
        val inputText = Editable.Factory.getInstance().newEditable(editable)

        val p = Pattern.compile(patternBg)

        val m = p.matcher(inputText.toString())

        var rangeList: MutableList<String> = mutableListOf()

        // 可以循环找到所有标签对应的字符串
        for (i in 0 until inputText.length-1) {
            if (m.find()) {
                val item = "${m.toMatchResult().start()},${m.toMatchResult().end()}"
                rangeList.add(item)
            }
        }


        if (rangeList.size != 0) {
            // 循环替换
            for (i in rangeList.size - 1 downTo 0) {
                val list = rangeList[i].split(",")
                val targetText = inputText.subSequence(list[0].toInt(), list[1].toInt()).toString()
                val tagBeSelected = Member(targetText)
                inputText.replace(list[0].toInt(), list[1].toInt(), Weibo.newSpannable(tagBeSelected.user))
            }


        }

        // Cleared so that pass one's offsets are not replayed. The second matcher reads the
        // already rewritten text, so its offsets fit the current content.
        rangeList.clear()
        val matcherAt = Pattern.compile(patternAt).matcher(inputText.toString())
        // 可以循环找到所有标签对应的字符串
        for (i in 0 until inputText.length-1) {
            if (matcherAt.find()) {
                val item = "${matcherAt.toMatchResult().start()},${matcherAt.toMatchResult().end()}"
                rangeList.add(item)
            }
        }

        if (rangeList.size != 0) {
            // 循环替换
            for (i in rangeList.size - 1 downTo 0) {
                val list = rangeList[i].split(",")
                val targetText = inputText.subSequence(list[0].toInt(), list[1].toInt()).toString()
                val tagBeSelected = Member(targetText)
                inputText.replace(list[0].toInt(), list[1].toInt(), Weibo.newSpannable(tagBeSelected.user))
            }


        }

        return inputText
    }

}
