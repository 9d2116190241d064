/*
 * Fetches department trees (vehicles, personnel or facilities) and the vehicle-type, role and
 * facility-type lists from Repository, and keeps only each response's data in private
 * MutableLiveData that the UI observes through read-only LiveData. A screen calls a get method,
 * and observers receive the new list when the coroutine finishes. All three tree requests write to
 * one shared LiveData, so when requests overlap, the last one to succeed decides which tree is
 * shown.
 */
package com.smart.sanitationToilet.ui.monitor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.smart.sanitationToilet.model.monitor.request.TreeFacilityRequest
import com.smart.sanitationToilet.model.monitor.request.TreePersonnelRequest
import com.smart.sanitationToilet.model.monitor.request.TreeVehicleRequest
import com.smart.sanitationToilet.model.monitor.response.PersonnelRoleResponse
import com.smart.sanitationToilet.model.monitor.response.TreeVehicle
import com.smart.sanitationToilet.model.monitor.response.VehicleTypeResponse
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.launch

class MonitorViewModel: ViewModel() {
    /**
     * Shared by the vehicle, personnel and facility tree fetches, so observers can tell which tree
     * it holds only by which request they made.
     */
    private val _treeByDeptVehicle = MutableLiveData<List<TreeVehicle>>()
    private val _vehicleType = MutableLiveData<List<VehicleTypeResponse>>()
    private val _personnelRole = MutableLiveData<List<PersonnelRoleResponse>>()
    /**
     * Facility types use VehicleTypeResponse as their element type.
     */
    private val _facilityType = MutableLiveData<List<VehicleTypeResponse>>()

    //部门树（车、人、设施）
    val treeByDeptVehicle: LiveData<List<TreeVehicle>> = _treeByDeptVehicle
    //车辆类型
    val vehicleType: LiveData<List<VehicleTypeResponse>> = _vehicleType
    //角色
    val personnelRole: LiveData<List<PersonnelRoleResponse>> = _personnelRole
    //设施
    val facilityType: LiveData<List<VehicleTypeResponse>> = _facilityType

    /**
     * 获取部门下车辆树
     */
    fun getDeptTreeVehicleList(vehicleParamObjectForTable: TreeVehicleRequest) {
        launch {
            try {
                // Setting value rather than calling postValue needs launch to resume on the main
                // thread; if the call throws, the catch logs it and the previous tree stays.
                _treeByDeptVehicle.value = Repository.getDeptTreeVehicleList(vehicleParamObjectForTable).data
                LogUtils.v("获取部门车辆树成功！" + _treeByDeptVehicle.value)
            } catch (e: Exception) {
                LogUtils.e(e.toString())
            }
        }
    }

    /**
     * 获取部门人员列表树
     */
    fun getDeptTreePersonnelList(personnelParamObjectForTable: TreePersonnelRequest) {
        launch {
            try {
                // This replaces any vehicle or facility tree held in the same LiveData.
                _treeByDeptVehicle.value = Repository.getDeptTreePersonnelList(personnelParamObjectForTable).data
                LogUtils.v("获取部门人员树成功！" + _treeByDeptVehicle.value)
            } catch (e: Exception) {
                LogUtils.e(e.toString())
            }
        }
    }

    /**
     * 获取部门设施列表树
     */
    fun getDeptTreeFacilityList(facilityParamObjectForTable: TreeFacilityRequest) {
        launch {
            try {
                _treeByDeptVehicle.value = Repository.getDeptTreeFacilityList(facilityParamObjectForTable).data
                LogUtils.v("获取部门设施树成功！" + _treeByDeptVehicle.value)
            } catch (e: Exception) {
                LogUtils.e(e.toString())
            }
        }
    }

    /**
     * 获取车辆分类列表
     */
    fun getVehicleTypeList() {
        launch {
            // Unlike the tree fetches, these list fetches have no try/catch here, so any thrown
            // error is left to launch.
            val vehicleTypeResponse = Repository.getVehicleTypeList()
            _vehicleType.value = vehicleTypeResponse.data
            // Logs the whole response, not just its data.
            LogUtils.v(vehicleTypeResponse.toString())
        }
    }

    /**
     * 获取角色列表
     */
    fun getPersonnelRoleList() {
        launch {
            _personnelRole.value = Repository.getPersonnelRoleList().data
        }
    }

    /**
     * 获取设施类型列表
     */
    fun getFacilityTypeList() {
        launch {
            _facilityType.value = Repository.getFacilityTypeList().data
        }
    }
}
