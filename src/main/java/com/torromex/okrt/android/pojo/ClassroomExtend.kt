/*
 * Wraps a dictionary list; each instance defaults to its own empty ArrayList.
 */
package com.torromex.okrt.android.pojo

data class ClassroomExtend(
    var dictionarys: List<Dictionary> = ArrayList()
)
