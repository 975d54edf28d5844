package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.google.gson.reflect.TypeToken

/**
 * Same captured type as ScheduleInfoListToken; either yields an identical Type.
 */
class ScheduleInfoListToken6 : TypeToken<List<ScheduleInfoModel>>()
