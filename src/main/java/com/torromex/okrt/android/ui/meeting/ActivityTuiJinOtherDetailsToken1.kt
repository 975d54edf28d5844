package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.TargetPojo
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the Collection<TargetPojo> element type for Gson at runtime.
 */
class ActivityTuiJinOtherDetailsToken1:TypeToken<Collection<TargetPojo>>(){
}
