/*
 * Returns the raw task info response for taskId, leaving the success, token and error checks to
 * the caller.
 */
package com.torromex.okrt.android.ui.vm

import com.torromex.okrt.android.https.httpManager
import com.torromex.okrt.android.pojo.TaskDetailsModel
import com.torromex.okrt.android.ui.base.BaseResponsePojo

/**
 * 任务详情
 */
suspend fun TaskVM.getTaskDetailsResult(taskId : String): BaseResponsePojo<TaskDetailsModel> {
    return httpManager.service.getTaskInfo(taskId)
}
