/*
 * Drives the home screen: onCreateView inflates the binding, wires the scan button to
 * QRCodeActivity, sets up a four-column grid of function entries and starts both data loads, and
 * onActivityCreated then restores the search text, shows the username and may open the alarm
 * messages. The function grid is filled through loginViewModel, which receives the adapter and the
 * binding together, while the statistics come from HomeViewModel as LiveData that the view
 * observes. The top-level variables outlive any single fragment instance, so the search text and
 * the alarm flag carry over when the fragment is recreated.
 */
package com.smart.sanitationToilet.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.smart.sanitationToilet.config.REQ_QR_CODE
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.databinding.FragmentHomePageBinding
import com.smart.sanitationToilet.model.home.request.DataOverviewRequest
import com.smart.sanitationToilet.model.login.ChildrenData
import com.smart.sanitationToilet.model.login.PermissionModel
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.ui.home.features.code.QRCodeActivity
import com.smart.sanitationToilet.ui.login.LoginViewModel
import com.smart.sanitationToilet.ui.message.alarm.AlarmMsgActivity
import com.smart.sanitationToilet.utils.CommonInitialUtils
import kotlinx.coroutines.launch

/**
 * Read in onActivityCreated; when true it is reset and the alarm message screen is opened, so each
 * raised flag triggers one jump.
 */
var MSG_NOTICE = false
/**
 * Written by the search listener and put back into the search view on each initSearchView, so the
 * query survives recreation of the fragment.
 */
var SEARCH_NAME = ""
/**
 * Assigned to the current instance in inEvent.
 */
var homeFragment:HomePageFragment?= null
var VEHICLE_LIST: MutableList<String> = mutableListOf()

var PERMISSION_LIST: List<PermissionModel> = mutableListOf()
var SHOU_YE_PERMISSION_LIST:MutableList<ChildrenData> = mutableListOf()
var MINE_PERMISSION_LIST = java.util.ArrayList<String>()
var MENU_PERMISSION_LIST = java.util.ArrayList<String>()

class HomePageFragment : Fragment() {

    private var _binding: FragmentHomePageBinding? = null

    // Throws if used while _binding is null, so it is only valid from onCreateView onward.
    private val binding get() = _binding!!
    private val homeViewModel by viewModels<HomeViewModel>()

    // The same adapter instance goes to the RecyclerView and to
    // loginViewModel.getAppPermissionData, which fills it.
    private var homeFunctionAdapter = HomeFunctionAdapter(this)

    private val loginViewModel by viewModels<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentHomePageBinding.inflate(inflater, container, false)

        binding.scanCode.setOnClickListener {

            intentTOQRCode()
        }

        initRecyclerView()
        initData()

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initSearchView()
        inEvent()
        // The flag is cleared before the jump, so a later onActivityCreated does not open the
        // alarm screen again.
        if (MSG_NOTICE) {
            MSG_NOTICE = false
            CommonInitialUtils.jumpToActivity(context, activity, AlarmMsgActivity::class.java)
        }
    }

    private fun initSearchView() {
        // Looks up the platform's search plate id by name; if it is not found the lookup gives 0,
        // findViewById returns null and the null check skips the background change.
        val searchPlateId: Int =
            binding.searchView.context.resources.getIdentifier("android:id/search_plate", null, null)
        val searchPlate: View? = binding.searchView.findViewById<View>(searchPlateId)
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(Color.TRANSPARENT)
        }

        binding.searchView.setQuery(SEARCH_NAME, false)
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false

            override fun onQueryTextChange(newText: String): Boolean {
                // Empty text is not stored, so clearing the field keeps the previous SEARCH_NAME.
                if (!TextUtils.isEmpty(newText)){
                    SEARCH_NAME = newText
                }
                return false
            }

        })

    }

    private fun inEvent() {
        homeFragment = this
        binding.textView.text = globalData.user_info?.username
    }


    private fun initData() {
        startHomeFunction()
        homeViewModel.getDataOverview(DataOverviewRequest(globalData.user_info?.deptId))

        // Bound to viewLifecycleOwner so updates stop when the view is destroyed; offline counts
        // are derived, e.g. 10 vehicles with 7 online show 3 offline.
        homeViewModel.dataOverview.observe(viewLifecycleOwner, Observer{
            binding.vehicleCount.text = it.vehicleCount.toString()
            binding.vehicleOnlineCount.text = it.vehicleOnlineCount.toString()
            binding.vehicleOfflineCount.text = (it.vehicleCount - it.vehicleOnlineCount).toString()
            binding.userCount.text = it.userCount.toString()
            binding.userOnlineCount.text = it.userOnlineCount.toString()
            binding.userOfflineCount.text = (it.userCount - it.userOnlineCount).toString()
            binding.garbageCanCount.text = it.garbageCanCount.toString()
            binding.garbageCanFullCount.text = it.garbageCanFullCount.toString()
        })

        LogUtils.v("用户信息${globalData.user_info}")
    }
    private fun startHomeFunction(){
        // Runs in the fragment's lifecycleScope, so the load is cancelled if the fragment is
        // destroyed.
        lifecycleScope.launch {
            loginViewModel.getAppPermissionData(homeFunctionAdapter,binding)
        }
    }
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (dpValue * scale + 0.5f).toInt()
    }
    private fun initRecyclerView() {
        binding.run {
            specificationRecyclerView.adapter = homeFunctionAdapter
            specificationRecyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(specificationRecyclerView.context, 4)
        }
    }

    private fun intentTOQRCode() { //作为startActivityForResult的参数（不可以是负值）
        startActivityForResult(Intent(activity, QRCodeActivity::class.java), REQ_QR_CODE)
    }

}
