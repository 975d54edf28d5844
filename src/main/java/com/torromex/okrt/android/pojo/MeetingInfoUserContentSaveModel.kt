/*
 * Holds one saved meeting content entry in mutable nullable fields; contentType defaults to null
 * and the strings to empty.
 */
package com.torromex.okrt.android.pojo

data class MeetingInfoUserContentSaveModel (
        var meetingInfoUserContentId : String ?= "",
        var meetingId : String ?= "",
        var meetingInfoId : String ?= "",
        var userId : String ?= "",
        var contentType : Int? = null,
        var content : String ?= ""
)
