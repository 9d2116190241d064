/*
 * Runs sign-in and permission loading for the app and writes the results into shared top-level
 * state that other screens read. getTenant looks up the tenant for the user name, stores its id in
 * globalData and only then calls login. On success, login saves the token, plain password and user
 * info, sets LOGIN_STATUS, publishes the LoginModel, starts the TTX session request and fills
 * VEHICLE_LIST. The two permission methods rebuild PERMISSION_LIST and MENU_PERMISSION_LIST;
 * getAppPermissionData also fills the home, mine and monitor collections, toggles home page cards
 * and feeds the adapter.
 */
package com.smart.sanitationToilet.ui.login

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.databinding.FragmentHomePageBinding
import com.smart.sanitationToilet.model.ResultModel
import com.smart.sanitationToilet.model.home.request.CacheVehicleRequest
import com.smart.sanitationToilet.model.home.response.CacheVehicleResponse
import com.smart.sanitationToilet.model.login.ChildrenData
import com.smart.sanitationToilet.model.login.LoginModel
import com.smart.sanitationToilet.model.login.PermissionModel
import com.smart.sanitationToilet.model.login.TenantModel
import com.smart.sanitationToilet.model.login.request.LoginRequest
import com.smart.sanitationToilet.model.monitor.request.TtxLoginRequest
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.net.utils.launch
import com.smart.sanitationToilet.ui.home.HomeFunctionAdapter
import com.smart.sanitationToilet.ui.home.MENU_PERMISSION_LIST
import com.smart.sanitationToilet.ui.home.MINE_PERMISSION_LIST
import com.smart.sanitationToilet.ui.home.PERMISSION_LIST
import com.smart.sanitationToilet.ui.home.SHOU_YE_PERMISSION_LIST
import com.smart.sanitationToilet.ui.home.VEHICLE_LIST
import com.smart.sanitationToilet.ui.home.common.PermissionsConstant
import com.smart.sanitationToilet.ui.monitor.MONITOR_PERMISSION_MAP
import com.smart.sanitationToilet.utils.AESUtils

class LoginViewModel : ViewModel() {
    /**
     * Each private MutableLiveData is paired with a read-only LiveData, so only this class can
     * post values; _response is set only after a successful login.
     */
    private val _response = MutableLiveData<LoginModel>()
    val response: LiveData<LoginModel> = _response

    /**
     * Holds the last tenant lookup; getTenant writes it and then reads its code back from it.
     */
    private val _responseUserInfo = MutableLiveData<ResultModel<TenantModel>>()
    val responseUserInfo: LiveData<ResultModel<TenantModel>> = _responseUserInfo

    /**
     * Set only by getMenuPermissionData, and only when the response code is 0.
     */
    private val _responseApp = MutableLiveData<ResultModel<List<PermissionModel>>>()
    val responseApp: LiveData<ResultModel<List<PermissionModel>>> = _responseApp

    /**
     * Exceptions from the TTX request are caught inside the block and only logged, so the caller
     * is never told whether the session was obtained.
     */
    private fun loginTtx() {
        launch(
            block = {
                try {
                    val ttxLoginRequest = TtxLoginRequest("gViewerAndroid", "login", "admin", "<TTX_PASSWORD>")
                    val ttxLoginResponse = Repository.loginTtx(ttxLoginRequest)
                    // The session id is kept in globalData; if the request fails, the previous
                    // value stays.
                    globalData.TTX_JSESSIONID = ttxLoginResponse.JSESSIONID
                    LogUtils.v("TTX登录成功")
                } catch (e: Exception) {
                    LogUtils.e("TTX登录失败1：${e.message}")
                }
            }, onError = {
                LogUtils.e("TTX登录失败2：${it.message}")
            }
        )
    }

    /**
     * The button is disabled and a loading popup shown for the whole request; the finally block
     * undoes both on every path.
     */
    fun login(paramObject: LoginRequest?, context: Context, buttonView: View) {
        launch(
            block = {
                buttonView.isEnabled = false
                val loadingPopup = XPopup.Builder(context).asLoading("登录中...")
                loadingPopup.show()
                try {
                    // The plain password is captured before the next line overwrites the request's
                    // password with its AES-encrypted form, so the object passed in holds the
                    // encrypted value afterwards.
                    val password = paramObject?.password.toString()
                    paramObject?.password = AESUtils.encrypt(paramObject?.password.toString()).toString()
                    LogUtils.v("登录参数：${paramObject?.userName}")
                    val loginModel = Repository.login("blockPuzzle", "password", paramObject)
                    // Success is judged by a non-blank access_token, and the token is stored with
                    // the "Bearer " prefix only when token_type is also non-blank.
                    if (!loginModel.access_token.isBlank()) {
                        LogUtils.v("登录成功")
                        // 保存 Token
                        if (!loginModel.token_type.isBlank()) globalData.token = "Bearer ${loginModel.access_token}"
                        //保存密码
                        if (!password.isBlank()) globalData.password = password
                        //保存用户信息
                        globalData.user_info = loginModel.user_info
                        // 保存用户登录状态
                        LOGIN_STATUS = true
                        // 上报成功信息到 ViewModel
                        _response.value = loginModel
                        //登录TTX
                        loginTtx()
                        // getCacheVehicle is suspending and called inline, so the popup stays up
                        // and the button disabled until vehicle caching returns.
                        getCacheVehicle(CacheVehicleRequest())
                    } else {
                        // A blank token shows the whole LoginModel through its toString in the
                        // toast and the log.
                        ToastUtils.showShort("登录失败:$loginModel")
                        LogUtils.e("登录失败:$loginModel")
                    }
                } catch (e: Exception) {
                    LogUtils.e(e.message.toString())
                    // Only an exception whose message is exactly "HTTP 426 Upgrade Required" is
                    // reported as a wrong user name or password; any other message gets the
                    // generic toast.
                    if (e.message == "HTTP 426 Upgrade Required") ToastUtils.showShort("用户名不存在或者密码错误")
                    else ToastUtils.showShort("登录异常，请联系管理员。")
                } finally {
                    buttonView.isEnabled = true
                    loadingPopup.dismiss()
                }
            }
        )
    }

    /**
     * Rebuilds only the menu path list; exceptions are not caught here, and a non-zero code leaves
     * the shared lists and responseApp unchanged.
     */
    fun getMenuPermissionData() {
        launch(
            block = {
                val appPermissionData = Repository.getAppPermissionData()
                if (appPermissionData.code == 0) {
                    MENU_PERMISSION_LIST = arrayListOf()
                    PERMISSION_LIST = (appPermissionData.data)
                    if (PERMISSION_LIST.isNotEmpty()) {
                        for (item in PERMISSION_LIST) {
                            // Top-level paths are appended in response order, and duplicates are
                            // kept.
                            MENU_PERMISSION_LIST += item.path
                        }
                    }
                    _responseApp.value = appPermissionData
                }
            }
        )
    }

    fun getAppPermissionData(
        homeFunctionAdapter: HomeFunctionAdapter,
        binding: FragmentHomePageBinding
    ) {
        launch(
            block = {
                try {
                    val appPermissionData = Repository.getAppPermissionData()
                    if (appPermissionData.code == 0) {
                        // A non-zero code skips every reset below, so the previous lists and card
                        // states stay in place.
                        PERMISSION_LIST = (appPermissionData.data)
                        // Reset the shared lists and MONITOR_PERMISSION_MAP first so entries from an earlier
                        // permission set never survive a reload.
                        var shuJuZongLanList: List<ChildrenData> = arrayListOf()
                        SHOU_YE_PERMISSION_LIST = arrayListOf()
                        MINE_PERMISSION_LIST = arrayListOf()
                        MENU_PERMISSION_LIST = arrayListOf()
                        MONITOR_PERMISSION_MAP = emptyMap()
                        if (PERMISSION_LIST.isNotEmpty()) {
                            for (permissionData in PERMISSION_LIST) {
                                // Under the main entry, only the "gongneng" child becomes the home
                                // function list and the "shujuzonglan" child drives the overview
                                // cards; other children are ignored.
                                if (permissionData.path == PermissionsConstant.main) {
                                    // A null children list throws here; the outer catch then shows
                                    // a toast, and the card and adapter updates below are skipped.
                                    permissionData.children!!.let { childrenDataList ->
                                        if (childrenDataList.isNotEmpty()) {
                                            // associateBy keeps the last child for a duplicate
                                            // path.
                                            val childrenMap: Map<String?, ChildrenData> =
                                                childrenDataList.associateBy { it.path }
                                            if (childrenMap["gongneng"] != null) {
                                                SHOU_YE_PERMISSION_LIST = childrenMap["gongneng"]?.children!!
                                            }
                                            if (childrenMap["shujuzonglan"] != null) {
                                                shuJuZongLanList = childrenMap["shujuzonglan"]?.children!!
                                            }
                                        }
                                    }
                                }

                                if (permissionData.path == PermissionsConstant.monitor) {
                                    // associate also keeps the last child for a duplicate path,
                                    // and MONITOR_PERMISSION_MAP is replaced only when a monitor entry exists.
                                    MONITOR_PERMISSION_MAP = permissionData.children!!.associate { it.path to it }
                                }

                                if (permissionData.path == PermissionsConstant.mine) {
                                    // Child paths are stored as strings, so a null path becomes
                                    // "null".
                                    permissionData.children!!.forEach { MINE_PERMISSION_LIST.add(it.path.toString()) }
                                }

                                // Every top-level path is added to the menu list, including the
                                // main, monitor and mine entries.
                                MENU_PERMISSION_LIST += permissionData.path
                            }

                        }

                        // All three cards are hidden first and then only the listed ones are
                        // shown; for example, children cheliang and sheshi make cardView1 and
                        // cardView3 visible and leave cardView2 hidden.
                        binding.cardView1.visibility = View.GONE
                        binding.cardView2.visibility = View.GONE
                        binding.cardView3.visibility = View.GONE

                        if (shuJuZongLanList.isEmpty()) {
                            binding.shuJuZongLanLayout.visibility = View.GONE
                        } else {
                            binding.shuJuZongLanLayout.visibility = View.VISIBLE
                            shuJuZongLanList.forEach {
                                when (it.path) {
                                    "cheliang" -> binding.cardView1.visibility = View.VISIBLE
                                    "renyuan" -> binding.cardView2.visibility = View.VISIBLE
                                    "sheshi" -> binding.cardView3.visibility = View.VISIBLE
                                }
                            }
                        }
                        // If there is no main entry or no "gongneng" child, the empty list set
                        // above is submitted.
                        homeFunctionAdapter.submitList(SHOU_YE_PERMISSION_LIST)
                    }
                } catch (e: Exception) {
                    ToastUtils.showShort("获取权限集合失败：${e.message}")
                    LogUtils.v("获取权限集合失败：${e.message}")
                }
            }
        )
    }

    /**
     * A null request does nothing: there is no toast and no login call.
     */
    fun getTenant(paramObject: LoginRequest?, context: Context, buttonView: View) {
        launch(
            block = {
                if (paramObject != null) {
                    _responseUserInfo.value = Repository.getTenant(paramObject.userName)
                    if (_responseUserInfo.value?.code == 0) {
                        // If data or tenantId is null, toString stores the text "null" as the
                        // tenant id and login still proceeds.
                        globalData.tenantId = _responseUserInfo.value?.data?.tenantId.toString()
                        //获取租户ID成功后登录
                        login(paramObject, context, buttonView)
                    } else {
                        ToastUtils.showShort("获取租户ID失败:${_responseUserInfo.value?.msg}")
                        LogUtils.e("获取租户ID失败:${_responseUserInfo.value?.msg}")
                    }
                }
            }
        )
    }

    // 缓存全局车辆设备号接口调用----------------------------------
    private suspend fun getCacheVehicle(vehicleParamObject: CacheVehicleRequest) {
        // Collects the deviceId of each vehicle row into VEHICLE_LIST for later screens; this runs
        // only from the successful branch of login.
        try {
            // 调接口
            val cacheVehicleReturn = Repository.getCacheVehicle(vehicleParamObject)
            // With a non-zero code, VEHICLE_LIST keeps its previous contents.
            if (cacheVehicleReturn.code == 0) {
                // Null data throws here and is handled by the catch below like a failed request.
                val cacheVehicleResponse: CacheVehicleResponse = cacheVehicleReturn.data!!
                val vehicleList = ArrayList<String>()
                cacheVehicleResponse.rows.forEach {
                    vehicleList.add(it.deviceId)
                }
                // The shared list is replaced in one assignment, keeping the row order and any
                // duplicate ids.
                VEHICLE_LIST = vehicleList
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            ToastUtils.showShort("缓存全局车辆设备号失败，请联系管理员。")
        }
    }
}
