/*
 * Formats times relative to the moment of the call as strings in the given SimpleDateFormat
 * pattern. Each function takes a fresh Calendar at the current time, steps it back by a fixed
 * amount and formats it. None of them reads the date argument.
 */
package com.smart.sanitationToilet.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间工具类
 */
object DateUtils {
    /**返回当前时间*/
    fun getCurrentTime(date: Date, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        return SimpleDateFormat(pattern).format(ca.time)
    }

    fun getBeforeOneWeek(date: Date, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        // SimpleDateFormat here uses the default locale and time zone.
        val sdf = SimpleDateFormat(pattern)
        // Going back 6 days rather than 7 makes today plus six earlier days a seven-day span.
        // Called on the 10th, it returns the 4th at the current clock time.
        ca.add(Calendar.DATE, -6)
        return sdf.format(ca.time)
    }

    fun getBeforeOneDay(date: Date, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        val sdf = SimpleDateFormat(pattern)
        ca.add(Calendar.DATE, -1)
        return sdf.format(ca.time)
    }

    fun getBeforeOneHour(date: Date, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        val sdf = SimpleDateFormat(pattern)
        // add rolls across noon and midnight, so 00:30 becomes 23:30 of the previous day.
        ca.add(Calendar.HOUR, -1)
        return sdf.format(ca.time)
    }

    fun getYesterday(date: Date, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        val sdf = SimpleDateFormat(pattern)
        // This gives the same result as getBeforeOneDay: one calendar day back at the same clock
        // time.
        ca.add(Calendar.DATE, -1)
        return sdf.format(ca.time)
    }

    fun getBeforeYesterday(date: Date, pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        val sdf = SimpleDateFormat(pattern)
        ca.add(Calendar.DATE, -2)
        return sdf.format(ca.time)
    }

}
