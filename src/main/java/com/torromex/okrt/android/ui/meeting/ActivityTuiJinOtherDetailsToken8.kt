package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.TaskInfoModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the Collection<TaskInfoModel> element type for Gson at runtime.
 */
class ActivityTuiJinOtherDetailsToken8:TypeToken<Collection<TaskInfoModel>>(){
}
