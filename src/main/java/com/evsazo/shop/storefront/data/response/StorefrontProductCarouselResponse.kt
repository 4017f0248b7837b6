/*
 * Pairs a ProductCarouselResponse payload with the PRODUCT_CAROUSEL component type, so it can be
 * listed among other StorefrontComponent entries.
 */
package com.evsazo.shop.storefront.data.response

import com.evsazo.shop.cms.productcarousel.data.ProductCarouselResponse
import com.evsazo.shop.storefront.data.StorefrontComponentType
import app.storefront2.StorefrontComponent

class StorefrontProductCarouselResponse(val data: ProductCarouselResponse) :
    StorefrontComponent(StorefrontComponentType.PRODUCT_CAROUSEL)
