/*
 * Replays one vehicle's recorded track on a Baidu map. The user sets a time range with tabs or
 * date pickers and chooses a vehicle in TraceFilterActivity; this screen reads that vehicle from
 * TRACE_CURRENT_VEHICLE. Confirming sends a VehicleHistoryDataRequest through TraceViewModel. When
 * historyData emits, the observer draws the start and end markers and the route, fits the camera,
 * stores the points and sizes the seek bar. Playback runs entirely through the seek bar: a
 * restarting CountDownTimer advances currentIndex and sets the progress, and the seek bar listener
 * moves the marker and info window.
 */
package com.smart.sanitationToilet.ui.monitor.trace

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.google.android.material.tabs.TabLayout
import com.jaeger.library.StatusBarUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.databinding.ActivityMonitorTraceBinding
import com.smart.sanitationToilet.model.AddressModel
import com.smart.sanitationToilet.model.monitor.request.VehicleHistoryDataRequest
import com.smart.sanitationToilet.model.monitor.response.TreeVehicle
import com.smart.sanitationToilet.model.monitor.response.VehicleHistoryDataResponse
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.ui.monitor.trace.filter.TraceFilterActivity
import com.smart.sanitationToilet.utils.CommonInitialUtils
import com.smart.sanitationToilet.utils.DateUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

//当前选中的车辆
var TRACE_CURRENT_VEHICLE: TreeVehicle? = null

class TraceActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMonitorTraceBinding
    private val mViewModel by viewModels<TraceViewModel>()
    private var mBaiduMap: BaiduMap? = null
    /**
     * Holds the single moving position marker, which is replaced on every progress change so only
     * one is on the map.
     */
    private var marker: Marker? = null
    /**
     * A short timer that restarts itself from onFinish to step playback; it is cancelled on pause,
     * stop, reset and at the last point.
     */
    private var timer: CountDownTimer? = null

    /**
     * Default camera target and zoom, used when the map opens and when setZoom receives no points.
     */
    private var centerPoint = LatLng(34.758308, 113.673025)
    private var initZoomLevel = 10f
    private var isPlay: Boolean = false
    /**
     * Index into vehiclePositionList of the point currently shown; the timer advances it and the
     * seek bar listener sets it to the progress.
     */
    var currentIndex: Int = 0
    private var loading: LoadingPopupView? = null

    /**
     * One request object is reused: each confirm rebuilds deviceIds and the times, and the reset
     * handlers set deviceIds back to null.
     */
    private var paramObject = VehicleHistoryDataRequest(null, "", "")
    private val mAdapter = AddressTimeLineAdapter()
    /**
     * Replaced only when a non-empty history arrives; seek bar progress indexes this list
     * directly.
     */
    var vehiclePositionList = arrayListOf<VehicleHistoryDataResponse>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMonitorTraceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setTransparent(this)
        CommonInitialUtils.initAnimation(window, this)
        CommonInitialUtils.backByFinish(binding.iconBack, binding.btnBack) { finish() }
        initViewBinding()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        // Runs again after returning from the filter screen, so both plate labels show the newly
        // chosen vehicle.
        if (TRACE_CURRENT_VEHICLE != null) {
            binding.plateNumber1.text = TRACE_CURRENT_VEHICLE?.label
            binding.plateNumber2.text = TRACE_CURRENT_VEHICLE?.label
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the global means the next time this screen opens, it starts with no vehicle
        // selected.
        TRACE_CURRENT_VEHICLE = null
        binding.btnSpeed.text = "慢速"
    }

    private fun initViewBinding() {
        binding.iconShowPlay.visibility = View.GONE
        // These defaults cover today; initEvent runs afterwards and selecting tab 1 there can
        // overwrite them with that tab's range.
        binding.startTime.text = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
        binding.currentStartTime.text = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
        binding.endTime.text = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
        binding.currentEndTime.text = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
        initRecyclerView()
        initMap()
        mViewModel.historyData.observe(this) {

            // The first and last entries give the timeline's start and end addresses; with a
            // single entry, both rows show the same address.
            val startAddress = it[0].position
            val endAddress = it[it.size - 1].position
            mAdapter.submitList(
                listOf(
                    AddressModel("起点", startAddress ?: ""),
                    AddressModel("终点", endAddress ?: "")
                )
            )

            // Entries missing either coordinate are skipped; bdGeometry y is the latitude and x
            // the longitude, and list[0] needs at least one kept point.
            val list = arrayListOf<LatLng>()
            for (entry in it) {
                val y = entry.bdGeometry?.y?.toDouble()
                val x = entry.bdGeometry?.x?.toDouble()
                if (y != null && x != null) {
                    list.add(LatLng(y, x))
                }
            }
            val startMarker: OverlayOptions = MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(R.drawable.icon_start_trace)
            ).position(list[0])
            val endMarker: OverlayOptions = MarkerOptions().icon(
                BitmapDescriptorFactory.fromResource(R.drawable.icon_end_trace)
            ).position(list[list.size - 1])
            // 0xAA4A7BFF is above Int.MAX_VALUE, so Kotlin types it as Long; toInt keeps the same
            // 32 bits as the ARGB colour.
            val routeLine: OverlayOptions =
                PolylineOptions().width(10).color(0xAA4A7BFF.toInt()).points(list)

            // Clearing first removes any earlier route, markers and moving marker before the new
            // track is drawn.
            mBaiduMap!!.clear()
            mBaiduMap!!.addOverlay(startMarker)
            mBaiduMap!!.addOverlay(endMarker)
            mBaiduMap!!.addOverlay(routeLine)

            //绘制完成后，更新中心点和缩放等级
            setZoom(list)

            // The seek bar's max is the last index, so with 120 entries the max is 119 and
            // progress i shows entry i.
            if (it.isNotEmpty()) {
                closeTimeWindow()
                showPlayWindow()
                vehiclePositionList = it
                //加载完成，设置滚轴长度
                binding.seekBar.max = it.size - 1
            }

        }

    }

    private fun initEvent() {
        initTabLayout()
        initTimePickerView()

        // Resets playback before opening the filter: it clears the map, blanks the timeline,
        // rewinds, stops the timer and swaps the panels, so a newly picked vehicle starts clean.
        binding.btnSearch.setOnClickListener {
            mBaiduMap!!.clear()
            mAdapter.submitList(listOf(AddressModel("起点", ""), AddressModel("终点", "")))
            binding.seekBar.progress = 0
            currentIndex = 0
            isPlay = false
            binding.btnPlay.setImageResource(R.drawable.icon_play_trace)
            timer?.cancel()
            closePlayWindow()
            showTimeWindow()
            binding.iconShowPlay.visibility = View.GONE
            paramObject.deviceIds = null
            CommonInitialUtils.jumpToActivity(this, this, TraceFilterActivity::class.java)
        }

        // Tapping the plate label performs the same reset as the search button.
        binding.plateNumber1.setOnClickListener {
            mBaiduMap!!.clear()
            mAdapter.submitList(listOf(AddressModel("起点", ""), AddressModel("终点", "")))
            binding.seekBar.progress = 0
            currentIndex = 0
            isPlay = false
            binding.btnPlay.setImageResource(R.drawable.icon_play_trace)
            timer?.cancel()
            closePlayWindow()
            showTimeWindow()
            binding.iconShowPlay.visibility = View.GONE
            paramObject.deviceIds = null
            CommonInitialUtils.jumpToActivity(this, this, TraceFilterActivity::class.java)
        }

        //查询轨迹回放，根据车提取内容
        loading = XPopup.Builder(this).asLoading("正在查询，请稍后...")
        // The loading popup is created once and reused; the view model dismisses it and re-enables
        // this button when the request ends.
        binding.btnConfirm.setOnClickListener {
            val list = arrayListOf<String>()
            val deviceId = TRACE_CURRENT_VEHICLE?.locationData?.deviceId
            if (deviceId != null) {
                list.add(deviceId)
            }
            paramObject.deviceIds = list
            paramObject.startTime = binding.startTime.text.toString()
            paramObject.endTime = binding.endTime.text.toString()

            // deviceIds is empty when no vehicle is chosen or the chosen one has no deviceId; in
            // that case the dialog offers to open the filter screen instead of querying.
            if (paramObject.deviceIds.isNullOrEmpty()) {
                XPopup.Builder(this)
                    .asConfirm("提示", "请先选择车辆", "", "确定", {
                        CommonInitialUtils.jumpToActivity(this, this, TraceFilterActivity::class.java)
                    }, {}, true).show()
            } else {
                // The play icon is shown before the request; the view model hides it again if the
                // request throws.
                binding.iconShowPlay.visibility = View.VISIBLE
                loading?.show()
                loading?.let { it1 ->
                    mViewModel.getHistoryData(
                        paramObject,
                        it1,
                        binding.btnConfirm,
                        this,
                        binding.iconShowPlay
                    )
                }
            }
        }

        //是否显示底部时间窗口
        binding.iconShowTime.setOnClickListener {
            // close*Window sets GONE only when its slide ends, so this check reflects the last
            // finished slide. iconFilter below toggles the same way.
            if (binding.cardTime.visibility == View.GONE) {
                closePlayWindow()
                showTimeWindow()
            } else {
                closeTimeWindow()
                closePlayWindow()
            }
        }
        binding.iconFilter.setOnClickListener {
            if (binding.cardTime.visibility == View.GONE) {
                closePlayWindow()
                showTimeWindow()
            } else {
                closeTimeWindow()
                closePlayWindow()
            }
        }

        //是否显示底部播放窗口
        binding.iconShowPlay.setOnClickListener {
            // Toggles the play panel; the time panel is closed in either branch, so the two panels
            // are never opened together by this toggle.
            if (binding.cardPlay.visibility == View.GONE) {
                closeTimeWindow()
                showPlayWindow()
            } else {
                closeTimeWindow()
                closePlayWindow()
            }
        }
        binding.imgBtn.setOnClickListener {
            if (binding.cardPlay.visibility == View.GONE) {
                closeTimeWindow()
                showPlayWindow()
            } else {
                closeTimeWindow()
                closePlayWindow()
            }
        }

        //关闭底部时间窗口
        binding.btnCloseTime.setOnClickListener {
            closePlayWindow()
            closeTimeWindow()
        }
        binding.btnCancel.setOnClickListener {
            closePlayWindow()
            closeTimeWindow()
        }

        //关闭底部图标播放窗口
        binding.btnClosePlay.setOnClickListener {
            closePlayWindow()
        }

        //停止后，清除坐标与显示的信息，关闭定时器
        binding.btnStop.setOnClickListener {
            // Performs the same reset as the search button but stays on this screen and shows the
            // time icon again.
            mBaiduMap!!.clear()
            mAdapter.submitList(listOf(AddressModel("起点", ""), AddressModel("终点", "")))
            binding.seekBar.progress = 0
            currentIndex = 0
            isPlay = false
            binding.btnPlay.setImageResource(R.drawable.icon_play_trace)
            timer?.cancel()
            closePlayWindow()
            showTimeWindow()
            binding.iconShowTime.visibility = View.VISIBLE
            binding.iconShowPlay.visibility = View.GONE

        }

        //播放暂停
        binding.btnPlay.setOnClickListener {
            LogUtils.v("当前节点：$currentIndex")
            // Pausing only cancels the timer, so currentIndex and the marker stay where they are
            // and play resumes from there.
            if (isPlay) {
                //暂停
                binding.iconShowTime.visibility = View.VISIBLE
                isPlay = false
                binding.btnPlay.setImageResource(R.drawable.icon_play_trace)
                timer?.cancel()
            } else {
                //播放
                binding.iconShowTime.visibility = View.GONE
                isPlay = true
                binding.btnPlay.setImageResource(R.drawable.icon_pause_trace)
                // If playback had reached the last point, play starts over from the first.
                if (currentIndex == vehiclePositionList.size - 1) {
                    currentIndex = 0
                }
                // null selects the 100 ms default step.
                initTimer(null)
            }
        }

        //调节播放频率
        binding.btnSpeed.setOnClickListener {
            val view: View = findViewById<TextView>(R.id.btnSpeed)
            // Shows the three speeds attached under the button; a choice rebuilds the timer with
            // that step, and the timer starts only if playback is running.
            XPopup.Builder(this)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .atView(view)
                .asAttachList(arrayOf("慢速", "正常", "快速"), intArrayOf(),
                    { _, text ->
                        when (text) {
                            "慢速" -> {
                                binding.btnSpeed.text = "慢速"
                                initTimer("慢速")
                            }
                            "正常" -> {
                                binding.btnSpeed.text = "正常"
                                initTimer("正常")
                            }
                            "快速" -> {
                                binding.btnSpeed.text = "快速"
                                initTimer("快速")
                            }
                        }
                    }, 0, 0
                ).show()
        }

        //seekbar拖动监听
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Fires both for progress set by the timer and for drags by the user, so both paths
            // share this drawing code.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                LogUtils.v("当前节点：$progress")
                LogUtils.v("总长度：${vehiclePositionList.size}")
                // Progress 0 is skipped, so the resets that rewind to 0 draw no marker or window.
                if (progress != 0) {
                    val current = vehiclePositionList[progress]
                    if (current.bdGeometry != null) {
                        val y = current.bdGeometry?.y!!.toDouble()
                        val x = current.bdGeometry?.x!!.toDouble()
                        val point = LatLng(y, x)
                        val view = LayoutInflater.from(applicationContext)
                            .inflate(R.layout.cell_monitor_trace_window_info, null)
                        view.findViewById<TextView>(R.id.plateNumber).text =
                            findViewById<TextView>(R.id.plateNumber1).text
                        view.findViewById<TextView>(R.id.speed).text = "${current.speed}km/h"
                        view.findViewById<TextView>(R.id.position).text = current.position

                        // The negative y offset lifts the info window above the point.
                        mBaiduMap!!.showInfoWindow(InfoWindow(view, point, -100))

                        // The previous marker is removed before the new one is drawn, so the map
                        // keeps one moving marker.
                        marker?.remove()
                        drawMarker(point)
                        findViewById<SeekBar>(R.id.seekBar).progress = progress
                        currentIndex = progress
                    }
                    // Reaching the last index stops playback; pressing play again rewinds to 0.
                    if (progress == vehiclePositionList.size - 1) {
                        isPlay = false
                        findViewById<ImageView>(R.id.btnPlay).setImageResource(R.drawable.icon_play_trace)
                        timer?.cancel()
                        LogUtils.v("定时已关闭")
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

    }

    private fun initMap() {
        mBaiduMap = binding.bmapView.map
        // Opens on the default target and zoom until a track is loaded.
        mBaiduMap!!.mapType = BaiduMap.MAP_TYPE_NORMAL
        mBaiduMap!!.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder().target(centerPoint).zoom(initZoomLevel).build()
            )
        )
    }

    /**
     * tab  标签切换，修改查询时间
     */
    private fun initTabLayout() {
        // Each tab writes the same range into both the visible fields and the current fields; only
        // startTime and endTime are read when confirming.
        binding.tabLayoutTime.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.text.toString()) {
                    "今天" -> {
                        binding.startTime.text = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
                        binding.currentStartTime.text = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 00:00:00")
                        binding.endTime.text = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
                        binding.currentEndTime.text = DateUtils.getCurrentTime(Date(), "yyyy-MM-dd 23:59:59")
                    }
                    "昨天" -> {
                        binding.startTime.text = DateUtils.getYesterday(Date(), "yyyy-MM-dd 00:00:00")
                        binding.currentStartTime.text = DateUtils.getYesterday(Date(), "yyyy-MM-dd 00:00:00")
                        binding.endTime.text = DateUtils.getYesterday(Date(), "yyyy-MM-dd 23:59:59")
                        binding.currentEndTime.text = DateUtils.getYesterday(Date(), "yyyy-MM-dd 23:59:59")
                    }
                    "前天" -> {
                        binding.startTime.text = DateUtils.getBeforeYesterday(Date(), "yyyy-MM-dd 00:00:00")
                        binding.currentStartTime.text = DateUtils.getBeforeYesterday(Date(), "yyyy-MM-dd 00:00:00")
                        binding.endTime.text = DateUtils.getBeforeYesterday(Date(), "yyyy-MM-dd 23:59:59")
                        binding.currentEndTime.text = DateUtils.getBeforeYesterday(Date(), "yyyy-MM-dd 23:59:59")
                    }
                    "前一小时" -> {
                        // The last-hour range ends at the current time instead of at the end of
                        // the day.
                        binding.startTime.text = DateUtils.getBeforeOneHour(Date())
                        binding.currentStartTime.text = DateUtils.getBeforeOneHour(Date())
                        binding.endTime.text = DateUtils.getCurrentTime(Date())
                        binding.currentEndTime.text = DateUtils.getCurrentTime(Date())
                    }

                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // This runs after the listener is added, so selecting tab 1 fills the time fields for that
        // tab.
        findViewById<TabLayout>(R.id.tabLayoutTime).getTabAt(1)?.select()
    }

    /**
     * 时间选择器，修改查询时间
     */
    private fun initTimePickerView() {
        // setType enables all six wheels (year through second) and isCyclic makes them wrap; the
        // result is formatted like the tab ranges so confirm can send it unchanged.
        binding.cellStart.setOnClickListener {
            TimePickerBuilder(
                this
            ) { date, _ ->
                binding.startTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                binding.currentStartTime.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
            }
                .isCyclic(true)
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .build()
                .show()
        }
        // The end picker mirrors the start picker but writes the end fields.
        binding.cellEnd.setOnClickListener {
            TimePickerBuilder(
                this
            ) { date, _ ->
                binding.endTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
                binding.currentEndTime.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
            }
                .isCyclic(true)
                .setType(booleanArrayOf(true, true, true, true, true, true))
                .build()
                .show()
        }
    }

    /**
     * 根据坐标描绘marker点
     */
    private fun drawMarker(point: LatLng) {
        val option = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_zxcl))
            .position(point)
        // addOverlay returns a general overlay; the cast keeps the Marker so the seek bar listener
        // can remove it later.
        marker = mBaiduMap!!.addOverlay(option) as Marker
    }

    //根据速度设定间隔时间，实时监听处理遍历过程
    private fun initTimer(speed: String?) {
        // The old timer is cancelled first so only one stepping loop is ever running.
        timer?.cancel()
        // null and unknown labels fall back to 100 ms.
        var effectiveTime = 100L
        when (speed) {
            "慢速" -> effectiveTime = 500L
            "正常" -> effectiveTime = 100L
            "快速" -> effectiveTime = 30L
        }
        // Only the total duration matters, since onTick is empty. With "快速", each 30 ms onFinish
        // advances one point and restarts, so 200 points take about 6 s.
        timer = object : CountDownTimer(effectiveTime, 100) {
            override fun onTick(millisUntilFinished: Long) { }
            override fun onFinish() {
                if (currentIndex < vehiclePositionList.size-1) {
                    currentIndex += 1
                    findViewById<SeekBar>(R.id.seekBar).progress = currentIndex
                    this.start()
                } else {
                    this.cancel()
                }
            }
        }
        // When playback is paused, the timer is built but not started; the next play calls
        // initTimer again.
        if (isPlay) timer?.start()
    }

    private fun setZoom(points: ArrayList<LatLng>) {

        // Fits the camera to the bounding box of the points. For longitudes 113.60 to 113.70 and
        // latitudes 34.70 to 34.80, the center becomes (34.75, 113.65).
        if (points.size > 0) {
            var maxLng = points[0].longitude
            var minLng = points[0].longitude
            var maxLat = points[0].latitude
            var minLat = points[0].latitude

            for (point in points) {
                // Points with a longitude of 0 or less do not widen the box.
                if (point.longitude > 0) {
                    if (point.longitude > maxLng) {
                        maxLng = point.longitude
                    }
                    if (point.longitude < minLng) {
                        minLng = point.longitude
                    }
                    if (point.latitude > maxLat) {
                        maxLat = point.latitude
                    }
                    if (point.latitude < minLat) {
                        minLat = point.latitude
                    }
                }
            }
            //设置中心点
            val center = LatLng((maxLat + minLat) / 2, (maxLng + minLng) / 2)

            //设置地图缩放级别
            val zoom = getZoom(maxLng, minLng, maxLat, minLat)
            mBaiduMap!!.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    MapStatus.Builder()
                        .target(center)
                        .zoom(zoom)
                        .build()
                )
            )

        } else {
            mBaiduMap!!.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    MapStatus.Builder().target(centerPoint).zoom(initZoomLevel).build()
                )
            )
        }
    }

    //根据distance重设缩放级别
    private fun getZoom(maxLng: Double, minLng: Double, maxLat: Double, minLat: Double): Float {
        val thresholds = listOf(
            "50", "100", "200", "500",
            "1000", "2000", "5000", "10000",
            "20000", "25000", "50000", "100000",
            "200000", "500000", "1000000", "2000000"
        )
        // DistanceUtil measures the box diagonal in metres.
        val distance = DistanceUtil.getDistance(LatLng(maxLat, maxLng), LatLng(minLat, minLng))
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.FLOOR
        // The FLOOR rounding cuts to two decimals, so 1234.567 becomes 1234.56.
        val flooredDistance = df.format(distance).toDouble()
        // Scans from index 15 downwards and returns 27 minus the first index whose threshold
        // exceeds the distance; for 3500 m, index 15's 2000000 already exceeds it, giving 12.
        // Distances of 2,000,000 m or more fall through to initZoomLevel.
        for (i in thresholds.indices.reversed()) {
            if (thresholds[i].toDouble() - flooredDistance > 0) {
                return (21 - i + 6).toFloat()
            }
        }
        return initZoomLevel
    }

    private fun closePlayWindow() {
        // Slides the panel down by its own height and sets it to GONE only when the slide ends.
        binding.cardPlay
            .animate()
            .translationY(binding.cardPlay.height.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.cardPlay.visibility = View.GONE
                }
            })
    }

    private fun showPlayWindow() {
        // Slides the panel back to its resting position and marks it VISIBLE when the slide ends.
        binding.cardPlay
            .animate()
            .translationY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.cardPlay.visibility = View.VISIBLE
                }
            })
    }

    private fun closeTimeWindow() {
        // Uses the same slide-down-then-GONE pattern as the play panel.
        binding.cardTime
            .animate()
            .translationY(binding.cardTime.height.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.cardTime.visibility = View.GONE
                }
            })
    }

    private fun showTimeWindow() {
        // Uses the same slide-up-then-VISIBLE pattern as the play panel.
        binding.cardTime
            .animate()
            .translationY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.cardTime.visibility = View.VISIBLE
                }
            })
    }

    private fun initRecyclerView() {
        // A vertical list that always shows the two timeline rows.
        binding.recyclerView.apply {
            adapter = mAdapter
            layoutManager =
                LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
        }
    }

}
