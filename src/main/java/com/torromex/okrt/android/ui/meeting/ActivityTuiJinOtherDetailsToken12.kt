package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MyProjectList
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the List<MyProjectList> element type for Gson at runtime.
 */
class ActivityTuiJinOtherDetailsToken12:TypeToken<List<MyProjectList>>(){
}
