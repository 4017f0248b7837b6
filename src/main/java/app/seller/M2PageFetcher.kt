package app.seller

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

interface M2PageFetcher {
    /**
     * The seller's details page; the request (null when there is none) adds the M2 headers.
     */
    suspend fun fetch(m2PageRequest: M2PageRequest?, sellerDetailsId: SellerDetailsId): Result<SellerDetails>
}
