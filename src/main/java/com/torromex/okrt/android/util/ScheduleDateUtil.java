/*
 * Computes reminder times for scheduled tasks. getScheduleReminddate first applies the offset
 * chosen by isCalendarTime and remindTimeType to the task time through getRemindDate. If that
 * moment has already passed, getRepeatDays moves the task time to its next occurrence after the
 * current clock under the repeat rule, and the offset is applied again. The getDateBy helpers step
 * a Calendar forward until it lies strictly after System.currentTimeMillis(), so their results
 * depend on the clock at call time.
 */
package com.torromex.okrt.android.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ScheduleDateUtil {

    /**
     * Seconds-first fields with a literal '?' before the year, giving a cron-style string; for
     * example 9:30:00 on the 5th of March gives 00 30 09 05 03 ? followed by the year.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("ss mm HH dd MM ? yyyy");

    public static String formatDateByPattern(Date date) {
        if (date!=null) {
            String dateString = sdf.format(date);
            return dateString;
        }
        return null;
    }

    private static SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public static String formateDate(Date date) {
        return simpleDateFormat.format(date);
    }


    /**
     * 设置默认提醒时间
     */
    public static Date getScheduleReminddate(Date taskTime, Integer isCalendarTime, Integer remindCycleType, Integer remindInterval, Integer remindIntervalUnit, String remindWeek, Integer remindTimeType) {
        // Example: a daily task yesterday at 10:00 with a 15-minute offset reminds yesterday at
        // 9:45, which is past. At 11:00 today getRepeatDays returns tomorrow 10:00, so the
        // reminder becomes tomorrow 9:45.
        Date Reminddate = getRemindDate( taskTime, isCalendarTime, remindTimeType);

        Date remindTime;
        // Null means no reminder (isCalendarTime 0 or an unknown code); null from getRepeatDays
        // means the task does not repeat.
        if(Reminddate==null){
            return null;
        } else if ((Reminddate.getTime() < System.currentTimeMillis())) {
             remindTime = getRepeatDays(taskTime, remindCycleType, remindInterval, remindIntervalUnit, remindWeek);
                if(remindTime==null){
                    return null;
                }
                else{
            Date date = getRemindDate(remindTime,isCalendarTime,remindTimeType);
            return date;
        }
        }
        return Reminddate;
    }

    /**
     * 任务提醒时间推算方法
     */
    public static Date getRemindDate(Date taskTime, Integer isCalendarTime, Integer remindTimeType) {
        Date date = null;
        // Code 0 turns the reminder off. Every Integer argument here is unboxed, so each must be
        // non-null.
        if(isCalendarTime == 0){
            return date;
        }
        // With remindTimeType 0 the reminder comes before the task time: codes 1 to 6 mean at the
        // time, 5, 15 or 30 minutes before, 1 hour before, or 1 day before. Other codes leave
        // null.
        if(remindTimeType == 0){
            if(isCalendarTime == 1){
                date = taskTime;
            }else if(isCalendarTime == 2){
                date = dateCalculation(taskTime, 1,5);
            }else if(isCalendarTime ==3){
                date = dateCalculation(taskTime, 1,15);
            }else if(isCalendarTime == 4){
                date = dateCalculation(taskTime, 1,30);
            }else if(isCalendarTime == 5){
                date = dateCalculation(taskTime, 2,1);
            }else if(isCalendarTime == 6){
                date = dateCalculation(taskTime, 3,1);
            }
        }else{
            // Otherwise the reminder falls on a whole day at 9:00: code 1 is the same day, and
            // codes 2, 3 and 4 are one, two and seven days earlier.
            if(isCalendarTime == 1){
                date =  dateSetDayAndHours(taskTime,null,9);
            }else if(isCalendarTime == 2){
                date =  dateSetDayAndHours(taskTime,-1,9);
            }else if(isCalendarTime ==3){
                date =  dateSetDayAndHours(taskTime,-2,9);
            }else if(isCalendarTime == 4){
                date =  dateSetDayAndHours(taskTime,-7,9);
            }
        }
        return date;
    }


    /**
     * 日期加减天数，整点时间,天数
     */
    public static Date dateSetDayAndHours(Date date, Integer day,Integer hours){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The day offset is added first, so month and year boundaries roll over; for example the
        // 3rd of January with -7 becomes the 27th of December of the year before.
        if(day!=null){
            calendar.add(Calendar.DAY_OF_YEAR, day);//整数往后推,负数往前移动
        }
        if(hours!=null){
            // Sets only the hour of day and the minute; the seconds and milliseconds of the input
            // are kept.
            calendar.set(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DATE) ,hours,0);//设为当天的整点
        }
        return calendar.getTime();

    }

    /**
     * 从日期中往前加减时间计算
     * @param date --时间
     */
    public static Date dateCalculation(Date date, Integer timeUnit, int quantity){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Unit 1 subtracts minutes, unit 2 hours, and any other value days; for example 10:00 with
        // unit 1 and quantity 15 gives 9:45.
        if(timeUnit == 1){
            calendar.add(Calendar.MINUTE, -quantity);//把日期往前减少分钟
        }else if(timeUnit == 2){
            calendar.add(Calendar.HOUR, -quantity);//把日期往前减少小时
        }else{
            calendar.add(Calendar.DAY_OF_YEAR, -quantity);//把日期往前减少天
        }
        return calendar.getTime();
    }


    /**
     * 日历计算天数
     */
    public static Date getRepeatDays(Date now,Integer remindCycleType,Integer remindInterval,Integer remindIntervalUnit,String remindWeek){
        Date remindTime = null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        // Cycle 0, an unknown custom unit and any cycle type outside 0 to 6 all give null.
        // remindWeek is the comma-separated day list used by the custom weekly and monthly rules.
        if(remindCycleType==0){
          //不循环提醒
        }else if(remindCycleType==1){
          remindTime =getDateByEveryDay(now);
         //天提醒
        }else if(remindCycleType==2){
            //周提醒
            remindTime =getDateByEveryWeek(now);
        }else if(remindCycleType==3){
            //每月第几天提醒
            remindTime =getDateByEveryMonth(now);
        }else if(remindCycleType==4){
            //每年这一天提醒
            remindTime =getDateByEveryYear(now);
        }else if(remindCycleType==5){
            //工作日提醒
            remindTime =getDateByWeekdays(now);
        }else if(remindCycleType==6){
            //自定义
            if(remindIntervalUnit==1){
                //自定义按天
                remindTime =getDateByEveryDayInterval(now,remindInterval);
            }
            else if(remindIntervalUnit==2){
                //自定义按周
                remindTime =getDateByEveryWeekByInterval(now,remindInterval,remindWeek);
            }
            else if(remindIntervalUnit==3){
                //自定义按月
                remindTime =getDateByEveryMonthByInterval(now,remindInterval,remindWeek);
            }
        }else {
            return null;
        }
        return remindTime;
    }


    /**
     * 获得天
     */
    public static Integer getDayToInteger(Date date){
        Integer day;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        return day;
    }

    /**
     * Compares only the month field, so March of two different years counts as equal.
     */
    public static boolean isMonthEqu(Date date1,Date date2){
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        if(calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH)){
            return true;
        }
        return false;
    }

    //每天期
    public static Date getDateByEveryDay(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The do-while always adds at least one day, even when the start is already in the future,
        // then keeps adding until the result is after now. Example: start Monday 10:00, now
        // Wednesday 12:00, result Thursday 10:00.
        do {
            calendar.add(Calendar.DAY_OF_YEAR,1);
        }
        while (calendar.getTime().getTime() <= System.currentTimeMillis());
        return calendar.getTime();
    }

    //每周期
    public static Date getDateByEveryWeek(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        do {
            calendar.add(Calendar.DAY_OF_YEAR,7);
        }
        while (calendar.getTime().getTime() <= System.currentTimeMillis());
        return calendar.getTime();
    }

    //每月第几天
    public static Date getDateByEveryMonth(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        //第几天
        Integer day = calendar.get(Calendar.DAY_OF_MONTH);
        Integer month = calendar.get(Calendar.MONTH);
        Integer year = calendar.get(Calendar.YEAR);
        // Starts with the date's own month, which is returned unchanged if it is already in the
        // future. The lenient Calendar carries months past 11 into the next year. A day that
        // overflows a short month fails the equality check, so day 31 skips to the next 31-day
        // month.
        for (int i = month;;i++){
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.MONTH,i);
            calendar.set(Calendar.DAY_OF_MONTH,day);
            if(day==calendar.get(Calendar.DAY_OF_MONTH)&&calendar.getTime().getTime() > System.currentTimeMillis()){
                return calendar.getTime();
            }
        }


    }

    //每年期
    public static Date getDateByEveryYear(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Integer day = calendar.get(Calendar.DAY_OF_MONTH);
        Integer month = calendar.get(Calendar.MONTH);
        Integer year = calendar.get(Calendar.YEAR);
        // Starts one year later. The month and day check skips years where the date does not
        // exist, so 29 February moves on to the next leap year.
        for (int i = year + 1;; i++) {
            calendar.set(Calendar.YEAR, i);
            calendar.set(Calendar.MONTH,month);
            calendar.set(Calendar.DAY_OF_MONTH,day);
            if (month == calendar.get(Calendar.MONTH) && day == calendar.get(Calendar.DAY_OF_MONTH) && calendar.getTime().getTime() > System.currentTimeMillis())
            {
                return calendar.getTime();
            }

        }

    }

    //每周工作日
    public static Date getDateByWeekdays(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        do {
        // DAY_OF_WEEK 6 is Friday and 7 is Saturday, and both jump to Monday. Every other day,
        // Sunday included, advances by one day.
        if(calendar.get(Calendar.DAY_OF_WEEK) == 6){ //周五+3得到下一周的周一
            calendar.add(Calendar.DAY_OF_YEAR,3);
        }else if(calendar.get(Calendar.DAY_OF_WEEK) == 7){
            calendar.add(Calendar.DAY_OF_YEAR,2);
        }else  {
            calendar.add(Calendar.DAY_OF_YEAR,1);
        }
        }
        while (calendar.getTime().getTime() <= System.currentTimeMillis());
        return calendar.getTime();
    }

    //自定义天数
    public static Date getDateByEveryDayInterval(Date date,int remindInterval){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        do {
        // remindInterval must be positive for the loop to get past the current time; for example
        // interval 3 from the 1st tries the 4th, then the 7th, and so on.
        calendar.add(Calendar.DAY_OF_MONTH,remindInterval);
        }
        while (calendar.getTime().getTime() <= System.currentTimeMillis());
        return calendar.getTime();
    }

    //自定义周
    public static Date getDateByEveryWeekByInterval(Date date, int remindInterval, String week) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // week holds comma-separated Calendar day numbers, from 1 for Sunday to 7 for Saturday; a
        // non-numeric entry throws NumberFormatException.
        List<String> strs = Arrays.asList(week.split(","));
        List<Integer> ints = new ArrayList<>();
        for (int i = 0; i < strs.size(); i++) {
            ints.add(Integer.parseInt(strs.get(i)));
        }
        Integer today = calendar.get(Calendar.DAY_OF_WEEK);
        Integer min = Collections.min(ints);
        do {
            // Listed days are tried in list order, and the calendar only moves forward within the
            // current week; the first candidate after now is returned. Example: start Wednesday
            // 10:00, days 2,6, now Wednesday 11:00: Monday is skipped and Friday 10:00 is
            // returned.
            for(Integer data:ints){
                    if(calendar.get(Calendar.DAY_OF_WEEK)<data){
                        calendar.set(Calendar.DAY_OF_WEEK,data);
                    }
                if(calendar.getTime().getTime() > System.currentTimeMillis()){
                    return calendar.getTime();
                }
            }
            if(calendar.getTime().getTime() > System.currentTimeMillis()){
                return calendar.getTime();
            }else {
                // No listed day in this week is after now, so the calendar jumps to the earliest
                // listed day and advances remindInterval weeks.
                calendar.set(Calendar.DAY_OF_WEEK,min);
                calendar.add(Calendar.WEEK_OF_YEAR, remindInterval);
            }

        }
        while (calendar.getTime().getTime() <= System.currentTimeMillis());
        return calendar.getTime();
    }

    //自定义月
    public static Date getDateByEveryMonthByInterval(Date date, int remindInterval, String month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        List<String> strs = Arrays.asList(month.split(","));
        List<Integer> ints = new ArrayList<>();
        for (int i = 0; i < strs.size(); i++) {
            ints.add(Integer.parseInt(strs.get(i)));
        }
        Integer today = calendar.get(Calendar.DAY_OF_MONTH);
        Integer min = Collections.min(ints);
        do {
            for(Integer data:ints){
                // Listed days beyond the current month's length are skipped, such as 31 in April.
                if(calendar.get(Calendar.DAY_OF_MONTH)<data&&data<=calendar.getActualMaximum(Calendar.DAY_OF_MONTH)){
                    calendar.set(Calendar.DAY_OF_MONTH,data);
                }
                if(calendar.getTime().getTime() > System.currentTimeMillis()){
                    return calendar.getTime();
                }
            }
            if(calendar.getTime().getTime() > System.currentTimeMillis()){
                return calendar.getTime();
            }else {
                // No candidate in this month, so the calendar moves to the smallest listed day and
                // advances remindInterval months. Example: start on the 20th, days 5,31, interval
                // 1, now the 21st of a 30-day month: 31 is skipped, so the 5th of the next month
                // is returned.
                calendar.set(Calendar.DAY_OF_MONTH,min);
                calendar.add(Calendar.MONTH, remindInterval);
            }

        }
        while (calendar.getTime().getTime() <= System.currentTimeMillis());
        return calendar.getTime();
    }


}
