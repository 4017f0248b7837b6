/*
 * Holds the text for a report-product entry point: a section title and a dialog with title,
 * description and button label, each optionally paired with analytics actions.
 */
package app.report

import app.analytics.adobe.AdobeAnalyticsAction

data class ReportProduct(
    val section: Section,
    val dialog: Dialog,
) {
    data class Section(
        val title: String,
        val onClickAction: AdobeAnalyticsAction?,
    )

    data class Dialog(
        val title: String,
        val description: String,
        val buttonLabel: String,
        val descriptionLinkClickAction: AdobeAnalyticsAction?,
        val dismissAction: AdobeAnalyticsAction?,
    )
}
