/*
 * Makes an evaluation record Parcelable: writeToParcel writes the fields in one fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always change
 * together. Strings are written directly. The user and each list entry go through Java
 * serialization. Every nullable Int, and the list, is preceded by an int flag: 0 for null, 1 for
 * present.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class EvaluationDto(val createDate: String? = null,
                         val createUser: UserInfo? = null,
                         val evaluationGroupId: String? = null,
                         val evaluationId: String? = null,
                         var userDtoList: List<UserInfo>? = null,
                         val limitCount: Int? = null,
                         val limitSymbol: Int? = null,
                         val offComment: Int? = null,
                         val scoreWay: Int? = null,
                         val showRange: Int? = null,
                         val userType: Int? = null,
                         val userTypeInfo: Int? = null,
                         val weight: String? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationDto> = object : Parcelable.Creator<EvaluationDto> {
            override fun createFromParcel(source: Parcel): EvaluationDto {
                return EvaluationDto(
                source.readString(),
                source.readSerializable() as UserInfo?,
                source.readString(),
                source.readString(),
                when (source.readInt()) {
                    0 -> null
                    else -> {
                        val size = source.readInt()
                        val list = ArrayList<UserInfo>(size)
                        for (i in 0 until size) {
                            list.add(source.readSerializable() as UserInfo)
                        }
                        list
                    }
                },
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                },
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                },
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                },
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                },
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                },
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                },
                    when (source.readInt()) {
                        0 -> null
                        else -> source.readInt()
                    },
                    source.readString())
            }

            // Parcel uses this when reading arrays of this type, and every slot starts as null.
            override fun newArray(size: Int): Array<EvaluationDto?> = arrayOfNulls(size)
        }
    }



    /**
     * Returning 0 says the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(createDate)
        writeSerializable(createUser)
        writeString(evaluationGroupId)
        writeString(evaluationId)
        // userDtoList is a var, so the compiler cannot smart-cast it after this check, hence the
        // !! below. A list of two users writes 1, 2, then two serialized objects.
        when (userDtoList) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(userDtoList!!.size)
                userDtoList!!.forEach { writeSerializable(it) }
            }
        }
        when (limitCount) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(limitCount)
            }
        }
        when (limitSymbol) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(limitSymbol)
            }
        }
        when (offComment) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(offComment)
            }
        }
        when (scoreWay) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(scoreWay)
            }
        }
        when (showRange) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(showRange)
            }
        }
        when (userType) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(userType)
            }
        }
        when (userTypeInfo) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(userTypeInfo)
            }
        }
        // weight is written last, matching the final readString in createFromParcel.
        writeString(weight)
    }
}
