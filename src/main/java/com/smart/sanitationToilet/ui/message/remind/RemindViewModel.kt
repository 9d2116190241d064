/*
 * Builds the paged stream of remind messages for one screen from a request object.
 */
package com.smart.sanitationToilet.ui.message.remind

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.smart.sanitationToilet.model.message.RemindMessageModel
import com.smart.sanitationToilet.model.message.request.RemindMessageRequest
import kotlinx.coroutines.flow.Flow

/**
 * 描述：违规事件报表VM
 */
class RemindViewModel :ViewModel() {
    /**
     * Each call builds a new Pager. cachedIn keeps loaded pages in the activity's lifecycleScope
     * until it is destroyed.
     */
    fun getRemindMsgList(context: Context,paramObjectRemindForTable: RemindMessageRequest)
    : Flow<PagingData<RemindMessageModel>> {
        // Pages hold 10 items and the first load is also 10. A prefetchDistance of 1 asks for the
        // next page only when the list is within one item of the loaded end. The factory makes a
        // fresh data source after each invalidation, with the same context and request. The cast
        // requires the context to be a LifecycleOwner.
        return Pager(
            config = PagingConfig(pageSize = 10, prefetchDistance = 1,initialLoadSize=10),
            pagingSourceFactory = {
                RemindMessageDataSource(context,paramObjectRemindForTable)
            }
        ).flow.cachedIn((context as LifecycleOwner).lifecycleScope)
    }
}
