/*
 * Moves one objective's approval-process record between Android components by flattening it into a
 * Parcel and rebuilding it. writeToParcel emits the six strings, then each nullable Int and the
 * nested ChargeUser behind a presence flag. createFromParcel reads them back in the same order, so
 * any added or reordered field must change both sides together.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * The parcel reader passes every argument by position, so constructor parameter order must match
 * the write order.
 */
data class ObjectivesProcessDataDto(
    var id: String? = "",
    var approvalDate: String? = "",
    var createDate: String? = "",
    var updateDate: String? = "",
    var objectivesContent: String? = "",
    var cycleName: String? = "",
    var businessType: Int? = -1,
    var businessApprovalPassHistory: Int? = 0,
    var objectivesIsDel: Int? = 0,
    var approvalUser: ChargeUser? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(approvalDate)
        parcel.writeString(createDate)
        parcel.writeString(updateDate)
        parcel.writeString(objectivesContent)
        parcel.writeString(cycleName)
        // businessType = 5 writes 1 then 5, while null writes a single 0; the reader uses that
        // flag to decide whether a second Int follows.
        if (businessType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(businessType!!)
        }
        if (businessApprovalPassHistory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(businessApprovalPassHistory!!)
        }
        if (objectivesIsDel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(objectivesIsDel!!)
        }


        // The nested user is written inline after its flag, so it must be read back at the same
        // position with ChargeUser's own creator.
        if (approvalUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            approvalUser!!.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObjectivesProcessDataDto> {
        override fun createFromParcel(parcel: Parcel): ObjectivesProcessDataDto {
            // Nullable values are preceded by a presence flag (0 = null)
            return ObjectivesProcessDataDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ChargeUser.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ObjectivesProcessDataDto?> {
            return arrayOfNulls(size)
        }
    }
}
