/*
 * Holds a file category plus the field, label, priority and working-hours dictionary lists used
 * for tasks.
 */
package com.torromex.okrt.android.pojo

/**
 * Each list defaults to empty but may be set to null.
 */
data class TaskFieldDictionary(

    var fileCategories: FileCategoriesModel ?= null, //文件分类
    var fieldDictionaryList : MutableList<FieldDictionaryListModel> ?= ArrayList(), //任务字段列表
    var labelDictionaryList : MutableList<LabelDictionaryListModel> ?= ArrayList(), //任务分类列表
    var priorityDictionaryList : MutableList<PriorityDictionaryListModel> ?= ArrayList(), //任务优先级列表
    var workingHoursDictionaryList : MutableList<WorkingHoursDictionaryListModel> ?= ArrayList() //工时列表

)
