/*
 * ViewModel for the garbage can screens: it pages a filtered list and sends delete, add and update
 * requests through Repository. Each write method shows a loading popup, awaits the repository call
 * inside launch, and sets the shared response LiveData only when the result code is 0. It reports
 * the outcome with a toast and dismisses the popup in finally. All three writes post to the same
 * LiveData, so an observer cannot tell which one succeeded.
 */
package com.smart.sanitationToilet.ui.home.features.garbagecan

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.model.ResultModel
import com.smart.sanitationToilet.model.home.GarbageCanDataModel
import com.smart.sanitationToilet.model.home.request.GarbageCanFilterRequest
import com.smart.sanitationToilet.model.home.request.GarbageCanSaveRequest
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import com.smart.sanitationToilet.net.utils.launch
import kotlinx.coroutines.flow.Flow

class GarbageCanViewModel : ViewModel() {

    /**
     * Each call builds a new Pager whose source factory captures this context and filter, so a new
     * filter needs a new call and collector. cachedIn keeps loaded pages for the ViewModel's
     * lifetime. Pages hold 10 items, and the next load starts when the last loaded item is
     * reached, because prefetchDistance is 1.
     */
    fun getGarbageCanList(context: Context, paramObject: GarbageCanFilterRequest): Flow<PagingData<GarbageCanDataModel>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 1,
                initialLoadSize = 10
            ),
            pagingSourceFactory = { GarbageCanDataSource(context,paramObject) }
        ).flow.cachedIn(viewModelScope)
    }

    val response: LiveData<ResultModel<String>> get() = _stringResponse
    /**
     * Public backing field written by the delete, add and update methods. Failed calls leave the
     * last successful value in place. Writes use value, which LiveData allows only on the main
     * thread.
     */
    val _stringResponse = MutableLiveData<ResultModel<String>>()

    fun delFacility(context: Context,id:String?) {
        launch {
            val loadingPopup = XPopup.Builder(context).asLoading("加载中...")
            loadingPopup.show()
            // With finally, the popup closes whether the call succeeds, returns an error code or
            // throws.
            try {
                val responseData = Repository.delFacility(id)
                // Any code other than 0 only shows a toast and posts nothing.
                if (responseData.code == 0) {
                    _stringResponse.value = responseData
                    LogUtils.v("垃圾箱信息删除成功！$responseData")
                    ToastUtils.showShort("垃圾箱信息删除成功！")
                } else {
                    ToastUtils.showShort("垃圾箱信息删除失败！")
                }
            } catch (e: Exception) {
                LogUtils.e("$e")
                ToastUtils.showShort("垃圾箱信息删除失败，请联系管理员。")
            } finally {
                loadingPopup.dismiss()
            }
        }
    }

    /**
     * A null request is passed to the repository unchanged.
     */
    fun saveGarbageCanInfo(context: Context,paramObject: GarbageCanSaveRequest?) {
        launch{
            val loadingPopup = XPopup.Builder(context).asLoading("加载中...")
            loadingPopup.show()
            try {
                val responseData = Repository.saveGarbageCanInfo(paramObject)
                if (responseData.code == 0) {
                    _stringResponse.value = responseData
                    LogUtils.v("垃圾箱信息添加成功！$responseData")
                    ToastUtils.showShort("垃圾箱信息添加成功！")
                }else{
                    ToastUtils.showShort("垃圾箱信息添加失败!")
                }
            }catch (e:Exception){
                LogUtils.e("$e")
                ToastUtils.showShort("垃圾箱信息添加失败，请联系管理员。")
            }finally {
                loadingPopup.dismiss()
            }
        }
    }

    /**
     * Follows the same popup, code check and response flow as saveGarbageCanInfo.
     */
    fun updateGarbageCanInfo(context: Context,paramObject: GarbageCanSaveRequest) {
        launch{
            val loadingPopup= XPopup.Builder(context).asLoading("加载中...")
            loadingPopup.show()
            try {
                val responseData = Repository.updateGarbageCanInfo(paramObject)
                if (responseData.code==0){
                    _stringResponse.value=responseData
                    LogUtils.v("垃圾箱信息修改成功！$responseData")
                    ToastUtils.showShort("垃圾箱信息修改成功！")
                }else{
                    ToastUtils.showShort("垃圾箱信息修改失败!")
                }
            }catch (e:Exception){
                LogUtils.e("$e")
                ToastUtils.showShort("垃圾箱信息修改失败，请联系管理员。")
            }finally {
                loadingPopup.dismiss()
            }
        }
    }

}
