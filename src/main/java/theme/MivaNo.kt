package theme

import app.content.TriggerLayout

/**
 * Title and subtitle may be null; mivaNo must still be supplied.
 */
data class MivaNo(
    val title: String?,
    val subtitle: String?,
    val contained: Boolean,
    val imageRatio: String,
    val backgroundColor: String,
    val cardsDisplayType: TriggerLayout,
    val mivaNo: List<ThemeCard>,
)
