/*
 * Holds one collaborator record of a target and lets Android pass it between components through a
 * Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads
 * them back in that same order as positional constructor arguments, so both methods must change
 * together. Nested ChargeUser values are written inline by their own writeToParcel and read back
 * by ChargeUser.CREATOR.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

// 目标协作者列表模型
data class ObjCollaboratorListModel(
    var id: String? = "", // 目标协作者的id
    var type: Int? = 0, // 业务类别
    var businessId: String? = "", // 业务id
    var objId: String? = "", // 所属目标id
    var userid: String? = "", // 用户id
    var createDate: String? = "", // 创建时间
    var createUserid: String? = "", // 创建者id
    var status: Int? = 0, // 状态
    var isShow: Int? = 0, // 是否展示过
    var isAlign: Int? = 0, // 是否还是被对齐目标
    var userDto: ChargeUser? = null, // 特殊处理 放入user实体类
    var createUserDto: ChargeUser? = null, // 特殊处理 放入user实体类
) : Parcelable {

    // Nullable values are written as a presence flag (0 = null, 1 = present) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings get no flag, because writeString accepts null and readString returns it again.
        parcel.writeString(id)
        if (type == null) parcel.writeInt(0) else {
            // The !! is needed because Kotlin cannot smart-cast a mutable property; the null check
            // just above guarantees a value.
            parcel.writeInt(1); parcel.writeInt(type!!)
        }
        parcel.writeString(businessId)
        parcel.writeString(objId)
        parcel.writeString(userid)
        parcel.writeString(createDate)
        parcel.writeString(createUserid)
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(status!!)
        }
        if (isShow == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(isShow!!)
        }
        if (isAlign == null) parcel.writeInt(0) else {
            parcel.writeInt(1); parcel.writeInt(isAlign!!)
        }
        if (userDto == null) parcel.writeInt(0) else {
            // ChargeUser.CREATOR must read exactly the values this call writes, or every later
            // field will be misread.
            parcel.writeInt(1); userDto!!.writeToParcel(parcel, flags)
        }
        if (createUserDto == null) parcel.writeInt(0) else {
            parcel.writeInt(1); createUserDto!!.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes a static CREATOR field, which Android looks up to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<ObjCollaboratorListModel> {
        override fun createFromParcel(parcel: Parcel): ObjCollaboratorListModel {
            // Each flag is read before its value. For example, flag 1 then 5 gives type = 5, while
            // flag 0 gives null and reads nothing more for that field.
            return ObjCollaboratorListModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ChargeUser.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ChargeUser.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns a null-filled array that Android fills when it reads arrays of this type.
         */
        override fun newArray(size: Int): Array<ObjCollaboratorListModel?> {
            return arrayOfNulls(size)
        }
    }
}
