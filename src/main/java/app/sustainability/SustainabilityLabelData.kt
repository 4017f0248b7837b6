/*
 * Sustainability label whose title, content description, m2Id and hookId may each be null.
 */
package app.sustainability

data class SustainabilityLabelData(
    val title: String?,
    val contentDescription: String?,
    val m2Id: String?,
    val hookId: String?,
)
