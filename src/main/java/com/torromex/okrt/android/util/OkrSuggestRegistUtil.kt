/*
 * Picks a writing-rule id for OKR text. matchKr reads MyApplication.krRuleModels and matchObj
 * reads MyApplication.objRuleModels, and both use the same two tests. Model 0 wins when the text
 * is 7 characters or shorter, and model 1 wins when the text contains none of
 * MyApplication.suggests. "-1" means no rule applies. Ids listed in ignoreIndex are skipped, so
 * repeating a call with an id added moves on to the other test.
 */
package com.torromex.okrt.android.util

import com.torromex.okrt.android.application.MyApplication

object OkrSuggestRegistUtil {

    /**
     * Needs at least two models, each with a non-empty writeRuleInfoList, whenever krRuleModels is
     * not empty. Example: "Grow" (4 characters) returns model 0's id. With that id ignored, it
     * falls through to the keyword test instead.
     */
    fun matchKr(content: String,ignoreIndex: List<String> = mutableListOf()): String {
        if (MyApplication.krRuleModels.size == 0)
            return "-1"
        if (ignoreIndex.isEmpty()) {
            if (content.length <= 7) {
                return MyApplication.krRuleModels[0].writeRuleInfoList[0].writeRuleId
            }
            if (!containKeyword(content)) {
                return MyApplication.krRuleModels[1].writeRuleInfoList[0].writeRuleId
            }

        } else {
            if (!ignoreIndex.contains(MyApplication.krRuleModels[0].writeRuleInfoList[0].writeRuleId) && content.length <= 7) {
                return MyApplication.krRuleModels[0].writeRuleInfoList[0].writeRuleId
            }
            if (!ignoreIndex.contains(MyApplication.krRuleModels[1].writeRuleInfoList[0].writeRuleId) && !containKeyword(content)) {
                return MyApplication.krRuleModels[1].writeRuleInfoList[0].writeRuleId
            }
        }
        return "-1"
    }

    fun matchObj(content: String,ignoreIndex: List<String> = mutableListOf()): String {
        if (MyApplication.objRuleModels.size == 0)
            return "-1"
        if (ignoreIndex.isEmpty()) {
            if (content.length <= 7) {
                return MyApplication.objRuleModels[0].writeRuleInfoList[0].writeRuleId
            }
            if (!containKeyword(content)) {
                return MyApplication.objRuleModels[1].writeRuleInfoList[0].writeRuleId
            }
        } else {
            if (!ignoreIndex.contains(MyApplication.objRuleModels[0].writeRuleInfoList[0].writeRuleId) && content.length <= 7) {
                return MyApplication.objRuleModels[0].writeRuleInfoList[0].writeRuleId
            }
            if (!ignoreIndex.contains(MyApplication.objRuleModels[1].writeRuleInfoList[0].writeRuleId) && !containKeyword(content)) {
                return MyApplication.objRuleModels[1].writeRuleInfoList[0].writeRuleId
            }
        }
        return "-1"
    }

    /**
     * A case-sensitive substring test that returns at the first suggestion found; an empty
     * suggests list gives false.
     */
    private fun containKeyword(title:String): Boolean {
        MyApplication.suggests.forEach {
            if (title.contains(it)) {
                return true
            }
        }
        return false
    }
}
