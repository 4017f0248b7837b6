/*
 * Holds display content of one MellaTro, with colours as strings.
 */
package mellatro

/**
 * buttons defaults to empty but may also be null.
 */
data class MellaTro(
    val title: String,
    val subtitle: String?,
    val imageUrl: String,
    val backgroundColor: String,
    val titleColor: String? = null,
    val subtitleColor: String? = null,
    val iconUrl: String? = null,
    val paragraph: String? = null,
    val buttons: List<MellaTroButton>? = emptyList(),
)
