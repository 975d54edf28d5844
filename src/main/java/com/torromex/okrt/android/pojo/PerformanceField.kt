/*
 * Holds one performance template field and its entered value, and lets it be passed between
 * Android components through a Parcel. writeToParcel writes all twenty-one properties in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order into the
 * constructor. A Parcel carries no field names, so both sides must change together. Nullable Ints
 * travel as a presence flag followed by the value, while Strings use Parcel's own null support.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * value and templateFieldOperationType are the only var properties, so an entry can be updated in
 * place; as a data class, equals and hashCode still cover them.
 */
data class PerformanceField(
    val templateFieldId: String? = null,
    val templateFieldGroupId: String? = null,
    val name: String? = null,
    val description: String? = null,
    val fieldAttribute: String? = null,
    val maximum: Int = 0,
    val minimum: Int = 0,
    val scoreBit: Int? = null,
    val powerRequired: String? = null,
    val powerEdit: Int? = null,
    val powerDel: String? = null,
    val type: Int? = null,
    val appType: String? = null,
    val typeIdentifying: Int? = null,
    val fatherTemplateFieldId: String? = null,
    val updateDate: String? = null,
    var value: String? = null,
    val userInfo: UserInfo? = null,
    val completeValueEnter: Int? = null,
    var templateFieldOperationType:Int=0,
    val templateFieldValuesId:String?=null
) : Parcelable {
    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateFieldId)
        parcel.writeString(templateFieldGroupId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(fieldAttribute)
        // maximum and minimum are non-null, so they are written bare with no presence flag.
        parcel.writeInt(maximum)
        parcel.writeInt(minimum)
        // Null writes only the flag 0; scoreBit = 5 writes 1 then 5. powerEdit, type,
        // typeIdentifying and completeValueEnter follow the same scheme.
        if (scoreBit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scoreBit)
        }
        parcel.writeString(powerRequired)
        if (powerEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(powerEdit)
        }
        parcel.writeString(powerDel)

        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(appType)

        if (typeIdentifying == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(typeIdentifying)
        }
        parcel.writeString(fatherTemplateFieldId)
        parcel.writeString(updateDate)
        parcel.writeString(value)
        // userInfo goes through Java serialization rather than Parcelable, and the reader casts it
        // back to UserInfo?.
        parcel.writeSerializable(userInfo as Serializable?)
        if (completeValueEnter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(completeValueEnter)
        }
        parcel.writeInt(templateFieldOperationType)
        parcel.writeString(templateFieldValuesId)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PerformanceField> {
            override fun createFromParcel(parcel: Parcel): PerformanceField {
                // Kotlin evaluates arguments left to right, so each read takes the next value that
                // writeToParcel wrote. For a nullable Int, the flag decides whether a second
                // readInt happens at all.
                return PerformanceField(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as UserInfo?,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PerformanceField?> {
                return arrayOfNulls(size)
            }
        }
    }
}
