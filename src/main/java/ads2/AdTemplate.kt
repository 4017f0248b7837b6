/*
 * Custom format id plus the asset keys each ad field is read from.
 */
package ads2

data class AdTemplate(
    val id: String,
    val urlKey: String,
    val titleKey: String,
    val subtitleKey: String,
    val disclaimerKey: String,
    val backgroundColorKey: String,
    val imageKey: String,
)
