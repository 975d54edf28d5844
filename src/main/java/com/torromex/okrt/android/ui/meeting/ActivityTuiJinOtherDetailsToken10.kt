package com.torromex.okrt.android.ui.meeting

import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the Collection<String> element type for Gson at runtime.
 */
class ActivityTuiJinOtherDetailsToken10:TypeToken<Collection<String>>(){
}
