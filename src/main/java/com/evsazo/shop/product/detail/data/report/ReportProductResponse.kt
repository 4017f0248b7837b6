/*
 * Response shape for the report-product section and its dialog, where every text field is non-null
 * and only the analytics payloads may be missing.
 */
package com.evsazo.shop.product.detail.data.report

import com.evsazo.shop.analytics.adobe.AdobeAnalyticsPayload

data class ReportProductResponse(
    val dialog: Dialog,
    val section: Section
) {

    data class Dialog(
        val title: String,
        val description: String,
        val buttonLabel: String,
        val onDescriptionLinkClick: AdobeAnalyticsPayload?,
        val onDismiss: AdobeAnalyticsPayload?
    )

    data class Section(
        val label: String,
        val onClick: AdobeAnalyticsPayload?
    )
}
