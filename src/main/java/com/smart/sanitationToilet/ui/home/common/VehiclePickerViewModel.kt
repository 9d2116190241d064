/*
 * Loads the department vehicle tree for the vehicle picker from Repository and logs the result.
 * Any failure becomes a log line, a toast and an empty list.
 */
package com.smart.sanitationToilet.ui.home.common

import androidx.lifecycle.ViewModel
import com.smart.sanitationToilet.model.home.VehiclePickerModel
import com.smart.sanitationToilet.model.monitor.request.TreeVehicleRequest
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils

class VehiclePickerViewModel : ViewModel() {

    /**
     * 获取部门车辆下拉选信息
     *
     */
    suspend fun getDeptVehicle(): List<VehiclePickerModel> {
        val deptVehicleList = mutableListOf<VehiclePickerModel>()
        try {
            val deptVehicleRequest = TreeVehicleRequest(
                menuId = "",
                vehicleTypes = null,
                vehicleType = "",
            )
            val response = Repository.getDeptVehicle(deptVehicleRequest)
            // Only code 0 fills the list; any other code returns an empty list without a message.
            if (response.code == 0) {
                deptVehicleList.addAll(response.data)
                LogUtils.v("部门车辆下拉选信息：$deptVehicleList")
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            ToastUtils.showShort("部门车辆下拉选信息失败，请联系管理员。")
        }finally {
            // Returning here hands the caller a list in every case, holding either the loaded
            // vehicles or nothing.
            return deptVehicleList
        }
    }
}
