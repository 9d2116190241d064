/*
 * Shows live video from four channels of one device, each drawn by its own RealPlay bound to a
 * view from the binding. onCreate creates the players, sets up the shared NetClient session,
 * storage directory and directory server, then starts playback at once. The start and stop buttons
 * later restart or halt all four channels together. withVideo records whether the streams are
 * running, so onDestroy knows whether to stop them before NetClient is uninitialized.
 */
package com.smart.sanitationToilet.ui.home.features.video

import android.os.Bundle
import android.os.Environment
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.babelstar.gviewer.NetClient
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.databinding.ActivityRealTimeVideoBinding
import com.smart.sanitationToilet.ui.login.VIDEO_IP

import net.babelstar.common.play.RealPlay

class RealTimeVideoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRealTimeVideoBinding
    private var mEtServer: EditText? = null
    private var mEtDevIdno: EditText? = null
    private var mRealPlay1: RealPlay? = null
    private var mRealPlay2: RealPlay? = null
    private var mRealPlay3: RealPlay? = null
    private var mRealPlay4: RealPlay? = null
    private var withVideo = false
    /**
     * Device used at startup and whenever the input field is blank on start.
     */
    var deviceId: String = "013305420449"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityRealTimeVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settingVideo()
        initEvent()
    }

    private fun initEvent() {
        binding.aboutUsImage.setOnClickListener {
            finish()
        }
        binding.btnStart.setOnClickListener {
            // A blank entry keeps the previous deviceId rather than clearing it, so start replays
            // the last device.
            if (binding.deviceIdEdit.text.toString().isNotBlank()) {
                deviceId = binding.deviceIdEdit.text.toString()
            }
            startVideo(deviceId)
        }
        binding.btnStop.setOnClickListener {
            stopVideo()
        }
    }

    /**
     * Creates the players that startVideo and stopVideo dereference with !!, so it has to run
     * before either is called.
     */
    private fun settingVideo() {
        binding.text1.text = deviceId
        binding.text2.text = deviceId
        binding.text3.text = deviceId
        binding.text4.text = deviceId

        // new RealPlay
        mRealPlay1 = RealPlay(this)
        mRealPlay2 = RealPlay(this)
        mRealPlay3 = RealPlay(this)
        mRealPlay4 = RealPlay(this)

        mRealPlay1!!.setVideoView(binding.imageView1)
        mRealPlay2!!.setVideoView(binding.imageView2)
        mRealPlay3!!.setVideoView(binding.imageView3)
        mRealPlay4!!.setVideoView(binding.imageView4)

        var videoDefaultServerIP = VIDEO_IP
        var videoDefaultServerDevId = deviceId
        if (globalData.TTX_JSESSIONID.isNotBlank()) {
            NetClient.SetSession(globalData.TTX_JSESSIONID)
        }
        mEtServer?.setText(videoDefaultServerIP)
        mEtDevIdno?.setText(videoDefaultServerDevId)

        // Root of external storage, handed to NetClient.Initialize as its file directory.
        val defFileDir = Environment.getExternalStorageDirectory().absolutePath + "/"
        var netClient = NetClient()
        NetClient.SetSession(globalData.TTX_JSESSIONID)
        // netclient
        NetClient.Initialize(defFileDir)

        // jni
        netClient.SetJniEnv()

        // The directory server gets the same address for both host arguments.
        NetClient.SetDirSvr(
            videoDefaultServerIP,
            videoDefaultServerIP,
            6605,
            0
        )
        // Playback begins as soon as setup finishes, without waiting for the start button.
        startVideo(deviceId)
    }

    private fun startVideo(deviceId: String) {
        // Every player gets the same device, with channel index 0 to 3 and label CH1 to CH4.
        mRealPlay1?.setViewInfo(deviceId, deviceId, 0, "CH1")
        mRealPlay2?.setViewInfo(deviceId, deviceId, 1, "CH2")
        mRealPlay3?.setViewInfo(deviceId, deviceId, 2, "CH3")
        mRealPlay4?.setViewInfo(deviceId, deviceId, 3, "CH4")

        mRealPlay1!!.StartAV(false, true)
        mRealPlay2!!.StartAV(false, true)
        mRealPlay3!!.StartAV(false, true)
        mRealPlay4!!.StartAV(false, true)
        // Set only after all four StartAV calls return, so an exception part way through leaves it
        // false.
        withVideo = true
    }

    private fun stopVideo() {
        mRealPlay1!!.StopAV()
        mRealPlay2!!.StopAV()
        mRealPlay3!!.StopAV()
        mRealPlay4!!.StopAV()
        // Cleared so onDestroy does not stop the streams a second time.
        withVideo = false
    }

    override fun onDestroy() {
        // Streams are stopped only while the flag is still set; NetClient, initialized in
        // onCreate, is always uninitialized.
        if (withVideo) {
            stopVideo()
        }
        NetClient.UnInitialize()
        super.onDestroy()
    }
}
