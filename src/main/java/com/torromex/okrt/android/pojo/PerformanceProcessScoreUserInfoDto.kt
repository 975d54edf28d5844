/*
 * Holds one judge's score entry and moves it between Android components through a Parcel.
 * writeToParcel writes each field in declaration order, and the CREATOR companion reads them back
 * in that same order. Any added, removed or reordered property must change both sides together, or
 * every later read will be misaligned. isScored checks, from the loaded fields, whether the score
 * and comment that the flags call for are filled in.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

data class PerformanceProcessScoreUserInfoDto(
    var comment: String? = null,
    var gradeScoreName: String? = null,
    val judgesId: String? = null,
    val offAutomatic: Int? = null,
    val offComment: Int? = null,
    val offScore: Int? = null,
    val performanceId: String? = null,
    val performanceProcessId: String? = null,
    val performanceProcessScoreUserId: String? = null,
    val performanceProcessScoreUserInfoId: String? = null,
    var score: String? = null,
    val scoreType: Int? = null,
    val templateDimensionId: String? = null,
    val templateId: String? = null,
    val templateIndexId: String? = null,
    val userType: Int? = null,
    val weight: Int? = null,
    val judgesUser: UserInfo? = null,
    val showPower: Int? = null,
    val scoreStatus: Int? = null,
    // 扩展的 List
    var performanceProcessScoreUserInfoExtendDtoList: List<PerformanceProcessScoreUserInfoExtendDto>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment)
        parcel.writeString(gradeScoreName)
        parcel.writeString(judgesId)
        // Nullable Ints are written as a presence flag (0 for null, 1 otherwise) and then the
        // value, so null survives the round trip; for example, offScore = 5 writes 1 then 5.
        if (offAutomatic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offAutomatic)
        }
        if (offComment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offComment)
        }
        if (offScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offScore)
        }
        parcel.writeString(performanceId)
        parcel.writeString(performanceProcessId)
        parcel.writeString(performanceProcessScoreUserId)
        parcel.writeString(performanceProcessScoreUserInfoId)
        parcel.writeString(score)
        if (scoreType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scoreType)
        }
        parcel.writeString(templateDimensionId)
        parcel.writeString(templateId)
        parcel.writeString(templateIndexId)
        if (userType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userType)
        }
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        // Written with writeSerializable and read back by casting to UserInfo?, so UserInfo must
        // be Serializable.
        parcel.writeSerializable(judgesUser)
        if (showPower == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(showPower)
        }
        if (scoreStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scoreStatus)
        }
        // The list is written as a presence flag, then its size, then each element's own
        // writeToParcel. A null list and an empty list stay distinct: null writes 0, and empty
        // writes 1 followed by size 0.
        if (performanceProcessScoreUserInfoExtendDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(performanceProcessScoreUserInfoExtendDtoList!!.size)
            performanceProcessScoreUserInfoExtendDtoList!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * When offScore equals 1, a score or a gradeScoreName is needed, and either one is enough. For
     * example, score = "" with gradeScoreName = "A" passes this check. When offScore is 0 or null,
     * nothing here is required.
     */
    val isScored: Boolean
        get() {
            if (offScore == 1 && (score.isNullOrEmpty() && gradeScoreName.isNullOrEmpty())) {
                return false
            }
            // When offComment equals 1, a non-empty comment is also needed; otherwise the entry
            // counts as scored even without one.
            if (offComment == 1 && comment.isNullOrEmpty()) {
                return false
            }
            return true
        }

    companion object CREATOR : Parcelable.Creator<PerformanceProcessScoreUserInfoDto> {
        /**
         * Arguments are positional and must follow the writeToParcel sequence exactly; each
         * "readInt() == 0" consumes the presence flag before the value.
         */
        override fun createFromParcel(parcel: Parcel): PerformanceProcessScoreUserInfoDto = PerformanceProcessScoreUserInfoDto(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readSerializable() as UserInfo?,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else mutableListOf<PerformanceProcessScoreUserInfoExtendDto>().apply {
                // The size is read only after the presence flag has been consumed. Each element is
                // read in place by the element type's CREATOR, so that type's write and read must
                // also match.
                val size = parcel.readInt()
                for (i in 0 until size) {
                    val creator = PerformanceProcessScoreUserInfoExtendDto.CREATOR
                    add(creator.createFromParcel(parcel))
                }
            }
        )

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<PerformanceProcessScoreUserInfoDto?> = arrayOfNulls(size)
    }
}
