/*
 * Captures the full List<SatisfactionDicModel> type so that Gson can deserialize JSON into that
 * list type.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.SatisfactionDicModel
import com.google.gson.reflect.TypeToken

class SatisfactionDicListToken internal constructor() : TypeToken<List<SatisfactionDicModel>>()
