/*
 * Holds one alignment record together with its objective, owner and creator, shaped as a row for a
 * multi-item list adapter. Every instance reports the same item type.
 */
package com.torromex.okrt.android.pojo

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The constructor parameters are plain parameters, not properties, so the init block copies each
 * one into a nullable var. Callers can later set any of these vars to null.
 */
class NotAlignList(id: String, type: Int, objId: String, businessId: String, userid: String, createUserid: String, createDate: String, isShow: Int, isAlign: Int, status: Int, objectivesDto: TargetPojo, userDto: ChargeUser, createUserDto: ChargeUser) : MultiItemEntity{
    var id: String? = null
    var type: Int? = 0
    var objId: String? = null
    var businessId: String? = null
    var userid: String? = null
    var createUserid: String? = null
    var createDate: String? = null
    var isAlign: Int? = null
    var isShow: Int? = 0
    var status: Int? = 0

    var userDto: ChargeUser? = null
    var createUserDto: ChargeUser? = null
    var objectivesDto: TargetPojo? = null

    init {
        this.id = id
        this.type = type
        this.objId = objId
        this.businessId = businessId
        this.userid = userid
        this.createUserid = createUserid
        this.createDate = createDate
        this.isAlign = isAlign
        this.isShow = isShow
        this.status = status
        
        this.userDto = userDto
        this.createUserDto = createUserDto
        this.objectivesDto = objectivesDto
    }

    companion object {

        const val ItemTypeNo = 1
    }


    /**
     * Always returns ItemTypeNo (1), so a multi-item adapter gives every NotAlignList the same
     * layout.
     */
    override val itemType: Int get() {
        return ItemTypeNo
    }
}
