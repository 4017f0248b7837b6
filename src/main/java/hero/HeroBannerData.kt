/*
 * Carries the content of a hero banner: a styled title and subtitle, an image URL, a colour held
 * as a string, and an icon, paragraph and buttons that all default to null.
 */
package hero

import app.compose.tooling.TextState

data class HeroBannerData(
    val title: HeroBannerText,
    val subtitle: HeroBannerText?,
    val imageUrl: String,
    val backgroundColor: String,
    val icon: Icon? = null,
    val paragraph: TextState? = null,
    val buttons: List<app.compose.tooling.ButtonState>? = null
) {
    /**
     * Has the same fields as EvbeDorData.Icon, but is a separate type.
     */
    data class Icon(
        val url: String?,
        val aspectRatio: Float?,
        val contentDescription: String?,
    )

    companion object {
        /** The banner's icon under the names the hero banner slot passes. */
        fun HeroBannerIcon(iconUrl: String?, iconRatio: Float?, contentDescription: String?) =
            Icon(iconUrl, iconRatio, contentDescription)
    }
}
