/*
 * Formats millisecond durations as clock strings and converts UTC timestamps into epoch seconds.
 */
package com.torromex.okrt.android.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

/*
时间的格式化类
 */
public class TimeFormater {
    //将毫秒格式化为时间格式（00：00：00）
    public static String formatMs(long ms){

        //获取秒
        int second=(int)(ms/1000)%60;
        //获取分钟
        int minute=(int)(ms/1000)/60%60;
        //获取小时
        int hour=(int)(ms/1000)/3600;

        /**
         * 字符串缓冲区（StringBuilder）
         * 跟String生成的字符串类似，
         * 但是字符串缓冲区生成的字符串可以方便的插入，修改，删除
         */
        StringBuilder formatTimer = new StringBuilder("");

        /**
         * 开始判断每部分数值的位数
         */
        if(hour > 9){//位数大于9(即两位整数型) 直接拼接
            // Hours are written only when nonzero and never wrap, so 3725000 ms gives 01:02:05,
            // 65000 ms gives 01:05, and 360000000 ms gives 100:00:00.
            formatTimer.append(hour).append(":");
        }else if(hour > 0){//位数大于0小于9(即一位整数型) 需要在前面加上0
            formatTimer.append("0").append(hour).append(":");
        }
        // Minutes and seconds always take two digits, with 00 for zero.
        if(minute > 9){
            formatTimer.append(minute).append(":");
        }else if(minute > 0){
            formatTimer.append("0").append(minute).append(":");
        }else {
            formatTimer.append("00").append(":");
        }
        if(second > 9){
            formatTimer.append(second);
        }else if(second > 0){
            formatTimer.append("0").append(second);
        }else {
            formatTimer.append("00");
        }
        return formatTimer.toString();
    }


    public static long getExpirationInGMTFormat(String expiration){
        try {
            // Request contains time in GMT format. so converting it to seconds
            // since epoch
            SimpleDateFormat simpleDateFormat =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The string is read as UTC, so the Unix epoch plus one minute, written in this
            // format, gives 60.
            long expTimeInMilli = simpleDateFormat.parse(expiration).getTime();
            long expTimeInSecond = expTimeInMilli/1000;
            return expTimeInSecond;
        }catch (ParseException e){
            e.printStackTrace();
        }
        // On a parse failure the stack trace is printed and the result is
        // DateUtil.getFixedSkewedTimeMillis() in seconds plus 30.
        return (DateUtil.getFixedSkewedTimeMillis()/1000) + 30;
    }
}
