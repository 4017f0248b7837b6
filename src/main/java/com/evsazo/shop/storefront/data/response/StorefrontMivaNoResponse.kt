/*
 * Wraps a MivaNoResponse as a storefront component tagged THEME_CARDS and carries the response
 * unchanged in data.
 */
package com.evsazo.shop.storefront.data.response

import com.evsazo.shop.cms.mivano.data.MivaNoResponse
import com.evsazo.shop.storefront.data.StorefrontComponentType
import app.storefront2.StorefrontComponent

class StorefrontMivaNoResponse(val data: MivaNoResponse) :
    StorefrontComponent(StorefrontComponentType.THEME_CARDS)
