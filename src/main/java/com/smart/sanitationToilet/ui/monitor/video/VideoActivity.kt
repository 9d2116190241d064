/*
 * Shows one vehicle, read from the process-wide VIDEO_CURRENT_VEHICLE, on a Baidu map with a
 * status-dependent marker and an info window, and plays up to four live video channels from its
 * device. onCreate wires the back and play/stop buttons. initMap then centres the map and, when
 * the vehicle has map coordinates, draws it and calls loadVideo, so playback starts as soon as the
 * screen opens. loadVideo checks the online and ACC state before settingVideo sets up the
 * NetClient connection and four RealPlay players. startVideo and stopVideo keep withVideo and the
 * button icon in step, and onDestroy stops playback and releases NetClient only if the players
 * were created.
 */
package com.smart.sanitationToilet.ui.monitor.video

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.babelstar.gviewer.NetClient
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.jaeger.library.StatusBarUtil
import com.smart.sanitationToilet.R
import com.smart.sanitationToilet.config.TTX_password
import com.smart.sanitationToilet.config.TTX_user
import com.smart.sanitationToilet.databinding.ActivityMonitorVideoBinding
import com.smart.sanitationToilet.model.monitor.response.TreeVehicle
import com.smart.sanitationToilet.net.serverAddress
import com.smart.sanitationToilet.ui.login.VIDEO_IP
import com.smart.sanitationToilet.ui.monitor.trace.TraceActivity
import com.smart.sanitationToilet.utils.AlertDialogUtils

import net.babelstar.common.play.RealPlay

/**
 * Top-level, so one value is shared process-wide; null until a vehicle is assigned.
 */
var VIDEO_CURRENT_VEHICLE: TreeVehicle? = null

class VideoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMonitorVideoBinding
    private var mEtServer: EditText?=null
    private var mEtDevIdno: EditText?=null
    private var mRealPlay1: RealPlay?=null
    private var mRealPlay2: RealPlay?=null
    private var mRealPlay3: RealPlay?=null
    private var mRealPlay4: RealPlay?=null
    private var mBaiduMap:BaiduMap?=null
    /**
     * True only between startVideo and stopVideo. The play button and onDestroy read it to decide
     * whether to stop, so stopVideo never runs before the players exist.
     */
    private var withVideo:Boolean=false
    /**
     * Zoom level used for both the vehicle target and the default map target.
     */
    private var viewZoom:Float=21.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityMonitorVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.setTransparent(this)
        //初始化返回键
        com.smart.sanitationToilet.utils.CommonInitialUtils.initAnimation(this@VideoActivity.window, this@VideoActivity)
        com.smart.sanitationToilet.utils.CommonInitialUtils.backByFinish(binding.iconBack, binding.btnBack){
            this.finish()
        }
        // Toggles playback: a tap while playing stops all four channels, otherwise loadVideo
        // re-checks the vehicle state and starts them again.
        binding.imageView4.setOnClickListener {
            if (withVideo) {
                stopVideo()
            } else {
                loadVideo()
            }
        }
        // initMap may already start video through loadVideo, before loadingData fills the plate
        // and type labels.
        initMap()
        loadingData()
    }
    private fun initMap(){
        //获取地图实例
        mBaiduMap = binding.bmapView.map
        //修改地图的显示类型，带poi(points of interest)的显示类型为: MapView.MAP_TYPE_NORMAL
        mBaiduMap!!.mapType = BaiduMap.MAP_TYPE_NORMAL
        //将该图层层级在可实现范围内缩放至指定层级
        val defaultPoint = LatLng(43.848, 125.26291)
        // The default point is used when there is no vehicle or it has no bdGeometry, and both
        // paths animate to the same zoom.
        if(VIDEO_CURRENT_VEHICLE!=null){
            if(VIDEO_CURRENT_VEHICLE?.locationData?.bdGeometry!=null&&VIDEO_CURRENT_VEHICLE!=null){
                // x holds the longitude and y the latitude, and the !! relies on the bdGeometry
                // check just above.
                var lng = VIDEO_CURRENT_VEHICLE?.locationData?.bdGeometry?.x!!.toDouble()
                var lat = VIDEO_CURRENT_VEHICLE?.locationData?.bdGeometry?.y!!.toDouble()
                // The centre is shifted 0.00008 degrees north of the vehicle, so with lat 43.848
                // the map centres on 43.84808 and the marker sits just below the middle.
                var mapCenter = LatLng(lat + 0.00008, lng)
                mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(mapCenter).zoom(viewZoom).build()))
                //绘制车辆
                var icon=when(VIDEO_CURRENT_VEHICLE?.locationData?.status) {
                    // Status 0, 1 and 2 each get their own icon, while a null or any other status
                    // falls back to the last icon.
                    0-> BitmapDescriptorFactory.fromResource(R.mipmap.icon_jzcl)
                    1-> BitmapDescriptorFactory.fromResource(R.mipmap.icon_zxcl)
                    2-> BitmapDescriptorFactory.fromResource(R.mipmap.icon_bjcl)
                    else -> BitmapDescriptorFactory.fromResource(R.mipmap.icon_lxcl)
                }
                val position = LatLng(lat, lng);
                val markerOption = MarkerOptions().icon(icon).position(position);
                //添加在地图中
                mBaiduMap!!.addOverlay(markerOption);
                // showWindowInfo also updates the monitor list's shared index and flag, and
                // loadVideo then attempts playback at once.
                showWindowInfo(VIDEO_CURRENT_VEHICLE!!)
                loadVideo()
            }else{
                mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(defaultPoint).zoom(viewZoom).build()))
            }
        }else{
            mBaiduMap!!.animateMapStatus(MapStatusUpdateFactory.newMapStatus(MapStatus.Builder().target(defaultPoint).zoom(viewZoom).build()))
        }
    }
    private fun loadingData(){
        try{
            // A null vehicle or null fields leave the labels empty through the safe calls, and any
            // exception is only logged.
            binding.textType.text=VIDEO_CURRENT_VEHICLE?.vehicleTypeName
            binding.plateNumber.text = VIDEO_CURRENT_VEHICLE?.label
        }
        catch (e :Exception){
            com.smart.sanitationToilet.net.utils.LogUtils.e(e.toString())
        }
    }
    private fun loadVideo(){
        // A null status or status 10 ends in the offline message below. Otherwise, ACC off
        // (statusAcc "0") or a blank device id stops with a notice before settingVideo is reached.
        if( VIDEO_CURRENT_VEHICLE?.locationData?.status != null && VIDEO_CURRENT_VEHICLE?.locationData?.status != 10){
            if(VIDEO_CURRENT_VEHICLE?.locationData?.statusAcc=="0"){
                AlertDialogUtils.message(this@VideoActivity,"提示","ACC已关闭",1500)
                return
            }
            var deviceId=VIDEO_CURRENT_VEHICLE?.locationData?.deviceId
            if(deviceId.isNullOrBlank()){
                AlertDialogUtils.message(this@VideoActivity,"提示","ACC已关闭",1500)
                return
            }
            // deviceId is non-blank here, so toString yields the id itself.
            settingVideo(deviceId.toString())
            return
        }
        //设备不在线
        AlertDialogUtils.message(this@VideoActivity,"提示","设备不在线",1500)
    }
    private fun settingVideo(webVideo: WebView, deviceId:String, channel:Int) {
        val url ="http://203.0.113.1/808gps/open/hls/index.html?lang=zh&devIdno=${deviceId}&account=${TTX_user}&password=${TTX_password}&channel=$channel".serverAddress()
        // the logged address leaves out the credentials
        com.smart.sanitationToilet.net.utils.LogUtils.v(url.substringBefore("&password="))
        webVideo.loadUrl(url)
        webVideo.webViewClient = WebViewClient()
        webVideo.isVerticalScrollBarEnabled = true
        val settings = webVideo.settings
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        if(   VIDEO_CURRENT_VEHICLE?.locationData?.status != null
            &&VIDEO_CURRENT_VEHICLE?.locationData?.status != 10
            &&VIDEO_CURRENT_VEHICLE?.locationData?.statusAcc != "0"
        ){
            settings.mediaPlaybackRequiresUserGesture = false
        }
    }
    private fun showWindowInfo(vehicleInfo: TreeVehicle){
        // Without coordinates no window can be placed, so the method returns before touching the
        // shared monitor state.
        if (vehicleInfo.locationData?.bdGeometry==null){return}
        // indexOf returns -1 when the vehicle is not in VEHICLE_LIST_MONITOR, and coerceAtLeast
        // turns that into 0.
        com.smart.sanitationToilet.ui.monitor.MONITOR_CURRENTINDEX=com.smart.sanitationToilet.ui.monitor.VEHICLE_LIST_MONITOR.indexOf(vehicleInfo).coerceAtLeast(0)
        com.smart.sanitationToilet.ui.monitor.IS_SHOW_WINDOW=true
        val view = LayoutInflater.from(this).inflate(R.layout.cell_monitor_window_info_video, null)
        // jumps hands the vehicle to the target screen through that screen's top-level variable
        // before starting it: 0 opens TraceActivity, 1 opens another VideoActivity for the same
        // vehicle, and any other code does nothing.
        fun jumps(jumpCode:Int){
            when (jumpCode) {
                0 -> {
                    com.smart.sanitationToilet.ui.monitor.trace.TRACE_CURRENT_VEHICLE=vehicleInfo
                    com.smart.sanitationToilet.utils.CommonInitialUtils.jumpToActivity(this@VideoActivity, this@VideoActivity, TraceActivity::class.java)
                }
                1 -> {
                    com.smart.sanitationToilet.ui.monitor.video.VIDEO_CURRENT_VEHICLE=vehicleInfo
                    com.smart.sanitationToilet.utils.CommonInitialUtils.jumpToActivity(this@VideoActivity, this@VideoActivity, VideoActivity::class.java)
                }
                else ->{
                }
            }
        }
        //轨迹回放
        view.findViewById<LinearLayout>(R.id.btn_trace).setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {
                jumps(0)
            }
        })
        //视频监控
        view.findViewById<LinearLayout>(R.id.btn_video).setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View?) {
                jumps(1)
            }
        })
        view.findViewById<TextView>(R.id.plateNumber).text=vehicleInfo.label
        view.findViewById<TextView>(R.id.postTime).text=vehicleInfo.locationData?.postTime
        // A null or empty speed shows nothing rather than a bare unit, while a speed of "35"
        // becomes "35km/h".
        view.findViewById<TextView>(R.id.speed).text=if(vehicleInfo.locationData?.speed.isNullOrEmpty()) "" else "${vehicleInfo.locationData?.speed}km/h"
        view.findViewById<TextView>(R.id.direction).text=vehicleInfo.locationData?.direction
        view.findViewById<TextView>(R.id.position).text=vehicleInfo.locationData?.position

        // The window is anchored at the vehicle itself, not at the shifted map centre, and is
        // raised by the -100 y offset.
        val latLng = LatLng(vehicleInfo.locationData?.bdGeometry?.y!!.toDouble() , vehicleInfo.locationData?.bdGeometry?.x!!.toDouble())
        mBaiduMap!!.showInfoWindow(InfoWindow(view, latLng, -100))
    }
    private fun  settingVideo(deviceId:String){
        // Every call makes four new players, bound to webVideo1 through webVideo4, replacing any
        // earlier ones.
        mRealPlay1 = RealPlay(this)
        mRealPlay2 = RealPlay(this)
        mRealPlay3 = RealPlay(this)
        mRealPlay4 = RealPlay(this)
        mRealPlay1!!.setVideoView(binding.webVideo1)
        mRealPlay2!!.setVideoView(binding.webVideo2)
        mRealPlay3!!.setVideoView(binding.webVideo3)
        mRealPlay4!!.setVideoView(binding.webVideo4)

        // The stored session is passed on only when it is not blank.
        if (!com.smart.sanitationToilet.config.globalData.TTX_JSESSIONID.isBlank())
            NetClient.SetSession(com.smart.sanitationToilet.config.globalData.TTX_JSESSIONID)
        mEtServer?.setText(VIDEO_IP);
        mEtDevIdno?.setText(deviceId);
        // NetClient is initialised with the external storage root and then pointed at VIDEO_IP as
        // directory server on port 6605, and this setup must come before startVideo.
        val strSdCapDir = Environment.getExternalStorageDirectory().absolutePath + "/";
        val objClient = NetClient();
        NetClient.Initialize(strSdCapDir);
        objClient.SetJniEnv();
        val strDirSvrs = VIDEO_IP;
        NetClient.SetDirSvr(strDirSvrs, strDirSvrs, 6605, 0);
        startVideo(deviceId)
    }
    private fun startVideo(deviceId: String) {
        // Channel indexes start at zero while the labels count from one, so index 0 is CH1 and
        // index 3 is CH4.
        mRealPlay1!!.setViewInfo(deviceId, deviceId, 0, "CH1")
        mRealPlay2!!.setViewInfo(deviceId, deviceId, 1, "CH2")
        mRealPlay3!!.setViewInfo(deviceId, deviceId, 2, "CH3")
        mRealPlay4!!.setViewInfo(deviceId, deviceId, 3, "CH4")

        mRealPlay1!!.StartAV(false, true)
        mRealPlay2!!.StartAV(false, true)
        mRealPlay3!!.StartAV(false, true)
        mRealPlay4!!.StartAV(false, true)
        // Set only after all four StartAV calls, so stopVideo is reached only when the players are
        // in place.
        withVideo=true
        binding.imageView4.setImageResource(R.drawable.iocn_zntiing)
    }
    private fun stopVideo(){
        // The !! assumes settingVideo has run, which the withVideo check in both callers ensures.
        mRealPlay1!!.StopAV()
        mRealPlay2!!.StopAV()
        mRealPlay3!!.StopAV()
        mRealPlay4!!.StopAV()
        withVideo=false
        binding.imageView4.setImageResource(R.drawable.icon_jp)
    }

    override fun onDestroy()  {
        // Playback is stopped before NetClient is released.
        if(withVideo){
            stopVideo()
        }
        // mRealPlay1 is non-null only once settingVideo has called NetClient.Initialize, so
        // UnInitialize is skipped when video was never set up.
        if(mRealPlay1!=null){
            NetClient.UnInitialize();
        }
        super.onDestroy()
    }
}
