/*
 * Nullable score record holding a comment, an id, a KeyScore list and a Double score, each
 * defaulting to empty or zero.
 */
package com.torromex.okrt.android.pojo

 data class OKrScore(
         var comment: String? = "",
         var dimensionObjectivesId: String? = "",
         var keyList: MutableList<KeyScore>? = mutableListOf(),
         var score: Double? = 0.0
 )
