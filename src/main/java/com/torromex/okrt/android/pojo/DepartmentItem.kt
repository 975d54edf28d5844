/*
 * Represents one department row in a manually managed tree list, usable as a MultiItemEntity with
 * a fixed item type. It can be serialized or passed through a Parcel. Parceling goes through the
 * companion Parceler, whose write and create must keep the same field order.
 */
package com.torromex.okrt.android.pojo

import android.os.Parcel
import android.os.Parcelable

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * s手动管理树形列表的实体
 */
@Parcelize
class DepartmentItem() : MultiItemEntity, Parcelable, Serializable {
    var isAdd: Boolean = false
    var id: String = ""
    var name: String = ""
    var orderNum: Int? = 0
    var userNum: Int? = 0
    var parentId: String = ""
    var departPath: String = ""

    /**
     * Fills every field except isAdd, which stays false.
     */
    constructor(
        id: String, name: String, orderNum: Int,
        userNum: Int, parentId: String, departPath: String
    ) : this() {
        this.id = id
        this.name = name
        this.orderNum = orderNum
        this.userNum = userNum
        this.parentId = parentId
        this.departPath = departPath
    }

    override val itemType: Int get() {
        return ItemTypeDepart
    }

    companion object : Parceler<DepartmentItem> {
        const val ItemTypeDepart = 2;

        /**
         * Create reads the fields back in exactly this order, so any new field must sit at the
         * same place in both.
         */
        override fun DepartmentItem.write(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isAdd) 1 else 0)
            parcel.writeString(id)
            parcel.writeString(name)
            // writeValue keeps a null count intact, which writeInt could not.
            parcel.writeValue(orderNum)
            parcel.writeValue(userNum)
            parcel.writeString(parentId)
            parcel.writeString(departPath)
        }

        override fun create(parcel: Parcel): DepartmentItem {
            val item = DepartmentItem()
            item.isAdd = parcel.readInt() != 0
            // A null string read from the parcel becomes an empty string, so the non-null fields
            // stay valid.
            item.id = parcel.readString() ?: ""
            item.name = parcel.readString() ?: ""
            item.orderNum = parcel.readValue(Int::class.java.classLoader) as Int?
            item.userNum = parcel.readValue(Int::class.java.classLoader) as Int?
            item.parentId = parcel.readString() ?: ""
            item.departPath = parcel.readString() ?: ""
            return item
        }
    }
}
