/*
 * Loads parking report rows page by page for the paging library, numbering pages from 1. Before
 * each repository call it writes the page number and load size into the shared request object. A
 * loading popup covers each load and is dismissed in finally, whether the call succeeds, fails or
 * is cancelled.
 */
package com.smart.sanitationToilet.ui.home.features.parking

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.model.home.ParkingReportModel
import com.smart.sanitationToilet.model.home.request.ParkingReportRequest
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import kotlin.coroutines.cancellation.CancellationException

class ParkingReportDataSource(private val context: Context, private val paramObject: ParkingReportRequest): PagingSource<Int, ParkingReportModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ParkingReportModel> {
        val loadingPopup = XPopup.Builder(context).asLoading("加载中...")
        loadingPopup.show()
        return try {
            // A null key means the first load, which starts at page 1.
            val nextPage = params.key ?: 1
            paramObject.pages = nextPage
            // The limit follows loadSize, so under the view model's config every load asks for 10
            // rows.
            paramObject.limit = params.loadSize
            val prevKey = if (nextPage == 1) null else nextPage - 1
            val result = Repository.getParkingReportList(paramObject)
            val datas = result.data.rows
            // An empty page stops appending. For example, rows on page 3 give nextKey 4, while an
            // empty page 4 gives null.
            val nextKey = if (datas.isNotEmpty()) nextPage + 1 else null
            LogUtils.v("当前页：$nextPage,每页数量：${params.loadSize},获取停车报表数据成功：$result")
            LoadResult.Page(datas, prevKey, nextKey)
        } catch (exception: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of becoming an error page
            // with a toast.
            if (exception is CancellationException) throw exception
            LoadResult.Error<Int, ParkingReportModel>(exception).apply {
                LogUtils.e("获取停车报表报错：$exception")
                ToastUtils.showShort("获取停车报表数据异常，请联系管理员。")
            }
        } finally {
            loadingPopup.dismiss()
        }
    }

    /**
     * Returning null makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ParkingReportModel>): Int? = null
}
