/*
 * Performs logout for UserFragment: it calls Repository.logout inside launch, publishes a
 * successful result on response and clears session state kept in globals. The button is disabled
 * while the request runs and re-enabled in finally, whatever the outcome.
 */
package com.smart.sanitationToilet.ui.user

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.model.ResultModel
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.net.utils.launch
import com.smart.sanitationToilet.ui.home.SHOU_YE_PERMISSION_LIST
import com.smart.sanitationToilet.ui.login.LOGIN_STATUS
import com.smart.sanitationToilet.ui.monitor.MONITOR_PERMISSION_MAP
import com.smart.sanitationToilet.ui.monitor.VEHICLE_LIST_MONITOR

class UserViewModel : ViewModel() {

    /**
     * Set only when logout returns code 0, so every observed model is a success.
     */
    private val _response = MutableLiveData<ResultModel<String>>()
    val response: LiveData<ResultModel<String>> = _response

    // 退出登录
    fun logout(buttonView: View) {
        launch {
            // Blocks repeat taps from starting a second logout while one is pending.
            buttonView.isEnabled = false
            try {
                val model = Repository.logout()
                if (model.code == 0) {
                    _response.value = model
                    LogUtils.v("退出成功:" + model)
                    // Token, vehicle list, permissions and login flag are reset so the next login
                    // starts without the previous user's data.
                    globalData.token = ""
                    VEHICLE_LIST_MONITOR = arrayListOf()
                    SHOU_YE_PERMISSION_LIST = mutableListOf()
                    MONITOR_PERMISSION_MAP = emptyMap()
                    LOGIN_STATUS = false
                    ToastUtils.showShort("退出成功！")
                } else {
                    ToastUtils.showShort("退出失败:" + model.msg)
                }
            } catch (e: Exception) {
                LogUtils.e(e.toString())
                ToastUtils.showShort("退出异常，请联系管理员。")
            } finally {
                buttonView.isEnabled = true
                // Cleared on every outcome, including failures and exceptions, unlike the token.
                globalData.TTX_JSESSIONID = ""
            }
        }
    }
}
