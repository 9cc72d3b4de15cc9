/*
 * Loads notifications page by page for the Paging library, using zero-based page numbers as keys
 * and a fixed page size of ten.
 */
package com.miveza.esimcarrierapp.domain.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.miveza.esimcarrierapp.data.remote.ApiService
import com.miveza.esimcarrierapp.data.remote.model.responses.NotificationResponse

class NotificationsPagingSource(
    private val api: ApiService
) : PagingSource<Int, NotificationResponse>()
{

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, NotificationResponse>
    {
        val pageSize = 10
        // A null key, on the first load or after a refresh, starts at page 0.
        val pageNumber = params.key ?: 0
        return try
        {
            val response = api.getNotifications(pageSize, 1, pageNumber)
            val data = response.data
            // Page 0 has no previous key. A page shorter than ten ends the list: on page 2, ten
            // items give next key 3 and seven give null. A last page of exactly ten still gets a
            // next key, and the empty page after it ends the list.
            LoadResult.Page(
                data,
                if (pageNumber == 0) null else pageNumber - 1,
                if (response.data.size < pageSize) null else pageNumber + 1
            )
        } catch (e: Exception)
        {
            // Any exception becomes an error result, which Paging reports as a failed load.
            LoadResult.Error(e)
        }
    }

    // A refresh starts again from the first page.
    override fun getRefreshKey(state: PagingState<Int, NotificationResponse>): Int? = null
}
