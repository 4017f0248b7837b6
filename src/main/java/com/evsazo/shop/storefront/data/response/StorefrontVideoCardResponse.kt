/*
 * Wraps a VideoCardResponse, declared in this package, as a storefront component tagged VIDEO.
 */
package com.evsazo.shop.storefront.data.response

import com.evsazo.shop.storefront.data.StorefrontComponentType
import app.storefront2.StorefrontComponent

class StorefrontVideoCardResponse(val data: VideoCardResponse) :
    StorefrontComponent(StorefrontComponentType.VIDEO)
