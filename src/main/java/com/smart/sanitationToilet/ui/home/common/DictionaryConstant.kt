/*
 * Holds shared lookup tables for the home screen: three mutable selected server addresses, three
 * maps that pair the same five server labels with API, H5 and video addresses, and two maps keyed
 * by the same fourteen function labels. Each label in functionPhoto has a matching key in
 * functionActivity, so one label gives a caller both an icon and a target class. Everything lives
 * in the companion object, so the values are shared across the process, and a change to a var is
 * seen by every later reader.
 */
package com.smart.sanitationToilet.ui.home.common

import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.net.serverAddress
import com.smart.sanitationToilet.ui.home.features.acc.AccReportActivity
import com.smart.sanitationToilet.ui.home.features.alarm.AlarmCenterActivity
import com.smart.sanitationToilet.ui.home.features.collecionevaluation.CollectionEvaluation
import com.smart.sanitationToilet.ui.home.features.garbagecan.GarbageCanActivity
import com.smart.sanitationToilet.ui.home.features.inspect.InspectActivity
import com.smart.sanitationToilet.ui.home.features.mileage.MileageReportActivity
import com.smart.sanitationToilet.ui.home.features.parking.ParkingReportActivity
import com.smart.sanitationToilet.ui.home.features.video.RealTimeVideoActivity
import com.smart.sanitationToilet.ui.monitor.MonitorFragment
import com.smart.sanitationToilet.ui.monitor.trace.TraceActivity
import kotlin.reflect.KClass

class DictionaryConstant {

    companion object {

        const val ALARM_TYPE = "alarm_type"

        /**
         * Mutable, and starts from the same string as the first entry of mapServer;
         * selectIpH5Server and selectVideoServer likewise start from the first entry of their own
         * maps.
         */
        var selectIpServer = "http://203.0.113.1:5000".serverAddress()

        var selectIpH5Server = "http://203.0.113.1:5001".serverAddress()

        var selectVideoServer = "http://203.0.113.6:80".serverAddress()

        /**
         * Each raw string goes through serverAddress() once, when the companion object is
         * initialised; the five labels are identical in all three server maps.
         */
        val mapServer = mapOf(
            "服务器一CS" to "http://203.0.113.1:5000",
            "服务器二HY" to  "http://203.0.113.2:6793",
            "服务器三SH" to "http://203.0.113.3:5001",
            "服务器四SR" to "http://203.0.113.4:5000",
            "服务器五FX" to "http://203.0.113.5:5000"
        ).mapValues { it.value.serverAddress() }

        val mapH5Server = mapOf(
            "服务器一CS" to "http://203.0.113.1:5001",
            "服务器二HY" to "http://203.0.113.2:5002",
            "服务器三SH" to "http://203.0.113.3:5002",
            "服务器四SR" to "http://203.0.113.4:5001",
            "服务器五FX" to "http://203.0.113.5:5001"
        ).mapValues { it.value.serverAddress() }

        /**
         * Four labels share one video address, so a lookup here does not tell those four servers
         * apart.
         */
        val mapVideoServer = mapOf(
            "服务器一CS" to "http://203.0.113.6:80",
            "服务器二HY" to "http://203.0.113.6:80",
            "服务器三SH" to "http://203.0.113.6:80",
            "服务器四SR" to "http://203.0.113.6:80",
            "服务器五FX" to "http://203.0.113.7:8088"
        ).mapValues { it.value.serverAddress() }

        val functionPhoto = mapOf(
            "实时定位" to R.drawable.home_icon_ssdw_cg,
            "历史轨迹" to R.drawable.home_icon_lsgj_cg,
            "停车报表" to R.drawable.home_icon_tcbb_cg,
            "报警中心" to R.drawable.home_icon_bjzx_cg,
            "里程报表" to R.drawable.home_icon_lcbb_cg,
            "实时视频" to R.drawable.home_icon_sssp_cg,
            "巡查考核" to R.drawable.home_icon_xckh,
            "ACC报表" to R.drawable.home_icon_acc_cg,
            "垃圾桶" to R.drawable.home_icon_ljtgl,
            "设备管理" to R.drawable.home_icon_sbgl,
            "打卡" to R.drawable.home_icon_dk,
            "补卡" to R.drawable.home_icon_bk,
            "扫码" to R.drawable.home_ic_sm,
            "收运考评" to R.drawable.home_icon_ljtgl
        )

        /**
         * Null marks a label with no class to open, so readers must check for null before using an
         * entry. The declared type is KClass<out Any>, so entries are not limited to one kind of
         * class.
         */
        val functionActivity: Map<String, KClass<out Any>?> = mapOf(
            "实时定位" to MonitorFragment::class,
            "历史轨迹" to TraceActivity::class,
            "停车报表" to ParkingReportActivity::class,
            "报警中心" to AlarmCenterActivity::class,
            "里程报表" to MileageReportActivity::class,
            "实时视频" to RealTimeVideoActivity::class,
            "巡查考核" to InspectActivity::class,
            "ACC报表" to AccReportActivity::class,
            "垃圾桶" to GarbageCanActivity::class,
            "设备管理" to null,
            "打卡" to null,
            "补卡" to null,
            "扫码" to null,
            "收运考评" to CollectionEvaluation::class
        )

    }
}
