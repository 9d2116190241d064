/*
 * Loads remind messages one page at a time for the Paging library, using page numbers starting at
 * 1 as keys. Each load writes the page number and size into the shared request, calls
 * Repository.getRemindMsgList and returns the records with neighbouring keys. A loading popup
 * covers the call. A failure shows a toast and becomes LoadResult.Error, while a cancellation is
 * rethrown.
 */
package com.smart.sanitationToilet.ui.message.remind

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.model.message.RemindMessageModel
import com.smart.sanitationToilet.model.message.request.RemindMessageRequest
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils
import kotlin.coroutines.cancellation.CancellationException

/**
 * 描述：违规事件报表数据源
 */
class RemindMessageDataSource(private val context: Context,
                              private val paramObject: RemindMessageRequest
) : PagingSource<Int, RemindMessageModel>()  {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, RemindMessageModel> {
        //loading加载
        val loadingPopupView = XPopup.Builder(context).asLoading("加载中...")
        loadingPopupView.show()
        try {
            // Start refresh at page 1 if undefined.
            var nextPage = params.key ?: 1
            // paramObject is the same instance for every load and every source the Pager creates,
            // so current and size always hold the latest request.
            paramObject.current = nextPage
            paramObject.size = params.loadSize
            //调用接口
            var response =  Repository.getRemindMsgList(paramObject)

            // Null data throws here. The catch below turns it into LoadResult.Error.
            var results = response.data.records

            LogUtils.v("当前页："+nextPage +",每页数量："+params.loadSize.toString() + ",获取违规事件报表数据成功：${response}")

            // For example, page 1 with 10 records gives prevKey null and nextKey 2. An empty page
            // 3 gives prevKey 2 and nextKey null, which stops further appends.
            return LoadResult.Page(
                data = results,
                prevKey = if (nextPage == 1) null else nextPage - 1,
                nextKey = if (results.isNotEmpty()) nextPage + 1 else null
            )

        } catch (e: Exception) {
            // Rethrowing lets coroutine cancellation propagate instead of being reported as a load
            // error.
            if (e is CancellationException) throw e
            // Handle errors in this block
            LogUtils.e("获取违规事件报表报错：$e")
            ToastUtils.showShort("获取违规事件报表数据异常，请联系管理员。")
            return LoadResult.Error(e)
        }finally {
            // The popup is dismissed on success, on error and on cancellation.
            loadingPopupView.dismiss()
        }
    }

    override fun getRefreshKey(state: PagingState<Int, RemindMessageModel>): Int? {
        return state.anchorPosition?.let { anchorPosition  ->
            val anchorPage = state.closestPageToPosition(anchorPosition )
            // An anchor page with prevKey 2 refreshes from page 3; the first page (prevKey null,
            // nextKey 2) refreshes from page 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

}
