package com.smart.sanitationToilet.ui.home.features.mileage

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.smart.sanitationToilet.model.home.MileageReportModel
import com.smart.sanitationToilet.model.home.request.MileageReportRequest

import kotlinx.coroutines.flow.Flow

class MileageReportViewModel : ViewModel() {
    fun getMileageReportList(context:Context,paramObject:MileageReportRequest): Flow<PagingData<MileageReportModel>> {
        // Initial load matches page size so page numbers stay aligned. The next page loads when
        // one item from the end, and cachedIn shares loaded pages within the activity's
        // lifecycleScope.
        return Pager(config = PagingConfig(pageSize = 10, prefetchDistance = 1, initialLoadSize = 10),
            pagingSourceFactory = { MileageReportDataSource(context,paramObject) }).flow.cachedIn((context as LifecycleOwner).lifecycleScope)
    }
}
