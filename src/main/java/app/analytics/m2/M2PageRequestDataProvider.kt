package app.analytics.m2

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

/** Builds the M2 page request that a page's first request carries. */
interface M2PageRequestDataProvider {
    suspend fun createPageRequest(pageName: String): M2PageRequest
}
