/*
 * Appends chosen tasks to the end of one key result's task list and refreshes the field row
 * holding it.
 */
package com.torromex.okrt.android.ui.main.conclusion

import com.torromex.okrt.android.pojo.TaskInfoModel

/**
 * 任务列表添加器
 * 向某个KR的任务列表中添加新任务，并刷新字段列表适配器
 */
class TaskListAdder(
    private val activity: CreateConclusionActivity,
    private val itemPosition: Int,     // 列表项位置（字段索引）
    private val personPosition: Int,   // OKR项在字段中的位置
    private val position: Int          // 关键成果在目标KR列表中的位置
) : (List<TaskInfoModel>) -> Unit {
    
    /**
     * Existing tasks stay. An empty list, a missing OKR or key result, or a null task list changes
     * nothing, though the row is still refreshed.
     */
    override fun invoke(taskList: List<TaskInfoModel>) {
        // 从数组中获取对应的字段，并使用getOrNull获取OKR项
        activity.fieldList[itemPosition].okrList.getOrNull(personPosition)
            ?.apply {
                // 从OKR项的KR列表中获取KR项，并向其任务列表添加新任务
                keyresultsList?.getOrNull(position)?.taskList?.addAll(taskList)
            }
        
        // 刷新字段列表
        activity.fieldAdapter.notifyItemChanged(itemPosition)
    }
}
