/*
 * Holds one alignment link between two objectives and makes it Parcelable by hand. writeToParcel
 * writes the fields in declaration order, and CREATOR.createFromParcel reads them back in that
 * same order, so the two must change together.
 */
package com.torromex.okrt.android.ui.main.okr.target.pojo

import android.os.Parcel
import android.os.Parcelable

data class ObjAssociationListModel(
    var id: String? = null,
    var activeAlignObjId: String? = null,
    var beAlignedObjId: String? = null,
    var businessType: Int? = 0,
    var businessId: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(activeAlignObjId)
        parcel.writeString(beAlignedObjId)
        // A presence flag precedes the nullable businessType
        val businessType = businessType
        if (businessType == null) {
            parcel.writeInt(0)
        } else {
            // For businessType = 3, this writes 1 and then 3; the reader sees the nonzero flag and
            // reads 3, while a lone 0 means null.
            parcel.writeInt(1)
            parcel.writeInt(businessType)
        }
        parcel.writeString(businessId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObjAssociationListModel> {
        override fun createFromParcel(parcel: Parcel): ObjAssociationListModel {
            // Arguments are read by position in write order, so reading one out of order would
            // shift every later field.
            return ObjAssociationListModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ObjAssociationListModel?> {
            return arrayOfNulls(size)
        }
    }
}
