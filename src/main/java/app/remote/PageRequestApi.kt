package app.remote

import app.deals.DealsState
import app.deals.HomeData
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

import kotlinx.coroutines.flow.Flow

interface PageRequestApi {

    val transport: Flow<DealsState>

    /**
     * Suspends until the page is fetched and mapped; a failure comes back as a failed Result.
     */
    suspend fun fetchPage(url: String, request: M2PageRequest): Result<HomeData>
}
