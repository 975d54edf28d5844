/*
 * Gson type token that keeps the List<EmployeeItem> generic type past erasure.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.EmployeeItem
import com.google.gson.reflect.TypeToken

internal class EmployeeListTypeToken : TypeToken<List<EmployeeItem>>()
