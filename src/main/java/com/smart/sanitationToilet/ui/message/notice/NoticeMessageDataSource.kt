/*
 * Loads notice messages page by page for the Paging library. On each load it writes the page
 * number and load size into the shared request object, fetches from Repository and turns the
 * records into a page with neighbouring keys. A loading popup is shown for the duration of the
 * load.
 */
package com.smart.sanitationToilet.ui.message.notice

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.model.ResultModel
import com.smart.sanitationToilet.model.message.NoticeMessageModel
import com.smart.sanitationToilet.model.message.request.NoticeMessageRequest
import com.smart.sanitationToilet.model.message.response.NoticeMessageResponse
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import kotlin.coroutines.cancellation.CancellationException

class NoticeMessageDataSource(
    private val context: Context,
    private val paramObject: NoticeMessageRequest
) : PagingSource<Int, NoticeMessageModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NoticeMessageModel> {
        val loadingPopupView = XPopup.Builder(context).asLoading("加载中...")
        //显示加载条
        loadingPopupView.show()
        // The first load has no key, so paging starts at page 1.
        val page = params.key ?: 1
        return try {
            // The same request object is changed on every load, so it holds the values of the most
            // recent load.
            paramObject.current = page
            paramObject.size = params.loadSize

            val response = Repository.getNoticeMsgList(paramObject)

            val records: MutableList<NoticeMessageModel> = response.data!!.records

            LogUtils.v(
                "当前页：$page,每页数量：${params.loadSize}," +
                        "获取违规事件报表数据成功：$response"
            )

            // Page 1 has no previous key. For example, page 3 gives prevKey 2 and nextKey 4, and
            // an empty result gives nextKey null, which ends paging.
            LoadResult.Page(
                records,
                if (page == 1) null else page - 1,
                if (records.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine stops instead of producing an error page
            // and a toast.
            if (e is CancellationException) throw e
            LogUtils.e("获取违规事件报表报错：$e")
            ToastUtils.showShort("获取违规事件报表数据异常，请联系管理员。")
            LoadResult.Error(e)
        } finally {
            //隐藏加载条
            loadingPopupView.dismiss()
        }
    }

    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, NoticeMessageModel>): Int? = null
}
