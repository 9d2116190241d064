package com.smart.sanitationToilet.ui.message.inspect

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.smart.sanitationToilet.model.message.InspectMessageModel
import com.smart.sanitationToilet.model.message.request.InspectMessageRequest
import kotlinx.coroutines.flow.Flow

class InspectViewModel : ViewModel() {
    fun getInspectEventList(context: Context, paramObjectInspectForTable: InspectMessageRequest): Flow<PagingData<InspectMessageModel>> {
        // Each call builds a new Pager: pages of 10, fetching the next page when 1 item from the
        // end. cachedIn keeps loaded pages until the activity is destroyed.
        return Pager(PagingConfig(10, 1, initialLoadSize = 10)) { InspectMessageDataSource(context, paramObjectInspectForTable) }.flow.cachedIn((context as LifecycleOwner).lifecycleScope)
    }
}
