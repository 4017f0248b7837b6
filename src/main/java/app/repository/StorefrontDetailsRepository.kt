package app.repository

import app.storefront3.StorefrontDetails
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

/** Loads a storefront (CMS) page by its id. */
interface StorefrontDetailsRepository {
    suspend fun fetchStorefrontDetails(m2: M2PageRequest, id: String): StorefrontDetails
}
