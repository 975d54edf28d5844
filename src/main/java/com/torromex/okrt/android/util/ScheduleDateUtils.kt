/*
 * Marks schedule occurrences and task dates on the day cells of a calendar view, one displayed
 * month at a time. Each public entry point takes a model, a date whose yyyy and MM fix the month,
 * and a shared HashMap keyed by yyyyMMdd strings. It changes that map in place and returns it, so
 * many models can build up in one map. getRepeatDay picks a generator by repeatType; each
 * generator finds the matching days, asks isCalendarStop whether the repeat has ended, then adds a
 * scheme to the existing Calendar or stores a new one from getSchemeCalendar. Date helpers parse
 * yyyy-MM-dd strings through DateTimeUtils into java.util.Calendar.
 */
package com.torromex.okrt.android.util

import android.graphics.Color
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.calendarview.CalendarUtil
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.google.gson.Gson
import java.util.Date
import kotlin.math.min

/**
 * Holds no state apart from gson; every method writes only into the map it is given, so anything
 * carried between calls lives in the caller's map.
 */
object ScheduleDateUtils {

    /**
     * One shared Gson serializes the whole model into each scheme added here, so every marked day
     * carries the JSON of the schedule or task that produced it.
     */
    val gson: Gson = Gson()

    /**
     * 日历格式化--不重复日
     */
    fun getNoRepeatDay(infoModel: ScheduleInfoModel, currentDate: String, map: HashMap<String, Calendar>):
            HashMap<String, Calendar> {
        // Both dates are required: a null startDate or endDate throws here, before any cell is
        // touched. Dates are read by fixed character positions, so they must start as yyyy-MM-dd.
        val startDate = infoModel.startDate!!
        val endDate = infoModel.endDate!!
        // Whole days from start to end; for example, 2024-03-05 to 2024-03-08 gives 3. It bounds
        // how many days the not-yet-started branch marks.
        val interval: Int = getDateInterval(startDate, endDate)
        // Only the year and month of currentDate matter; its day digits are never read here or in
        // the generators.
        val year = currentDate.subSequence(0, 4).toString()
        val month = currentDate.subSequence(5, 7).toString()
        val monthDaysCount = CalendarUtil.getMonthDaysCount(year.toInt(), month.toInt())
        // sYear is the start's day of month, taken from characters 8 and 9, so "2024-03-05" gives
        // 5; eYear below takes the same digits from endDate.
        val sYear: Int = infoModel.startDate?.subSequence(8, 10).toString().toInt()
        val eYear: Int = infoModel.endDate.toString().subSequence(8, 10).toString().toInt()
        // 当前月大于开始月
        if (isBeforeDate(infoModel.startDate.toString(), currentDate)) {
            // The schedule began before currentDate, so marking runs from day 1 up to eYear, the
            // day digits of endDate, when it ends this month, up to the month's last day when it
            // ends later, and marks nothing when it has already ended.
            val lastDay = when {
                endDate.substring(0, 7) == currentDate.substring(0, 7) -> eYear
                // Comparing the yyyy-MM prefixes as strings works because both are fixed-width and
                // zero-padded, so text order equals calendar order.
                endDate.substring(0, 7) > currentDate.substring(0, 7) -> monthDaysCount
                else -> 0
            }
            // A lastDay of 0 makes 1..0 empty, so an ended schedule adds nothing and the map comes
            // back as it was.
            for (index in 1..lastDay) {
                // Keys are the year, the month and a two-digit day with no separators, for example
                // "20240305". Every method in this object builds keys in this form, so different
                // models landing on one day share a single Calendar cell.
                if (map.containsKey(year + month + (if (index < 10) "0$index" else index))) {
                    // get()方法empty情况下返回null，此时需要判空
                    map[year + month + (if (index < 10) "0$index" else index)]?.addScheme(
                        0, Color.parseColor("#0077FF"), infoModel.name, gson.toJson(infoModel)
                    )
                } else {
                    // A day without a cell gets a new Calendar whose first scheme has type 0, the
                    // type this object uses for schedules; tasks use 1.
                    map.put((year + month + (if (index < 10) "0$index" else index)), getSchemeCalendar(
                        year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                        Color.parseColor("#0077FF"),
                        infoModel.name!!, gson.toJson(infoModel), 0
                    ))
                }
            }
        } else {   //还未开始
            // Here the start is not before currentDate, and the start's day number is placed in
            // the displayed month. Marking covers interval + 1 days but stops at the month's end.
            // For example, start day 28, interval 5 and a 30-day month give min(5, 2) = 2, so days
            // 28, 29 and 30 are marked.
            val last = min(interval, monthDaysCount - sYear)
            // The range is inclusive, so a schedule that starts and ends on the same day (interval
            // 0) still marks that one day.
            for (i in 0..last) {
                if (map.containsKey(year + month + ((sYear + i).let { if (it < 10) "0$it" else it }))) {
                    // get()方法empty情况下返回null，此时需要判空
                    map[year + month + ((sYear + i).let { if (it < 10) "0$it" else it })]?.addScheme(
                        0, Color.parseColor("#0077FF"), infoModel.name, gson.toJson(infoModel)
                    )
                } else {
                    map.put(year + month + ((sYear + i).let { if (it < 10) "0$it" else it }), getSchemeCalendar(
                        year + '-' + month + '-' + (sYear + i).let { if (it < 10) "0$it" else it },
                        Color.parseColor("#0077FF"), infoModel.name!!, gson.toJson(
                            infoModel
                        ), 0
                    ))
                }
            }
        }
        // The returned map is the same instance that was passed in.
        return map
    }

    /**
     * 日程格式化--重复日程
     */
    fun getRepeatDay(infoModel: ScheduleInfoModel, currentDate: String, map: HashMap<String, Calendar>):
            HashMap<String, Calendar> {
        // repeatType 1 marks every day (gap 0), 2 the start's weekday each week, 3 the start's day
        // number each month, 4 the start's day and month each year, and 5 Monday to Friday; 6
        // defers to repeatFrequencyUnit. Any other value returns the map unchanged.
        when(infoModel.repeatType){
            1 -> return generateByDay(infoModel, currentDate, map, 0)
            2 -> return generateByWeek(infoModel, currentDate, map)
            3 -> return generateByMonth(infoModel, currentDate, map)
            4 -> return generateByYear(infoModel, currentDate, map)
            5 -> return generateByWeekend(infoModel, currentDate, map)
            // Custom repeats read repeatFrequencyUnit as text. "1" repeats every
            // repeatFrequencyNum + 1 days, while "2" and "3" use interval weeks or months. A
            // missing repeatFrequencyNum counts as 1; one that is not a number throws
            // NumberFormatException from toInt.
            6 -> return when (infoModel.repeatFrequencyUnit) {
                "1" -> generateByDay(infoModel, currentDate, map, infoModel.repeatFrequencyNum?.toInt()?:1)
                "2" -> generateByIntervalWeek(infoModel, currentDate, map)
                "3" -> generateByIntervalMonth(infoModel, currentDate, map)
                else -> {
                    // Unrecognised units mark nothing.
                    map
                }
            }
            else -> return map
        }

    }

    /**
     * Marks days of the displayed month whose weekday appears in repeatCycleNum and whose week
     * lies a multiple of repeatFrequencyNum + 1 weeks after the start's week. Scanning stops at
     * the first qualifying day that isCalendarStop rejects.
     */
    private fun generateByIntervalWeek(
        infoModel: ScheduleInfoModel,
        currentDate: String,
        map: HashMap<String, Calendar>
    ): HashMap<String, Calendar> {
        val year = currentDate.subSequence(0, 4).toString()
        val month = currentDate.subSequence(5, 7).toString()
        val monthDaysCount = CalendarUtil.getMonthDaysCount(year.toInt(), month.toInt())
        // Here sYear is kept as the start's two day digits and converted only where the scan
        // begins.
        val sYear: String = infoModel.startDate.toString().subSequence(8, 10).toString()
        // repeatCycleNum is a comma list of weekday numbers, 1 for Monday through 7 for Sunday,
        // matched as exact strings; "1,3,5" selects Monday, Wednesday and Friday.
        val repeatDay = infoModel.repeatCycleNum?.split(",")
        // A null field returns early. An empty string splits into one empty entry, passes this
        // check and then matches no weekday.
        if (repeatDay.isNullOrEmpty()) return map
        // WEEK_OF_YEAR of the start; only the branch for a start not before currentDate compares
        // against it.
        val sWeek: Int = getWeekNum(infoModel.startDate.toString())
        if (isBeforeDate(infoModel.startDate!!, currentDate)) {
            // For a start already in the past, the week distance uses getWeekIndex, which keeps
            // counting across years, so a start in December still lines up with weeks of the
            // following year.
            val sWeekIndex: Int = getWeekIndex(infoModel.startDate.toString())
            for (index in 1..monthDaysCount) {
                // A day qualifies when the count of weeks since the start's week is a multiple of
                // repeatFrequencyNum + 1. A repeatFrequencyNum of 1 gives every other week: a
                // start in week 10 marks weeks 10, 12 and 14. A negative difference still gives
                // remainder 0 on exact multiples, since -4 % 2 == 0.
                val cWeek: Int = getWeekIndex(
                    year + '-' + month + '-' + (if (index < 10)
                        "0$index" else index)
                )
                var cDay: Int = getWeekDay(
                    year + '-' + month + '-' + (if (index < 10)
                        "0$index" else index)
                )
                // DAY_OF_WEEK runs from 1 = Sunday to 7 = Saturday. This maps it to 1 = Monday
                // through 7 = Sunday to match repeatCycleNum: Sunday 1 becomes 7, and Monday 2
                // becomes 1.
                cDay =
                    if (cDay == 1) 7
                    else cDay - 1
                // 间隔周 && 间隔周几
                if ((cWeek - sWeekIndex) % ((infoModel.repeatFrequencyNum?.toInt()?:1) + 1) == 0 &&
                    repeatDay!!.contains(cDay.toString())
                ) {
                    // Days are visited in ascending order. Once a qualifying day reaches
                    // repeatEndDate under end type 2, the method returns at once, keeping only the
                    // days already marked.
                    if (isCalendarStop(
                            infoModel.repeatEndType?.toInt()?:0,
                            year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                            infoModel.repeatEndDate?:""
                    )) return map
                    // An existing cell, possibly created by another model, gets one more scheme
                    // instead of being replaced.
                    if (map.containsKey(year + month + (if (index < 10) "0$index" else index))) {
                        // get()方法empty情况下返回null，此时需要判空
                        map[year + month + (if (index < 10) "0$index" else index)]?.addScheme(
                            Color.parseColor("#0077FF"),
                            infoModel.name,
                            gson.toJson(infoModel)
                        )
                    } else {
                        // This overload defaults the scheme type to 0.
                        map.put(
                            (year + month + (if (index < 10) "0$index" else index)),
                            getSchemeCalendar(
                                year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                                Color.parseColor("#0077FF"),
                                infoModel.name.toString(),
                                gson.toJson(infoModel)
                            )
                        )
                    }
                }

            }
        } else {
            // For a start on or after currentDate, the scan begins at the start's day number and
            // compares plain WEEK_OF_YEAR values from the default calendar.
            for (index in sYear.toInt()..monthDaysCount) {
                val cWeek: Int = getWeekNum(
                    year + '-' + month + '-' + (if (index < 10)
                        "0$index" else index)
                )
                // Same weekday remap and match as the branch above; only the week measure and the
                // first scanned day differ.
                var cDay: Int = getWeekDay(
                    year + '-' + month + '-' + (if (index < 10)
                        "0$index" else index)
                )
                cDay =
                    if (cDay == 1) 7
                    else cDay - 1
                // 间隔周 && 间隔周几
                if ((cWeek - sWeek) % ((infoModel.repeatFrequencyNum?.toInt()?:1) + 1) == 0 &&
                    repeatDay!!.contains(cDay.toString())
                ) {
                    // Reaching repeatEndDate ends the scan here too, since days still run in
                    // ascending order.
                    if (isCalendarStop(
                            infoModel.repeatEndType?.toInt()?:0,
                            year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                            infoModel.repeatEndDate?:""
                    )) return map
                    if (map.containsKey(year + month + (if (index < 10) "0$index" else index))) {
                        // get()方法empty情况下返回null，此时需要判空
                        map[year + month + (if (index < 10) "0$index" else index)]?.addScheme(
                            Color.parseColor("#0077FF"),
                            infoModel.name,
                            gson.toJson(infoModel)
                        )
                    } else {
                        map.put(
                            (year + month + (if (index < 10) "0$index" else index)),
                            getSchemeCalendar(
                                year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                                Color.parseColor("#0077FF"),
                                infoModel.name.toString(),
                                gson.toJson(infoModel)
                            )
                        )
                    }
                }

            }

        }
        return map
    }

    /**
     * Marks days of the displayed month whose day number is listed in repeatCycleNum, but only in
     * months that lie a multiple of repeatFrequencyNum + 1 months after the start month.
     */
    private fun generateByIntervalMonth(
        infoModel: ScheduleInfoModel,
        currentDate: String,
        map: HashMap<String, Calendar>
    ): HashMap<String, Calendar> {
        val year = currentDate.subSequence(0, 4).toString()
        val month = currentDate.subSequence(5, 7).toString()
        // Start month and, below, start day are read by position from startDate, which must be
        // yyyy-MM-dd.
        val sMonth = infoModel.startDate.toString().subSequence(5, 7).toString().toInt()
        val monthDaysCount = CalendarUtil.getMonthDaysCount(year.toInt(), month.toInt())
        val sDay: Int = infoModel.startDate.toString().subSequence(8, 10).toString().toInt()
        // Entries are day numbers compared with index.toString(), so they must be unpadded: "5"
        // matches the 5th, while "05" matches nothing.
        val repeatDay = infoModel.repeatCycleNum?.split(",")
        if (repeatDay.isNullOrEmpty()) return map
        // 计算当前月是否有日程
        val countMonth = (year.toInt() - infoModel.startDate.toString().subSequence(0, 4).toString().toInt()) * 12 +
                month.toInt() - sMonth
        // countMonth counts months since the start month, years included. A month matches when that distance is a
        // multiple of repeatFrequencyNum + 1, which defaults to 1 + 1, every other month. With
        // repeatFrequencyNum 2 and start month 1, months 1, 4, 7 and 10 match. A month that
        // doesn't match returns the map unchanged.
        if (countMonth % ((infoModel.repeatFrequencyNum?.toInt()?:1) + 1) != 0) return map
        // A start before currentDate lets every listed day of the month qualify; otherwise only
        // days from the start day onward are scanned.
        if (isBeforeDate(infoModel.startDate!!, currentDate)) {
            for (index in 1..monthDaysCount) {
                // Listed day numbers beyond the month's length, such as 31 in a 30-day month, are
                // never reached by the loop.
                if (repeatDay!!.contains(index.toString())) {
                    // Days run upward, so the first listed day at or after repeatEndDate under end
                    // type 2 ends the whole method.
                    if (isCalendarStop(
                            infoModel.repeatEndType?.toInt()?:0,
                                     year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                            infoModel.repeatEndDate?:""
                    )) return map
                    // Merges into a cell that another model may have created for the same key.
                    if (map.containsKey(year + month + (if (index < 10) "0$index" else index))) {
                        // get()方法empty情况下返回null，此时需要判空
                        map[year + month + (if (index < 10) "0$index" else index)]?.addScheme(
                            Color.parseColor("#0077FF"),
                            infoModel.name,
                            gson.toJson(infoModel)
                        )
                    } else {
                        map.put(
                            (year + month + (if (index < 10) "0$index" else index)),
                            getSchemeCalendar(
                                year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                                Color.parseColor("#0077FF"),
                                infoModel.name.toString(),
                                gson.toJson(infoModel)
                            )
                        )
                    }
                }
            }
        } else {
            // Begins at the start's day, so listed days earlier in the start month stay unmarked;
            // sDay 10 with "5,15" marks only the 15th.
            for (index in sDay..monthDaysCount) {
                if (repeatDay!!.contains(index.toString())) {
                    if (isCalendarStop(
                            infoModel.repeatEndType?.toInt()?:0,
                                    year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                            infoModel.repeatEndDate?:""
                    )) return map
                    if (map.containsKey(year + month + (if (index < 10) "0$index" else index))) {
                        // get()方法empty情况下返回null，此时需要判空
                        map[year + month + (if (index < 10) "0$index" else index)]?.addScheme(
                            Color.parseColor("#0077FF"),
                            infoModel.name,
                            gson.toJson(infoModel)
                        )
                    } else {
                        map.put(
                            (year + month + (if (index < 10) "0$index" else index)),
                            getSchemeCalendar(
                                year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                                Color.parseColor("#0077FF"),
                                infoModel.name.toString(),
                                gson.toJson(infoModel)
                            )
                        )
                    }
                }
            }
        }
        return map
    }

    /**
     * 日程格式化--年重复
     */
    fun generateByYear(
        infoModel: ScheduleInfoModel,
        currentDate: String,
        map: HashMap<String, Calendar>
    ): HashMap<String, Calendar> {
        // Yearly repeat: in each year from the start year on, only the start month gets one mark,
        // on the start's day number. Without a startDate nothing is marked.
        val startDate = infoModel.startDate ?: return map
        val startMonth = startDate.substring(5, 7)
        val currentMonth = currentDate.substring(5, 7)

        // Years are compared as four-digit strings, which orders them like numbers. For example,
        // start 2022-06-15 with currentDate in 2024-06 marks 2024-06-15, while 2021-06 or 2024-07
        // changes nothing.
        if (startMonth == currentMonth && currentDate.substring(0, 4) >= startDate.substring(0, 4)) {
            // The lookup key is the toString() of a Calendar freshly built for the target day;
            // that Calendar is discarded after the check.
            if (map.containsKey(
                    getSchemeCalendar(
                        currentDate.substring(0, 4),
                        currentDate.substring(5, 7),
                        startDate.substring(8, 10),
                        Color.parseColor("#0077FF"),
                        infoModel.name.toString(),
                        gson.toJson(infoModel),
                        0
                    ).toString()
                )
            ) {
                // The end check runs before either branch writes, so a year at or past
                // repeatEndDate under end type 2 leaves the map unchanged.
                if (isCalendarStop(
                        infoModel.repeatEndType?.toInt() ?: 0,
                        currentDate.substring(0, 4) + "-" + currentDate.substring(5, 7) +
                                "-" + startDate.substring(8, 10),
                        infoModel.repeatEndDate ?: ""
                )) return map
                // get()方法empty情况下返回null，此时需要判空
                map[getSchemeCalendar(
                    currentDate.substring(0, 4),
                    currentDate.substring(5, 7),
                    startDate.substring(8, 10),
                    Color.parseColor("#0077FF"),
                    infoModel.name.toString(),
                    gson.toJson(infoModel),
                    0
                ).toString()]?.addScheme(
                    Color.parseColor("#0077FF"),
                    infoModel.name.toString(),
                    gson.toJson(infoModel)
                )
            } else {
                if (isCalendarStop(
                        infoModel.repeatEndType?.toInt() ?: 0,
                        currentDate.substring(0, 4) + "-" + currentDate.substring(5, 7) +
                                "-" + startDate.substring(8, 10),
                        infoModel.repeatEndDate ?: ""
                )) return map
                // Two Calendars are built: the first only supplies the key string, and the second
                // is stored as the cell with a type 0 scheme.
                map.put(
                    getSchemeCalendar(
                        currentDate.substring(0, 4),
                        currentDate.substring(5, 7),
                        startDate.substring(8, 10),
                        Color.parseColor("#0077FF"),
                        infoModel.name.toString(),
                        gson.toJson(infoModel),
                        0
                    ).toString(),
                    getSchemeCalendar(
                        currentDate.substring(0, 4),
                        currentDate.substring(5, 7),
                        startDate.substring(8, 10),
                        Color.parseColor("#0077FF"),
                        infoModel.name.toString(),
                        gson.toJson(infoModel),
                        0
                    )
                )
            }
        }
        return map
    }

    /**
     * 日程格式化--月重复
     */
    fun generateByMonth(
        infoModel: ScheduleInfoModel,
        currentDate: String,
        map: HashMap<String, Calendar>
    ): HashMap<String, Calendar> {
        // Monthly repeat: the mark falls on the start's day number in every month from the start
        // month on.
        val year = currentDate.subSequence(0, 4).toString()
        val month = currentDate.subSequence(5, 7).toString()
        val startDay = infoModel.startDate.toString().subSequence(8, 10).toString().toInt()
        // yyyy-MM strings compare in calendar order, so any month before the start month returns
        // the map untouched. The start month itself is marked even if currentDate's day is
        // earlier.
        if ((year + '-' + month) < infoModel.startDate.toString().substring(0, 7)) return map
        // Either branch checks the end first, then adds one scheme on the start's day of the
        // displayed month.
        if (map.containsKey(year + month + (if (startDay < 10) "0$startDay" else startDay))) {
            if (isCalendarStop(
                    infoModel.repeatEndType?.toInt()?:0,
                              year + '-' + month + '-' + (if (startDay < 10) "0$startDay" else startDay) + '}',
                infoModel.repeatEndDate?:""
            )) return map
            // get()方法empty情况下返回null，此时需要判空
            map[year + month + (if (startDay < 10) "0$startDay" else startDay)]?.addScheme(
                0,
                Color.parseColor("#0077FF"),
                infoModel.name,
                gson.toJson(infoModel)
            )
        } else {
            if (isCalendarStop(
                    infoModel.repeatEndType?.toInt()?:0,
                    year + '-' + month + '-' + (if (startDay < 10) "0$startDay)}" else ("$startDay)}")),
                    infoModel.repeatEndDate?:""
            )) return map
            // New cells get a type 0 scheme, like those from the other schedule generators.
            map.put(
                (year + month + (if (startDay < 10) "0$startDay" else startDay)),
                getSchemeCalendar(
                    year + '-' + month + '-' + (if (startDay < 10) "0$startDay" else startDay),
                    Color.parseColor("#0077FF"),
                    infoModel.name.toString(),
                    gson.toJson(infoModel),
                    0
                )
            )
        }
        return map
    }

    /**
     * 日程格式化--工作日重复
     */
    private fun generateByWeekend(
        infoModel: ScheduleInfoModel,
        currentDate: String,
        map: HashMap<String, Calendar>
    ): HashMap<String, Calendar> {
        // Marks every Monday to Friday of the displayed month; isWeekend drops Saturdays and
        // Sundays.
        val year = currentDate.subSequence(0, 4).toString()
        val month = currentDate.subSequence(5, 7).toString()
        val monthDaysCount = CalendarUtil.getMonthDaysCount(year.toInt(), month.toInt())
        val startDay = infoModel.startDate.toString().subSequence(8, 10).toString().toInt()
        // For a start on or after currentDate, the scan begins at the start's day number;
        // otherwise it covers the whole month.
        if (!isBeforeDate(infoModel.startDate.toString(), currentDate)) {
            // i runs from 0 to monthDaysCount - startDay, so index goes from the start day to the
            // month's last day. A start day past the month's length gives an empty range.
            for (i in 0..monthDaysCount - startDay) {
                val index = startDay + i
                val date = year + '-' + month + '-' + (if (index < 10) "0$index" else index)
                // 跳过周末
                if (!isWeekend(date)) {
                    // The first weekday at or after repeatEndDate under end type 2 ends the
                    // method; later weekdays stay unmarked.
                    if (isCalendarStop(
                            infoModel.repeatEndType?.toInt()?:0,
                            date,
                            infoModel.repeatEndDate?:""
                    )) return map
                    if (map.containsKey(year + month + (if (index < 10) "0$index" else index))) {
                        // get()方法empty情况下返回null，此时需要判空
                        map[year + month + (if (index < 10) "0$index" else index)]?.addScheme(
                            0, Color.parseColor("#0077FF"), infoModel.name, gson.toJson(infoModel)
                        )
                    } else {
                        map.put(
                            (year + month + (if (index < 10) "0$index" else index)),
                            getSchemeCalendar(
                                year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                                Color.parseColor("#0077FF"),
                                infoModel.name.toString(),
                                gson.toJson(infoModel),
                                0
                            )
                        )
                    }
                }
            }
        } else {
            // A start already in the past lets every weekday from the 1st qualify.
            for (index in 1..monthDaysCount) {
                // 跳过周末
                if (!isWeekend(year + '-' + month + '-' + (if (index < 10) "0$index" else index))) {
                    if (isCalendarStop(
                            infoModel.repeatEndType?.toInt()?:0,
                            year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                            infoModel.repeatEndDate?:""
                    )) return map
                    if (map.containsKey(year + month + (if (index < 10) "0$index" else index))) {
                        // get()方法empty情况下返回null，此时需要判空
                        map[year + month + (if (index < 10) "0$index" else index)]?.addScheme(
                            Color.parseColor("#0077FF"),
                            infoModel.name,
                            gson.toJson(infoModel)
                        )
                    } else {
                        map.put(
                            (year + month + (if (index < 10) "0$index" else index)),
                            getSchemeCalendar(
                                year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                                Color.parseColor("#0077FF"),
                                infoModel.name.toString(),
                                gson.toJson(infoModel),
                                0
                            )
                        )
                    }
                }
            }
        }
        return map
    }

    /**
     * 日程格式化--按天（间隔）重复
     */
    private fun generateByDay(
        infoModel: ScheduleInfoModel,
        currentDate: String,
        map: HashMap<String, Calendar>,
        interval: Int
    ): HashMap<String, Calendar> {
        // Marks every (interval + 1)-th day counted from the start date, so interval is the number
        // of skipped days between marks; getRepeatDay passes 0 for daily repeats.
        val year = currentDate.subSequence(0, 4).toString()
        val month = currentDate.subSequence(5, 7).toString()
        val monthDaysCount = CalendarUtil.getMonthDaysCount(year.toInt(), month.toInt())
        val startDay = infoModel.startDate.toString().subSequence(8, 10).toString().toInt()
        infoModel.repeatEndType?.toInt()
        // isBeforeDate is strict, so a start equal to currentDate takes this branch.
        if (!isBeforeDate(infoModel.startDate.toString(), currentDate)) {
            // Steps forward from the start day. For example, startDay 3, interval 2 and a 30-day
            // month give i = 0, 3, …, 27, which marks days 3, 6, …, 30. interval must be 0 or
            // more, because a step below 1 throws IllegalArgumentException.
            for (i in 0..monthDaysCount - startDay step (interval + 1)) {   //step 递增步长
                val index = startDay + i
                // Checked before marking, so the first stepped day at or after repeatEndDate under
                // end type 2 ends the method.
                if (isCalendarStop(
                        infoModel.repeatEndType?.toInt()?:0,
                        year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                        infoModel.repeatEndDate?:""
                )) return map
                if (map.containsKey(year + month + (if (index < 10) "0$index" else index))) {
                    // get()方法empty情况下返回null，此时需要判空
                    map[year + month + (if (index < 10) "0$index" else index)]?.addScheme(
                        0, Color.parseColor("#0077FF"), infoModel.name, gson.toJson(infoModel)
                    )
                } else {
                    map.put(
                        (year + month + (if (index < 10) "0$index" else index)),
                        getSchemeCalendar(
                            year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                            Color.parseColor("#0077FF"),
                            infoModel.name.toString(),
                            gson.toJson(infoModel),
                            0
                        )
                    )
                }
            }
        } else {
            // A past start cannot be stepped from, so each day of the month is tested against its
            // day count since the start. For example, with start 2024-02-27 and interval 1, March
            // 1 is 3 days later and 3 % 2 = 1, so it stays unmarked; March 2 is 4 days later and
            // is marked.
            for (index in 1..monthDaysCount) {
                if (isCalendarStop(
                        infoModel.repeatEndType?.toInt()?:0,
                        year + '-' + month + '-' + (if (index < 10) "0$index" else index) + '}',
                        infoModel.repeatEndDate?:""
                )) return map
                // 与开始日期相隔的天数是否为间隔的整数倍
                if (getDateInterval(
                        infoModel.startDate!!,
                        year + '-' + month + '-' + (if (index < 10) "0$index" else index)
                    ) % (interval + 1) == 0
                ) {
                    if (map.containsKey(year + month + (if (index < 10) "0$index" else index))) {
                        // get()方法empty情况下返回null，此时需要判空
                        map[year + month + (if (index < 10) "0$index" else index)]?.addScheme(
                            0, Color.parseColor("#0077FF"), infoModel.name, gson.toJson(infoModel)
                        )
                    } else {
                        map.put(
                            (year + month + (if (index < 10) "0$index" else index)),
                            getSchemeCalendar(
                                year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                                Color.parseColor("#0077FF"),
                                infoModel.name.toString(),
                                gson.toJson(infoModel),
                                0
                            )
                        )
                    }
                }
            }
        }
        return map
    }

    /**
     * 日程格式化--周重复
     */
    private fun generateByWeek(
        infoModel: ScheduleInfoModel,
        currentDate: String,
        map: HashMap<String, Calendar>
    ): HashMap<String, Calendar> {
        val year = currentDate.subSequence(0, 4).toString()
        val month = currentDate.subSequence(5, 7).toString()
        val monthDaysCount = CalendarUtil.getMonthDaysCount(year.toInt(), month.toInt())
        val startDay = infoModel.startDate.toString().subSequence(8, 10).toString().toInt()
        // DAY_OF_WEEK of the start; the scan for a past start marks the days that share it.
        val startWeek: Int = getWeekDay(infoModel.startDate.toString())
        if (!isBeforeDate(infoModel.startDate.toString(), currentDate)) {
            // Steps 7 days from the start day, so start day 5 in a 31-day month marks the 5th,
            // 12th, 19th and 26th.
            for (i in 0..monthDaysCount - startDay step 7) {   //step 递增步长
                val index = startDay + i
                if (isCalendarStop(
                        infoModel.repeatEndType?.toInt()?:0,
                        year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                        infoModel.repeatEndDate?:""
                )) return map
                if (map.containsKey(year + month + (if (index < 10) "0$index" else index))) {
                    // get()方法empty情况下返回null，此时需要判空
                    map[year + month + (if (index < 10) "0$index" else index)]?.addScheme(
                        0, Color.parseColor("#0077FF"), infoModel.name, gson.toJson(infoModel)
                    )
                } else {
                    map.put(
                        (year + month + (if (index < 10) "0$index" else index)),
                        getSchemeCalendar(
                            year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                            Color.parseColor("#0077FF"),
                            infoModel.name.toString(),
                            gson.toJson(infoModel),
                            0
                        )
                    )
                }
            }
        } else {
            // For a past start, every day is tested, and any day whose DAY_OF_WEEK equals the
            // start's is marked.
            for (index in 1..monthDaysCount) {
                // The end check comes before the weekday test, so the first day of any weekday
                // that reaches repeatEndDate under end type 2 ends the method.
                if (isCalendarStop(
                        infoModel.repeatEndType?.toInt()?:0,
                        year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                        infoModel.repeatEndDate?:""
                )) return map
                if (startWeek == getWeekDay(
                        year + '-' + month + '-' + (if (index < 10) "0$index" else index)
                    )
                ) {
                    if (map.containsKey((year + month + (if (index < 10) "0$index" else index)))) {
                        // get()方法empty情况下返回null，此时需要判空
                        map[(year + month + (if (index < 10) "0$index" else index))]?.addScheme(
                            0, Color.parseColor("#0077FF"), infoModel.name, gson.toJson(infoModel)
                        )
                    } else {
                        map.put(
                            (year + month + (if (index < 10) "0$index" else index)),
                            getSchemeCalendar(
                                year + '-' + month + '-' + (if (index < 10) "0$index" else index),
                                Color.parseColor("#0077FF"),
                                infoModel.name.toString(),
                                gson.toJson(infoModel),
                                0
                            )
                        )
                    }
                }
            }
        }
        return map
    }

    /**
     * 判断是否是周末
     * @param date
     */
    fun isWeekend(date: String): Boolean {
        // Each date helper parses through DateTimeUtils.conversion2Long with pattern yyyy-MM-dd.
        // It then reads fields in the default time zone and locale of Calendar.getInstance().
        val cal = java.util.Calendar.getInstance()
        cal.time = Date(DateTimeUtils.conversion2Long(date, "yyyy-MM-dd"))
        // Only Saturday and Sunday count as weekend; every other DAY_OF_WEEK returns false.
        return if (cal.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY) {
            true
        } else cal.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY
    }

    /**
     * 获得该日属于那一个周几
     */
    fun getWeekDay(date: String): Int {
        // Callers that need Monday-first numbering remap the result, as generateByIntervalWeek
        // does.
        val cal = java.util.Calendar.getInstance()
        cal.time = Date(DateTimeUtils.conversion2Long(date, "yyyy-MM-dd"))
        return cal.get(java.util.Calendar.DAY_OF_WEEK) //获得星期几（注意（这个与Date类是不同的）：1代表星期日、2代表星期一、3代表星期二、4代表星期三、5代表星期四以此类推）
    }

    /**
     * 得到该日期所在年的周数
     */
    fun getWeekNum(date: String): Int {
        val cal = java.util.Calendar.getInstance()
        cal.time = Date(DateTimeUtils.conversion2Long(date, "yyyy-MM-dd"))
        // WEEK_OF_YEAR depends on the locale's first day of week and its minimal days in the first
        // week, and it restarts at 1 each year.
        return cal.get(java.util.Calendar.WEEK_OF_YEAR)
    }

    // Week count since 1970, continuous across years
    fun getWeekIndex(date: String): Int {
        val cal = java.util.Calendar.getInstance()
        cal.time = Date(DateTimeUtils.conversion2Long(date, "yyyy-MM-dd"))
        // Moves back to the locale's first day of the week. With firstDayOfWeek Monday (2) and a
        // Wednesday (4), (4 - 2 + 7) % 7 = 2 days back. The + 7 keeps the value non-negative when
        // the week starts on a higher-numbered day than the date's.
        cal.add(java.util.Calendar.DATE, -((cal.get(java.util.Calendar.DAY_OF_WEEK) - cal.firstDayOfWeek + 7) % 7))
        // Adding the zone offset, daylight saving included, turns the instant into local
        // wall-clock millis. Every date in one local week then yields the same quotient, and
        // consecutive weeks differ by exactly 1. Only differences between two indices are used by
        // callers.
        return ((cal.timeInMillis + cal.timeZone.getOffset(cal.timeInMillis)) / (1000L * 60 * 60 * 24 * 7)).toInt()
    }

    /**
     * 得到一年中可能的最大周数
     */
    fun getMaxWeeks(date: String): Int {
        // 一年中可能的最大周数
        val maxWeekNum: Int = java.util.Calendar.getInstance().getMaximum(java.util.Calendar.WEEK_OF_YEAR)
        // getMaximum returns the largest WEEK_OF_YEAR the calendar system allows in any year, not
        // a count computed for one particular year.
        return maxWeekNum
    }

    /**
     * 获取选中日期和起始日期之间间隔的天数
     */
fun getDateInterval(startDate: String, selectedDate: String): Int {
    val sTimstamp = DateTimeUtils.conversion2Long(startDate.substring(0, 10), "yyyy-MM-dd")
    // For example, 2024-02-27 to 2024-03-02 gives 4, since 2024 is a leap year, and swapping the
    // arguments gives -4.
    val cTimestamp = DateTimeUtils.conversion2Long(selectedDate, "yyyy-MM-dd")
    // One day is 86 400 000 ms. The quotient is rounded to the nearest whole day, so a 23-hour or
    // 25-hour day counts as 1 day. A selected date before the start gives a negative count. Only
    // the first 10 characters of startDate are parsed, so a trailing time is ignored.
    return Math.round((cTimestamp - sTimstamp) / 86400000.0).toInt()
}

    /**
     * 判断第一个日期是否在第二个日期之前
     * @param firstDate
     * @param secDate
     */
    fun isBeforeDate(firstDate: String, secDate: String): Boolean {
            // The comparison is strictly earlier, so equal dates return false; callers treat a
            // start on currentDate as not yet begun and scan from the start day.
            val cal1: java.util.Calendar = java.util.Calendar.getInstance()
            // cal2 is cloned from cal1, so both share the same time zone and calendar settings
            // before their times are set.
            val cal2: java.util.Calendar = cal1.clone() as java.util.Calendar
            cal1.time = Date(DateTimeUtils.conversion2Long(firstDate, "yyyy-MM-dd"))
            cal2.time = Date(DateTimeUtils.conversion2Long(secDate, "yyyy-MM-dd"))
            return (cal1.timeInMillis < cal2.timeInMillis)
        }
    /**
     * 判断是否需要停止重复
     */
    fun isCalendarStop(type: Int, firstDate: String, secDate: String): Boolean {
        // Only end type 2 can stop a repeat. It stops on the first date that is not strictly
        // before secDate, so repeatEndDate itself is never marked: with end 2024-03-10, the 9th is
        // marked and the 10th stops the scan. Every other type returns false.
        return type == 2 && !isBeforeDate(firstDate, secDate)
    }

    /**
     * 获取calendar实例
     * @param year
     * @param month
     * @param day
     * @param color
     * @param text
     */
    private fun getSchemeCalendar(
        year: String,
        month: String,
        day: String,
        color: Int,
        text: String,
        infoModel: String,
        type: Int = 0
    ): com.torromex.okrt.android.calendarview.Calendar {
        // Builds a cell from separate year, month and day strings and gives it one scheme.
        // schemeColor and scheme text are also set to the first model's color and name.
        val calendar = Calendar()
        calendar.year = year.toInt()
        calendar.month = month.toInt()
        calendar.day = day.toInt()
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        // type separates sources: the schedule generators pass 0, and addTaskScheme passes 1.
        calendar.addScheme(type, color, text, infoModel)
        return calendar
    }

    /**
     * 获取calendar实例
     * @param date
     * @param color
     * @param text
     */
    private fun getSchemeCalendar(date: String, color: Int, text: String, infoModel: String = "", type: Int = 0):
            Calendar{
        val calendar = Calendar()
        // Reads fixed positions, so date must start as yyyy-MM-dd; any trailing time is ignored.
        calendar.year = date.substring(0, 4).toInt()
        calendar.month = date.substring(5, 7).toInt()
        calendar.day = date.substring(8, 10).toInt()
        calendar.schemeColor = color //如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        calendar.addScheme(type, color, text, infoModel)
        return calendar
    }

    fun addTaskScheme(
        infoModel: TaskInfoModel,
        currentDate: String,
        map: HashMap<String, Calendar>
    ): HashMap<String, Calendar> {
        // Tasks share the schedule key format: dashes are removed, so "2024-03-05" becomes
        // "20240305". A task and a schedule on the same day land on one cell.
        if (map.containsKey(currentDate.replace("-",""))) {
            // get()方法empty情况下返回null，此时需要判空
            map[currentDate.replace("-","")]?.addScheme(
                1,Color.parseColor("#0077FF"), infoModel.title, gson.toJson(infoModel)
            )
        } else {
            // Task schemes use type 1 and the task title, where schedules use type 0 and the name.
            map.put(currentDate.replace("-",""), getSchemeCalendar(
                currentDate, Color.parseColor("#0077FF"), infoModel.title.toString(),
                gson.toJson(infoModel),1
            ))
        }
        return map
    }

    fun getTaskRepeat(
        infoModel: TaskInfoModel,
        currentDate: String,
        map: HashMap<String, Calendar>
    ): HashMap<String, Calendar> {
        // A task is marked on its start day and its end day only, each read from the first 10
        // characters, whatever month is displayed. A null or empty date is skipped. When both
        // dates fall on the same day, addTaskScheme runs twice for that key.
        if (!infoModel.startDate.isNullOrEmpty()) {
            val currentDate = infoModel.startDate.toString().substring(0,10)
            addTaskScheme(infoModel, currentDate, map)
        }
        if (!infoModel.endDate.isNullOrEmpty()) {
            val currentDate = infoModel.endDate.toString().substring(0,10)
            addTaskScheme(infoModel, currentDate, map)
        }
        return map
    }

}
