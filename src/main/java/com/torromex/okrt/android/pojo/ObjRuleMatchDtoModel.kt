/*
 * Carries a rule-match record of string ids and two integer codes, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the fields in a fixed order and puts a
 * 0 or 1 presence flag before each nullable Int. CREATOR.createFromParcel reads them back in that
 * same order, so changing one side alone misreads every later field.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class ObjRuleMatchDtoModel (

    var id: String ?= "",
    var businessType: Int ?= 0,
    var cycleInfoId: String ?= "",
    var objId: String ?= "",
    var keyId: String ?= "",
    var writeRuleId: String ?= "",
    var businessRule: Int ?= 0


    ) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(this.id)
        // A 0 flag means null and no value follows; for example, businessType 5 writes 1 and then
        // 5.
        if (null == this.businessType) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(this.businessType!!)
        }
        dest?.writeString(this.cycleInfoId)
        dest?.writeString(this.objId)
        dest?.writeString(this.keyId)
        dest?.writeString(this.writeRuleId)
        if (null == this.businessRule) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            dest?.writeInt(this.businessRule!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObjRuleMatchDtoModel> {
        override fun createFromParcel(parcel: Parcel): ObjRuleMatchDtoModel {
            return ObjRuleMatchDtoModel(
                parcel?.readString(),
                if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel?.readString(),
                parcel?.readString(),
                parcel?.readString(),
                parcel?.readString(),
                if (0 == parcel.readInt()) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        override fun newArray(size: Int): Array<ObjRuleMatchDtoModel?> {
            return arrayOfNulls(size)
        }
    }
}
