package com.smart.sanitationToilet

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Process
import android.view.View
import com.smart.sanitationToilet.databinding.ActivityYinSiBinding
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.utils.ActivityCollector
import com.smart.sanitationToilet.utils.LocationUtils

/**
 * Shared by the whole process; it returns to false only on a restart.
 */
var yinSiShown = false

/**
 * 隐私协议窗口
 */
class YinSiActivity : BaseActivity() {
    private lateinit var binding: ActivityYinSiBinding
    private val TAG = "YinSiActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYinSiBinding.inflate(layoutInflater)
        // 窗口只显示一次
        if (yinSiShown && savedInstanceState == null){
            finish()
            return
        }
        // Set only after the check, so any later launch in the same process finishes at once
        // without showing the dialog; a recreation of this one (rotation) shows it again.
        yinSiShown = true
        setContentView(binding.root)
    }
    /**
     * 同意隐私协议，更新同意标记
     */
    fun onClickAgree(v: View?) {
        LogUtils.v(TAG,"点击同意")
        // 设置为用户同意隐私政策
        PRIVACY_AGREE = true
        // 第一步：获取 SharedPreferences 对象
        val sharedPreferences: SharedPreferences = getSharedPreferences("my_Password", Context.MODE_PRIVATE)
        // 第二步：存储数据到 SharedPreferences 中
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        // Consent is saved first; the location check and push setup below run only after the user
        // agrees.
        editor.putBoolean("firstPrivacyPolicy", PRIVACY_AGREE)
        // apply writes to disk in the background and does not report failure.
        editor.apply() // 提交数据
        // 检测定位服务
        LocationUtils.isLocationEnabled(this,this)
        // 阿里云推送初始化
        MainApplication.instance.initCloudChannel(this)
        //直接关闭
        finish()
    }
    /**
     * 不同意隐私协议，退出APP
     */
    fun onClickDisagree(v: View?) {
        //不同意，退出应用
        PRIVACY_AGREE = false
        LogUtils.v(TAG,"点击不同意")
        // Finish every tracked activity before killing the process so nothing is left to restore.
        ActivityCollector.finishAll()
        Process.killProcess(Process.myPid());
    }
}
