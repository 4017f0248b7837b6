package app.evleRix.domain

/** The day deal as the widget's card shows it; tapping the card opens [link]. */
data class EvleRixUiModel(
    val title: String,
    val subtitle: String?,
    val link: String,
    val imageUrl: String,
    val imageDescription: String,
)
