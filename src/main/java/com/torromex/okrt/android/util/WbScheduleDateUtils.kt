/*
 * Builds the day-marker map for a month calendar view, keyed by "yyyyMMdd" strings, with
 * calendarview Calendar objects as values that each carry one or more schemes. A schedule goes
 * through getNoRepeatDay, or through getRepeatDay, which picks a generator by repeatType. A task
 * goes through getTaskRepeat and addTaskScheme. Every public entry point adds to the HashMap it is
 * given and returns that same map, so calls for many models can be chained; a day that already has
 * an entry gets another scheme appended instead of being replaced. Dates are "yyyy-MM-dd" strings
 * cut at fixed positions, and currentDate chooses the month or anchor day to fill.
 */
package com.torromex.okrt.android.util

import android.graphics.Color
import com.torromex.okrt.android.calendarview.Calendar
import com.torromex.okrt.android.calendarview.CalendarUtil
import com.torromex.okrt.android.pojo.ScheduleInfoModel
import com.torromex.okrt.android.pojo.TaskInfoModel
import com.google.gson.Gson
import java.util.Date
import kotlin.math.ceil
import kotlin.math.min

//日程工具类
object WbScheduleDateUtils {
    /**
     * One shared Gson instance turns each schedule or task model into the JSON string stored with
     * its scheme.
     */
    val gson = Gson()
    //不重复
    fun getNoRepeatDay(infoModel: ScheduleInfoModel, currentDate: String, map: HashMap<String, Calendar>): HashMap<String, Calendar> {
        // Both dates are required; a null start or end date throws NullPointerException before
        // anything is added.
        val startDate = infoModel.startDate!!
        val endDate = infoModel.endDate!!

        // Whole days from start to end, used in the else branch below to cap how many days past
        // the start day get marked.
        val dateInterval = getDateInterval(startDate,endDate)

        // currentDate is read by fixed position as "yyyy-MM..."; only its year and month matter in
        // this method.
        val year = currentDate.subSequence(0,4).toString()
        val month = currentDate.subSequence(5,7).toString()
        val monthdays = CalendarUtil.getMonthDaysCount(year.toInt(),month.toInt())
        // Despite the name, this holds the start date's day-of-month digits at positions 8-9.
        val sYear = infoModel.startDate?.subSequence(8,10)
        val startDay = sYear.toString().toInt()
        var endYear = infoModel.endDate.toString()
        val endDay = endYear.subSequence(8,10).toString().toInt()

        // If the schedule started before currentDate, fill day 1 through the end date's day of
        // month when it ends in this month, through the month's last day when it ends later, and
        // none when it has already ended. Otherwise, fill
        // from the start day for the date span, capped at the month's last day.
        if (isBeforeDate(infoModel.startDate.toString(),currentDate)){
            // The "yyyy-MM" prefixes compare correctly as strings because both are zero-padded and
            // fixed width. Example: end 2024-05-20 against current 2024-05 runs 1..20; an end in
            // 2024-06 runs 1..monthdays; an end in 2024-04 runs 1..0, an empty loop.
            for (i in 1..(if (endYear.substring(0, 7) == currentDate.substring(0, 7)) endDay else if (endYear.substring(0, 7) > currentDate.substring(0, 7)) monthdays else 0)){
                // Keys zero-pad the day, so day 7 becomes "...07". An existing day gets this
                // schedule appended as another type-0 scheme. Otherwise a new Calendar holding it
                // is stored.
                if (map.containsKey(year + month+ (if (i<10) "0$i" else i))){
                    map[year + month + (if (i<10) "0$i" else i)]?.addScheme(0,Color.parseColor("#0077FF"),infoModel.name,gson.toJson(infoModel))
                }else{
                    map[year + month + (if (i<10) "0$i" else i)] = getSchemeCalendar(year,month,
                        (if (i<10) "0$i" else "$i"), Color.parseColor("#0077FF"),infoModel.name!!,gson.toJson(infoModel))
                }
            }
        }else{
            // Example: start 2024-03-28, end 2024-04-02, 31-day March: dateInterval 5 and 31 - 28
            // = 3, so i runs 0..3 and days 28 to 31 are marked. A one-day schedule has
            // dateInterval 0 and marks only its start day.
            for (i in 0..min(dateInterval, monthdays - startDay)){
                if (map.containsKey(year + month + (if (startDay + i<10) "0${startDay+i}" else startDay + i))){
                    map[year + month + (if (startDay + i<10) "0${startDay+i}" else startDay + i)]?.addScheme(0,Color.parseColor("#0077FF"),infoModel.name,gson.toJson(infoModel))
                }else{
                    // This branch builds the Calendar from a "yyyy-MM-dd" string, while the branch
                    // above passes year, month and day separately; both give the same date.
                    map[year + month + (if (startDay + i<10) "0${startDay + i}" else (startDay+i))] = getSchemeCalendar(year + "-" + month + "-" + (if (startDay+i <10) "0${startDay+i}" else (startDay+i)) ,Color.parseColor("#0077FF"),infoModel.name!!,gson.toJson(infoModel))
                }
            }
        }
        return map
    }

    //重复
    fun getRepeatDay(infoModel: ScheduleInfoModel, currentDate: String, map: HashMap<String, Calendar>): HashMap<String, Calendar> {
        // repeatType 1 is daily, 2 every 7th day, 3 a fixed day each month, 4 a fixed date each
        // year, 5 weekdays and 6 custom. A null or any other value returns the map unchanged.
        val repeatType = infoModel.repeatType
        var mapIterator = map
        if (repeatType != null && repeatType == 1){
            mapIterator = generateByDay(infoModel,currentDate,mapIterator,0)//每天
        } else if (repeatType != null && repeatType == 2){
            // Interval 6 gives a step of 7 days from the start date.
            mapIterator = generateByDay(infoModel,currentDate,mapIterator,6)//每周
        } else if (repeatType != null && repeatType == 3){
            mapIterator = generateByMonth(infoModel,currentDate,mapIterator)//每个月几号
        } else if (repeatType != null && repeatType == 4){
            mapIterator = generateByYear(infoModel,currentDate,mapIterator)//每年的某一天
        } else if (repeatType != null && repeatType == 5){
            mapIterator = generateByWeekend(infoModel,currentDate,mapIterator)//工作日
        } else if (repeatType != null && repeatType == 6){//自定义
            // Custom unit "1" steps in days, "2" in weeks and "3" in months; any other unit leaves
            // the map untouched. For days, a null repeatFrequencyNum becomes 1, so the schedule
            // lands on every 2nd day.
            when {
                infoModel.repeatFrequencyUnit == "1" -> {//按天
                    mapIterator = generateByDay(infoModel,currentDate,mapIterator,infoModel.repeatFrequencyNum?.toInt() ?: 1)
                }
                infoModel.repeatFrequencyUnit == "2" -> {//按周
                    mapIterator = generateByIntervalWeek(infoModel,currentDate,mapIterator)
                }
                infoModel.repeatFrequencyUnit == "3" -> {//按月
                    mapIterator = generateByIntervalMonth(infoModel,currentDate,mapIterator)
                }
            }
        }
        return mapIterator
    }

    //按周间隔重复
    private fun generateByIntervalWeek(infoModel: ScheduleInfoModel, currentDate: String, map: HashMap<String, Calendar>): HashMap<String, Calendar> {
        val year = currentDate.subSequence(0,4).toString()
        var month = currentDate.subSequence(5,7).toString()
        val monthdays = CalendarUtil.getMonthDaysCount(year.toInt(),month.toInt())
        val sYear = infoModel.startDate.toString().subSequence(8,10)
        val startDay = sYear.toString()
        // repeatCycleNum is a comma list of weekday numbers, Monday "1" through Sunday "7",
        // matched as exact strings. A null value returns the map unchanged.
        val repeatCycleNumSplit = infoModel.repeatCycleNum?.split(",")
        if (repeatCycleNumSplit.isNullOrEmpty()){
            return map
        }
        //每几周
        val start = ScheduleDateUtils.getWeekIndex(infoModel.startDate.toString())//开始总周数
        // A start before currentDate scans the whole month. Otherwise the scan begins at the start
        // date's day of month, so days before the start are never marked.
        if (isBeforeDate(infoModel.startDate!!,currentDate)){
            for (day in 1..monthdays){
                val n = ScheduleDateUtils.getWeekIndex(year + "-" + month + "-" + if (day<10)"0$day" else "$day")//现在总周数

                var n2 = getWeekDay(year + "-" + month + "-" + if (day<10)"0$day" else "$day")//现在周几，调整
                //周几
                var week = if (n2 == 1) {
                    7
                }else{
                    --n2
                }

                // The week difference counts whole weeks across years and follows the default
                // locale's first day of the week. With frequency f, every
                // (f+1)th week matches; a null frequency falls back to every 2nd week.
                if ((n - start) % (infoModel.repeatFrequencyNum?.toInt()?.plus(1) ?: 2) == 0 && repeatCycleNumSplit.contains(week.toString())){
                    //判断结束日期
                    val dateStr = year + "-" + month + "-" + if (day<10) "0${day}" else "$day"
                    // A stop ends the whole scan, not only this day. With repeatEndType 2, the
                    // first matching day on or after repeatEndDate returns the map, and later days
                    // in the month are not added.
                    if (isCalendarStop(infoModel.repeatEndType ?: 0, dateStr, infoModel.repeatEndDate ?: "")){
                        return map
                    }
                    // An existing day gets the scheme appended, so a day can hold several
                    // schedules.
                    if (map.containsKey(year + month + if (day<10) "0${day}" else "$day")){
                        map[year + month + if (day<10) "0${day}" else "$day"]?.addScheme(Color.parseColor("#0077FF"),infoModel.name,gson.toJson(infoModel))
                    }else{
                        map[year + month + if (day<10) "0${day}" else "$day"] = getSchemeCalendar(year + "-" + month + "-" + if (day<10)"0${day}" else "$day",Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel))
                    }
                }
            }
        }else{
            // Example: start 2024-03-13 with current 2024-03 scans days 13..31 and applies the
            // same week-period and weekday tests as the branch above.
            for (day in startDay.toInt()..monthdays){
                val n = ScheduleDateUtils.getWeekIndex(year + '-' + month + '-' + if (day<10)"0$day" else "$day")//现在总周数

                var n2 = getWeekDay(year + '-' + month + '-' + if (day<10)"0$day" else "$day")//现在周几，调整
                //周几
                var week = if (n2 == 1) {
                    7
                }else{
                    --n2
                }

                // A null frequency falls back to every 2nd week, as above.
                if ((n - start) % (infoModel.repeatFrequencyNum?.toInt()?.plus(1) ?: 2) == 0 && repeatCycleNumSplit.contains(week.toString())){
                    //判断结束日期
                    val dateStr = year + "-" + month + "-" + if (day<10) "0${day}" else "$day"
                    if (isCalendarStop(infoModel.repeatEndType ?: 0, dateStr, infoModel.repeatEndDate ?: "")){
                        return map
                    }
                    if (map.containsKey(year + month + if (day<10) "0${day}" else "$day")){
                        map[year + month + if (day<10) "0${day}" else "$day"]?.addScheme(Color.parseColor("#0077FF"),infoModel.name,gson.toJson(infoModel))
                    }else{
                        map[year + month + if (day<10) "0${day}" else "$day"] = getSchemeCalendar(year + "-" + month + "-" + if (day<10)"0${day}" else "$day",Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel))
                    }
                }
            }
        }
        return map
    }

    //按月间隔重复
    private fun generateByIntervalMonth(infoModel: ScheduleInfoModel, currentDate: String, map: HashMap<String, Calendar>): HashMap<String, Calendar> {
        val year = currentDate.subSequence(0,4).toString()
        val month = currentDate.subSequence(5,7).toString()
        // The start month is paired with the start year below to count the months elapsed.
        val sMonth = infoModel.startDate.toString().subSequence(5,7).toString().toInt()//开始日期的月份
        val monthdays = CalendarUtil.getMonthDaysCount(year.toInt(),month.toInt())
        val sYear = infoModel.startDate?.subSequence(8,10)
        val startDay = sYear.toString().toInt()
        // Here repeatCycleNum lists days of the month, e.g. "1,15", compared with unpadded day
        // numbers; a null value returns the map unchanged.
        val repeatCycleNumSplit = infoModel.repeatCycleNum?.split(",")
        if (repeatCycleNumSplit.isNullOrEmpty()){
            return map
        }
        // Months are counted across years. Kotlin's % keeps the sign, but only a zero remainder
        // passes. Example: start 2023-11, current 2024-04, period 5: 5 % 5 = 0, so the month is kept.
        if ((year.toInt() * 12 + month.toInt() - infoModel.startDate.toString().substring(0,4).toInt() * 12 - sMonth) % (infoModel.repeatFrequencyNum?.toInt()?.plus(1) ?: 2 ) != 0){//相差月份
            return map
        }
        //每几月
        if (isBeforeDate(infoModel.startDate!!,currentDate)){
            // A listed day beyond monthdays is never reached, e.g. "31" in a 30-day month adds
            // nothing.
            for (day in 1..monthdays){
                if (repeatCycleNumSplit.contains(day.toString())){
                    //判断结束日期
                    val str = year + "-" + month + "-" + if (day<10) "0${day}" else "$day"
                    // The end check stops the scan at the first listed day on or after
                    // repeatEndDate when repeatEndType is 2.
                    if (isCalendarStop(infoModel.repeatEndType ?: 0, str, infoModel.repeatEndDate ?: "")){
                        return map
                    }
                    if (map.containsKey(year + month + if (day<10) "0${day}" else "$day")){
                        map[year + month + if (day<10) "0${day}" else "$day"]?.addScheme(Color.parseColor("#0077FF"),infoModel.name,gson.toJson(infoModel))
                    }else{
                        map[year + month + if (day<10) "0${day}" else "$day"] = getSchemeCalendar(year + "-" + month + "-" + if (day<10)"0${day}" else "$day",Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel))
                    }
                }
            }
        }else{
            // Starting at the start day keeps listed days earlier in the start month unmarked.
            for (day in startDay..monthdays){
                if (repeatCycleNumSplit.contains(day.toString())){
                    //判断结束日期
                    val str = year + "-" + month + "-" + if (day<10)"0${day}" else "$day"
                    if (isCalendarStop(infoModel.repeatEndType ?: 0, str, infoModel.repeatEndDate ?: "")){
                        return map
                    }
                    if (map.containsKey(year + month + if (day<10)"0${day}" else "$day")){
                        map[year + month + if (day<10)"0${day}" else "$day"]?.addScheme(Color.parseColor("#0077FF"),infoModel.name,gson.toJson(infoModel))
                    }else{
                        map[year + month + if (day<10)"0${day}" else "$day"] = getSchemeCalendar(year + "-" + month + "-" + if (day<10)"0${day}" else "$day",Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel))
                    }
                }
            }
        }
        return map
    }

    //每年几月几号
    fun generateByYear(infoModel: ScheduleInfoModel, currentDate: String, map: HashMap<String, Calendar>): HashMap<String, Calendar> {
        // Matches only when the start date's month equals the current month and the current year
        // is not before the start year. The day comes from startDate's day of month.
        if (infoModel.startDate?.substring(5,7) == currentDate.substring(5,7) && currentDate.substring(0,4) >= infoModel.startDate!!.substring(0,4)){
            // Both branches build a fresh Calendar for the current year and month with the start
            // date's day, and use its toString() as the map key. A key already present gets a
            // scheme appended; otherwise the built Calendar is stored.
            if (map.containsKey(getSchemeCalendar(currentDate.substring(0,4),currentDate.substring(5,7),infoModel.startDate?.substring(8,10).toString(),Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel)).toString())){
                //判断结束日期
                val str = currentDate.substring(0,4) + '-' + currentDate.substring(5,7) + '-' + infoModel.startDate?.substring(8,10)
                // The end check is run on the date built from the current year and month and the
                // start date's day of month.
                if (isCalendarStop(infoModel.repeatEndType ?: 0, str, infoModel.repeatEndDate ?: "")){
                    return map
                }
                map[getSchemeCalendar(currentDate.substring(0,4),currentDate.substring(5,7),infoModel.startDate?.substring(8,10).toString(),Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel)).toString()]?.addScheme(Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel))
            }else{
                //判断结束日期
                val str = currentDate.substring(0,4) + '-' + currentDate.substring(5,7) + '-' + infoModel.startDate?.substring(8,10)
                if (isCalendarStop(infoModel.repeatEndType ?: 0, str, infoModel.repeatEndDate ?: "")){
                    return map
                }
                map[getSchemeCalendar(currentDate.substring(0,4),currentDate.substring(5,7),infoModel.startDate?.substring(8,10).toString(),Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel)).toString()] = getSchemeCalendar(currentDate.substring(0,4),currentDate.substring(5,7),infoModel.startDate?.substring(8,10).toString(),Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel))
            }
        }
        return map
    }

    //每个月几号
    fun generateByMonth(infoModel: ScheduleInfoModel, currentDate: String, map: HashMap<String, Calendar>): HashMap<String, Calendar> {
        // Only the current year and month are taken from currentDate; the day always comes from
        // startDate.
        val year = currentDate.subSequence(0,4).toString()
        val month = currentDate.subSequence(5,7).toString()
        val sYear = infoModel.startDate.toString().subSequence(8,10)
        val startDay = sYear.toString().toInt()
        // Adds the start date's day of month to the current month, from the start month on. A day
        // the month lacks is not checked here.
        if (year + month < infoModel.startDate.toString().substring(0,4) + infoModel.startDate.toString().substring(5,7)){
            return map
        }
        // The key is the current year and month plus the start day, zero-padded. An existing entry
        // gets a type-0 scheme appended; otherwise a new Calendar is stored.
        if (map.containsKey(year + month + if (startDay<10)"0${startDay}" else startDay)){
            //判断结束日期
            val str = year + '-' + month + '-' + (if (startDay<10)"0${startDay}" else startDay) + '}'
            if (isCalendarStop(infoModel.repeatEndType ?: 0, str, infoModel.repeatEndDate ?: "")){
                return map
            }
            map[year + month + if (startDay<10)"0${startDay}" else startDay]?.addScheme(0,Color.parseColor("#0077FF"),infoModel.name,gson.toJson(infoModel))
        }else{
            //判断结束日期
            val str = year + '-' + month + '-' + (if (startDay<10)"0${startDay}" else startDay) + ")}"
            if (isCalendarStop(infoModel.repeatEndType ?: 0, str, infoModel.repeatEndDate ?: "")){
                return map
            }
            map[year + month + if (startDay<10)"0${startDay}" else startDay] = getSchemeCalendar(year + "-" + month + "-" + if (startDay<10)"0${startDay}" else startDay,Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel))
        }
        return map
    }

    //工作日（跳过周六周日）
    private fun generateByWeekend(infoModel: ScheduleInfoModel, currentDate: String, map: HashMap<String, Calendar>): HashMap<String, Calendar> {
        // Both dates become epoch milliseconds. startDate goes through conversionTime's default
        // pattern instead of the explicit "yyyy-MM-dd" used for currentDate.
        val l = DateTimeUtils.conversionTime(currentDate,"yyyy-MM-dd")
        val l1 = DateTimeUtils.conversionTime(infoModel.startDate.toString())

        val instance = java.util.Calendar.getInstance()
        instance.timeInMillis = l1

        var betweenDay:Long = 0
        // Only a currentDate after the start moves the anchor. The gap is rounded up to whole
        // days, e.g. start 2024-03-01 and current 2024-03-04 give 3. When isDay is not 1, a
        // currentDate on the same day as the start leaves the gap at 0.
        if (infoModel.isDay != null && infoModel.isDay == 1){
            if (l > l1){
                betweenDay = ceil((l - l1) / (1000.0 *60 *60 *24)).toLong()
            }
        }else{
            //没有跨天
            if (!DateTimeUtils.isSameDay(currentDate,infoModel.startDate.toString())){
                if (l1 < l){
                    betweenDay = ceil((l - l1) / (1000.0 *60 *60 *24)).toLong()
                }
            }
        }

        // If currentDate is not after the start, betweenDay stays 0 and the window begins at the
        // start date itself.
        instance.add(java.util.Calendar.DATE,betweenDay.toInt())

        // Seven consecutive days from the anchor, weekends skipped, so a call marks at most five
        // days.
        for ((index) in (0..6).withIndex()){
            //判断结束日期
            val dateStr = DateTimeUtils.conversion2Day(instance.timeInMillis)
            if (!isWeekend(dateStr)){
                OkrLogger.e(dateStr)
                // A stop returns at once, so weekdays after the end date in this window are not
                // added.
                if (isCalendarStop(infoModel.repeatEndType ?: 0, dateStr, infoModel.repeatEndDate ?: "")){
                    return map
                }
                if (map.containsKey(dateStr.replace("-", ""))){
                    map[dateStr.replace("-","")]?.addScheme(0,Color.parseColor("#0077FF"),infoModel.name,gson.toJson(infoModel))
                }else{
                    map[dateStr.replace("-","")] = getSchemeCalendar(dateStr ,Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel))
                }
            }
            instance.add(java.util.Calendar.DATE,1)
        }
        return map
    }

    //每天(interval = 0)，每周(interval = 6)，自定义按天(interval = 重复频率)，每 interval+1 天重复一次
    private fun generateByDay(infoModel: ScheduleInfoModel, currentDate: String, map: HashMap<String, Calendar>, interval: Int): HashMap<String, Calendar> {
        val l = DateTimeUtils.conversionTime(currentDate,"yyyy-MM-dd")
        val l1 = DateTimeUtils.conversionTime(infoModel.startDate.toString())
        val instance = java.util.Calendar.getInstance()
        instance.timeInMillis = l1

        var betweenDay:Long = 0
        if (infoModel.isDay != null && infoModel.isDay == 1){
            if (l > l1){
                // The count is in whole periods of interval+1 days, rounded up. Long arithmetic
                // matters here because 86,400,000 ms times 25 would already exceed the Int
                // maximum.
                betweenDay = ceil((l - l1).toDouble() / (1000L *60 *60 *24 *(interval+1))).toLong()
            }
        }else{
            //没有跨天
            if (!DateTimeUtils.isSameDay(currentDate,infoModel.startDate.toString())){
                if (l1 < l){
                    betweenDay = ceil((l - l1).toDouble() / (1000L *60 *60 *24 * (interval + 1))).toLong()
                }
            }
        }

        // Moving by whole periods keeps each date on the start date's cycle. Example: start 03-01,
        // current 03-10, interval 6: 9 / 7 rounds up to 2, and 2 × 7 = 14 days lands on 03-15, the
        // first weekly date on or after currentDate.
        instance.add(java.util.Calendar.DATE, (betweenDay * (interval + 1)).toInt())
        // The loop covers a 7-day window: interval 0 gives 7 dates, interval 2 gives 3 (offsets 0,
        // 3, 6), and interval 6 or more gives 1. Kotlin needs a positive step, so an interval
        // below 0 throws IllegalArgumentException.
        for (index in 0..6 step (interval+1)){
            //判断结束日期
            val dateStr = DateTimeUtils.conversion2Day(instance.timeInMillis)
            if (isCalendarStop(infoModel.repeatEndType ?: 0, dateStr, infoModel.repeatEndDate ?: "")){
                return map
            }
            if (map.containsKey(dateStr.replace("-",""))){
                map[dateStr.replace("-","")]?.addScheme(0,Color.parseColor("#0077FF"),infoModel.name,gson.toJson(infoModel))
            }else{
                map[dateStr.replace("-","")] = getSchemeCalendar(dateStr,Color.parseColor("#0077FF"),infoModel.name.toString(),gson.toJson(infoModel))
            }
            // The Calendar advances one period each pass; index only bounds the number of passes.
            instance.add(java.util.Calendar.DATE,interval + 1)
        }
        return map
    }

    /*
    *判断是否是周六周日
    *@param date 需要比较的时间 不能为空(null),需要正确的日期格式
    *@return boolean true:周末; false:不是周末
    */
    fun isWeekend(date: String) : Boolean{
        val cla = java.util.Calendar.getInstance()
        cla.time = Date(DateTimeUtils.conversion2Long(date,"yyyy-MM-dd"))
        // DAY_OF_WEEK 1 is Sunday and 7 is Saturday, the two values reported as weekend.
        if (cla.get(java.util.Calendar.DAY_OF_WEEK) == 1){
            return  true
        }else if (cla.get(java.util.Calendar.DAY_OF_WEEK) == 7){
            return  true
        }
        return false
    }

    //获取周几（1，2，3，4，5，6，7）
    fun getWeekDay(date: String): Int{
        val cla = java.util.Calendar.getInstance()
        cla.time = Date(DateTimeUtils.conversion2Long(date,"yyyy-MM-dd"))
        // This returns the raw DAY_OF_WEEK value with Sunday as 1; generateByIntervalWeek remaps
        // it to Monday as 1.
        return cla.get(java.util.Calendar.DAY_OF_WEEK)
    }
    //获取总周数
    fun getWeekNum(date: String): Int{
        val cla = java.util.Calendar.getInstance()
        cla.time = Date(DateTimeUtils.conversion2Long(date,"yyyy-MM-dd"))
        // WEEK_OF_YEAR from Calendar.getInstance follows the default locale's week rules and
        // restarts each year, so values from different years cannot be subtracted directly.
        return cla.get(java.util.Calendar.WEEK_OF_YEAR)
    }

    //获取两个日期之间相差多少天,x号-x号相隔多少天
    fun getDateInterval(startDate: String,selectedDate: String): Int{
        val startDate = startDate
        val substring = startDate.substring(0, 10)
        val s = DateTimeUtils.conversion2Long(substring, "yyyy-MM-dd")

        val selectedDate = selectedDate
        // A selectedDate earlier than startDate gives a negative result.
        val y = DateTimeUtils.conversion2Long(selectedDate, "yyyy-MM-dd")
        // Rounded to whole days, so a 23-hour day still counts. Only the first 10 characters of
        // startDate are used. Example: 2024-03-05 to 2024-03-08 gives 3.
        return Math.round((y - s) / (1000.0 * 60 * 60 * 24)).toInt()
    }

    /**
     * 日历开始日期比当前日期小的
     */
    fun isBeforeDate(firstDate: String, secDate: String): Boolean {
        // The clone only supplies a second Calendar instance; both are overwritten with the parsed
        // dates.
        val calendarInit = java.util.Calendar.getInstance()
        val calendarStart = calendarInit.clone() as java.util.Calendar
        calendarInit.time = Date(DateTimeUtils.conversion2Long(firstDate,"yyyy-MM-dd"))
        calendarStart.time = Date(DateTimeUtils.conversion2Long(secDate, "yyyy-MM-dd"))
        // The comparison is strict: equal dates give false, e.g. ("2024-03-05", "2024-03-05").
        return calendarInit.timeInMillis < calendarStart.timeInMillis
    }

    /**
     * 判断是否结束日期
     */
    fun isCalendarStop(type: Int,firstDate: String, secDate: String): Boolean {
        // Only repeatEndType 2 can stop. It is true when firstDate is on or after secDate, so the
        // end date itself is not marked: date 2024-03-10 with end 2024-03-10 gives true.
        return (type == 2 && !isBeforeDate(firstDate,secDate))
    }

    /**
     * Fills a Calendar for the date and attaches exactly one scheme. Type defaults to 0 for
     * schedules, and addTaskScheme passes 1. Non-digit parts throw NumberFormatException.
     */
    private fun getSchemeCalendar(year: String, month: String, day: String, color: Int, text: String, infoSchedule: String, type: Int = 0): Calendar {
        val calendar = Calendar()
        calendar.setYear(year.toInt())
        calendar.setMonth(month.toInt())
        calendar.setDay(day.toInt())
        calendar.setSchemeColor(color)
        calendar.scheme = text
        calendar.addScheme(type,color,text,infoSchedule)
        return calendar
    }

    /**
     * Positions 0-4, 5-7 and 8-10 require "yyyy-MM-dd" or longer; a shorter string throws
     * StringIndexOutOfBoundsException.
     */
    private fun getSchemeCalendar(date: String, color: Int, text: String, infoSchedule: String = "", type: Int = 0): Calendar {
        val calendar = Calendar()
        calendar.setYear(date.substring(0,4).toInt())
        calendar.setMonth(date.substring(5,7).toInt())
        calendar.setDay(date.substring(8,10).toInt())
        calendar.setSchemeColor(color)
        calendar.scheme = text
        calendar.addScheme(type,color,text,infoSchedule)
        return calendar
    }

    /**
     * Scheme type 1 marks a task, apart from schedules at type 0. currentDate must be
     * "yyyy-MM-dd", and the key is that string with its dashes removed.
     */
    fun addTaskScheme(infoModel: TaskInfoModel, currentDate: String, map: HashMap<String, Calendar>): HashMap<String, Calendar> {
        //1是任务
        if (map.containsKey(currentDate.replace("-", ""))){
            map[currentDate.replace("-","")]?.addScheme(1,Color.parseColor("#0077FF"),infoModel.title,gson.toJson(infoModel))
        }else{
            map[currentDate.replace("-","")] = getSchemeCalendar(currentDate ,Color.parseColor("#0077FF"),infoModel.title.toString(),gson.toJson(infoModel),1)
        }
        return map
    }
    /**
     * Only the start and end days are marked, never the days between. Dates are cut to their first
     * 10 characters, so any time part is dropped. When both dates are null or empty, the map is
     * returned unchanged.
     */
    fun getTaskRepeat(infoModel: TaskInfoModel, map: HashMap<String, Calendar>): HashMap<String, Calendar> {
        val startDate  = infoModel.startDate
        //开始日期不为空，结束日期为空
        if (!startDate.isNullOrEmpty() && infoModel.endDate.isNullOrEmpty()){
            val subStartDate = startDate.substring(0,10)
            addTaskScheme(infoModel,subStartDate,map)
            return map
        }
        //开始日期为空，结束日期不为空
        if (startDate.isNullOrEmpty() && !infoModel.endDate.isNullOrEmpty()){
            val substring = infoModel.endDate.toString().substring(0, 10)
            addTaskScheme(infoModel,substring,map)
            return map
        }
        if (!startDate.isNullOrEmpty() && !infoModel.endDate.isNullOrEmpty()){
            val startSub = startDate.substring(0,10)
            val endSub = infoModel.endDate!!.substring(0,10)

            addTaskScheme(infoModel,startSub,map)
            // When start and end fall on the same calendar day, the task is added once instead of
            // twice.
            if (startSub != endSub){
                addTaskScheme(infoModel,endSub,map)
            }
        }
        return map
    }

}
