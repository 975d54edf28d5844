/*
 * Carries one mutable, nullable cycle id that defaults to an empty string.
 */
package com.torromex.okrt.android.ui.main.okr.body

class UpdateCycleBody(var cycleId: String? = "")
