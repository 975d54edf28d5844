/*
 * Captures the generic type List<MyProjectList> so Gson can deserialize into it.
 */
package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MyProjectList
import com.google.gson.reflect.TypeToken

class MyProjectListToken : TypeToken<List<MyProjectList>>()
