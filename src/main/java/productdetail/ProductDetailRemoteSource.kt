/*
 * Sends a product page request to the product details API, choosing the endpoint by identifier
 * kind and passing the page's client data and referrer fields along.
 */
package productdetail

import com.evsazo.shop.analytics.m2.network.request.M2PageRequest

class ProductDetailRemoteSource(
    private val service: ProductDetailsApi,
) : AnalyticsPageSender {

    /**
     * As an expression, the when must cover every identifier subtype: product ids go through
     * fetchByCode, and family ids go straight to the family endpoint.
     */
    override suspend fun sendPage(
        productIdentifier: ProductIdentifier,
        pageAnalytics: M2PageRequest,
    ) = when(productIdentifier) {
        is ProductProperties -> fetchByCode(productIdentifier.productId, pageAnalytics)
        is FamilyProperties -> service.fetchByFamilyId(
            familyId = productIdentifier.familyId,
            m2ClientData = pageAnalytics.clientData,
            referrerResource = pageAnalytics.referrerResource,
            referrer = pageAnalytics.referrer,
        )
    }

    suspend fun fetchByCode(productCode: String, pageAnalytics: M2PageRequest): Any {
        return service.fetchByProductId(
            productId = productCode,
            m2ClientData = pageAnalytics.clientData,
            referrerResource = pageAnalytics.referrerResource,
            referrer = pageAnalytics.referrer,
        )
    }
}
