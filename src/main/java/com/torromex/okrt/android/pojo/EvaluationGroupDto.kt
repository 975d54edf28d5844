/*
 * Makes an evaluation group Parcelable, writing and reading its fields in the same fixed order
 * with a 0/1 null flag before each nullable Int and before the list. Child EvaluationDto entries
 * are not wrapped: each is written inline by its own writeToParcel and read back by
 * EvaluationDto.CREATOR. The group's layout therefore depends on EvaluationDto's layout staying in
 * sync.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class EvaluationGroupDto(val appType: Int? = null,
                              val evaluationDtoList: List<EvaluationDto>? = null,
                              val evaluationGroupId: String? = null,
                              val fatherEvaluationGroupId: String? = null,
                              val name: String? = null,
                              val type: Int? = null) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EvaluationGroupDto> = object : Parcelable.Creator<EvaluationGroupDto> {
            override fun createFromParcel(source: Parcel): EvaluationGroupDto {
                return EvaluationGroupDto(
                    when (source.readInt()) {
                        0 -> null
                        else -> source.readInt()
                    },
                    when (source.readInt()) {
                        0 -> null
                        else -> {
                            val size = source.readInt()
                            val list = ArrayList<EvaluationDto>(size)
                            for (i in 0 until size) {
                                list.add(EvaluationDto.CREATOR.createFromParcel(source))
                            }
                            list
                        }
                    },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                when (source.readInt()) {
                    0 -> null
                    else -> source.readInt()
                })
            }

            override fun newArray(size: Int): Array<EvaluationGroupDto?> = arrayOfNulls(size)
        }


    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        when (appType) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(appType)
            }
        }
        // evaluationDtoList is a val, so the null check smart-casts it here without !!. For two
        // children this writes 1, 2, then both children's fields back to back.
        when (evaluationDtoList) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(evaluationDtoList.size)
                evaluationDtoList.forEach { it.writeToParcel(this, flags) }
            }
        }
        writeString(evaluationGroupId)
        writeString(fatherEvaluationGroupId)
        writeString(name)
        // type is written last, matching the final flagged read in createFromParcel.
        when (type) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                writeInt(type)
            }
        }
    }

}
