/*
 * Fetches the department vehicle tree through Repository and publishes its data in a LiveData that
 * the filter screen observes. The request carries empty strings and null, so it has no filter. A
 * failure is only logged, so observers receive nothing.
 */
package com.smart.sanitationToilet.ui.monitor.trace.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.smart.sanitationToilet.model.monitor.request.TreeVehicleRequest
import com.smart.sanitationToilet.model.monitor.response.TreeVehicle
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.launch

class TraceFilterViewModel : ViewModel() {
    /**
     * 部门树车辆列表
     */
    private val _treeByDeptVehicle = MutableLiveData<List<TreeVehicle>>()
    val treeByDeptVehicle: LiveData<List<TreeVehicle>>
        get() = _treeByDeptVehicle

    /**
     * 数据的获取
     */
    fun getTreeByDeptVehicle() {
        launch({
            try {
                val vehicle = Repository.getDeptTreeVehicleList(TreeVehicleRequest("", null, ""))
                LogUtils.v("获取部门车辆树成功！" + vehicle.data)
                // The LiveData is set only on success; on an exception it keeps its previous
                // value.
                _treeByDeptVehicle.value = vehicle.data
            } catch (e: Exception) {
                LogUtils.e(e.toString())
            }
        })
    }
}
