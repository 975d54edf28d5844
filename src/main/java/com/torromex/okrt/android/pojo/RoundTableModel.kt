/*
 * Groups three lists of OKR models, each defaulting to a fresh, empty, mutable ArrayList per
 * instance.
 */
package com.torromex.okrt.android.pojo

data class RoundTableModel(
        var leaderOkrList: MutableList<MainOkrModel>? = ArrayList(),
        var mainOkrList: MutableList<MainOkrModel>? = ArrayList(),

        //团队okr
        var groupObjList: MutableList<GroupObjModel>? = ArrayList()
)
