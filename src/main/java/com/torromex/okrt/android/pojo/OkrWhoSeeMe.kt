/*
 * Holds one look record (who looked at an object, how many times and when); @Parcelize generates
 * its Parcelable code so it can travel in Android bundles.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OkrWhoSeeMe(
		var cycleId: String?,
		var cycleInfoId: String?,
		var id: String?,
		var lastLookTime: String?,
		var lookCount: String?,
		var objId: String?,
		var userDto: CreateUser?,
		var userId: String?
) : Parcelable
