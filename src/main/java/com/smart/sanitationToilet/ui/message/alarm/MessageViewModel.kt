package com.smart.sanitationToilet.ui.message.alarm

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.smart.sanitationToilet.model.message.MessageModel
import com.smart.sanitationToilet.model.message.request.MessageRequest

import kotlinx.coroutines.flow.Flow

/**
 * @description : 消息中心页面ViewModel
 */
class MessageViewModel : ViewModel() {
    /**
     * initialLoadSize equals pageSize, so page 1 asks for 10 items like later pages. Every new
     * source shares this request and context. cachedIn keeps loaded pages until the activity is
     * destroyed.
     */
    fun getViolationEventList(context: Context, paramObject: MessageRequest): Flow<PagingData<MessageModel>> = Pager(
        PagingConfig(
            pageSize = 10,// 分页大小:查询一次的最多个数。
            prefetchDistance = 1,// 触发下页加载的距离:当UI上，最后一个Item距离当前页尾的距离小于预获取距离时，底层停止加载，开始获取下页数据。
            initialLoadSize = 10// 初始加载大小：首次加载的Item个数，默认 PagingConfig.pageSize * PagingConfig.DEFAULT_INITIAL_PAGE_MULTIPLIER= 3 * pageSize。
        ),
        pagingSourceFactory = { MessageDataSource(context, paramObject) }
    ).flow.cachedIn((context as LifecycleOwner).lifecycleScope) // 缓存数据，以便多次重新加载任务复用
}
