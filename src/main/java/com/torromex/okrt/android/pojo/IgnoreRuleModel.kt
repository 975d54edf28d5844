/*
 * Carries an ignored writable-weight rule's business type, linked rule id and modify rule,
 * passable through a Parcel or Java serialization.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * Description: 可写权重规则忽略存储
 */
data class IgnoreRuleModel(
    var businessType: String = "", //业务模块类型
    var writeRuleId: String = "", //关联可写权重的id
    var businessRule: Int = -1, //修改规则
) : Parcelable, Serializable {

    companion object CREATOR : Parcelable.Creator<IgnoreRuleModel> {
        /**
         * Reads fields in the order writeToParcel writes them; a null string makes the !! throw.
         */
        override fun createFromParcel(parcel: Parcel): IgnoreRuleModel {
            return IgnoreRuleModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IgnoreRuleModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order of two strings and then the int must match createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(businessType)
        parcel.writeString(writeRuleId)
        parcel.writeInt(businessRule)
    }
}
