/*
 * Carries a specification's summary, title and M2Response, and every field may be null.
 */
package com.evsazo.shop.product.detail.data.specification

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class SpecificationComponentResponse(
    val summary: String?,
    val title: String?,
    val m2: M2Response?,
)
