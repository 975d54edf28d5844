/*
 * Data record pairing a meeting objective id with a confidence value.
 */
package com.torromex.okrt.android.pojo

/**
 * confidence has no default, so callers must pass it; the id may be omitted.
 */
data class ChangeConfidence(var meetingInfoObjectivesId: String? = "",
                            var confidence: Int)
