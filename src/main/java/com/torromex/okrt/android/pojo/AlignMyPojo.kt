package com.torromex.okrt.android.pojo

import java.io.Serializable

/**
 *@Description 填写对齐我的人
 */
data class AlignMyPojo(
     var invitationList: List<NotAlignList>?=emptyList(),
     var subGoalList: List<TargetPojo>?=emptyList()
) : Serializable
