package com.smart.sanitationToilet.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 时间工具类
 */
object DateUtils {
    /**返回当前时间*/
    fun Date.getCurrentTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        return SimpleDateFormat(pattern).format(ca.time)
    }

    fun Date.getBeforeOneWeek(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        val sdf = SimpleDateFormat(pattern)
        ca.add(Calendar.DATE, -6)
        return sdf.format(ca.time)
    }

    fun Date.getBeforeOneDay(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        val sdf = SimpleDateFormat(pattern)
        ca.add(Calendar.DATE, -1)
        return sdf.format(ca.time)
    }

    fun Date.getBeforeOneHour(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        val sdf = SimpleDateFormat(pattern)
        ca.add(Calendar.HOUR, -1)
        return sdf.format(ca.time)
    }

    fun Date.getYesterday(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        val sdf = SimpleDateFormat(pattern)
        ca.add(Calendar.DATE, -1)
        return sdf.format(ca.time)
    }

    fun Date.getBeforeYesterday(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val ca = Calendar.getInstance()
        val sdf = SimpleDateFormat(pattern)
        ca.add(Calendar.DATE, -2)
        return sdf.format(ca.time)
    }

}
