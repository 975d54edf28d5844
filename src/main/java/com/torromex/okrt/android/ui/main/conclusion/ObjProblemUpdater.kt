/*
 * Replaces objProblem on one OKR entry of a field and refreshes that field row.
 */
package com.torromex.okrt.android.ui.main.conclusion

/**
 * 目标问题更新器
 * 将目标问题更新到某个OKR项的objProblem字段，并刷新字段列表适配器
 */
class ObjProblemUpdater(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,  // 列表项位置（字段索引）
    private val personPosition: Int  // OKR项在字段中的位置
) : (String) -> Unit {
    
    /**
     * An out-of-range personPosition leaves the data unchanged, but the row is still notified.
     */
    override fun invoke(problem: String) {
        // 使用getOrNull安全获取OKR项，然后使用apply更新objProblem字段
        activity.fieldList[itemPosition].okrList.getOrNull(personPosition)
            ?.apply { objProblem = problem }
        
        // 刷新字段列表
        activity.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
