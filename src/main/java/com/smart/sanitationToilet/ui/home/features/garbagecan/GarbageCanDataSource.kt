/*
 * Loads garbage-can pages from the server for Paging, with page numbers starting at 1 and the
 * filter passed in at construction. Each load writes the page number and size into that shared
 * request object and calls Repository.getGarbageCanList with its fields. It then returns the
 * records with the keys of the neighbouring pages. A loading popup stays up for the whole call and
 * closes in finally, on success or failure.
 */
package com.smart.sanitationToilet.ui.home.features.garbagecan

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.lxj.xpopup.XPopup
import com.smart.sanitationToilet.model.home.GarbageCanDataModel
import com.smart.sanitationToilet.model.home.request.GarbageCanFilterRequest
import com.smart.sanitationToilet.model.home.response.GarbageCanResponse
import com.smart.sanitationToilet.net.Repository
import com.smart.sanitationToilet.net.utils.LogUtils
import com.smart.sanitationToilet.net.utils.ToastUtils

class GarbageCanDataSource(
    private val context: Context,
    private val paramObject: GarbageCanFilterRequest
): PagingSource<Int, GarbageCanDataModel>() {
    /**
     * 从服务器获取数据
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GarbageCanDataModel> {
        val loadingPopup = XPopup.Builder(context).asLoading("加载中...")
        loadingPopup.show()
        try {
            // 如果 params.key 为 null 说明是第一页
            val currentPage = params.key ?: 1

            // This changes the caller's request object, and each load overwrites the values set by
            // the one before.
            paramObject.current = currentPage
            paramObject.size = params.loadSize

            // 请求网络数据
            val response = Repository.getGarbageCanList(
                paramObject.name,
                paramObject.garbageCanTypeId,
                paramObject.garbageCanSpecId,
                paramObject.current,
                paramObject.size
            )

            // 获取请求到的GarbageCanResponse数据
            val dataModel = response.data as GarbageCanResponse
            LogUtils.v("当前页：$currentPage,每页数量：${params.loadSize},获取垃圾桶列表数据成功：$response")

            // For example, page 1 with records gives prevKey null and nextKey 2. Page 3 with no
            // records gives prevKey 2 and nextKey null, which ends appending.
            return LoadResult.Page(
                data = dataModel.records,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (dataModel.records.isNotEmpty()) currentPage + 1 else null
            )
        } catch (e: Exception) {
            // Any exception lands here, including a network failure or response data that is not a
            // GarbageCanResponse.
            ToastUtils.showShort("获取垃圾桶列表数据异常，请联系管理员。")
            return LoadResult.Error(e)
        } finally {
            loadingPopup.dismiss()
        }
    }

    /**
     * With a null key, a refresh starts again from page 1 instead of near the current scroll
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, GarbageCanDataModel>): Int? = null
}
