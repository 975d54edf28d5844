/*
 * Gson type token that captures OverviewModel as its generic type for deserialization.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.OverviewModel
import com.google.gson.reflect.TypeToken

internal class OverviewModelTypeToken : TypeToken<OverviewModel>()
