/*
 * Wrapper holding a single non-null OfferData as the payload of a response.
 */
package com.evsazo.shop.product.data.offer

data class OfferDataResponse(val offerData:OfferData)
