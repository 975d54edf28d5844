/*
 * Makes five nullable task counters Parcelable so they can travel in Android bundles.
 * writeToParcel writes each field as a flag, 0 for null or 1 for present, followed by the value
 * only when present. createFromParcel reads those flags and values back in the same field order.
 * The two methods must stay in step: changing a field's order in one but not the other shifts
 * every later read.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class SharerTask(var taskCount: Int? =0,

                      var taskProgressCount: Int? =0,

                      var taskFinishCount: Int? =0,

                      var taskConductCount: Int? = 0,

                      var taskPendingCount: Int? = 0,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SharerTask> = object : Parcelable.Creator<SharerTask> {
            // Kotlin evaluates arguments left to right, so each flag is read before its value, in
            // constructor order.
            override fun createFromParcel(parcel: Parcel): SharerTask = SharerTask(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<SharerTask?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, taskCount = 5 writes 1 then 5, while null writes only 0.
        if (taskCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(taskCount!!)
        }
        if (taskProgressCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(taskProgressCount!!)
        }
        if (taskFinishCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(taskFinishCount!!)
        }
        if (taskConductCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(taskConductCount!!)
        }
        if (taskPendingCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(taskPendingCount!!)
        }
    }
}
