/*
 * Holds a target's indicator with two position ints and a view config, and is written to and
 * rebuilt from a Parcel by hand. Fields are written as two ints, then a flag and body for
 * performanceIndex, then a flag and body for config. itemIndex defaults to -1 and adapterIndex to
 * 0.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.torromex.okrt.android.ui.performance.view.PerformanceIndexViews

/**
 * 目标的指标数据实体类
 */
data class TargetIndex(
    val adapterIndex:Int = 0,
    val itemIndex:Int = -1,
    var performanceIndex: PerformanceIndex? = null,
    var config: PerformanceIndexViews.Config? = null
) : Parcelable {

    /**
     * createFromParcel reads fields back in exactly this order, so any new field must go at the
     * same position in both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(adapterIndex)
        parcel.writeInt(itemIndex)
        // Each nullable field is preceded by a presence flag (0 = null, 1 = present)
        val performanceIndex = this.performanceIndex
        if (performanceIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            performanceIndex.writeToParcel(parcel, flags)
        }
        val config = this.config
        if (config == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            config.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TargetIndex> {
        override fun createFromParcel(parcel: Parcel): TargetIndex {
            // Kotlin evaluates these arguments left to right, matching the write order. Each flag
            // is read just before its body. The two checks are written the other way round, but
            // both treat 0 as null, so ints 3, -1, 0 give adapterIndex 3, itemIndex -1 and a null
            // performanceIndex.
            return TargetIndex(
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else PerformanceIndex.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) parcelableCreator<PerformanceIndexViews.Config>().createFromParcel(parcel) else null
            )
        }

        /**
         * Every slot starts as null.
         */
        override fun newArray(size: Int): Array<TargetIndex?> {
            return arrayOfNulls(size)
        }
    }

}
