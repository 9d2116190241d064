/*
 * Sends a password change request through Repository and reports success to the screen via
 * response. A loading popup is shown on the caller's context for the whole call. It is dismissed
 * in finally, so it goes away on success, on a non-zero code and on any exception. A toast reports
 * each outcome.
 */
package com.smart.sanitationToilet.ui.user

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.overflow_monitoring.model.user.request.ChangePwdRequest
import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.config.globalData
import com.smart.sanitationToilet.model.ResultModel
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.net.utils.launch

class ChangePwdViewModel : ViewModel() {

    // 用于通知状态更新
    private val _response = MutableLiveData<ResultModel<String>>()
    /**
     * Read-only view of _response for the activity to observe.
     */
    val response: LiveData<ResultModel<String>> = _response

    fun changePassword(paramObject: ChangePwdRequest,context: Context) {
        launch({
            val loading = XPopup.Builder(context)
                .asLoading("加载中...")
            loading.show()
            try {
                val resultModel = Repository.changePassword(paramObject)
                if (resultModel.code==0){
                    // Only successful results are posted, so observers never receive a non-zero
                    // code from here.
                    _response.value = resultModel
                    // Updates the stored password so the activity's next old-password check
                    // compares against the new value.
                    globalData.password = paramObject.newpassword1
                    LogUtils.v("密码修改成功！${resultModel}")
                    ToastUtils.showShort("密码修改成功！")
                }else{
                    ToastUtils.showShort("密码修改失败！")
                }

            } catch (e: Exception) {
                // 处理异常，例如显示错误提示
                LogUtils.e(e.toString())
                ToastUtils.showShort("修改密码失败，请联系管理员。")
            } finally {
                loading.dismiss()
            }
        })
    }

}
