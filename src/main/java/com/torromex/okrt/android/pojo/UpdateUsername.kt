/*
 * Holds one nullable name string, which is empty by default rather than null.
 */
package com.torromex.okrt.android.pojo

data class UpdateUsername(var name:String? = "")
