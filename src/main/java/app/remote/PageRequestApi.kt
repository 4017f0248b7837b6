package app.remote

import app.deals.DealsState
import app.deals.HomeData
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

import kotlinx.coroutines.flow.Flow

interface PageRequestApi {

    val transport: Flow<DealsState>

    /**
     * Kotlin suspend-style signature: the result comes back through the Continuation, not only the
     * return value.
     */
    suspend fun fetchPage(url: String, request: M2PageRequest): Result<HomeData>
}
