/*
 * Holds one score grade band (its name, start and end bounds kept as strings, whether each bound
 * is included, and a sort order) and lets Android pass it between components through a Parcel.
 * writeToParcel writes the five strings, then the three nullable Ints, then updateDate.
 * CREATOR.createFromParcel reads them back in exactly that order, so any field change must be made
 * in both places.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class GradeScoreDto(
        // 等级ID
        val gradeId:String? = null,
        // 成绩等级ID
        val gradeScoreId:String? = null,
        // 成绩等级名称
        val name:String? = null,
        // 成绩结束范围
        val scoreEnd:String? = null,
        // 成绩开始范围
        val scoreStart:String? = null,
        // 排序
        val sort:Int? = null,
        // 成绩结束范围是否包含
        val symbolEnd:Int? = null,
        // 成绩开始范围是否包含
        val symbolStart:Int? = null,
        // 更新时间
        val updateDate:String? = null
        ): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GradeScoreDto> {
            // Each nullable Int is preceded by a 0/1 presence flag
            override fun createFromParcel(source: Parcel): GradeScoreDto = GradeScoreDto(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<GradeScoreDto?> = arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 reports that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gradeId)
        dest.writeString(gradeScoreId)
        dest.writeString(name)
        dest.writeString(scoreEnd)
        dest.writeString(scoreStart)
        // A 0 flag marks null and nothing follows, while a 1 flag is followed by the value: sort=3
        // writes 1 then 3, and sort=null writes only 0.
        if(sort == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(sort!!)
        }
        if(symbolEnd == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(symbolEnd!!)
        }
        if(symbolStart == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(symbolStart!!)
        }
        // Written last to match the final readString in createFromParcel.
        dest.writeString(updateDate)
    }
}
