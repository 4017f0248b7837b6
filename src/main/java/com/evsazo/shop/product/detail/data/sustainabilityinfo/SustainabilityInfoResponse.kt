/*
 * Models a product's sustainability information as nested immutable data classes: a label, a
 * section with a summary, and a details block holding evidence entries and an assortment link. The
 * label, section and assortment link each carry an optional M2Response.
 */
package com.evsazo.shop.product.detail.data.sustainabilityinfo

import com.evsazo.shop.analytics.m2.network.response.M2Response

data class SustainabilityInfoResponse(
    val label: LabelResponse,
    val details: DetailsResponse,
    val section: SectionResponse
) {
    /**
     * Every label field may be null, unlike the section and details text, so readers must handle a
     * missing title.
     */
    data class LabelResponse(
        val title: String?,
        val contentDescription: String?,
        val m2: M2Response?,
    )

    data class SectionResponse(
        val title: String,
        val summary: String,
        val m2: M2Response?,
    )

    data class DetailsResponse(
        val title: String,
        val description: String,
        val evidenceData: EvidenceDataResponse,
        val sustainableAssortmentUrl: AssortmentUrl
    ) {
        data class AssortmentUrl(
            val title: String,
            val url: String,
            val m2: M2Response?,
        )

        /**
         * The evidence list is non-null but may be empty.
         */
        data class EvidenceDataResponse(
            val title: String,
            val evidence: List<Evidence>
        ) {
            data class Evidence(
                val label: String,
                val description: String,
            )
        }
    }
}
