/*
 * Loads a vehicle's position history for TraceActivity. getHistoryData calls
 * Repository.getHistoryData inside the launch helper, takes the list for the first requested
 * device id and publishes it through historyData, which TraceActivity observes to draw the route.
 * It also updates the caller's views directly: the play icon, the loading popup and the confirm
 * button.
 */
package com.smart.sanitationToilet.ui.monitor.trace

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lxj.xpopup.impl.LoadingPopupView
import com.smart.sanitationToilet.model.monitor.request.VehicleHistoryDataRequest
import com.smart.sanitationToilet.model.monitor.response.VehicleHistoryDataResponse
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.launch
import com.smart.sanitationToilet.utils.AlertDialogUtils

class TraceViewModel : ViewModel() {

    /**
     * 历史数据
     */
    private val _historyData = MutableLiveData<ArrayList<VehicleHistoryDataResponse>>()
    val historyData: LiveData<ArrayList<VehicleHistoryDataResponse>> = _historyData

    fun getHistoryData(paramObject: VehicleHistoryDataRequest, loading: LoadingPopupView, btnConfirm: Button, context: Context, iconShowPlay: View) {
        this.launch({

            try {
                val result = Repository.getHistoryData(paramObject)

                // An empty response shows a message for 1000 ms and leaves historyData unchanged,
                // so the observer does not fire.
                if (result.data.isEmpty()) {
                    AlertDialogUtils.message(context, "提示", "无历史数据", 1000L)
                } else {
                    println(result.data)
                    // The response is looked up by device id, and only the list for the first
                    // requested id is published.
                    _historyData.value = paramObject.deviceIds?.let { result.data.get(it[0]) }
                    LogUtils.v("获取历史定位信息成功：${_historyData.value}")

                    iconShowPlay.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                LogUtils.v(e.toString())
                // On any exception, the error is logged and the play icon is hidden.
                iconShowPlay.visibility = View.GONE
            } finally {
                // The finally block runs on success, empty results and failure alike, so the popup
                // always closes and the button is always re-enabled.
                loading.dismiss()
                btnConfirm.isEnabled = true
            }
        })
    }
}
