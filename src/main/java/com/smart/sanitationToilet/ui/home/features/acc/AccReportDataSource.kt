/*
 * Loads the ACC report list page by page for the Paging library. Each load shows a loading popup,
 * writes the page number and load size into the shared request object, fetches through Repository
 * and wraps the rows in a Page whose keys step one page back and forward. Failures are logged,
 * shown as a toast and returned as LoadResult.Error, and the popup is dismissed in every case. The
 * request object is changed in place, so its pages and limit hold the values of the most recent
 * load.
 */
package com.smart.sanitationToilet.ui.home.features.acc

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.model.ResultModel
import com.smart.sanitationToilet.model.home.AccReportModel
import com.smart.sanitationToilet.model.home.request.AccReportRequest
import com.smart.sanitationToilet.model.home.response.AccReportResponse
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * 获取ACC报表数据源数据
 */
class AccReportDataSource(
    private val context: Context,
    private val paramObject: AccReportRequest
) : PagingSource<Int, AccReportModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AccReportModel> {
        //弹出提示框
        val loadingPopup = XPopup.Builder(context).asLoading("加载中...")
        loadingPopup.show()
        return try {
            //PageKey表示页码，初始值为null
            val nextPageNumber = params.key ?: 1
            //更新参数对象的查询页数
            paramObject.pages = nextPageNumber
            //获取每页数量
            paramObject.limit = params.loadSize
            //发起协程请求
            val response: ResultModel<*> = Repository.getAccReportList(paramObject)
            // A data payload that is not an AccReportResponse throws ClassCastException here, and
            // the catch below turns it into LoadResult.Error.
            val rows = (response.data as AccReportResponse).rows
            LogUtils.v("当前页：${nextPageNumber},每页数量：${params.loadSize},获取ACC报表数据成功：$response")
            // Page 1 has no previous key. For example, page 3 gives prevKey 2 and, when rows are
            // returned, nextKey 4.
            val prevKey = if (nextPageNumber == 1) null else nextPageNumber - 1
            // Paging stops only when a page comes back empty, so a short last page still leads to
            // one more request that returns no rows.
            val nextKey = if (rows.isEmpty()) null else nextPageNumber + 1
            //返回成功值
            LoadResult.Page(data = rows, prevKey = prevKey, nextKey = nextKey)
        } catch (e: Exception) {
            // Cancellation is rethrown so the paging coroutine can stop, instead of being recorded
            // as a load error.
            if (e is CancellationException) throw e
            LogUtils.e("获取acc报表报错：${e}")
            ToastUtils.showShort("获取ACC报表数据异常，请联系管理员。")
            LoadResult.Error<Int, AccReportModel>(e)
        } finally {
            //无论成功或失败都关闭提示框
            loadingPopup.dismiss()
        }
    }

    /**
     * Returning null makes a refresh start with a null key, which load maps to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AccReportModel>): Int? = null
}
