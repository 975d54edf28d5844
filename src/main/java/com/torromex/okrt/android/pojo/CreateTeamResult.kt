/*
 * Holds seven nullable strings for a team; none has a default, so every one must be passed.
 */
package com.torromex.okrt.android.pojo

data class CreateTeamResult(
        var id: String?,
        var name: String?,
        var belonger: String?,
        var logo: String?,
        var identifying: String?,
        var url: String?,
        var remark: String?

)
