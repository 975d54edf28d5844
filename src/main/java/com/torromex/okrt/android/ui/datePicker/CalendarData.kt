/*
 * Data for one day cell of the calendar grid, with flags for selection and display.
 */
package com.torromex.okrt.android.ui.datePicker

import java.util.Date

class CalendarData {

    var isClickPosition = false
    var day: Date? = null
    var isCurrentMouth = true
    var isCanChose = true

}
