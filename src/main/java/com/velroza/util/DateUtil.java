/*
 * Formats epoch millis and Date values as strings or numbers through Android's DateFormat in the
 * device's default time zone. It also derives tomorrow's time, and the current week's Monday and
 * Sunday, from a Calendar.
 */
package com.velroza.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateUtil {
    // 格式化时间 ss
    public static String formatSecond(long timeMillis) {
        return (String) DateFormat.format("ss", timeMillis);
    }

    // 格式化时间 mm:ss
    public static String formatMinute(long timeMillis) {
        return (String) DateFormat.format("mm:ss", timeMillis);
    }
    public static String formatDate(Date date) {
        // Android's DateFormat writes "kk" like "HH", the 0–23 hour, so midnight is written as 00.
        return (String) DateFormat.format("yyyyMMddkkmm", date);
    }
    // 格式化日期 yyyy-MM-dd
    public static String formatDateYMD(Date date) {
        return (String) DateFormat.format("yyyy-MM-dd", date);
    }

    /**
     * Takes epoch millis as a decimal string, and a non-numeric string throws
     * NumberFormatException. The MMdd text is parsed as a number, so 5 March gives "0305" and then
     * 305.
     */
    public static long formatDateMMdd(String date) {
        return Long.parseLong((String) DateFormat.format("MMdd", Long.parseLong(date)));
    }
    /**
     * Adds one calendar day rather than a fixed 86,400,000 ms, so the time of day is kept across
     * daylight-saving changes; the result is epoch millis.
     */
    public static long getTomorrowDate() {
        Date date = new Date();// 取时间
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        calendar.add(Calendar.DATE,1);//把日期往后增加一天.整数往后推,负数往前移动
        date=calendar.getTime(); //这个时间就是日期往后推一天的结果
        return date.getTime();
    }

    /**
     * Same as the String overload, but takes the millis directly, so 5 March again yields 305.
     */
    public static long formatDateMMdd(long date) {

        return Long.parseLong((String) DateFormat.format("MMdd", date));
    }
    public static String forDate(Date date) {
        return (String) DateFormat.format("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String formatDateyyMMdd(long date) {
        return (String) DateFormat.format("yyyy/MM/dd", date);
    }
    /**
     * 获取当前日期所在周的周一
     */
    public static String getMonday(){
        //获取当前日期
        Calendar cal =Calendar.getInstance();
        cal.setTime(new Date());
        //获取当前星期
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // DAY_OF_WEEK is 1 for Sunday, so week runs from 1 for Monday to 7 for Sunday. For
        // example, Wednesday gives 4-1=3 and the add below moves 1-3=-2 days to Monday, while
        // Sunday gives 7 and moves back six days.
        if(week == 0){
            week =7;
        }
        //当前日期减去当前所在星期
        cal.add(Calendar.DAY_OF_MONTH,1-week);
        //设置为周一
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
       // Prints only month and day, for example 03/02, using the default locale.
       return new SimpleDateFormat("MM/dd").format(cal.getTime());
    }

    public static String getSunday(){
        //获取当前日期
        Calendar cal =Calendar.getInstance();
        //获取当前星期
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // With the same 1-to-7 numbering, moving 7-week days reaches Sunday: Wednesday (3) moves
        // forward 4 days, and Sunday (7) stays put.
        if(week == 0){
            week =7;
        }
        //移到本周最后一天
        cal.add(Calendar.DAY_OF_MONTH,7-week);
        //设置为周日
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);

        return new SimpleDateFormat("MM/dd").format(cal.getTime());
    }

}
