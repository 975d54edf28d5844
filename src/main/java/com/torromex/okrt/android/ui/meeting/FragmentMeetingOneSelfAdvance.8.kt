package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.torromex.okrt.android.pojo.ConclusionDetailsModel
import com.torromex.okrt.android.pojo.ConclusionMouldDetailsModel
import com.torromex.okrt.android.pojo.TargetPojo
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.torromex.okrt.android.ui.base.BaseFragment
import com.github.salomonbrys.kotson.fromJson
import com.google.gson.Gson

class FragmentMeetingOneSelfAdvance : BaseFragment() {

    private var type = 0

    // Fills the custom fields of the template with the values saved in the conclusion details.
    private fun handleDetails(taskDetai: ConclusionDetailsModel?, fieldDic: ConclusionMouldDetailsModel?) {
        // Each field takes the first saved value whose fieldId equals its id, and later duplicates
        // are ignored. Each return@forEach below skips only the current field.
        fieldDic?.customFieldsInfoArray?.forEach {
            when (it.fieldAttribute) {
                "picture", "file" -> {
                    val fileList = taskDetai?.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0)?.fieldValue
                    // Malformed JSON is logged and leaves this field's list as it was, so one bad
                    // field does not stop the rest from loading.
                    try {
                        // Parsed files are appended to whatever the template already holds,
                        // because this list is not cleared.
                        fileList?.let { it1 -> it.fileList.addAll(Gson().fromJson<List<AnnexInfoModel>>(it1)) }
                    } catch (e: java.lang.Exception) {
                        println("小结详情数据的文件转换错误")
                    }
                }
                "multipleChoice" -> {
                    // Cleared first so the saved choices replace whatever the template carried.
                    it.choiceList.clear()
                    val choiceList = taskDetai?.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0)?.fieldValue
                    try {
                        choiceList?.let { it1 -> it.choiceList.addAll(Gson().fromJson<List<String>>(it1)) }
                    } catch (e: java.lang.Exception) {
                        println("小结详情数据的多选转换错误")
                    }
                }
                "singleChoice" -> {
                    val choiceList = taskDetai?.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0)?.fieldValue
                    // With no saved value the template's contentValue is kept.
                    if (choiceList == null) {
                        return@forEach
                    }
                    try {
                        it.contentValue = choiceList
                    } catch (e: java.lang.Exception) {
                        println("小结详情数据的单选转换错误")
                    }
                }
                "task" -> {
                    val taskList = taskDetai?.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0)?.fieldValue
                    try {
                        taskList?.let { it1 -> it.taskList.addAll(Gson().fromJson<List<TaskInfoModel>>(it1)) }
                    } catch (e: java.lang.Exception) {
                        println("小结详情数据的任务转换错误")
                    }
                }
                "okrt" -> {
                    if (taskDetai == null) {
                        return@forEach
                    }
                    // Without a saved entry the field keeps its template OKR list and no extension
                    // data is applied.
                    val okrList = taskDetai.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0) ?: return@forEach
                    try {
                        okrList.fieldValue?.let { it1 -> it.okrList.addAll(Gson().fromJson<List<TargetPojo>>(it1)) }
                    } catch (e: java.lang.Exception) {
                        println("小结详情数据的okr转换错误")
                    }

                    // The extension data has its own try, so a failure here keeps the objectives
                    // already parsed above. It does stop the remaining objectives and key results
                    // from being filled.
                    try {
                        // Entries with businessType 1 belong to objectives and are matched by
                        // pojo.id. Entries with businessType 2 are matched to key results below.
                        it.okrList.forEach { pojo ->
                            okrList.extendValueArray?.filter { ext ->
                                ext.businessId == pojo.id && ext.businessType == 1
                            }?.forEach { value ->
                                when (value.type) {
                                    // A type 1 entry carries the expend text; a type 2 entry
                                    // carries the problem and its solutions.
                                    1 -> {
                                        pojo.objExpendId = value.id
                                        pojo.objExpend = value.content
                                    }
                                    2 -> {
                                        pojo.objProblemId = value.id
                                        pojo.objProblem = value.content
                                        value.extendSolutionArray?.forEach { value1 ->
                                            when (value1.type) {
                                                // Solution type 1 is plain plan text, while types 2,
                                                // 3 and 4 hold JSON lists of tasks, projects and
                                                // schedules.
                                                1 -> {
                                                    pojo.planContent = value1.solution
                                                }
                                                2 -> {
                                                    pojo.taskList = Gson().fromJson("${value1.solution}")
                                                }
                                                3 -> {
                                                    pojo.projectList = Gson().fromJson("${value1.solution}")
                                                }
                                                4 -> {
                                                    pojo.scheduleList = Gson().fromJson("${value1.solution}")
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            pojo.keyresultsList.forEach { it1 ->
                                okrList.extendValueArray?.filter { ext ->
                                    ext.businessId == it1.id && ext.businessType == 2
                                }?.forEach { value ->
                                    when (value.type) {
                                        1 -> {
                                            it1.krExpendId = value.id
                                            it1.krExpend = value.content
                                        }
                                        2 -> {
                                            it1.krProblemId = value.id
                                            it1.krProblem = value.content
                                            value.extendSolutionArray?.forEach { value1 ->
                                                when (value1.type) {
                                                    1 -> {
                                                        it1.planContent = value1.solution
                                                    }
                                                    2 -> {
                                                        it1.taskList = Gson().fromJson("${value1.solution}")
                                                    }
                                                    3 -> {
                                                        it1.projectList = Gson().fromJson("${value1.solution}")
                                                    }
                                                    4 -> {
                                                        it1.scheduleList = Gson().fromJson("${value1.solution}")
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        println("小结okr新加字段转换错误")
                    }
                }
                else -> {
                    if (taskDetai == null) {
                        return@forEach
                    }
                    val value = taskDetai.fieldValueList?.filter { value ->
                        value.fieldId == it.id
                    }?.getOrNull(0) ?: return@forEach
                    // A saved entry with a null value shows as "--" instead of keeping the
                    // template value.
                    it.contentValue = value.fieldValue ?: "--"
                }
            }
        }

        // Runs even if every field failed to parse; only a null template skips it.
        fieldDic?.let { setConclusionModel(it) }
    }
}
