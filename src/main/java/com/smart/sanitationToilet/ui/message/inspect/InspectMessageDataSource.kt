/*
 * Loads one page of inspection events per call from Repository.getInspectEvent, with pages
 * numbered from 1, and returns either a Paging page or an error. Each call writes the page number
 * and size into the request object it holds, so that object keeps the last requested page between
 * calls.
 */
package com.smart.sanitationToilet.ui.message.inspect

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.model.message.InspectMessageModel
import com.smart.sanitationToilet.model.message.request.InspectMessageRequest
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * 异步加载巡检事件表数据源，继承 [PagingSource] 类
 * @param context 上下文
 * @param paramObject 事件表请求参数对象，类型为 [InspectMessageRequest]
 */
class InspectMessageDataSource(
    private val context: Context,
    private val paramObject: InspectMessageRequest
) : PagingSource<Int, InspectMessageModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InspectMessageModel> {
        // The popup is dismissed in finally, so it closes on success, on failure and on
        // cancellation.
        val popup = XPopup.Builder(context).asLoading("加载中...")
        popup.show()
        return try {
            // A null key marks the first load or a refresh, and getRefreshKey always returns null,
            // so a refresh restarts at page 1.
            val currentPage = params.key ?: 1
            paramObject.current = currentPage
            paramObject.size = params.loadSize

            val res = Repository.getInspectEvent(paramObject)
            // If data is null, this throws and the load ends as LoadResult.Error.
            val data = res.data.records
            LogUtils.v("当前页：${currentPage},每页数量：${params.loadSize},获取违规事件报表数据成功：$res")
            LoadResult.Page(
                data,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (data.isNotEmpty()) currentPage + 1 else null
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so it stops the coroutine instead of becoming an error
            // page.
            if (e is CancellationException) throw e
            LogUtils.e("获取违规事件报表报错：$e")
            ToastUtils.showShort("获取违规事件报表数据异常，请联系管理员。")
            LoadResult.Error(e)
        } finally {
            popup.dismiss()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, InspectMessageModel>): Int? = null
}
