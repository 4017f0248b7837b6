/*
 * Pairs a header with one required link. Unlike its neighbours, it extends no StorefrontComponent.
 */
package com.evsazo.shop.storefront.data.response

import com.evsazo.shop.cms.evbedor.data.EvbeDorResponse

data class GiftCardCheckerResponse(
    val header: EvbeDorResponse,
    val link: LinkResponse,
)
