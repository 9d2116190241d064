/*
 * Hosts the bottom-navigation screen. After inflating the view binding, it connects the bottom bar
 * to the navigation host, initializes the Baidu map SDK, installs a reselection listener and asks
 * LoginViewModel for menu permissions. Each responseApp emission rebuilds the bar's menu from the
 * shared MENU_PERMISSION_LIST, choosing one menu resource for each combination of the home,
 * monitor, mine and message permissions. setContentView must run before any findNavController or
 * findViewById call, since both look up views in the inflated layout.
 */
package com.smart.sanitationToilet

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jaeger.library.StatusBarUtil
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.databinding.ActivityMainBinding
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.ui.home.MENU_PERMISSION_LIST
import com.smart.sanitationToilet.ui.home.common.PermissionsConstant
import com.smart.sanitationToilet.ui.login.LoginViewModel
import com.smart.sanitationToilet.utils.CommonInitialUtils

/**
 * Process-wide counter that goes up in every MainActivity.onCreate, so a recreation after rotation
 * also counts; it resets only when the process dies.
 */
var FIRST_CLICK = 0

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Scoped to the activity through viewModels(), so it outlives configuration changes and its
     * responseApp keeps the last value, which a new observer receives at once.
     */
    private val mViewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FIRST_CLICK++

        //设置状态栏透明
        StatusBarUtil.setTransparent(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        // Must come before the findNavController call below, which searches this layout for the
        // host fragment.
        setContentView(binding.root)

        CommonInitialUtils.initAnimation(window, this@MainActivity)

        //setupWithNavController导航控制器,它会根据底部导航栏的点击事件自动切换对应的Fragment
        binding.bottomNavigationView.setupWithNavController(findNavController(R.id.navHostFragment))


        initBaiduMap()
        initEvent()
        initBottomNavigationView()

    }

    /**
     * Uses the application context; BD09LL makes coordinates passed to and returned by the map SDK
     * Baidu latitude/longitude values.
     */
    private fun initBaiduMap() {
        //初始化地图SDK
        SDKInitializer.initialize(applicationContext)
        //设置坐标类型为百度经纬度坐标
        SDKInitializer.setCoordType(CoordType.BD09LL)

    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * 1、判断是否有权限，2、根据所用权限判断要显示的按钮
     */
    private fun initBottomNavigationView() {
        LogUtils.v(globalData.tenantId)
        // Starts the request; the observer below is tied to this activity's lifecycle, so it gets
        // values only while the activity is started and is removed on destroy.
        mViewModel.getMenuPermissionData()
        mViewModel.responseApp.observe(this@MainActivity) {
            // The emitted value is not read. The tab choice depends only on MENU_PERMISSION_LIST
            // at the moment of each emission; the menu is cleared first, since a recreated activity
            // gets the last value again and then the new response.
            binding.bottomNavigationView.menu.clear()
            val hasHome = MENU_PERMISSION_LIST.contains(PermissionsConstant.main)
            val hasMonitor = MENU_PERMISSION_LIST.contains(PermissionsConstant.monitor)
            val hasMine = MENU_PERMISSION_LIST.contains(PermissionsConstant.mine)
            val hasMsg = MENU_PERMISSION_LIST.contains(PermissionsConstant.msg)
            // Branches are tried in order and the first true one wins, so fuller combinations come
            // first; for example, home, monitor and msg true with mine false skips the four-tab
            // and home-monitor-mine cases and inflates bottom_nav_home_monitor_msg.
            when {
                //4个
                hasHome && hasMonitor && hasMine && hasMsg -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_menu)
                }
                //3个
                hasHome && hasMonitor && hasMine -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_home_monitor_user)
                }
                hasHome && hasMonitor && hasMsg -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_home_monitor_msg)
                }
                hasHome && hasMsg && hasMine -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_home_msg_user)
                }
                //2个
                hasHome && hasMonitor -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_home_monitor)
                }
                hasHome && hasMine -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_home_user)
                }
                hasHome && hasMsg -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_home_msg)
                }
                hasMonitor && hasMine -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_monitor_user)
                }
                hasMonitor && hasMsg -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_monitor_msg)
                }
                hasMine && hasMsg -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_msg_user)
                }
                //1个
                hasHome -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_home)
                }
                hasMonitor -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_monitor)
                }
                hasMine -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_user)
                }
                hasMsg -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_msg)
                }
                //没有任何权限
                MENU_PERMISSION_LIST.isEmpty() -> {
                    binding.bottomNavigationView.inflateMenu(R.menu.bottom_nav_not_menu)
                }
            }

        }


    }

    private fun initEvent() {
        // With a reselected listener set, tapping the tab that is already selected calls only this
        // listener and not the selection listener, so the current destination is not opened again;
        // here the tap is just logged.
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).setOnNavigationItemReselectedListener { item ->
            //当前页面跟上次跳转的页面相同时（底部导航栏该标签已被选中），进入重新选中监听
            LogUtils.v("当前视图：${item.itemId}")

        }
    }

}
