/*
 * Wraps a BralaRelResponse as a storefront component tagged INFORMATION_CARDS, so it can sit among
 * other StorefrontComponent entries.
 */
package com.evsazo.shop.storefront.data.response

import com.evsazo.shop.cms.bralarel.data.BralaRelResponse
import com.evsazo.shop.storefront.data.StorefrontComponentType
import app.storefront2.StorefrontComponent

class StorefrontBralaRelResponse(val data: BralaRelResponse) :
    StorefrontComponent(StorefrontComponentType.INFORMATION_CARDS)
