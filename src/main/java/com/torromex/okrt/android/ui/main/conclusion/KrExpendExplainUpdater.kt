/*
 * Joins the explain texts of progress entries with <br/> and writes them into one key result's
 * krExpend, appending after any existing text, then refreshes that field row.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.pojo.HisProgressPojo

/**
 * KR拓展原因列表更新器
 * 将进度说明列表写入某个KR的krExpend字段（已有内容时以<br/>追加），并刷新字段列表适配器
 */
class KrExpendExplainUpdater(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,     // 列表项位置（字段索引）
    private val personPosition: Int,   // OKR项在字段中的位置
    private val position: Int          // 关键成果在目标KR列表中的位置
) : (List<HisProgressPojo>) -> Unit {
    
    override fun invoke(explainList: List<HisProgressPojo>) {
        // 获取当前KR的拓展原因字段
        val currentKrExpend = activity.fieldList[itemPosition].okrList[personPosition].keyresultsList[position].krExpend
        
        // Null and empty both count as blank, so no leading separator appears: blank plus B, C
        // gives "B<br/>C", while "A" plus B, C gives "A<br/>B<br/>C". All three indexes are read
        // directly and throw when out of range.
        if (currentKrExpend.isNullOrEmpty()) {
            // 如果当前为空，直接使用新的进度说明列表
            activity.fieldList[itemPosition].okrList[personPosition].keyresultsList[position].krExpend = explainList.joinToString("<br/>"){ it.explain }
        } else {
            // 如果当前不为空，追加新的进度说明
            activity.fieldList[itemPosition].okrList[personPosition].keyresultsList[position].krExpend = currentKrExpend + "<br/>" + explainList.joinToString("<br/>"){ it.explain }
        }
        
        // 刷新字段列表
        activity.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
