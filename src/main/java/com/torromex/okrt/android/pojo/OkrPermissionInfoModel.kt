/*
 * Carries cycle-linked content with nullable search text, visibility, score, objectives power and
 * a key-result list; unlike its siblings, not Serializable.
 */
package com.torromex.okrt.android.pojo

data class OkrPermissionInfoModel(
    var id: String = "",
    var cycleInfoId: String = "",
    var content: String = "",
    var contentSearch: String? = null,
    var isVisible: Int? = null,
    var score: Double? = null,
    var objectivesPower: ObjectivesPower? = null,
    var keyresultsList: List<KeyresultsPojo>? = ArrayList()
)
