/*
 * Loads picker options for the garbage-can screens from Repository and returns them from suspend
 * functions. It does not publish them through LiveData. Departments, can types and specifications
 * are mapped into PickerViewInfoPO id/name pairs. Devices and alarm types are passed back as the
 * repository's own lists. Each loader logs the error and shows a toast on an exception. It treats
 * any code other than 0 as "no data" and shows no message for it.
 */
package com.smart.sanitationToilet.ui.home.features.garbagecan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.smart.sanitationToilet.model.ResultModel
import com.smart.sanitationToilet.model.home.AlarmDataModel
import com.smart.sanitationToilet.model.home.DeviceDataModel
import com.smart.sanitationToilet.model.home.GarbageCanSpecificationModel
import com.smart.sanitationToilet.model.home.GarbageCanTypeModel
import com.smart.sanitationToilet.model.home.PickerViewInfoPO
import com.smart.sanitationToilet.model.home.request.PickerViewRequest
import com.smart.sanitationToilet.model.home.response.DeptResponse
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils

class PickerViewModel : ViewModel() {
    private val _response = MutableLiveData<ResultModel<DeptResponse>>()
    val response: LiveData<ResultModel<DeptResponse>> = _response

    /**
     * Requests one page using the request's current and size values. Each record becomes a pair
     * whose id is the department id in string form, e.g. deptId 12 gives "12".
     */
    suspend fun getDeptList(paramObject: PickerViewRequest): List<PickerViewInfoPO> {
        val buffer = ArrayList<PickerViewInfoPO>()
        try {
            val response = Repository.getDeptList(paramObject.current, paramObject.size)
            if (response.code == 0) {
                response.data.records.forEach {
                    buffer.add(PickerViewInfoPO("${it.deptId}", it.name))
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            ToastUtils.showShort("部门列表信息失败，请联系管理员。")
        } finally {
            // Returning from finally means the caller always gets a list and never sees the
            // exception. If mapping fails partway, the entries added so far are still returned.
            return buffer
        }
    }

    /**
     * Uses the same paging fields as the department list, but passes each type's id through
     * unchanged.
     */
    suspend fun getGarbageTypeList(paramObject: PickerViewRequest): List<PickerViewInfoPO> {
        val buffer = ArrayList<PickerViewInfoPO>()
        try {
            val response = Repository.getGarbageTypeList(paramObject.current, paramObject.size)
            if (response.code == 0) {
                val list: List<GarbageCanTypeModel> = response.data
                LogUtils.v("垃圾桶类型$list")
                list.forEach {
                    buffer.add(PickerViewInfoPO(it.id, it.name))
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            ToastUtils.showShort("圾桶类型列表信息失败，请联系管理员。")
        } finally {
            return buffer
        }
    }

    /**
     * Takes no paging arguments, so the whole list from the repository is mapped in one pass.
     */
    suspend fun getGarbageSpecificationList(): List<PickerViewInfoPO> {
        val buffer = ArrayList<PickerViewInfoPO>()
        try {
            val response = Repository.getGarbageSpecificationList()
            if (response.code == 0) {
                val list: List<GarbageCanSpecificationModel> = response.data
                LogUtils.v("垃圾桶规格$list")
                list.forEach {
                    buffer.add(PickerViewInfoPO(it.id, it.name))
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            ToastUtils.showShort("垃圾桶规格列表信息失败，请联系管理员。")
        } finally {
            return buffer
        }
    }

    suspend fun getDeviceList(): List<DeviceDataModel> {
        var buffer = ArrayList<DeviceDataModel>()
        try {
            val response = Repository.getDeviceList()
            if (response.code == 0) {
                // Swaps in the response's own list rather than copying into the empty one, so the
                // caller receives that same list object.
                buffer = response.data
                LogUtils.v("设备$buffer")
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            ToastUtils.showShort("设备列表信息失败，请联系管理员。")
        } finally {
            return buffer
        }
    }


    /**
     * deviceId may be null and is passed unchanged to the repository. The log line reuses the
     * device label for alarm types.
     */
    suspend fun getAlarmTypeList(deviceId: String?): List<AlarmDataModel> {
        var buffer = ArrayList<AlarmDataModel>()
        try {
            val response = Repository.getAlarmTypeList(deviceId)
            if (response.code == 0) {
                buffer = response.data
                LogUtils.v("设备$buffer")
            }
        } catch (e: Exception) {
            LogUtils.e(e.toString())
            ToastUtils.showShort("报警类型列表信息失败，请联系管理员。")
        } finally {
            return buffer
        }
    }
}
