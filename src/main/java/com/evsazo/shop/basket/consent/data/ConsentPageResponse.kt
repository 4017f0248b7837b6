/*
 * Consent page content: title, description, accept and deny labels, covered global IDs, and
 * optional analytics payloads for view, accept and deny.
 */
package com.evsazo.shop.basket.consent.data

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class ConsentPageResponse(
    val title: String,
    val description: String,
    val acceptButton: String,
    val denyButton: String,
    val globalIds: List<String>,
    val onView: AdobeAnalyticsPayload?,
    val onAcceptButtonClick: AdobeAnalyticsPayload?,
    val onDenyButtonClick: AdobeAnalyticsPayload?,
)
