/*
 * Gson type token for deserializing JSON into a List<EmployeeItem>.
 */
package com.torromex.okrt.android.ui.task

import com.torromex.okrt.android.pojo.EmployeeItem
import com.google.gson.reflect.TypeToken

class CreateQuicklyTaskDialogEmployeesType : TypeToken<List<EmployeeItem>>() {

}
