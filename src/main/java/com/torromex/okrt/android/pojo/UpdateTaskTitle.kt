/*
 * Carries one nullable title string, which defaults to empty rather than null.
 */
package com.torromex.okrt.android.pojo

data class UpdateTaskTitle(var title:String?="")
