/*
 * Holds an optional title, subtitle and icon; @Stable marks it as stable for Compose.
 */
package hero

import androidx.compose.runtime.Stable

@Stable
data class EvbeDorData(
    val title: String?,
    val subtitle: String?,
    val icon: Icon?,
) {
    data class Icon(
val url: String?,
val aspectRatio: Float?,
val contentDescription: String?, )
}
