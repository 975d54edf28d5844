/*
 * Captures the generic type Collection<AnnexInfoModel> so Gson can deserialize into it.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.AnnexInfoModel
import com.google.gson.reflect.TypeToken

class AnnexInfoCollectionToken : TypeToken<Collection<AnnexInfoModel>>()
