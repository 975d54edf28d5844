/*
 * Replaces planContent on one OKR entry of a field and refreshes that field row.
 */
package com.torromex.okrt.android.ui.main.conclusion

/**
 * 计划内容更新器
 * 将计划内容更新到某个OKR项的planContent字段，并刷新字段列表适配器
 */
class PlanContentUpdater(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,  // 列表项位置（字段索引）
    private val personPosition: Int  // OKR项在字段中的位置
) : (String) -> Unit {
    
    /**
     * fieldList is indexed directly and throws past its end; a missing OKR entry only skips the
     * write.
     */
    override fun invoke(content: String) {
        // 使用getOrNull安全获取OKR项，然后使用apply更新planContent字段
        activity.fieldList[itemPosition].okrList.getOrNull(personPosition)
            ?.apply { planContent = content }
        
        // 刷新字段列表
        activity.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
