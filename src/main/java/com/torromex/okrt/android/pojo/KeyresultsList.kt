/*
 * Serializable data holder for an id, a title and an objId, each nullable and defaulting to empty.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class KeyresultsList(var id: String? = "",
                          var title: String? = "",
                          var objId:String? = ""
): Serializable
