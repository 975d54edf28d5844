/*
 * Saves and reads assessment score data as JSON in the default MMKV store, keyed by the data's id,
 * and scales and formats scores to two decimals. Saves run in a GlobalScope coroutine, so a read
 * made straight after saving may still return the older value.
 */
package com.torromex.okrt.android.ui.main.assessment

import android.content.Context
import android.util.Log
import com.torromex.okrt.android.pojo.CommonScoreData
import com.torromex.okrt.android.pojo.ScoreRulesDto
import com.torromex.okrt.android.pojo.TitleSetting
import com.torromex.okrt.android.ui.dialog.DialogMeKnow
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

object AssessmentUtils {

    //首先拿到mmkv对象
    val mmkv = MMKV.defaultMMKV()
    fun saveAssessmentData(data: CommonScoreData?) {
        if (data == null) return
        GlobalScope.launch {
            mmkv?.encode(data.id, Gson().toJson(data))
        }

    }

    fun getAssessmentData(id: String): CommonScoreData? {
        val jsonStr = mmkv?.decodeString(id) ?: return null
        return Gson().fromJson(jsonStr, CommonScoreData::class.java)
    }

    fun isContainerData(id: String): Boolean {
        return mmkv?.contains(id) ?: false
    }
    /**
     *
     * 分数的计算方式
     */
    fun scoreCalculation(score: Double?, batio: Double?): Double {
        return try {
            // Null factors count as 0. Formatting uses the US locale so the dot separator parses
            // back: 85 × 0.3 = 25.5 gives "25.50", which becomes 25.5.
            return "%.2f".format(Locale.US, (score ?: 0.0) * (batio ?: 0.0)).toDouble()
        } catch (e: Exception) {
            Log.i("AssessmentUtils", "scoreChangeFloat: 分数格式化异常,请注意")
            0.0
        }
    }
    /**
     *
     * 分数的删除方式
     */
    fun scoreResultDelete(score: Double?, batio: Double?): Double {
        return try {
            // This reverses scoreCalculation: 25.5 / 0.3 gives 85.0. A null or zero ratio makes
            // the division yield infinity or NaN instead of throwing.
            return "%.2f".format(Locale.US, (score ?: 0.0) / (batio ?: 0.0)).toDouble()
        } catch (e: Exception) {
            Log.i("AssessmentUtils", "scoreChangeFloat: 分数格式化异常,请注意")
            0.0
        }
    }

    /**
     *
     * 分数的格式化
     */
    fun scoreChangeFloat(socre: Any?): String {
        return try {
            // Null gives "0.00". A value that %.2f cannot format, such as an Int, throws a format
            // exception, which the catch also turns into "0.00".
            socre?.let {
                "%.2f".format(Locale.US, socre)
            } ?: "0.00"
        } catch (e: Exception) {
            Log.i("AssessmentUtils", "scoreChangeFloat: 分数格式化异常,请注意")
            "0.00"
        }
    }

    /**
     *
     * 显示评分规则
     */
    fun showScoreRule(scoreRulesDto: ScoreRulesDto?, context: Context?) {
        // The subtitle shows the rule's min-max range. A null dto or bound prints as "null" in the
        // text.
        val titleSetting = TitleSetting(scoreRulesDto?.name).apply { subTitle = "评分规则: ${scoreRulesDto?.scoreMin}-${scoreRulesDto?.scoreMax}分"}
        DialogMeKnow(context!!,titleSetting){}.show()
    }
}
