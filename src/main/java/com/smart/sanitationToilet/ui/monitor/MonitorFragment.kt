/*
 * Shows the monitored vehicles, personnel or facilities as clustered markers on a Baidu map, with
 * one tab per object type, type filters, previous/next stepping and an info window for the focused
 * object. initData asks MonitorViewModel for the department tree of the selected type. The
 * treeByDeptVehicle observer keeps the leaf nodes that have coordinates, builds the VehicleItem
 * markers and VEHICLE_LIST_MONITOR, and calls loadDataToMap, which clusters the markers, fits the
 * view through setZoom and getZoom, and reopens the focused object. The map controller, object
 * list, index, type and flags are top-level variables, so other screens can read and set them. A
 * 30-second timer, started in onStart and cancelled in onStop, clears the map and re-requests the
 * data on each cycle.
 */
package com.smart.sanitationToilet.ui.monitor

import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.mapapi.clusterutil.clustering.ClusterItem
import com.baidu.mapapi.clusterutil.clustering.ClusterManager
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapPoi
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.databinding.FragmentMonitorBinding
import com.smart.sanitationToilet.model.login.ChildrenData
import com.smart.sanitationToilet.model.monitor.request.TreeFacilityRequest
import com.smart.sanitationToilet.model.monitor.request.TreePersonnelRequest
import com.smart.sanitationToilet.model.monitor.request.TreeVehicleRequest
import com.smart.sanitationToilet.model.monitor.response.TreeVehicle
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.ui.home.common.PermissionsConstant
import com.smart.sanitationToilet.ui.monitor.filter.FilterActivity
import com.smart.sanitationToilet.ui.monitor.trace.TRACE_CURRENT_VEHICLE
import com.smart.sanitationToilet.ui.monitor.trace.TraceActivity
import com.smart.sanitationToilet.ui.monitor.video.VIDEO_CURRENT_VEHICLE
import com.smart.sanitationToilet.ui.monitor.video.VideoActivity
import com.smart.sanitationToilet.utils.CommonInitialUtils
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Set in initMap and nulled in onDestroy, so every lifecycle call on it goes through ?.
 */
var bmapView: MapView? = null
/**
 * Set in initMap and never reset. Code here dereferences it with !!, so initMap must run before
 * any other method touches the map.
 */
var mBaiduMapMonitor: BaiduMap? = null

/**
 * 当前在监控界面中存储的车辆列表
 */
var VEHICLE_LIST_MONITOR: MutableList<TreeVehicle> = arrayListOf()
//点击的车辆的索引
var MONITOR_CURRENTINDEX: Int = 0
//所选对象类型
var SELECT_OBJECT_TYPE: Int = 1
/**
 * 搜索标记点，正在搜索时为true
 */
var IS_SEARCH = false
//是否显示详情气泡框
var IS_SHOW_WINDOW = false
//拥有权限的权限列表
var JIAN_KONG_PERMISSION_LIST: List<ChildrenData> = arrayListOf()
//权限名称和权限对象的映射
var MONITOR_PERMISSION_MAP = mapOf<String?, ChildrenData>()

/**
 * Overloads the constructor name for Float arguments, so that the Float bdGeometry fields (y as
 * latitude, x as longitude) can be passed directly; they are widened to Double.
 */
private fun LatLng(latitude: Float, longitude: Float) = LatLng(latitude.toDouble(), longitude.toDouble())

/**
 * Lifecycle order matters: onCreateView inflates the binding before any init call reads it,
 * onStart and onStop own the refresh timer, and onDestroy releases the location client and the map
 * view.
 */
class MonitorFragment : Fragment(){

    private var _binding: FragmentMonitorBinding? = null
    // _binding is never reset to null in this class, so this !! holds from onCreateView onward.
    private val binding get() = _binding!!

    // Scoped to this fragment. It exposes the request methods and the LiveData that the observers
    // in getObjectTypeList and initData read.
    private val mViewModel by viewModels<MonitorViewModel>()

    // initLocation replaces this client on each call, and onDestroy stops it.
    var mLocationClient: LocationClient? = null

    // Recreated on each onStart by timerLodingData and cancelled in onStop.
    private var timer: CountDownTimer? = null
    //是否已定位到选中的对象
    private var isView = false

    //撒点数据
    private var centerPoint = LatLng(34.758308, 113.673025) //河南郑州省体育中心
    // targetingObject updates it to the last focused object. The filter buttons and the timed
    // refresh fly back to it.
    private var activeCenterPoint = centerPoint //即将要移过去的中心点
    // Rebuilt from each tree response or from VEHICLE_LIST_MONITOR. Only non-null items are added,
    // which setZoom relies on when it uses !!.
    var vehicleItemList = ArrayList<VehicleItem?>()
    // loadDataToMap reads it back from the map, showWindowInfo resets it to 21, and
    // targetingObject zooms to it.
    var viewZoom = 21.0f //设置地图的缩放比例
    // setZoom overwrites it with getZoom's result. It is the zoom used by the filter buttons and
    // by the empty-list fallback.
    private var initZoomLevel = 10.0f //初始化地图缩放比例
    // The last info window shown. A map click hides it.
    private var mInfoWindow: InfoWindow? = null

    // Picks the arrow icon of the active tab: true shows the down icon, false the up icon. Every
    // tab click resets it to true.
    private var openSelect = true

    //列表查询参数
    var vehicleMap: Map<String?, String?>? = null  //车辆类型
    // Each map is built by associate, which keeps insertion order, so the dialog's label array has
    // the same order on every call while the map is unchanged.
    var personnelMap: Map<String?, String?>? = null //人员岗位
    var facilityMap: Map<String?, String?>? = null //设施类型
    // The stored indices point into that label array. popupView sets them back to checked, so they
    // must stay below the number of labels.
    var vehicleSelect = arrayListOf<Int>() //车辆类型选择过得下标记录
    var personnelSelect = arrayListOf<Int>() //人员岗位选择过得下标记录
    var facilitySelect = arrayListOf<Int>() //设施类型选择过得下标记录
    // Passed to the ViewModel on every request. popupView writes the type filter field: null after
    // a reset, a possibly empty list after a confirm.
    var vehicleParamObjectForTable: TreeVehicleRequest = TreeVehicleRequest("", null, "")
    var personnelParamObjectForTable: TreePersonnelRequest = TreePersonnelRequest("", null, null)
    var facilityParamObjectForTable: TreeFacilityRequest = TreeFacilityRequest("", null, "")

    // Becomes true after the first timer cycle. Together with isView, it makes loadDataToMap fly
    // back to the focused object after a timed refresh.
    var timerIsStart = false

    // The binding is inflated first because initMap and initEvent read it. The type lists are
    // fetched once here, because getObjectTypeList only requests a map that is still null.
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMonitorBinding.inflate(inflater, container, false)
        initMap()
        initEvent()
        initData()
        getObjectTypeList()
        return binding.root
    }
    // Runs initMap and initEvent a second time. initLocation stops the earlier client before
    // creating a new one, and each setOnClickListener call replaces the listener set before.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initMap()
        initEvent()
    }

    // Each time the fragment becomes visible, a fresh 30-second refresh cycle starts.
    override fun onStart() {
        super.onStart()
        timerLodingData()
    }

    // When returning from a search or while a window was open, redrawing runs loadDataToMap, which
    // reopens the object at MONITOR_CURRENTINDEX.
    override fun onResume() {
        bmapView?.onResume()
        super.onResume()
        //在onresume方法中再次重新进行图标绘制操作
        if (IS_SEARCH || IS_SHOW_WINDOW){
            loadDataToMap(initZoomLevel)
        }
    }

    override fun onPause() {
        bmapView?.onPause()
        super.onPause()
    }

    // The shared map controller stays assigned after the view is destroyed. Only the view
    // reference is cleared.
    override fun onDestroy() {
        //退出时销毁定位
        mLocationClient?.stop()
        //关闭图层定位
        mBaiduMapMonitor!!.isMyLocationEnabled = false
        bmapView?.onDestroy()
        bmapView = null
        super.onDestroy()
    }

    // No refresh runs while the fragment is hidden. onStart creates a new timer.
    override fun onStop() {
        super.onStop()
        timer?.cancel()

    }

    // The countdown lasts 30000 ms and ticks every second, but onTick does nothing. Only onFinish
    // acts, and it restarts the same timer, so a request goes out every 30 seconds until onStop
    // cancels it. The response comes back through the treeByDeptVehicle observer registered in
    // initData.
    private fun timerLodingData(){
        val effectiveTime = 30000L
        timer = object : CountDownTimer(effectiveTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                //联网请求
                timerIsStart=true
                // The list, the items and the overlays are cleared before the request, so the
                // markers disappear until the response is drawn.
                VEHICLE_LIST_MONITOR.clear()
                vehicleItemList.clear()
                mBaiduMapMonitor!!.clear()
                when (SELECT_OBJECT_TYPE) {
                    1 -> {
                        // Uses the filter object the dialog last wrote for this type, so a refresh
                        // keeps the current filter.
                        mViewModel.getDeptTreeVehicleList(vehicleParamObjectForTable)
                    }
                    2 -> {
                        mViewModel.getDeptTreePersonnelList(personnelParamObjectForTable)
                    }
                    3 -> {
                        mViewModel.getDeptTreeFacilityList(facilityParamObjectForTable)
                    }
                    else -> {
                        LogUtils.e("错误监控对象类型！")
                    }
                }
                // Restarts this same timer for another 30 seconds.
                this.start()
            }
        }
        timer?.start()
    }


    /**
     * 地图初始化
     */
    private fun initMap() {
        //获取地图控制器
        mBaiduMapMonitor = binding?.bmapView?.map
        // Sets the shared map controller and view used everywhere else, centers on centerPoint at
        // zoom 14, and starts a new LocationClient in place of the one before.
        bmapView = binding?.bmapView
        //普通地图
        mBaiduMapMonitor!!.mapType = BaiduMap.MAP_TYPE_NORMAL
        //中心点定位位置
        mBaiduMapMonitor!!.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder()
                    .target(centerPoint)
                    .zoom(14f)
                    .build()
            )
        )
        //打开图层定位
        mBaiduMapMonitor!!.isMyLocationEnabled = true

        // Location starts only after the map's location layer has been enabled above.
        initLocation()

    }

    // Builds a client that reports every 1000 ms in bd09ll coordinates, the system the map uses,
    // with GPS on and addresses requested. Results go to a MyLocationListener instance.
    private fun initLocation() {
        // Stops any client from an earlier call before replacing it.
        mLocationClient?.stop()
        //定位初始化
        mLocationClient = LocationClient(context)
        val option = LocationClientOption()
        option.isOpenGps = true //打开gps
        option.setCoorType("bd09ll") //设置坐标类型
        option.setScanSpan(1000) //设置扫描间隔，单位是毫秒
        option.isOpenGps = true //可选，设置是否使用gps
        option.isLocationNotify = true //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIgnoreKillProcess(true) //可选，设置是否在stop的时候杀死定位SDK的进程
        option.SetIgnoreCacheException(false) //可选，参数为false
        option.setWifiCacheTimeOut(5 * 60 * 1000) //可选，设置WiFi缓存的有效期
        option.setEnableSimulateGps(false) //可选，设置是否需要过滤gps仿真结果，参数为false
        option.isNeedAddress = true //自动获取地址
        mLocationClient?.locOption = option
        mLocationClient?.registerLocationListener(MyLocationListener())
        mLocationClient?.start()
    }

    // Wires every control of the screen. It is safe to call twice, because each setOnClickListener
    // call replaces the previous listener.
    private fun initEvent() {

        // Steps backward with wrap-around: with 5 objects, index 0 goes to 4. An empty list
        // returns early, because indexing it would throw.
        binding?.previous?.setOnClickListener {
            if (VEHICLE_LIST_MONITOR.size == 0) return@setOnClickListener

            MONITOR_CURRENTINDEX = if (MONITOR_CURRENTINDEX == 0) {
                VEHICLE_LIST_MONITOR.size - 1
            } else {
                MONITOR_CURRENTINDEX - 1
            }
            settingSelectedVehicle()
        }

        // Steps forward with wrap-around: with 5 objects, index 4 goes back to 0.
        binding?.next?.setOnClickListener {
            if (VEHICLE_LIST_MONITOR.size == 0) return@setOnClickListener
            MONITOR_CURRENTINDEX = if (MONITOR_CURRENTINDEX == VEHICLE_LIST_MONITOR.size-1) {
                0
            } else {
                MONITOR_CURRENTINDEX + 1
            }
            settingSelectedVehicle()
        }

        // Both filter controls act the same: fly back to activeCenterPoint at initZoomLevel, then
        // open FilterActivity.
        binding?.btnFilter?.setOnClickListener {
            //移动至最初中心点
            mBaiduMapMonitor!!.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    MapStatus.Builder()
                        .target(activeCenterPoint)
                        .zoom(initZoomLevel)
                        .build()
                )
            )
            CommonInitialUtils.jumpToActivity(context, activity, FilterActivity::class.java)
        }

        binding?.iconFilter?.setOnClickListener {
            //移动至最初中心点
            mBaiduMapMonitor!!.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    MapStatus.Builder()
                        .target(activeCenterPoint)
                        .zoom(initZoomLevel)
                        .build()
                )
            )
            CommonInitialUtils.jumpToActivity(context, activity, FilterActivity::class.java)
        }

        //车辆Tab
        binding?.tableVehicle?.setOnClickListener {
            // A tab switch resets the focus and clears the old markers. SELECT_OBJECT_TYPE must be
            // set before initData, which picks the request by it.
            MONITOR_CURRENTINDEX=0
            IS_SHOW_WINDOW = false
            //正常选择
            openSelect = true
            binding?.vehicleSelect?.setImageResource(R.drawable.monitor_icon_down)
            binding?.personnelSelect?.setImageResource(R.drawable.monitor_icon_dw)
            binding?.facilitySelect?.setImageResource(R.drawable.monitor_icon_dw)
            VEHICLE_LIST_MONITOR.clear()
            vehicleItemList.clear()
            mBaiduMapMonitor!!.clear()
            SELECT_OBJECT_TYPE = 1
            binding?.tableVehicle?.setBackgroundColor(resources.getColor(R.color.colorMonitorTable))
            binding?.tablePersonnel?.setBackgroundColor(resources.getColor(R.color.white))
            binding?.tableFacility?.setBackgroundColor(resources.getColor(R.color.white))
            initData()
        }

        //人员Tab
        binding?.tablePersonnel?.setOnClickListener {
            MONITOR_CURRENTINDEX=0
            IS_SHOW_WINDOW = false
            //正常选择
            openSelect = true
            binding?.vehicleSelect?.setImageResource(R.drawable.monitor_icon_dw)
            // openSelect was set to true just above, so this branch always picks the down icon.
            if (openSelect) {
                binding?.personnelSelect?.setImageResource(R.drawable.monitor_icon_down)
            } else {
                binding?.personnelSelect?.setImageResource(R.drawable.monitor_icon_up)
            }
            binding?.facilitySelect?.setImageResource(R.drawable.monitor_icon_dw)
            VEHICLE_LIST_MONITOR.clear()
            vehicleItemList.clear()
            mBaiduMapMonitor!!.clear()
            SELECT_OBJECT_TYPE = 2
            binding?.tablePersonnel?.setBackgroundColor(resources.getColor(R.color.colorMonitorTable))
            binding?.tableVehicle?.setBackgroundColor(resources.getColor(R.color.white))
            binding?.tableFacility?.setBackgroundColor(resources.getColor(R.color.white))
            initData()
        }

        //设施Tab
        binding?.tableFacility?.setOnClickListener {
            MONITOR_CURRENTINDEX=0
            IS_SHOW_WINDOW = false
            //正常选择
            openSelect = true
            binding?.vehicleSelect?.setImageResource(R.drawable.monitor_icon_dw)
            binding?.personnelSelect?.setImageResource(R.drawable.monitor_icon_dw)
            if (openSelect) {
                binding?.facilitySelect?.setImageResource(R.drawable.monitor_icon_down)
            } else {
                binding?.facilitySelect?.setImageResource(R.drawable.monitor_icon_up)
            }
            VEHICLE_LIST_MONITOR.clear()
            vehicleItemList.clear()
            mBaiduMapMonitor!!.clear()

            SELECT_OBJECT_TYPE = 3
            binding?.tableFacility?.setBackgroundColor(resources.getColor(R.color.colorMonitorTable))
            binding?.tablePersonnel?.setBackgroundColor(resources.getColor(R.color.white))
            binding?.tableVehicle?.setBackgroundColor(resources.getColor(R.color.white))
            initData()
        }

        //车辆多选条件
        binding?.vehicleTable?.setOnClickListener {
            // The dialog opens only when this tab is already selected. Each tap flips the arrow
            // icon of this tab and resets the other two to the neutral icon.
            if (SELECT_OBJECT_TYPE == 1) {
                //正常选择
                openSelect=!openSelect
                if (openSelect){
                    binding?.vehicleSelect?.setImageResource(R.drawable.monitor_icon_down)
                }else{
                    binding?.vehicleSelect?.setImageResource(R.drawable.monitor_icon_up)
                }
                //其他不选
                binding?.personnelSelect?.setImageResource(R.drawable.monitor_icon_dw)
                binding?.facilitySelect?.setImageResource(R.drawable.monitor_icon_dw)
                // vehicleMap stays null until getObjectTypeList's observer receives the type list;
                // until then the dialog lists no types.
                popupView("请选择车辆类型", vehicleMap.orEmpty().keys.toTypedArray())
            }
        }

        //人员多选条件
        binding?.personnelTable?.setOnClickListener {
            // Same flow for personnel. It only acts while the personnel tab is active.
            if (SELECT_OBJECT_TYPE == 2) {
                //正常选择
                openSelect=!openSelect
                //其他不选
                binding?.vehicleSelect?.setImageResource(R.drawable.monitor_icon_dw)
                if (openSelect){
                    binding?.personnelSelect?.setImageResource(R.drawable.monitor_icon_down)
                }else{
                    binding?.personnelSelect?.setImageResource(R.drawable.monitor_icon_up)
                }
                binding?.facilitySelect?.setImageResource(R.drawable.monitor_icon_dw)
                popupView("请选择人员岗位", personnelMap.orEmpty().keys.toTypedArray())
            }
        }

        //设施多选条件
        binding?.facilityTable?.setOnClickListener {
            // Same flow for facilities. It only acts while the facility tab is active.
            if (SELECT_OBJECT_TYPE == 3) {
                //正常选择
                openSelect=!openSelect
                //其他不选
                binding?.vehicleSelect?.setImageResource(R.drawable.monitor_icon_dw)
                binding?.personnelSelect?.setImageResource(R.drawable.monitor_icon_dw)
                if (openSelect){
                    binding?.facilitySelect?.setImageResource(R.drawable.monitor_icon_down)
                }else{
                    binding?.facilitySelect?.setImageResource(R.drawable.monitor_icon_up)
                }
                popupView("请选择设施类型", facilityMap.orEmpty().keys.toTypedArray())
            }
        }

    }


    /**
     * 车辆过滤弹出窗
     */
    private fun popupView(title: String?, choice: Array<String?>) {
        // The title is set from the caller, and choice holds the current type labels.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        // checkedItems holds the checked state per label, is seeded from the active tab's stored indices,
        // and is edited in place by the dialog.
        val checkedItems = BooleanArray(choice.size)
        // Restores the indices stored at the last confirm. An index at or above choice.size would
        // throw, which can happen if choice is shorter, for example when the map is still null.
        when (SELECT_OBJECT_TYPE) {
            1 -> {
                for (m in vehicleSelect) {
                    checkedItems[m] = true
                }
            }
            2 -> {
                for (m in personnelSelect) {
                    checkedItems[m] = true
                }
            }
            3 -> {
                for (m in facilitySelect) {
                    checkedItems[m] = true
                }
            }
        }
        // Keeps checkedItems in step with the dialog, so the positive button reads the final
        // state.
        builder.setMultiChoiceItems(choice, checkedItems) { dialog, which, isChecked -> checkedItems[which] = isChecked }
        // Reset sets the type filter to null, forgets the stored indices, restores the down icon
        // and reloads the data.
        builder.setNegativeButton("重置") { dialog, which ->
            when (SELECT_OBJECT_TYPE) {
                1 -> {
                    binding?.vehicleSelect?.setImageResource(R.drawable.monitor_icon_down)
                    vehicleParamObjectForTable.vehicleTypes = null
                    vehicleSelect = arrayListOf<Int>()
                }
                2 -> {
                    binding?.personnelSelect?.setImageResource(R.drawable.monitor_icon_down)
                    personnelParamObjectForTable.roleIds = null
                    personnelSelect = arrayListOf<Int>()
                }
                3 -> {
                    binding?.facilitySelect?.setImageResource(R.drawable.monitor_icon_down)
                    facilityParamObjectForTable.facilityTypes = null
                    facilitySelect = arrayListOf<Int>()
                }
            }
            initData()
        }
        builder.setPositiveButton("确定") { dialog, which ->
            //车辆
            val vehicleKeyList = arrayListOf<String>()
            //人员
            val personnelKeyList = arrayListOf<Int>()
            //设施
            val facilityKeyList = arrayListOf<String>()
            // Each checked label is appended with a trailing comma, so picking A and B gives
            // "您选择了：A,B,".
            var message = "您选择了："
            // The stored index list is replaced before the loop, so afterwards it holds exactly
            // the confirmed indices.
            when (SELECT_OBJECT_TYPE) {
                1 -> {
                    vehicleSelect = arrayListOf<Int>()
                }
                2 -> {
                    personnelSelect = arrayListOf<Int>()
                }
                3 -> {
                    facilitySelect = arrayListOf<Int>()
                }
            }
            for (i in choice.indices) {
                if (checkedItems[i]) {
                    message += choice[i] + ","
                    when (SELECT_OBJECT_TYPE) {
                        1 -> {
                            vehicleMap?.get(choice[i])?.let { vehicleKeyList.add(it) }
                            vehicleSelect.add(i)
                        }
                        2 -> {
                            // Role ids arrive as strings and are converted with toInt. A value
                            // that is not a decimal integer makes it throw NumberFormatException.
                            personnelMap?.get(choice[i])?.toInt()?.let { personnelKeyList.add(it) }
                            personnelSelect.add(i)
                        }
                        3 -> {
                            facilityMap?.get(choice[i])?.let { facilityKeyList.add(it) }
                            facilitySelect.add(i)
                        }
                    }
                }
            }
            // Writes the collected values into the active request. Nothing checked gives an empty
            // list, unlike the null that reset writes.
            when (SELECT_OBJECT_TYPE) {
                1 -> {
                    binding?.vehicleSelect?.setImageResource(R.drawable.monitor_icon_down)
                    vehicleParamObjectForTable.vehicleTypes = vehicleKeyList
                }
                2 -> {
                    binding?.personnelSelect?.setImageResource(R.drawable.monitor_icon_down)
                    personnelParamObjectForTable.roleIds = personnelKeyList
                }
                3 -> {
                    binding?.facilitySelect?.setImageResource(R.drawable.monitor_icon_down)
                    facilityParamObjectForTable.facilityTypes = facilityKeyList
                }
            }
            // Reloads with the new filter before showing the chosen labels as a toast.
            initData()
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
        builder.create()
        builder.show()
    }


    /**
     * 数据类型加载
     */
    private fun getObjectTypeList() {
        //车辆类型
        if (vehicleMap==null) {
            // Each type list is requested only while its map is still null. The observer fills the
            // map once the LiveData emits.
            mViewModel.getVehicleTypeList()
            mViewModel.vehicleType.observe(viewLifecycleOwner){list->
                vehicleMap = list.associate { it.label to it.value }
            }
            LogUtils.v(vehicleMap.toString())
        }
        //人员岗位
        if (personnelMap==null) {
            mViewModel.getPersonnelRoleList()
            // Personnel map roleName to roleId, and the dialog later converts these ids to Int.
            mViewModel.personnelRole.observe(viewLifecycleOwner){list->
                personnelMap = list.associate { it.roleName to it.roleId }
            }
        }
        //设施类型
        if (facilityMap==null) {
            mViewModel.getFacilityTypeList()
            // Facility types map label to value, like the vehicle types.
            mViewModel.facilityType.observe(viewLifecycleOwner) {list->
                facilityMap = list.associate { it.label to it.value }
            }
        }
    }

    /**
     * 数据加载
     */
    private fun initData() {
        //1-车辆  2-人员 3-设施
        when (SELECT_OBJECT_TYPE) {
            // The request is chosen by SELECT_OBJECT_TYPE and uses that type's filter object. The
            // response is handled by the observer below.
            1 -> {
                mViewModel.getDeptTreeVehicleList(vehicleParamObjectForTable)
            }
            2 -> {
                mViewModel.getDeptTreePersonnelList(personnelParamObjectForTable)
            }
            3 -> {
                mViewModel.getDeptTreeFacilityList(facilityParamObjectForTable)
            }
        }
        // Each emission rebuilds both the marker items and the stepping list from scratch.
        mViewModel.treeByDeptVehicle.observe(viewLifecycleOwner){list->
            vehicleItemList.clear()
            VEHICLE_LIST_MONITOR.clear()

            // An empty response leaves both lists cleared and does not redraw, so the map keeps
            // whatever was last drawn.
            if (list.size>0){
                // Keeps leaf nodes only, so a null isParent is dropped. The second filter passes a
                // node with latitude set, or whose bdGeometry x is not 0. A null locationData also
                // passes, since null is not equal to 0.0f.
                list.filter { it.isParent==false }
                    .filter { it.latitude!=null || (it.locationData?.bdGeometry?.x!=0.0f) }
                    .forEach{ payload ->
                        //经纬度信息
                        if (payload.locationData?.bdGeometry!=null) {
                            // A facility whose bdGeometry y is 0 takes its coordinates and
                            // position from the node's own latitude, longitude and
                            // facilityPosition. A node where either value is null or 0 is skipped
                            // entirely.
                            if (payload.locationData?.bdGeometry!!.y==0.0f && SELECT_OBJECT_TYPE==3 ){
                                //设施端报文经纬度返回有问题临时处理代码
                                if (payload.latitude==null||payload.longitude==null || payload.latitude==0.0f||payload.longitude==0.0f){
                                    return@forEach
                                }
                                payload.locationData?.bdGeometry!!.y = payload.latitude!!
                                payload.locationData?.bdGeometry!!.x = payload.longitude!!
                                payload.locationData?.position = payload.facilityPosition
                                payload.locationData?.deviceId = "123456789"
                            }
                            // bdGeometry y is the latitude and x the longitude. The same order is
                            // used wherever a point is built from it.
                            val center = LatLng(payload.locationData?.bdGeometry!!.y, payload.locationData?.bdGeometry!!.x)
                            vehicleItemList.add(VehicleItem(center, payload))
                        }
                        //车辆设备信息
                        if (payload.locationData?.deviceId!=null && payload.locationData!!.deviceId!!.isNotEmpty()) {
                            if (payload.locationData?.bdGeometry?.y==0.0f && SELECT_OBJECT_TYPE==3 ){
                                //设施端报文经纬度返回有问题临时处理代码
                                if (payload.latitude==0.0f||payload.longitude==0.0f){
                                    // return@forEach skips only the rest of this node; the loop
                                    // goes on with the next one.
                                    return@forEach
                                }
                                payload.locationData?.bdGeometry!!.y = payload.latitude!!
                                payload.locationData?.bdGeometry!!.x = payload.longitude!!
                                payload.locationData?.position = payload.facilityPosition
                            }
                            VEHICLE_LIST_MONITOR.add(payload)
                        }

                    }
                LogUtils.v("车辆集合"+ VEHICLE_LIST_MONITOR)
                LogUtils.v("车辆"+ VEHICLE_LIST_MONITOR.size)
                // Draws at once; the zoom argument is passed through unchanged.
                loadDataToMap(initZoomLevel)
            }
        }

        //指表查询数据来源
        if (VEHICLE_LIST_MONITOR.isEmpty()) {
            // With no data yet, the vehicle tab requests the vehicle tree with the vehicle filter;
            // the other tabs' trees were requested above. Otherwise markers are rebuilt from the
            // current VEHICLE_LIST_MONITOR and drawn without waiting for a response.
            if (SELECT_OBJECT_TYPE == 1) mViewModel.getDeptTreeVehicleList(vehicleParamObjectForTable)
        }else{
            // Redraws from the list already held, without waiting for a response.
            vehicleItemList.clear()
            VEHICLE_LIST_MONITOR.forEach { payload ->
                //经纬度信息
                if (payload.locationData?.bdGeometry!=null) {
                    val center = LatLng(payload.locationData?.bdGeometry!!.y, payload.locationData?.bdGeometry!!.x)
                    vehicleItemList.add(VehicleItem(center, payload))
                }
            }
            loadDataToMap(initZoomLevel)
        }



    }


    // Each call clears the overlays and builds a new ClusterManager, then replaces the map's
    // status-change, marker-click and map-click listeners, so only the latest manager receives
    // events.
    private fun loadDataToMap(zoom: Float) {
        // The zoom is read before re-fitting, so the fly-back after a timed refresh keeps the zoom
        // the user had.
        viewZoom = mBaiduMapMonitor!!.mapStatus.zoom

        mBaiduMapMonitor!!.clear() //刷新时清空一次
        //创建点聚合管理类
        val clusterManager = ClusterManager<VehicleItem>(context, mBaiduMapMonitor)
        //添加车辆数据，进行聚类操作
        clusterManager.addItems(vehicleItemList)
        //设置地图的默认比例大小
        mBaiduMapMonitor!!.animateMapStatus(
            MapStatusUpdateFactory.newMapStatus(
                MapStatus.Builder()
                    .zoom(3f)
                    .build()
            )
        )

        //扎点
        setZoom()
        //定时刷新后回到选中的对象
        if ( timerIsStart && isView){
            // Only after a timed refresh and once an object has been focused, the map returns to
            // activeCenterPoint at the saved zoom.
            mBaiduMapMonitor!!.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    MapStatus.Builder()
                        .target(activeCenterPoint)
                        .zoom(viewZoom)
                        .build()
                )
            )
        }
        //设置比例缩放完成的事件监听回调
        mBaiduMapMonitor!!.setOnMapStatusChangeListener(clusterManager)
        mBaiduMapMonitor!!.setOnMarkerClickListener(clusterManager)
        //----------------聚合点击监听----------------
        clusterManager.setOnClusterClickListener { cluster ->
            ToastUtils.showShort("有" + cluster.size + "车辆")
            true
        }
        //----------------点击聚合元素的监听----------------
        clusterManager.setOnClusterItemClickListener { clusterItem ->
            showWindowInfo(clusterItem.getTreeVehicle())
            // showWindowInfo runs first because it resets viewZoom to 21, which
            // targetingObject then zooms to.
            targetingObject(clusterItem.getTreeVehicle())
            true
        }
        //地图的点击事件监听
        mBaiduMapMonitor!!.setOnMapClickListener(object : BaiduMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                //隐藏弹框
                mBaiduMapMonitor!!.hideInfoWindow(mInfoWindow)
            }

            override fun onMapPoiClick(mapPoi: MapPoi) {}
        })

        // IS_SEARCH is cleared after use, while IS_SHOW_WINDOW stays true, because showWindowInfo
        // sets it again.
        if (IS_SEARCH || IS_SHOW_WINDOW) {
            LogUtils.v("已查询" + MONITOR_CURRENTINDEX)
            if (VEHICLE_LIST_MONITOR.isNotEmpty()) {
                // A filter can leave the list shorter than the kept index; its first object is then shown.
                if (MONITOR_CURRENTINDEX >= VEHICLE_LIST_MONITOR.size) MONITOR_CURRENTINDEX = 0
                settingSelectedVehicle()
            }
            IS_SEARCH = false
        }
    }

    //选项操作
    private fun settingSelectedVehicle() {
        // MONITOR_CURRENTINDEX must be within VEHICLE_LIST_MONITOR. The callers check that the
        // list is not empty and clamp the index.
        val payload = VEHICLE_LIST_MONITOR[MONITOR_CURRENTINDEX]
        showWindowInfo(payload)
        targetingObject(payload)
    }

    // An object without bdGeometry is ignored. Otherwise it becomes the fly-back target, and
    // isView lets timed refreshes return to it.
    private fun targetingObject(payload: TreeVehicle) {
        if (payload.locationData?.bdGeometry != null) {
            isView = true

            val point = LatLng(payload.locationData!!.bdGeometry!!.y,payload.locationData!!.bdGeometry!!.x)
            activeCenterPoint = point
            //移动至最初中心点
            mBaiduMapMonitor!!.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    MapStatus.Builder()
                        .target(point)
                        .zoom( viewZoom - 1)
                        .build()
                )
            )
            // The timer is used only for its onFinish, which runs 100 ms later. The map first
            // moves to the point one zoom level out, for example 20, then zooms in to viewZoom,
            // 21.
            object : CountDownTimer(100, 1) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    //跳转至点击点
                    mBaiduMapMonitor!!.animateMapStatus(
                        MapStatusUpdateFactory.newMapStatus(
                            MapStatus.Builder()
                                .target(point)
                                .zoom(viewZoom)
                                .build()
                        )
                    )
                }
            }.start()
        }
    }

    //车辆信息
    private fun showWindowInfo(payload: TreeVehicle) {
        // The zoom is reset on every open, so focusing an object always ends at zoom 21 even if
        // the user zoomed out.
        viewZoom = 21.0f //进入时更新一次地图缩放比例
        if (payload.locationData?.bdGeometry != null) {
            // indexOf gives -1 when the payload is not in VEHICLE_LIST_MONITOR, such as a marker
            // whose node had no deviceId; the index then falls back to the first listed object.
            MONITOR_CURRENTINDEX = VEHICLE_LIST_MONITOR.indexOf(payload).coerceAtLeast(0)
            IS_SHOW_WINDOW = true

            // Inflated without a parent, because the view is handed to the InfoWindow rather than
            // to a layout.
            val infoView = LayoutInflater.from(context)
                .inflate(R.layout.cell_monitor_window_info, null)

            //轨迹点击回调
            infoView.findViewById<LinearLayout>(R.id.btn_trace).setOnClickListener { v ->
                TRACE_CURRENT_VEHICLE = payload
                CommonInitialUtils.jumpToActivity(context, activity, TraceActivity::class.java)
            }

            //视频点击回调
            infoView.findViewById<LinearLayout>(R.id.btn_video).setOnClickListener { v ->
                VIDEO_CURRENT_VEHICLE = payload
                LogUtils.v("定位信息：" + VIDEO_CURRENT_VEHICLE?.locationData)
                CommonInitialUtils.jumpToActivity(context, activity, VideoActivity::class.java)
            }

            // Personnel (2) show time, speed and direction but never video. Facilities (3) show
            // only name and position, with no buttons. Vehicles and any other type show
            // everything, with trace and video each gated by an entry in MONITOR_PERMISSION_MAP.
            when (SELECT_OBJECT_TYPE) {
                2 -> {
                    infoView.findViewById<TextView>(R.id.title_text1).setText("名称")
                    infoView.findViewById<LinearLayout>(R.id.timeLayout).setVisibility(View.VISIBLE)
                    infoView.findViewById<LinearLayout>(R.id.speedLayout).setVisibility(View.VISIBLE)
                    infoView.findViewById<LinearLayout>(R.id.directionLayout).setVisibility(View.VISIBLE)
                    infoView.findViewById<TextView>(R.id.plateNumber).setText(payload.label)
                    infoView.findViewById<TextView>(R.id.postTime).setText(payload.locationData?.postTime)
                    // An empty or null speed shows nothing. Otherwise the unit is appended, so
                    // "40" shows as "40km/h".
                    infoView.findViewById<TextView>(R.id.speed).setText(if (payload.locationData?.speed.isNullOrEmpty()) "" else payload.locationData?.speed + "km/h")
                    infoView.findViewById<TextView>(R.id.direction).setText(payload.locationData?.direction)
                    infoView.findViewById<TextView>(R.id.position).setText(payload.locationData?.position)

                    // A missing trackPlayback entry in MONITOR_PERMISSION_MAP hides the trace button.
                    if (MONITOR_PERMISSION_MAP.get(PermissionsConstant.trackPlayback) == null) {
                        infoView.findViewById<LinearLayout>(R.id.btn_trace).setVisibility(View.GONE)
                    } else {
                        infoView.findViewById<LinearLayout>(R.id.btn_trace).setVisibility(View.VISIBLE)
                    }
                    infoView.findViewById<LinearLayout>(R.id.btn_video).setVisibility(View.GONE)
                }
                3 -> {
                    infoView.findViewById<TextView>(R.id.title_text1).setText("名称")
                    infoView.findViewById<LinearLayout>(R.id.timeLayout).setVisibility(View.GONE)
                    infoView.findViewById<LinearLayout>(R.id.speedLayout).setVisibility(View.GONE)
                    infoView.findViewById<LinearLayout>(R.id.directionLayout).setVisibility(View.GONE)
                    infoView.findViewById<TextView>(R.id.plateNumber).setText(payload.label)
                    infoView.findViewById<TextView>(R.id.position).setText(payload.locationData?.position)
                    infoView.findViewById<LinearLayout>(R.id.btn_trace).setVisibility(View.GONE)
                    infoView.findViewById<LinearLayout>(R.id.btn_video).setVisibility(View.GONE)
                }
                else -> {
                    // This branch leaves title_text1 as set in the layout, while the personnel and
                    // facility branches relabel it "名称".
                    infoView.findViewById<LinearLayout>(R.id.timeLayout).setVisibility(View.VISIBLE)
                    infoView.findViewById<LinearLayout>(R.id.speedLayout).setVisibility(View.VISIBLE)
                    infoView.findViewById<LinearLayout>(R.id.directionLayout).setVisibility(View.VISIBLE)
                    infoView.findViewById<TextView>(R.id.plateNumber).setText(payload.label)
                    infoView.findViewById<TextView>(R.id.postTime).setText(payload.locationData?.postTime)
                    infoView.findViewById<TextView>(R.id.speed).setText(if (payload.locationData?.speed.isNullOrEmpty()) "" else payload.locationData?.speed + "km/h")
                    infoView.findViewById<TextView>(R.id.direction).setText(payload.locationData?.direction)
                    infoView.findViewById<TextView>(R.id.position).setText(payload.locationData?.position)

                    if (MONITOR_PERMISSION_MAP.get(PermissionsConstant.trackPlayback) == null) {
                        infoView.findViewById<LinearLayout>(R.id.btn_trace).setVisibility(View.GONE)
                    } else {
                        infoView.findViewById<LinearLayout>(R.id.btn_trace).setVisibility(View.VISIBLE)
                    }
                    if (MONITOR_PERMISSION_MAP.get(PermissionsConstant.liveVideo) == null) {
                        infoView.findViewById<LinearLayout>(R.id.btn_video).setVisibility(View.GONE)
                    } else {
                        infoView.findViewById<LinearLayout>(R.id.btn_video).setVisibility(View.VISIBLE)
                    }
                }
            }



            // The window is anchored at the object's coordinates with a y offset of -100, and
            // showing it replaces any window shown before.
            val infoWindowPosition = LatLng(payload.locationData!!.bdGeometry!!.y, payload.locationData!!.bdGeometry!!.x)
            mInfoWindow = InfoWindow(infoView, infoWindowPosition, -100)
            mBaiduMapMonitor!!.showInfoWindow(mInfoWindow)
        }
    }

    /**
     * 获取显示地图缩放的级别
     */
    private fun setZoom() {
        // Fits the view to all items: it takes the bounding box of their coordinates, centers on
        // its midpoint and zooms by getZoom. For points at 34.70/113.60 and 34.80/113.70, the
        // center is 34.75/113.65. The result is stored in initZoomLevel.
        if (vehicleItemList.size > 0) {
            var maxLng = vehicleItemList[0]!!.position.longitude
            var minLng = vehicleItemList[0]!!.position.longitude
            var maxLat = vehicleItemList[0]!!.position.latitude
            var minLat = vehicleItemList[0]!!.position.latitude
            // Walks from the last item to the first; the order does not change the box.
            var i = vehicleItemList.size - 1
            while (i >= 0) {
                val latLng = vehicleItemList[i]!!.position
                //最大经纬度
                if (latLng.longitude > 0) {
                    if (latLng.longitude > maxLng) {
                        maxLng = latLng.longitude
                    }
                    //最小经纬度
                    if (latLng.longitude < minLng) {
                        minLng = latLng.longitude
                    }
                    if (latLng.latitude > maxLat) {
                        maxLat = latLng.latitude
                    }
                    if (latLng.latitude < minLat) {
                        minLat = latLng.latitude
                    }
                }
                i--
            }
            val centerLat = (maxLat + minLat) / 2
            val centerLng = (maxLng + minLng) / 2
            val center = LatLng(centerLat, centerLng)
            val newZoom = getZoom(maxLng, minLng, maxLat, minLat)
            initZoomLevel = newZoom
            //地图中心点
            mBaiduMapMonitor!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(center).zoom(newZoom).build()))
        } else {
            //设置默认地图中心点
            mBaiduMapMonitor!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(centerPoint).zoom(initZoomLevel).build()))
        }
    }

    /**
     * 获取两点之间距离，然后和百度限制放大等级进行判断，返回合适值
     */
    private fun getZoom(maxLng: Double, minLng: Double, maxLat: Double, minLat: Double): Float {
        // Distance steps in meters, kept as strings and parsed when compared. The list index
        // decides the zoom level.
        val thresholds = listOf(
            "5",
            "10",
            "20",
            "50",
            "100",
            "200",
            "500",
            "1000",
            "2000",
            "5000",
            "10000",
            "20000",
            "25000",
            "50000",
            "100000",
            "200000",
            "500000",
            "1000000",
            "2000000"
        )
        // 得到的df是两个点之间的直线距离
        val df = DistanceUtil.getDistance(LatLng(maxLat, maxLng), LatLng(minLat, minLng))
        // 保留小数点后指定位数
        val decimalFormat = DecimalFormat("0.##")
        //取整方式：向小数点小的一边取整
        decimalFormat.roundingMode = RoundingMode.FLOOR
        // The distance is floored to at most two decimals as text and parsed back, so 150.678
        // becomes 150.67.
        val value = decimalFormat.format(df)
        // The first step strictly greater than the distance gives zoom 24 minus its index. 150 m
        // picks "200" at index 5, giving 19. Exactly 200 m picks "500", giving 18. A single point,
        // 0 m, gives 24. Anything at or beyond 2000000 m returns initZoomLevel.
        for (i in thresholds.indices) {
            if (thresholds[i].toDouble() - value.toDouble() > 0) {
                return (21 - i + 3).toFloat() //距离越大级别越小
            }
        }
        return initZoomLevel
    }

    /**
     * ClusterItem 的实现，确定 Item 的位置信息和展现指定位置的图标
     */
    inner class VehicleItem(
        private val mPosition: LatLng,
        private val payload: TreeVehicle
    ) : ClusterItem {
        /**
         * The fixed coordinates given at construction, used by the cluster manager to place and
         * group the item.
         */
        override fun getPosition(): LatLng {
            return mPosition
        }

        /**
         * The icon depends on the SELECT_OBJECT_TYPE in effect when the cluster library asks for
         * it, not when the item was built. Status values 0, 1 and 2 each map to their own icon,
         * and anything else, null included, to a fallback. Facilities get the same icon for every
         * status.
         */
        override fun getBitmapDescriptor(): BitmapDescriptor {
            val status = payload.locationData?.status
            return when (SELECT_OBJECT_TYPE) {
                1 -> {
                    when (status) {
                        0 -> fromResource(R.mipmap.icon_jzcl)
                        1 -> fromResource(R.mipmap.icon_zxcl)
                        2 -> fromResource(R.mipmap.icon_bjcl)
                        else -> fromResource(R.mipmap.icon_lxcl)
                    }
                }
                2 -> {
                    when (status) {
                        0 -> fromResource(R.mipmap.icon_jzry)
                        1 -> fromResource(R.mipmap.icon_zxry)
                        2 -> fromResource(R.mipmap.icon_bjry)
                        else -> fromResource(R.mipmap.icon_lxry)
                    }
                }
                3 -> {
                    when (status) {
                        0 -> fromResource(R.mipmap.ic_facility_status_online)
                        1 -> fromResource(R.mipmap.ic_facility_status_online)
                        2 -> fromResource(R.mipmap.ic_facility_status_online)
                        else -> fromResource(R.mipmap.ic_facility_status_online)
                    }
                }
                else -> {
                    when (status) {
                        0 -> fromResource(R.mipmap.icon_jzcl)
                        1 -> fromResource(R.mipmap.icon_zxcl)
                        2 -> fromResource(R.mipmap.icon_bjcl)
                        else -> fromResource(R.mipmap.icon_lxcl)
                    }
                }
            }
        }

        /**
         * Returns the node the marker was built from; the item-click listener passes it to
         * showWindowInfo and targetingObject.
         */
        override fun getTreeVehicle() = payload
    }
}
