/*
 * Holds one storefront page response: its title and friendly name, optional CMS blocks, and a
 * middleSlot list that can mix StorefrontComponent subclasses.
 */
package com.evsazo.shop.storefront.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.cms.mellatro.data.MellaTroResponse
import app.storefront2.StorefrontComponent

data class StorefrontDetailsResponse(
    val title: String,
    val friendlyPageName: String,
    val mellaTro: MellaTroResponse?,
    val middleSlot: List<StorefrontComponent>,
    val giftCardChecker: GiftCardCheckerResponse?,
    val m2: M2Response?,
)
