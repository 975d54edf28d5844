/*
 * Wraps a nullable title and implements Serializable so Java object serialization can write it.
 */
package com.torromex.okrt.android.pojo

import java.io.Serializable

data class KeyTaskResult(var title: String?):Serializable
