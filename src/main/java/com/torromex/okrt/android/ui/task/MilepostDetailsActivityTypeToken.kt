/*
 * Subclassing Gson's TypeToken captures MilepostListModel as a type Gson can parse into.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.MilepostListModel
import com.google.gson.reflect.TypeToken

private class MilepostDetailsActivityTypeToken : TypeToken<MilepostListModel>()
