/*
 * Sustainability info with a title and description, an EvidenceData block of labelled evidence
 * items, and an assortment link whose hookId may be null.
 */
package app.sustainability

data class SustainabilityInfoData(
    val title: String,
    val description: String,
    val evidence: EvidenceData,
    val assortmentUrl: AssortmentUrlData,
) {
    data class EvidenceData(val title: String, val items: List<Evidence>) {
        data class Evidence(val label: String, val description: String)
    }

    data class AssortmentUrlData(
        val title: String,
        val url: String,
        val hookId: String?,
    )
}
