package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.TaskInfoModel
import com.google.gson.reflect.TypeToken

/**
 * Same captured type as TaskInfoListToken; either yields an identical Type.
 */
class TaskInfoListToken5 : TypeToken<List<TaskInfoModel>>()
