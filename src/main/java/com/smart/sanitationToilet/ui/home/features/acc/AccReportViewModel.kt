package com.smart.sanitationToilet.ui.home.features.acc

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.smart.sanitationToilet.model.home.AccReportModel
import com.smart.sanitationToilet.model.home.request.AccReportRequest

import kotlinx.coroutines.flow.Flow

/**
 * 获取告警中心，ACC故障数据
 */
class AccReportViewModel : ViewModel() {

    fun getAccReportList(
        context: Context,
        paramObject: AccReportRequest
    ): Flow<PagingData<AccReportModel>> {

        // initialLoadSize is set equal to pageSize, so every request, the first one too, asks for
        // a limit of 10. cachedIn keeps the loaded pages for as long as the activity's
        // lifecycleScope lives.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 10,
                prefetchDistance = 1,
            ),
            //初始的PageKey
            null
        ) {
            // A new source is made on every invalidation, but all of them share the same Context
            // and request object.
            AccReportDataSource(context, paramObject)
        }.flow.cachedIn((context as LifecycleOwner).lifecycleScope)
    }
}
