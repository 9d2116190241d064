/*
 * Loads report rows page by page for the Paging library: each load shows a loading popup, writes
 * the page number and size into the request, fetches through Repository and returns a Page or an
 * Error, dismissing the popup either way.
 */
package com.smart.sanitationToilet.ui.home.features.mileage

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.smart.sanitationToilet.model.home.MileageReportModel
import com.smart.sanitationToilet.model.home.request.MileageReportRequest
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import kotlin.coroutines.cancellation.CancellationException

class MileageReportDataSource(private val context: Context, private val paramObject: MileageReportRequest) :
    PagingSource<Int, MileageReportModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MileageReportModel> {
        val loadingPopup: LoadingPopupView = XPopup.Builder(context).asLoading("加载中...")
        loadingPopup.show()
        return try {
            // A null key means the first load, so numbering starts at 1.
            val pages = params.key ?: 1
            //设置分页和查询条件
            paramObject.pages = pages
            // The request object is changed in place, so it keeps the last page requested.
            paramObject.limit = params.loadSize
            val mileageReportData = Repository.getMileageReportList(paramObject)
            val mileageReportList = mileageReportData.data.rows
            LogUtils.v("当前页：$pages,每页数量：${params.loadSize},获取里程报表数据成功：${mileageReportData}")
            // Page 1 has no previous key, and an empty list ends paging; page 3 with rows gives
            // keys 2 and 4.
            LoadResult.Page(
                mileageReportList,
                if (pages == 1) null else pages - 1,
                if (mileageReportList.isNotEmpty()) pages + 1 else null
            )
        } catch (exception: Exception) {
            // Rethrowing cancellation keeps it from being reported as a load error.
            if (exception is CancellationException) throw exception
            LogUtils.e("获取里程报表报错：${exception}")
            ToastUtils.showShort("获取里程报表数据异常，请联系管理员。")
            LoadResult.Error(exception)
        } finally {
            loadingPopup.dismiss()
        }
    }

    /**
     * Returning null makes a refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MileageReportModel>): Int? = null
}
