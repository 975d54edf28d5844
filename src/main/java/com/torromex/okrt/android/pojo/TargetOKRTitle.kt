/*
 * Serializable wrapper for one nullable title; TargetAndOkr keeps a list of these.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class TargetOKRTitle(
    var title: String?
) :Serializable
