/*
 * Builds a paged stream of notice messages. A Pager with pages of 10 creates a new
 * NoticeMessageDataSource for each generation, and the flow is cached in the caller's lifecycle
 * scope so that collectors share the loaded pages.
 */
package com.smart.sanitationToilet.ui.message.notice

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.smart.sanitationToilet.model.message.NoticeMessageModel
import com.smart.sanitationToilet.model.message.request.NoticeMessageRequest

import kotlinx.coroutines.flow.Flow

class NoticeViewModel : ViewModel() {
    fun getNoticeMsgList(
        context: Context,
        paramObjectNoticeForTable: NoticeMessageRequest
    ): Flow<PagingData<NoticeMessageModel>> {
        return Pager(
            PagingConfig(
                pageSize = 10,
                prefetchDistance = 1,
                initialLoadSize = 10
            )
        ) {
            NoticeMessageDataSource(
                context,
                paramObjectNoticeForTable
            )
        }.flow.cachedIn((context as LifecycleOwner).lifecycleScope)
    }
}
