/*
 * Holds one examine process's settings as nullable flags and ids, and carries them between Android
 * components through a Parcel. writeToParcel and the private Parcel constructor are a pair that
 * must stay in lockstep. Nullable Ints go as a presence flag and then the value, Strings go
 * directly, and the PerformanceField list goes as a flag, a count and then each element. CREATOR
 * is how a Parcel is read back into an instance through that constructor. The derived getters and
 * getCommunicationShowList turn the 0/1 power and show flags into lists of labels or type codes.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable and defaults to null, so an instance can be built with any subset of
 * values. The parameter order is also the order in which the Parcel constructor reads values by
 * position. A new property must therefore go at the same position in both that constructor and
 * writeToParcel, or every later field reads the wrong bytes.
 */
data class ExamineProcessSetUp(
    val automaticDay: Int? = null,
    val confirmType: Int? = null,
    val confirmUserEmpty: Int? = null,
    val examineId: String? = null,
    val examineProcessCalibrationId: String? = null,
    val examineProcessCommunicationId: String? = null,
    val examineProcessFieldEnterId: String? = null,
    val examineProcessId: String? = null,
    val examineProcessIndexConfirmId: String? = null,
    val examineProcessIndexMakeId: String? = null,
    val examineProcessLastConfirmId: String? = null,
    val examineProcessMemberId: String? = null,
    val examineProcessSelfConfirmId: String? = null,
    val examineProcessSelfId: String? = null,
    val offAutomatic: Int? = null,
    val offComment: Int? = null,
    val offScore: Int? = null,
    val offShowExistingProblems: Int? = null,
    val offShowImprovementPlan: Int? = null,
    val offShowIndexComment: Int? = null,
    val offShowIndexScore: Int? = null,
    val offShowPerformanceAppeal: Int? = null,
    val offShowPerformanceGrade: Int? = null,
    val offShowPerformanceScore: Int? = null,
    val offShowRecords: Int? = null,
    val offShowTotalComment: Int? = null,
    val offShowTotalScore: Int? = null,
    val openType: Int? = null,
    val powerEdit: Int? = null,
    val powerExistingProblems: Int? = null,
    val powerGrade: Int? = null,
    val powerImprovementPlan: Int? = null,
    val powerPerformanceAppeal: Int? = null,
    val powerRecords: Int? = null,
    val powerReject: Int? = null,
    val powerSkip: Int? = null,
    val powerTransfer: Int? = null,
    val userId: String? = null,
    val userType: Int? = null,
    val weight: String? = null,
    val examineProcessFieldEnterInfoDtoList: List<PerformanceField>? = null,
) : Parcelable {

    // Arguments are matched to the primary constructor by position, so each read here must consume
    // exactly what writeToParcel wrote for that field. For example, automaticDay = 5 is written as
    // 1 then 5 and read back as flag 1, value 5, while null is written as a single 0 and read as
    // flag 0 with no value read.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // Only a flag of 0 means null. Any other flag value causes the next int to be read as
            // the value.
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) {
                null
            } else parcel.readInt()
        },
        parcel.readString(),
        parcel.readInt().let {
            // Reads the list in the same layout writeToParcel uses: a flag, then a count, then the
            // elements.
            if (it == 0) {
                null
            } else {
                // the presence flag is followed by the element count
                val size = parcel.readInt()
                // A count of 0 gives an empty non-null list, which stays distinct from a null list
                // on the way back. The count is also used as the initial capacity.
                ArrayList<PerformanceField>(size).apply {
                    repeat(size) {
                        // Each element is rebuilt by PerformanceField's own CREATOR, so this
                        // depends on PerformanceField reading exactly what its writeToParcel
                        // writes.
                        add(PerformanceField.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        },
    )

    // Builds a new list on each access, in the fixed order reject, transfer, skip. A label is
    // added only when its field is exactly 1, so null or any other value leaves it out. For
    // example, powerReject = 1, powerTransfer = 0 and powerSkip = 1 give [REJECT, SKIP].
    val rejectOrMorePowerList: List<String>
        get() = mutableListOf<String>().also {
            if (powerReject == 1) it.add(REJECT)
            if (powerTransfer == 1) it.add(TRANSFER)
            if (powerSkip == 1) it.add(SKIP)
        }

    // Maps each enabled power to a type code: records 0, existing problems 1, improvement plan 2,
    // performance appeal 3. These are the same codes that getCommunicationShowList matches against
    // PerformanceCommunicationDto.type. Only a value of exactly 1 enables a code, and the list is
    // rebuilt on each access.
    val communicationPowerList: List<Int>
        get() = mutableListOf<Int>().also {
            if (powerRecords == 1) it.add(0)
            if (powerExistingProblems == 1) it.add(1)
            if (powerImprovementPlan == 1) it.add(2)
            if (powerPerformanceAppeal == 1) it.add(3)
        }

    // Returns the type codes 0 to 3 that are both allowed and present. A code is allowed when
    // departmentPower is true or its offShow flag equals 1, and present when communicationList
    // holds at least one entry of that type. Codes come out in ascending order and at most once
    // each, however many duplicates the list has. A null list gives an empty result. For example,
    // departmentPower false, offShowRecords = 1, offShowImprovementPlan = 1 and types [2, 0, 2]
    // give [0, 2].
    fun getCommunicationShowList(
        communicationList: List<PerformanceCommunicationDto>?,
        departmentPower: Boolean
    ) = mutableListOf<Int>().also {
        //面谈记录
        if (departmentPower || offShowRecords == 1) {
            // Inside run, `it` is still the result list from also, because the firstOrNull
            // lambda's `it` is scoped to its own braces. The found element itself is not used.
            communicationList?.firstOrNull { it.type == 0 }?.run {
                it.add(0)
            }
        }
        //存在问题
        if (departmentPower || offShowExistingProblems == 1) {
            communicationList?.firstOrNull { it.type == 1 }?.run {
                it.add(1)
            }
        }//改进计划
        if (departmentPower || offShowImprovementPlan == 1) {
            communicationList?.firstOrNull { it.type == 2 }?.run {
                it.add(2)
            }
        }//绩效申诉
        if (departmentPower || offShowPerformanceAppeal == 1) {
            communicationList?.firstOrNull { it.type == 3 }?.run {
                it.add(3)
            }
        }
    }


    // Mirror of the Parcel constructor. Every write here must have a matching read at the same
    // position there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the presence flag 0 for null. Otherwise it writes 1 followed by the value. The
        // same scheme is used for every nullable Int below.
        if (automaticDay == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(automaticDay)
        }
        if (confirmType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(confirmType)
        }
        if (confirmUserEmpty == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(confirmUserEmpty)
        }
        // Strings need no presence flag because Parcel.writeString accepts null and readString
        // returns it.
        parcel.writeString(examineId)
        parcel.writeString(examineProcessCalibrationId)
        parcel.writeString(examineProcessCommunicationId)
        parcel.writeString(examineProcessFieldEnterId)
        parcel.writeString(examineProcessId)
        parcel.writeString(examineProcessIndexConfirmId)
        parcel.writeString(examineProcessIndexMakeId)
        parcel.writeString(examineProcessLastConfirmId)
        parcel.writeString(examineProcessMemberId)
        parcel.writeString(examineProcessSelfConfirmId)
        parcel.writeString(examineProcessSelfId)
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
        if (offShowExistingProblems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offShowExistingProblems)
        }
        if (offShowImprovementPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offShowImprovementPlan)
        }
        if (offShowIndexComment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offShowIndexComment)
        }
        if (offShowIndexScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offShowIndexScore)
        }
        if (offShowPerformanceAppeal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offShowPerformanceAppeal)
        }
        if (offShowPerformanceGrade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offShowPerformanceGrade)
        }
        if (offShowPerformanceScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offShowPerformanceScore)
        }
        if (offShowRecords == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offShowRecords)
        }
        if (offShowTotalComment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offShowTotalComment)
        }
        if (offShowTotalScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offShowTotalScore)
        }
        if (openType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(openType)
        }
        if (powerEdit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(powerEdit)
        }
        if (powerExistingProblems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(powerExistingProblems)
        }
        if (powerGrade == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(powerGrade)
        }
        if (powerImprovementPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(powerImprovementPlan)
        }
        if (powerPerformanceAppeal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(powerPerformanceAppeal)
        }
        if (powerRecords == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(powerRecords)
        }
        if (powerReject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(powerReject)
        }
        if (powerSkip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(powerSkip)
        }
        if (powerTransfer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(powerTransfer)
        }
        // userId, userType and weight sit between the power flags and the list, in the same order
        // as the constructor's trailing reads.
        parcel.writeString(userId)
        if (userType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userType)
        }
        parcel.writeString(weight)
        // A null list is written as a single 0. A non-null list, even an empty one, is written as
        // 1, then the size, then each element.
        if (examineProcessFieldEnterInfoDtoList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(examineProcessFieldEnterInfoDtoList.size)
            examineProcessFieldEnterInfoDtoList.forEach {
                // Each element writes itself with the same flags, matching the per-element
                // createFromParcel on the read side.
                it.writeToParcel(parcel, flags)
            }
        }
    }

    // Returns 0 because no field holds a file descriptor or other special object.
    override fun describeContents(): Int {
        return 0
    }

    // REJECT, TRANSFER and SKIP are the labels that rejectOrMorePowerList returns for the reject,
    // transfer and skip powers.
    companion object {

        //驳回
        const val REJECT = "驳回"

        //转交
        const val TRANSFER = "转交"

        //跳过
        const val SKIP = "跳过"

        @JvmField
        val CREATOR = object : Parcelable.Creator<ExamineProcessSetUp> {
            override fun createFromParcel(parcel: Parcel): ExamineProcessSetUp {
                return ExamineProcessSetUp(parcel)
            }

            // Returns an array of nulls that the caller fills in.
            override fun newArray(size: Int): Array<ExamineProcessSetUp?> {
                return arrayOfNulls(size)
            }
        }
    }
}
