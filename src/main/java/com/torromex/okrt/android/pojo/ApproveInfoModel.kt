/*
 * Holds one appointed user's id, avatar, name, approval operation and an onOff flag that defaults
 * to 1, and implements Java Serializable.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class ApproveInfoModel(var appointUserId: String="",
                            var onOff:Int?=1,
                            var appointUserAvatar: String="",
                            var appointUserName: String? = "",
                            var approvalOperate: String? = ""):Serializable
