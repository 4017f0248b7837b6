/*
 * Sustainability section with a required title and summary plus nullable m2Id and hookId.
 */
package app.sustainability

data class SustainabilitySectionData(
    val title: String,
    val summary: String,
    val m2Id: String?,
    val hookId: String?,
)
