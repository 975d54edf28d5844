/*
 * Pairs an optional user with an optional department; @Parcelize generates the Parcelable code,
 * and the class also implements Serializable.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class PowerCustomizeDataListModel(
    var user: UserInfo? = null,
    var depart: DepartmentItem? = null

) : Parcelable, Serializable {
}
