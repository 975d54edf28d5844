/*
 * Captures the generic type List<ScheduleInfoModel> so Gson can deserialize into it.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.google.gson.reflect.TypeToken

class ScheduleInfoListToken : TypeToken<List<ScheduleInfoModel>>()
