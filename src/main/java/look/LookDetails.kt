package look

import app.model.LiteCast
import app.model.Product
import app.model.ShopTheLookAsset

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
) {
    /**
     * A look given in the form of the sheet's preview data: its first asset is the picture, its
     * first cast member the creative, and each product is shown by its url name without a price.
     */
    constructor(
        id: String,
        images: List<ShopTheLookAsset>,
        products: List<Product>,
        casts: List<LiteCast>,
        isShoppable: Boolean,
        isLive: Boolean = false,
        title: String,
        description: String,
    ) : this(
        lookId = id,
        title = title,
        image = LookImage(images.first().url),
        layout = LookLayout(null),
        author = casts.firstOrNull()?.let { LookCreative(it.name, LookImage(it.image.url)) },
        products = products.map { LookProduct(it.id, it.url, null, null) },
    )
}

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
 * A product in a look; price is absent when the product has no offer.
 */
data class LookProduct(
    val id: String,
    val title: String,
    val imageUrl: String?,
    val price: LookPrice?,
)

/**
 * A look product's price: the current price, the earlier price it is compared with, and the
 * label of that comparison (for example "Was").
 */
data class LookPrice(val value: Value, val note: String?) {
    data class Value(val current: String?, val original: String?)
}
