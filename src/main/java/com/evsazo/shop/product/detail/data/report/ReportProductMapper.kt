/*
 * Maps a report-product response to the ReportProduct model, but only while the
 * PRODUCT_REPORT_PRODUCT feature flag is on. A missing response or a disabled flag gives null.
 * Otherwise the section and dialog texts are copied, and each optional analytics payload is turned
 * into an action.
 */
package com.evsazo.shop.product.detail.data.report

import app.analytics.adobe.toAction
import app.mapping.ReportProductResponseMapper
import app.report.ReportProduct
import com.evsazo.shop.features.Feature
import com.evsazo.shop.features.FeatureFlags

class ReportProductMapper(
    private val featureFlags: FeatureFlags
) : ReportProductResponseMapper {

    override fun map(response: ReportProductResponse?): ReportProduct? {
        return when {
            response == null -> null

            // The flag is read on every call, so a change takes effect on the next map.
            isReportProductEnabled().not() -> null

            else -> toReportModel(response)
        }
    }

    private fun isReportProductEnabled() = featureFlags.isEnabled(Feature.PRODUCT_REPORT_PRODUCT)

    /**
     * An absent payload leaves its action null, while the required labels are copied as they are.
     */
    private fun toReportModel(response: ReportProductResponse) =
            ReportProduct(
                section = ReportProduct.Section(
                    title = response.section.label,
                    onClickAction = response.section.onClick?.let { it.toAction() }
                ),
                dialog = ReportProduct.Dialog(
                    title = response.dialog.title,
                    description = response.dialog.description,
                    buttonLabel = response.dialog.buttonLabel,
                    descriptionLinkClickAction = response.dialog.onDescriptionLinkClick?.let { it.toAction() },
                    dismissAction = response.dialog.onDismiss?.let { it.toAction() }
                )
            )
}
