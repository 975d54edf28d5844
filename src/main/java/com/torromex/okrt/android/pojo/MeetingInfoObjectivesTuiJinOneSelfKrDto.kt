/*
 * Holds one objective record as mutable, non-nullable properties, so every constructor argument
 * must be supplied; equals, hashCode and copy compare all thirteen.
 */
package com.torromex.okrt.android.pojo

/**
 * The key-result list is typed List<Any>, so its elements need casts before use.
 */
data class MeetingInfoObjectivesTuiJinOneSelfKrDto (

        var chargeUserId : String  ,
        var commentUserAvatar : String  ,
        var content : String  ,
        var contentSearch : String  ,
        var createUser : CreateUser  ,
        var cycleInfoId : String  ,
        var explain : String  ,
        var keyCount : Int  ,
        var laudUserAvatar : String  ,
        var meetingInfoKeyresultsDtoList : List<Any>  ,
        var objId : String  ,
        var progressRete : Int  ,
        var status : Int


)
