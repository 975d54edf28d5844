package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the List<ScheduleInfoModel> element type for Gson at runtime.
 */
class ActivityTuiJinOtherDetailsToken7:TypeToken<List<ScheduleInfoModel>>(){
}
