/*
 * Gson type token for parsing JSON into TaskFieldDictionary.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.TaskFieldDictionary
import com.google.gson.reflect.TypeToken

internal class TaskFieldDictionaryTypeToken : TypeToken<TaskFieldDictionary>()
