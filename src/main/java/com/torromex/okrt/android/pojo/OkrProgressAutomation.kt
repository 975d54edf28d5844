/*
 * Holds one key-result progress automation link between a current user and a related user, plus
 * its rule info and automation record, all nullable.
 */
package com.torromex.okrt.android.pojo

  data class OkrProgressAutomation(
        var currentUserId:String? = "",
        var currentUserName:String? = "",
        var relationUserId:String? = "",
        var relationUserName:String? = "",
        var currentKrUnit:String? = "",
        var relationUserAvatar:String? = "",
        var keyresultsProgressAutomationRuleInfo:ProgressAutomationRuleInfo? = null,
        var keyresultsProgressAutomation:ProgressAutomation? = null
)
