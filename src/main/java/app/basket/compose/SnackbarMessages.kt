package app.basket.compose

/**
 * The row of the basket summary whose info button was tapped: its label and the extra information
 * the info sheet shows.
 */
data class SnackbarMessages(
    val label: String,
    val extraInfo: String,
)
