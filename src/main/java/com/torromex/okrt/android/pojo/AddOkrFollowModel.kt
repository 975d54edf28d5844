/*
 * Pairs a non-null business ID, which defaults to empty, with a nullable business type that
 * defaults to 0.
 */
package com.torromex.okrt.android.pojo

data class AddOkrFollowModel(var businessId: String = "", var businessType: Int? = 0)
