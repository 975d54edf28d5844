/*
 * A single notice as a mutable value object, with text fields plus an optional target.
 */
package com.torromex.okrt.android.pojo

/**
 * Every field except target has a default, with status defaulting to "0" and the rest to empty
 * strings. Callers must pass target, but it may be null.
 */
data class NoticeItem(
    var actionType: String? = "",
    var  avatar: String? = "",
    var  busicId: String?= "",
    var  busicType: String?= "",
    var  content: String?= "",
    var  createDate: String?= "",
    var  createUserid : String?= "",
    var  cycleId: String?= "",
    var  cycleSetName: String?= "",
    var  id: String?= "",
    var  keyId: String?= "",
    var  noticeType: String?= "",
    var  noticeUrl: String?= "",
    var  objId: String?= "",
    var  options: String?= "",
    var  pushType: String?= "",
    var  receiver: String?= "",
    var  sender: String?= "",
    var  taskId: String?= "",
    var  title: String?= "",
    var  triggerType: String?= "",

    var  status: String?= "0",
    var  userName: String?= "",
    var target: NotifyTargetInfo?
)
