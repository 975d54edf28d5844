/*
 * Holds a cycle and its CycleInfo list; intervar, isValid and type must be passed explicitly.
 */
package com.torromex.okrt.android.pojo

data class MainBigCyclerDataBean(
  var cycleInfoList: MutableList<CycleInfo> = mutableListOf(),
  var defSelected: String = "0",
  var id: String = "",
  var intervar: Int?,
  var isValid: Int?,
  var name: String = "",
  var startDate: String? = "",
  var type: Int?
)
