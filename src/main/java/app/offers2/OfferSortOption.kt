/*
 * Holds one offer sort choice: its label, whether it is selected, value and click analytics.
 */
package app.offers2

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class OfferSortOption(
    val label: String,
    val isSelected: Boolean,
    val value: String,
    val adobeAnalyticsPayload: AdobeAnalyticsPayload?,
)
