/*
 * Writes a krExpend text into one key result and refreshes its field row.
 */
package com.torromex.okrt.android.ui.main.conclusion

/**
 * KR拓展原因更新器
 * 将KR拓展原因更新到某个KR的krExpend字段，并刷新字段列表适配器
 */
class KrExpendUpdater(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,     // 列表项位置（字段索引）
    private val personPosition: Int,   // OKR项在字段中的位置
    private val position: Int          // 关键成果在目标KR列表中的位置
) : (String) -> Unit {
    
    /**
     * Only itemPosition throws when out of range. A missing OKR or key result skips the write, but
     * the row is still refreshed.
     */
    override fun invoke(expend: String) {
        // 使用getOrNull安全获取KR项，然后使用apply更新krExpend字段
        activity.fieldList[itemPosition].okrList.getOrNull(personPosition)
            ?.keyresultsList?.getOrNull(position)?.apply { krExpend = expend }
        
        // 刷新字段列表
        activity.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
