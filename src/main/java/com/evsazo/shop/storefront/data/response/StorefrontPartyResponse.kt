/*
 * Wraps a PartyResponse as a storefront component tagged PARTY_CARDS and exposes the wrapped
 * response through data.
 */
package com.evsazo.shop.storefront.data.response

import com.evsazo.shop.cms.selvonia.data.PartyResponse
import com.evsazo.shop.storefront.data.StorefrontComponentType
import app.storefront2.StorefrontComponent

class StorefrontPartyResponse(val data: PartyResponse) :
    StorefrontComponent(StorefrontComponentType.PARTY_CARDS)
