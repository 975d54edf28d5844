/*
 * Replaces the krProblem text of one key result and refreshes the field row containing it.
 */
package com.torromex.okrt.android.ui.main.conclusion

/**
 * KR问题更新器
 * 将KR问题更新到某个KR的krProblem字段，并刷新字段列表适配器
 */
class KrProblemUpdater(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,     // 列表项位置（字段索引）
    private val personPosition: Int,   // OKR项在字段中的位置
    private val position: Int          // 关键成果在目标KR列表中的位置
) : (String) -> Unit {
    
    /**
     * An out-of-range itemPosition throws, while a missing OKR or key result only skips the write;
     * notifyItemChanged runs in either case.
     */
    override fun invoke(problem: String) {
        // 使用getOrNull安全获取KR项，然后使用apply更新krProblem字段
        activity.fieldList[itemPosition].okrList.getOrNull(personPosition)
            ?.keyresultsList?.getOrNull(position)?.apply { krProblem = problem }
        
        // 刷新字段列表
        activity.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
