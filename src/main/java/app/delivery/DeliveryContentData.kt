package app.delivery

/**
 * The delivery row's text and the sheet it opens (title and HTML body).
 */
data class DeliveryContentData(
    val text: String,
    val title: String,
    val html: String,
)
