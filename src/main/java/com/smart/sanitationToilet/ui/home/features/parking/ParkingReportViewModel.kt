/*
 * Builds the paged stream of parking report rows, creating a data source from the given request
 * and caching loaded pages in the caller's lifecycle scope.
 */
package com.smart.sanitationToilet.ui.home.features.parking

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.smart.sanitationToilet.model.home.ParkingReportModel
import com.smart.sanitationToilet.model.home.request.ParkingReportRequest

import kotlinx.coroutines.flow.Flow

class ParkingReportViewModel : ViewModel() {
    /**
     * The context must be a LifecycleOwner, such as an activity, or the cast throws. Each call
     * builds a new Pager and a new cache.
     */
    fun getParkingReportList(context: Context, paramObject: ParkingReportRequest): Flow<PagingData<ParkingReportModel>> {
        return Pager(
            PagingConfig(pageSize = 10, prefetchDistance = 1, initialLoadSize = 10)
        ) {
            ParkingReportDataSource(context, paramObject)
        }.flow.cachedIn((context as LifecycleOwner).lifecycleScope)
    }

}
