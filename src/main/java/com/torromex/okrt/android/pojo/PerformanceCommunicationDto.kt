/*
 * Carries one performance-communication entry, tagged with a type code, between Android components
 * as a Parcelable. writeToParcel and the CREATOR's createFromParcel must handle the fields in the
 * same order: three strings, the serialized operatorUser, three more strings, the flagged type,
 * then createDate. The companion also maps type codes to display titles through getItemTitle.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class PerformanceCommunicationDto(
        val context: String? = null,
        val examineId:String?=null,
        val operatorId:String?=null,
        val operatorUser: UserInfo?=null,
        val performanceCommunicationId:String?=null,
        val performanceId:String?=null,
        val templateId:String?=null,
        val type:Int?=null,
        val createDate:String?= null,

) : Parcelable {
    companion object {
        /**
         * 沟通记录
         */
        const val RECORD = 0

        /**
         * 存在问题
         */
        const val  PROBLEM= 1

        /**
         * 改善计划
         */
        const val PLAN = 2

        /**
         * 绩效申诉
         */
        const val APPEAL = 3

        @JvmField
        val CREATOR: Parcelable.Creator<PerformanceCommunicationDto> = object : Parcelable.Creator<PerformanceCommunicationDto> {
            override fun createFromParcel(source: Parcel): PerformanceCommunicationDto {
                // Arguments are positional and read in the order writeToParcel writes them. For
                // example, a null type is written as a single 0, so the first readInt returns 0
                // and no second int is read, leaving createDate next.
                return PerformanceCommunicationDto(
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        source.readSerializable() as UserInfo?,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null
                        else source.readInt(),
                        source.readString()

                )
            }

            override fun newArray(size: Int): Array<PerformanceCommunicationDto?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A null type, or any value outside 0 to 3, falls to the else branch and yields an empty
         * string.
         */
        fun getItemTitle(type: Int?): String {
            return when (type) {
                RECORD -> "沟通记录"
                PROBLEM -> "存在问题"
                PLAN -> "改善计划"
                APPEAL -> "绩效申诉"
                else -> ""
            }
        }


    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the write order here must also be made in createFromParcel, or every later
     * field is read from the wrong position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(context)
        out.writeString(examineId)
        out.writeString(operatorId)
        out.writeSerializable(operatorUser as Serializable?)
        out.writeString(performanceCommunicationId)
        out.writeString(performanceId)
        out.writeString(templateId)
        // Presence flag followed by the value, matching createFromParcel
        if (type == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(type)
        }
        out.writeString(createDate)

    }

}
