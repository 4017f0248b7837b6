/*
 * Fetches seller details on the IO dispatcher and maps the response to the domain model. The
 * optional page request supplies the header values, and the id object supplies the path and query
 * values. Any exception from the call or the mapping comes back as a failed Result instead of
 * being thrown.
 */
package app.seller2

import app.seller.M2PageFetcher
import app.seller.SellerDetails
import app.seller.SellerDetailsId
import com.evsazo.shop.analytics.m2.network.request.M2PageRequest
import kotlinx.coroutines.withContext
import dispatchers.AppDispatchers

class SellerRepositoryImpl(
    private val sellerService: SellerApi) : M2PageFetcher {

    override suspend fun fetch(
        request: M2PageRequest?,
        sellerDetailsId: SellerDetailsId,
    ): Result<SellerDetails> = withContext(AppDispatchers.io) {
        runCatching {
            sellerService.fetchSeller(
                request?.clientData,
                request?.referrerResource,
                request?.referrer,
                sellerDetailsId.sellerId,
                sellerDetailsId.offerId,
                sellerDetailsId.sellingOfferId,
                sellerDetailsId.productId,
            ).toSellerDetails()
        }
    }

}
