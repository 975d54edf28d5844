/*
 * Holds the same alignment fields as ObjAssociationListModel, but non-null, defaulting to empty
 * strings and zero.
 */
package com.torromex.okrt.android.ui.main.okr.target.pojo

data class UpdateAlignRequestModel(
    var activeAlignObjId: String = "",
    var beAlignedObjId: String = "",
    var businessType: Int = 0,
    var businessId: String = ""
)
