package com.torromex.okrt.android.ui.meeting

import com.torromex.okrt.android.pojo.MyProjectList
import com.google.gson.reflect.TypeToken

/**
 * Same captured type as MyProjectListToken; either yields an identical Type.
 */
class MyProjectListToken3 : TypeToken<List<MyProjectList>>()
