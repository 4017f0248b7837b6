/*
 * Carries one ad slot's position, unit hierarchy, targeting key-values and optional m2 data.
 */
package com.evsazo.shop.advertising.data.response

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class AdvertisementResponse(
    val adPositionId: String,
    val adUnitHierarchy: String,
    val adTargetingValues: Map<String, String>,
    val m2: M2Response?,
)
