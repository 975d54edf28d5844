/*
 * Holds a business type, an optional list of id strings and an optional list of
 * PowerCustomizeDataListModel. It is parcelled as the nested entry of ObjectivesPower. Fields are
 * written and read in the same fixed order. Model items are written by their own writeToParcel and
 * rebuilt through parcelize's parcelableCreator, so both sides must agree on each item's layout.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.io.Serializable
import java.util.ArrayList

data class ObjectivesPowerCustomize(var businessType: Int = 0, var businessIdList: List<String>? = ArrayList<String>(),
 var objectivesPowerCustomizeDataList: List<PowerCustomizeDataListModel>? = ArrayList<PowerCustomizeDataListModel>()) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(businessType)
            // writeStringList marks a null list with a -1 length, which createStringArrayList
            // turns back into null, so this list needs no separate presence flag.
            writeStringList(businessIdList)
        }
        // A null model list writes only 0. An empty one writes 1 and then 0, and it reads back as
        // an empty list.
        if (null == objectivesPowerCustomizeDataList) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(objectivesPowerCustomizeDataList!!.size)
            for (objectivesPowerCustomizeData in objectivesPowerCustomizeDataList!!) {
                objectivesPowerCustomizeData.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObjectivesPowerCustomize> = object : Parcelable.Creator<ObjectivesPowerCustomize> {
            override fun createFromParcel(source: Parcel): ObjectivesPowerCustomize = ObjectivesPowerCustomize(
                source.readInt(),
                source.createStringArrayList(),
                // a leading 0 marks a null list, otherwise the size and the items follow
                if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    ArrayList<PowerCustomizeDataListModel>(size).apply {
                        for (i in 0 until size) {
                            // Each createFromParcel call advances the shared parcel, so the items
                            // must be read one by one in their written order.
                            add(parcelableCreator<PowerCustomizeDataListModel>().createFromParcel(source))
                        }
                    }
                }
            )
            override fun newArray(size: Int): Array<ObjectivesPowerCustomize?> = arrayOfNulls(size)
        }
    }
}
