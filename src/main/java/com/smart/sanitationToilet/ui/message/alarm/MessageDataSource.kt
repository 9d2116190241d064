/*
 * Serves pages of violation events to the paging library, using 1-based page numbers as keys. Each
 * load shows a loading popup, writes the page and size into the shared request, and calls the
 * repository. The records come back as a Page, or failures come back as an Error with a toast.
 */
package com.smart.sanitationToilet.ui.message.alarm

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.model.message.MessageModel
import com.smart.sanitationToilet.model.message.request.MessageRequest
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * @description : 报表分页数据
 */
class MessageDataSource(private val context: Context, private val paramObject: MessageRequest) :
    PagingSource<Int, MessageModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageModel> {
        // The popup is built per load and dismissed in finally, so it closes on success, failure
        // or cancellation.
        val loadingPopupView = XPopup.Builder(context).asLoading("加载中...")
        loadingPopupView.show()

        return try {
            // Start refresh at page 1 if undefined.
            val nextPageNumber = params.key ?: 1
            paramObject.apply {
                this.current = nextPageNumber
                this.size = params.loadSize
            }
            val result = Repository.getViolationEvent(paramObject)
            // Null data throws here and lands in the catch below as LoadResult.Error.
            val alarmMsg = result.data.records
            LogUtils.v("当前页：$nextPageNumber,每页数量：${params.loadSize},获取违规事件报表数据成功：$result")

            // For key 3 with records, prev is 2 and next is 4. Page 1 gets no prev, and an empty
            // page gets no next, which ends appending.
            LoadResult.Page(
                alarmMsg,
                if (nextPageNumber == 1) null else nextPageNumber - 1,
                if (alarmMsg.isNotEmpty()) nextPageNumber + 1 else null)
        } catch (e: Exception) {
            // Cancellation is rethrown so the load is cancelled instead of being reported as an
            // error.
            if (e is CancellationException) throw e
            LogUtils.e("获取违规事件报表报错：$e")
            ToastUtils.showShort("获取违规事件报表数据异常，请联系管理员。")
            LoadResult.Error(e)
        } finally {
            // 隐藏加载中气泡
            loadingPopupView.dismiss()
        }
    }

    /**
     * Returning null makes each refresh start again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MessageModel>): Int? = null
}
