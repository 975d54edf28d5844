/*
 * Holds one permission record, made of three strings, an int rule type, a boolean flag and an
 * optional list of ObjectivesPowerCustomize entries, and carries it through Android Parcels or
 * Java serialization. writeToParcel writes the fields in a fixed order, and CREATOR reads them
 * back in exactly that order, so the two must always change together. Nested entries are written
 * by ObjectivesPowerCustomize.writeToParcel and read by its CREATOR, so this layout also depends
 * on that class's layout.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.ArrayList

/**
 * 目标权限
 *
 */
data class ObjectivesPower(var id: String? = null, var businessType: String? = null, var businessId: String? = null
                           , var lookRulesType: Int = 0, var isFirstUpdate: Boolean = false
                            , var objectivesPowerCustomizeList: List<ObjectivesPowerCustomize>? = ArrayList<ObjectivesPowerCustomize>()) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(businessType)
            writeString(businessId)
            writeInt(lookRulesType)
            // The flag goes out as 1 or 0 and is read back as readInt() != 0, so any nonzero value
            // reads as true.
            writeInt((if (isFirstUpdate) 1 else 0))
        }
        // A null list writes only 0, while an empty list writes 1 and then size 0, so after a
        // round trip it comes back as an empty ArrayList, not null.
        if (null == objectivesPowerCustomizeList) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(objectivesPowerCustomizeList!!.size )
            for (objectivesPowerCustomize in objectivesPowerCustomizeList!!) {
                // Each entry appends its fields inline with no length prefix, so the reader has to
                // consume exactly what each entry wrote.
                objectivesPowerCustomize.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObjectivesPower> = object : Parcelable.Creator<ObjectivesPower> {
            override fun createFromParcel(source: Parcel): ObjectivesPower = ObjectivesPower(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt(),
                    source.readInt() != 0,
                    // a leading 0 marks a null list, otherwise the size and the items follow
                    if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        ArrayList<ObjectivesPowerCustomize>(size).apply {
                            for (i in 0 until size) {
                                add(ObjectivesPowerCustomize.CREATOR.createFromParcel(source))
                            }
                        }
                    }
            )
            // Slots start as null, as the Creator contract allows.
            override fun newArray(size: Int): Array<ObjectivesPower?> = arrayOfNulls(size)
        }
    }
}
