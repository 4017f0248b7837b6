package look

/**
 * One look: its picture, who made it (may be absent) and the products it shows.
 */
data class LookDetails(
    val lookId: String,
    val title: String,
    val image: LookImage,
    val layout: LookLayout,
    val author: LookCreative?,
    val products: List<LookProduct>,
)

data class LookImage(val url: String)

/**
 * How the look's picture is laid out; a null orientation is not known.
 */
data class LookLayout(val orientation: Orientation?) {
    enum class Orientation {
        PORTRAIT, LANDSCAPE
    }
}

data class LookCreative(val name: String, val image: LookImage)

/**
 * A product in a look; price is the shown price text, absent when the product has no offer.
 */
data class LookProduct(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val price: String?,
)
