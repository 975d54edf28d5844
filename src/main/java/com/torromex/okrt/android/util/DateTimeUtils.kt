/*
 * Turns timestamp strings and epoch milliseconds into display text for the app. It produces
 * relative labels (just now, minutes ago, today, yesterday, weekday), dates formatted with Chinese
 * units, and the boundaries of the current week, month, quarter and year. Most string input is
 * parsed by conversionTime with yyyy-MM-dd HH:mm:ss; 16-character input is either padded with
 * ':00' or parsed with yyyy-MM-dd HH:mm first. The labelling methods compare a Calendar for now
 * with a Calendar for the input, checking the year first and then DAY_OF_YEAR or WEEK_OF_YEAR.
 * They pass the final text to getHourMins, getMdHm, getWeek or the conversion helpers, which
 * format through Android DateFormat. A parse failure in conversionTime yields 0, while several
 * other parsers let the exception reach the caller.
 */
package com.torromex.okrt.android.util

import android.text.format.DateFormat
import com.blankj.utilcode.util.TimeUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateTimeUtils {
    /**
     * Shared yyyy-MM-dd formatter used by the month, year, quarter, half-year and today helpers;
     * it has no explicit locale, so it follows the default one.
     */
    val df = SimpleDateFormat("yyyy-MM-dd")//设置日期格式

    /**
     * Null input returns null; otherwise the first rule that matches the age wins. Within the same
     * year, an age up to 10 s gives the just-now label, and later bands give seconds, minutes and
     * then hours up to 3 h, all by integer division. For example, 150 minutes is 9,000,000 ms,
     * which is under 10,800,000, and 9,000,000/3,600,000 = 2 hours. Older same-year times are
     * labelled today, yesterday or the day before by DAY_OF_YEAR, else month-day-time; other years
     * show yyyy-MM-dd HH:mm.
     */
    fun getSimpleTime(time: String?): String? {
        if (time == null) {
            return null
        }
        val todayCalendar = Calendar.getInstance()
        // A separate Calendar for the input, so todayCalendar keeps the current instant for the
        // comparisons.
        val calendar = Calendar.getInstance().clone() as Calendar
        calendar.timeInMillis =
            DateTimeUtils.conversionTime(time)
        if (todayCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]) {
            // A future time gives a negative difference, so it also lands on the just-now label.
            if (todayCalendar.timeInMillis - DateTimeUtils.conversionTime(time) <= 10 * 1000L) {
                return "刚刚"
            } else if (todayCalendar.timeInMillis - DateTimeUtils.conversionTime(time) <= 60 * 1000L) {
                return ((todayCalendar.timeInMillis - DateTimeUtils.conversionTime(time))/1000).toString() + "秒前"
            } else if (todayCalendar.timeInMillis - DateTimeUtils.conversionTime(time) <= 60 * 60 * 1000L) {
                return ((todayCalendar.timeInMillis - DateTimeUtils.conversionTime(time))/(60*1000)).toString() + "分钟前"
            } else if (todayCalendar.timeInMillis - DateTimeUtils.conversionTime(time) <= 3 * 60 * 60 * 1000L) {
                return ((todayCalendar.timeInMillis - DateTimeUtils.conversionTime(time))/(60*60*1000)).toString() + "小时前"
            } else if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR]) {
                return "今天 " + DateTimeUtils.getHourMins(
                    DateTimeUtils.conversionTime(
                        time
                    )
                )
            } else if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] + 1) {
                return "昨天 " + DateTimeUtils.getHourMins(
                    DateTimeUtils.conversionTime(
                        time
                    )
                )
            } else if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] + 2) {
                return "前天 " + DateTimeUtils.getHourMins(
                    DateTimeUtils.conversionTime(
                        time
                    )
                )
            } else {
                return DateTimeUtils.getMdHm(
                    DateTimeUtils.conversionTime(
                        time
                    )
                )
            }
        } else {
            return DateTimeUtils.conversion2Min(
                DateTimeUtils.conversionTime(
                    time
                )
            )
        }
    }

    /**
     * Buckets a yyyy-MM-dd HH:mm:ss string by age: at most 7 days (604,800,000 ms), at most 15
     * days, or older. Null gives an empty string, future times fall in the first bucket, and an
     * unparsable string parses to 0 (the epoch) and so falls in the oldest bucket.
     */
    fun getKrHisTime(time: String?): String {
        if (time == null) {
            return ""
        }
        val todayCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance().clone() as Calendar
        calendar.timeInMillis = DateTimeUtils.conversionTime(time)
        if (todayCalendar.timeInMillis - DateTimeUtils.conversionTime(time) <= 7 * 24 * 60 * 60 * 1000L) {
            return "最近7天"
        } else if (todayCalendar.timeInMillis - DateTimeUtils.conversionTime(time) <= 15 * 24 * 60 * 60 * 1000L) {
            return "最近15天"
        } else {
            return "15天之前"
        }
    }

    /**
     * Same-year inputs are labelled today, this week (same WEEK_OF_YEAR), last week (week number
     * one lower) or earlier; any other year is earlier. Week numbers use the default Calendar's
     * first day of week, unlike the String version of getDateShow.
     */
    fun getTimeShow(time: String?): String? {
        if (time == null) {
            return null
        }
        val todayCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance().clone() as Calendar
        calendar.timeInMillis = DateTimeUtils.conversionTime(time)
        if (todayCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]) {
            if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR]) {
                return "今天"
            } else if (todayCalendar[Calendar.WEEK_OF_YEAR] == calendar[Calendar.WEEK_OF_YEAR]) {
                return "本周"
            } else if (todayCalendar[Calendar.WEEK_OF_YEAR] == calendar[Calendar.WEEK_OF_YEAR] + 1) {
                return "上周"
            } else {
                return "更早"
            }
        } else {
            return "更早"
        }
    }

    /**
     * Today, tomorrow, the day after, yesterday and the day before get a label plus HH:mm. Within
     * ±7 days by DAY_OF_YEAR the weekday is shown, prefixed with next or last when WEEK_OF_YEAR
     * differs; e.g. day 100 against today 95 is in range, and a higher week number gives the next
     * prefix. Other same-year times use getMdHm, and other years use conversion2Day.
     */
    fun getDateShow(time: Long?): String? {
        if (time == null) {
            return null
        }
        val todayCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance().clone() as Calendar
        calendar.timeInMillis = time
        if (todayCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]) {
            if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR]) {
                return "今天 " + getHourMins(time)
            } else if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] - 1) {
                return "明天 " + getHourMins(time)
            } else if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] - 2) {
                return "后天 " + getHourMins(time)
            } else if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] + 1) {
                return "昨天 " + getHourMins(time)
            } else if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] + 2) {
                return "前天 " + getHourMins(time)
            } else if (
                calendar[Calendar.DAY_OF_YEAR] + 7 >= todayCalendar[Calendar.DAY_OF_YEAR]
                && calendar[Calendar.DAY_OF_YEAR] - 7
                <= todayCalendar[Calendar.DAY_OF_YEAR]
            ) {
                if (calendar[Calendar.WEEK_OF_YEAR] == todayCalendar[Calendar.WEEK_OF_YEAR]) {
                    return getWeek(time) + " " + getHourMins(time)
                } else if (calendar[Calendar.WEEK_OF_YEAR] > todayCalendar[Calendar.WEEK_OF_YEAR]) {
                    return "下" + getWeek(time) + " " + getHourMins(time)
                } else {
                    return "上" + getWeek(time) + " " + getHourMins(time)
                }
            } else {
                return getMdHm(time)
            }
        } else {
            return conversion2Day(time)
        }
    }

    /**
     * String form of the method above: a 16-character input is parsed with yyyy-MM-dd HH:mm, any
     * other with the default pattern, and then the same day and week rules run.
     */
    fun getDateShow(time: String?): String? {
        if (time == null) {
            return null
        }
        val todayCalendar = Calendar.getInstance()
        todayCalendar.firstDayOfWeek = Calendar.MONDAY//修改每周第一日为周一,默认是从周日开始算
        val calendar = Calendar.getInstance().clone() as Calendar
        // Both calendars must start the week on Monday, or their WEEK_OF_YEAR values could be
        // counted on different boundaries.
        calendar.firstDayOfWeek = Calendar.MONDAY
        val time1 = if (time != null && time.length == 16) {
            DateTimeUtils.conversionTime(time, "yyyy-MM-dd HH:mm")
        } else {
            DateTimeUtils.conversionTime(time!!)
        }
        calendar.timeInMillis = time1
        if (todayCalendar[Calendar.YEAR] == calendar[Calendar.YEAR]) {
            if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR]) {
                return "今天 " + getHourMins(time1)
            } else if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] - 1) {
                return "明天 " + getHourMins(time1)
            } else if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] - 2) {
                return "后天 " + getHourMins(time1)
            } else if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] + 1) {
                return "昨天 " + getHourMins(time1)
            } else if (todayCalendar[Calendar.DAY_OF_YEAR] == calendar[Calendar.DAY_OF_YEAR] + 2) {
                return "前天 " + getHourMins(time1)
            } else if (
                calendar[Calendar.DAY_OF_YEAR] + 7 >= todayCalendar[Calendar.DAY_OF_YEAR]
                && calendar[Calendar.DAY_OF_YEAR] - 7
                <= todayCalendar[Calendar.DAY_OF_YEAR]
            ) {
                if (calendar[Calendar.WEEK_OF_YEAR] == todayCalendar[Calendar.WEEK_OF_YEAR]) {
                    return getWeek(time1) + " " + getHourMins(time1)
                } else if (calendar[Calendar.WEEK_OF_YEAR] > todayCalendar[Calendar.WEEK_OF_YEAR]) {
                    return "下" + getWeek(time1) + " " + getHourMins(time1)
                } else {
                    return "上" + getWeek(time1) + " " + getHourMins(time1)
                }
            } else {
                return getMdHm(time1)
            }
        } else {
            return conversion2Day(time1)
        }
    }

    /**
     * Appending ':00' lets a yyyy-MM-dd HH:mm string match conversionTime's default pattern. The
     * milliseconds are then reformatted as year-month-day with Chinese unit characters. Unparsable
     * input becomes 0, so the epoch date in local time comes back.
     */
    fun switchYMD(time: String?): String? {
        if (time == null) {
            return null
        }
        val time1 = if (time.length == 16) {
            DateTimeUtils.conversionTime(time + ":00")
        } else {
            DateTimeUtils.conversionTime(time)
        }
        return DateTimeUtils.conversionTime(time1, "yyyy年MM月dd日")
    }

    /**
     * Same as switchYMD but keeps HH:mm, and null gives an empty string instead of null.
     */
    fun switchYMDhm(time: String?): String? {
        if (time == null) {
            return ""
        }
        val time1 = if (time.length == 16) {
            DateTimeUtils.conversionTime(time + ":00")
        } else {
            DateTimeUtils.conversionTime(time)
        }
        return DateTimeUtils.conversionTime(time1, "yyyy年MM月dd日 HH:mm")
    }

    /**
     * Returns true when the parsed time is strictly earlier than the current moment. Null gives
     * false, and an unparsable string parses to 0 and so gives true.
     */
    fun isAfterNow(time: String?): Boolean {
        if (time == null) {
            return false
        }
        val todayCalendar = Calendar.getInstance()
        val time1 = if (time.length == 16) {
            DateTimeUtils.conversionTime(time + ":00")
        } else {
            DateTimeUtils.conversionTime(time)
        }
        return if (todayCalendar.time.time > time1) {
            true
        } else {
            false
        }
    }



    /**
     * Compares the first 10 characters of the input with today's yyyy-MM-dd text. Input shorter
     * than 10 characters makes substring throw, which is caught and yields false.
     */
    fun isToday(time: String?): Boolean {
        if (time == null) {
            return false
        }
        try {
            val todayCalendar = Calendar.getInstance()
            val dataTime = time.substring(0, 10)
            val today = conversion2Day(todayCalendar.timeInMillis)
            return today == dataTime
        } catch (e: Exception) {

        }
        return false
    }

    /**
     * Both strings are parsed with yyyy-MM-dd, and SimpleDateFormat.parse stops after the pattern,
     * so any trailing time part is ignored; an unparsable day becomes 0.
     */
    fun isBeforeDay(day1: String, day2: String): Boolean {
        return conversionTime(day1, "yyyy-MM-dd") < conversionTime(day2, "yyyy-MM-dd")
    }

    /**
     * Equal when both strings parse to the same local midnight; two unparsable strings both give 0
     * and so compare equal.
     */
    fun isSameDay(day1: String, day2: String): Boolean {
        return conversionTime(day1, "yyyy-MM-dd") == conversionTime(day2, "yyyy-MM-dd")
    }

    /**
     * 转换时间
     */
    fun conversionTime(
        time: String,
        format: String = "yyyy-MM-dd HH:mm:ss"
    ): Long {
        // A new formatter is built on each call with the default locale, and the text is read as a
        // time in the default time zone.
        var dd = SimpleDateFormat(format, Locale.getDefault())

        // Stays 0 when parsing fails, so callers get the epoch rather than an exception.
        var result: Long = 0
        try {
            result = dd.parse(time)?.time ?: 0
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return result
    }

    fun conversionTime(
        time: Long,
        format: String = "yyyy-MM-dd HH:mm:ss"
    ): String {
        // Android DateFormat.format renders the epoch milliseconds in the device's default time
        // zone using the given pattern.
        return DateFormat.format(format, time).toString()
    }

    fun conversion2Min(
        time: Long,
        format: String = "yyyy-MM-dd HH:mm"
    ): String {
        return DateFormat.format(format, time).toString()
    }

    /**
     * Unlike conversionTime, a parse failure here throws ParseException to the caller. A
     * 16-character source gets ':00' appended so it fits the default pattern, which only helps
     * when format is left at its default.
     */
    fun conversion2Long(
        source: String?,
        format: String = "yyyy-MM-dd HH:mm:ss"
    ): Long {
        if (TextUtil.isEmpty(source)) {
            return 0L
        }

        val dd = SimpleDateFormat(format)
        val date = if (source != null && source.length == 16) {
            dd.parse(source + ":00")
        } else {
            dd.parse(source)
        }

        return date.time
    }

    /**
     * Parses with yyyy-MM-dd HH:mm by default, and parse errors propagate.
     */
    fun conversionYmdHm2Long(
        source: String?,
        format: String = "yyyy-MM-dd HH:mm"
    ): Long {
        if (TextUtil.isEmpty(source)) {
            return 0L
        }

        val dd = SimpleDateFormat(format)
        val date = dd.parse(source)
        return date.time
    }

    /**
     * Parses a day-only string to local midnight in milliseconds. It is used by getMd(String) and
     * getWeek(String), so their bad input throws as well.
     */
    fun conversionDate2Long(source: String?): Long {
        if (TextUtil.isEmpty(source)) {
            return 0L
        }
        val dd = SimpleDateFormat("yyyy-MM-dd")
        val date = dd.parse(source)
        return date.time
    }

    fun conversion2Day(time: Long, format: String = "yyyy-MM-dd"): String {
        return DateFormat.format(format, time).toString()
    }

    /**
     * Returns the year minus 1900, as java.util.Date.getYear defines it, not the four-digit
     * calendar year.
     */
    fun currentYear(): Int {
        return Date(System.currentTimeMillis()).year
    }

    /**
     * For a 19-character yyyy-MM-dd HH:mm:ss string, characters 5 up to 16 are kept, which gives
     * MM-dd HH:mm. Other lengths return the input unchanged, and null returns an empty string.
     */
    fun getMdHM(time: String?): String? {
        if (time == null || time.length != 19) {
            return time ?: ""
        }
        return time.subSequence(5, 16).toString()
    }

    fun getMdHm(time: Long): String {
        val format = "MM月dd日 HH:mm"
        return DateFormat.format(format, time).toString()
    }

    fun getMd(time: Long): String {
        return DateFormat.format("MM月dd日", time).toString()
    }

    fun getMd(time: String): String {
        return DateTimeUtils.getMd(DateTimeUtils.conversionDate2Long(time))
    }

    /**
     * Like conversionYmdHm2Long but with no empty check, so the parse error propagates.
     */
    fun getLong(time: String, format: String = "yyyy-MM-dd HH:mm:ss"): Long {
        val dd = SimpleDateFormat(format)
        val date = dd.parse(time)
        return date.time
    }

    fun getHourMins(time: Long): String {
        return DateFormat.format("HH:mm", time).toString()
    }

    fun getYear(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar[Calendar.YEAR]
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is mapped here to weekday
     * labels, so the empty starting value is replaced for any Calendar value.
     */
    fun getWeek(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        var week = ""
        val i = calendar[Calendar.DAY_OF_WEEK]
        when (i) {
            1 -> {
                week = "周日"
            }
            2 -> {
                week = "周一"
            }
            3 -> {
                week = "周二"
            }
            4 -> {
                week = "周三"
            }
            5 -> {
                week = "周四"
            }
            6 -> {
                week = "周五"
            }
            7 -> {
                week = "周六"
            }
        }
        return week
    }

    /**
     * String form: the input is parsed as yyyy-MM-dd through conversionDate2Long, so a parse error
     * propagates.
     */
    fun getWeek(time: String): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = DateTimeUtils.conversionDate2Long(time)
        var week = ""
        val i = calendar[Calendar.DAY_OF_WEEK]
        when {
            i == 1 -> week = "周日"
            i == 2 -> week = "周一"
            i == 3 -> week = "周二"
            i == 4 -> week = "周三"
            i == 5 -> week = "周四"
            i == 6 -> week = "周五"
            i == 7 -> week = "周六"
        }
        return week
    }

    /**
     * 通过字符串时间获取Date
     */
    fun timeConveryDate(
        time: String?,
        format: String = "yyyy-MM-dd HH:mm:ss"
    ): Date? {
        // Only an empty non-null string returns early. A null time is parsed as an empty string,
        // which throws and is caught, so it also yields null.
        if ((time != null && time.length <= 0)) {
            return null
        }
        val format = SimpleDateFormat(format)
        try {
            val date = format.parse(time ?: "")
            return date
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * 时间比较
     * 时间2 大于 时间1 返回2 ，
     */
    fun compareTime(time: String?, time1: String?): Int? {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val calendar = Calendar.getInstance()
            val calendar1 = Calendar.getInstance()
            calendar.time = format.parse(time)
            calendar1.time = format.parse(time1)
            val result = calendar.compareTo(calendar1)
            if (result > 0) {
                return 0
            } else if (result == 0) {
                return 1
            } else {
                return 2
            }
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * 获取当前周的第一天和最后一天
     */
    fun getFirstDayAndLastDayOfWeek(): String {
        val buffer = StringBuffer()
        val df = SimpleDateFormat("yyyy-MM-dd")
        val cd = Calendar.getInstance()
        cd.timeInMillis = System.currentTimeMillis()
        cd.firstDayOfWeek = Calendar.MONDAY
        // The week number is saved before DAY_OF_WEEK is set and then written back, so the week
        // that contains today stays selected. Adding 6 days then reaches Sunday, and the result
        // has the form start~end.
        val weekNumber = cd[Calendar.WEEK_OF_YEAR]
        cd[Calendar.DAY_OF_WEEK] = cd.firstDayOfWeek // 设置成当前周的第一天
        buffer.append(df.format(cd.time) + "")
        cd[Calendar.WEEK_OF_YEAR] = weekNumber// 恢复为当前周
        cd.add(Calendar.DAY_OF_WEEK, 6)  //加6天构成一周
        buffer.append("~" + df.format(cd.time))
        return buffer.toString()
    }

    /**
     * 获取本月第一天和最后一天
     */
    fun getFirstDayAndLastDayOfMonth(): String {
        val buffer = StringBuffer()
        val df = SimpleDateFormat("yyyy-MM-dd")
        val cd = Calendar.getInstance()
        cd[Calendar.DAY_OF_MONTH] = 1    // 设置成当前月的第一天
        buffer.append(df.format(cd.time) + "")
        // getActualMaximum gives 28 to 31 depending on the month, so the second date is the true
        // last day of the month.
        val lastDay = cd.getActualMaximum(Calendar.DAY_OF_MONTH)
        cd[Calendar.DAY_OF_MONTH] = lastDay
        buffer.append("~" + df.format(cd.time))
        return buffer.toString()
    }

    /**
     * 获取本月的第一天
     */
    fun getFirstDayOfMonth(): String {
        val cd = Calendar.getInstance()
        cd[Calendar.DAY_OF_MONTH] = 1
        return df.format(cd.time)
    }

    /**
     * 获取本月的最后一天
     */
    fun getLastDayOfMonth(): String {
        val cd = Calendar.getInstance()
        val lastDay = cd.getActualMaximum(Calendar.DAY_OF_MONTH)
        cd[Calendar.DAY_OF_MONTH] = lastDay
        return df.format(cd.time)
    }

    /**
     * 获取本年的第一天
     */
    fun getFirstDayOfYear(): String {
        val cd = Calendar.getInstance()
        cd[Calendar.DAY_OF_YEAR] = 1
        return df.format(cd.time)
    }

    /**
     * 获取本年的最后一天
     */
    fun getLastDayOfYear(): String {
        val cd = Calendar.getInstance()
        // 365 or 366, depending on whether the current year is a leap year.
        val lastDay = cd.getActualMaximum(Calendar.DAY_OF_YEAR)
        cd[Calendar.DAY_OF_YEAR] = lastDay
        return df.format(cd.time)
    }

    /**
     * 获取本季度的第一天
     */
    fun getFirstDayOfQuarter(): String {
        val cal = Calendar.getInstance()
        cal.time = Date(System.currentTimeMillis())
        // MONTH is zero-based: August is 7, floor(7/3.0) = 2, and 2*3 = 6 selects July, the first
        // month of the quarter.
        val monthOfQuarter = Math.floor(cal[Calendar.MONTH] / 3.0)
        cal[Calendar.MONTH] = (monthOfQuarter * 3).toInt()
        cal[Calendar.DATE] = 1
        return df.format(cal.time)
    }

    /**
     * 获取本季度的最后一天
     */
    fun getLastDayOfQuarter(): String {
        val cal = Calendar.getInstance()
        cal.time = Date(System.currentTimeMillis())
        val monthOfQuarter = Math.floor(cal[Calendar.MONTH] / 3.0)
        // The day is set to 1 before the month changes, so a day such as 31 cannot roll into the
        // following month when the quarter's last month is shorter. For example, month 7 gives
        // 2*3+2 = 8, which is September, whose maximum is 30.
        cal[Calendar.DATE] = 1
        cal[Calendar.MONTH] = (monthOfQuarter * 3 + 2).toInt()
        val lastDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        cal[Calendar.DATE] = lastDay
        return df.format(cal.time)
    }

    /**
     * 获取前半年的第一天 //180*24*60*60*1000
     */
    fun getFirstDayOfHalfYear(): String {
        // 180 days is 15,552,000,000 ms, which exceeds Int range; the final 1000L makes the
        // product a Long. TimeUtils formats the result with the shared yyyy-MM-dd formatter.
        return TimeUtils.millis2String(
            System.currentTimeMillis() - 180 * 24 * 60 * 60 * 1000L,
            df
        )
    }

    fun getToday(): String {
        return TimeUtils.date2String(Date(), df)

    }

    /**
     * 获取两个时间相差天数,date1 - date2
     */
    fun getOffsetDay(date1: Long, date2: Long): Int {
        // Days are counted by calendar date in the default time zone, so times of day are ignored;
        // e.g. 23:59 on one day and 00:01 on the next give 1 when date1 is the later one.
        val cal1 = Calendar.getInstance()
        cal1.timeInMillis = date1
        val cal2 = Calendar.getInstance()
        cal2.timeInMillis = date2
        val year1 = cal1[Calendar.YEAR]
        val year2 = cal2[Calendar.YEAR]
        val day1 = cal1[Calendar.DAY_OF_YEAR]
        val day2 = cal2[Calendar.DAY_OF_YEAR]
        return if (year1 - year2 > 0) {
            // The years differ here, so the lengths of the years from the earlier one up to the later
            // one are added or subtracted. For
            // example, the 2nd day of a year minus the 365th day of a 365-day previous year gives
            // 2 - 365 + 365 = 2.
            day1 - day2 + daysInYears(cal2, year1)
        } else if (year1 - year2 < 0) {
            // When date1 is in an earlier year, the lengths of the years from date1's year up to
            // date2's are subtracted, so the result is negative.
            day1 - day2 - daysInYears(cal1, year2)
        } else {
            day1 - day2
        }
    }

    /**
     * Sums each year's actual length (365 or 366) from the year of from up to, but not including,
     * toYear, and returns 0 when from is already in or after toYear. It works on a clone, so the
     * caller's Calendar is unchanged.
     */
    private fun daysInYears(from: Calendar, toYear: Int): Int {
        val cal = from.clone() as Calendar
        var days = 0
        while (cal[Calendar.YEAR] < toYear) {
            days += cal.getActualMaximum(Calendar.DAY_OF_YEAR)
            cal.add(Calendar.YEAR, 1)
        }
        return days
    }

    /**
     * Picks a greeting from the local hour given by Date.hours: before 11, 11 to 13, 14 to 17, and
     * otherwise evening.
     */
    fun getCurrentTime(): String {
        val currentTime = Date(System.currentTimeMillis())
        val hours = currentTime.hours
        if (hours < 11) return "早上好"
        else if (hours in 11..13) return "中午好"
        else if (hours in 14..17) return "下午好"
        else return "晚上好"
    }
}
