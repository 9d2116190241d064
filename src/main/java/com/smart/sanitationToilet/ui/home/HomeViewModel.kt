/*
 * Loads the data overview through Repository and publishes it to observers such as
 * HomePageFragment. The mutable LiveData stays private and only the read-only view is exposed, so
 * updates come from getDataOverview alone.
 */
package com.smart.sanitationToilet.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.smart.sanitationToilet.model.home.request.DataOverviewRequest
import com.smart.sanitationToilet.model.user.home.MonitorObjectStatusModel
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.net.utils.launch

class HomeViewModel : ViewModel() {
    private val _dataOverview = MutableLiveData<MonitorObjectStatusModel>()
    val dataOverview: LiveData<MonitorObjectStatusModel> = _dataOverview

    fun getDataOverview(param: DataOverviewRequest) {
        launch({
            try {
                val res = Repository.getDataOverview()
                // Only a response with code 0 updates the LiveData; any other code leaves the
                // previous value and shows no message, while thrown exceptions are logged and a
                // toast is shown.
                if (res.code == 0)
                    _dataOverview.value = res.data
            }catch (e:Exception){
                LogUtils.e(e.toString())
                ToastUtils.showShort("数据总览信息获取失败，请联系管理员。")
            }
        })
    }

}
