/*
 * Groups five nullable string fields, each defaulting to empty rather than null.
 */
package com.torromex.okrt.android.pojo

data class UpdateUserInfo(var name:String?="",var jobTitle:String?="",var birthday:String?="", var provinceCode: String? = "",
                          var cityCode:String?="")
