/*
 * Captures the List<SatisfactionDicModel> type so Gson can deserialize such lists despite type
 * erasure.
 */
package com.torromex.okrt.android.ui.main.okr.details

import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.google.gson.reflect.TypeToken

internal class SatisfactionDicListType : TypeToken<List<SatisfactionDicModel>>()
