package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the Collection<AnnexInfoModel> element type for Gson at runtime.
 */
class ActivityTuiJinOtherDetailsToken9:TypeToken<Collection<AnnexInfoModel>>(){
}
