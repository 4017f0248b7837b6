/*
 * Groups a title, regular and subscription variants, return conditions and an m2 block; every
 * field is nullable, so any of them may be absent.
 */
package com.evsazo.shop.product.detail.data.melbera

import com.evsazo.shop.analytics.m2.network.response.M2Response
import com.evsazo.shop.product.detail.data.returns.ReturnConditionsResponse

data class MelbeRaResponse(
    val title: String?,
    val regular: RegularMelbeRaResponse?,
    val subscription: SubscriptionMelbeRaResponse?,
    val returnConditions: ReturnConditionsResponse?,
    val m2: M2Response?,
)
