package app.model

/** A picture of a look, by its asset id. */
data class ShopTheLookAsset(val id: String, val url: String)

/** A product of a look by its id and url name; the average price is absent when not known. */
data class Product(val id: String, val url: String, val averagePrice: Double? = null)

/** Someone cast in a look, with their picture. */
data class LiteCast(val id: Int, val name: String, val description: String, val image: Image)

/** A picture and its kind ([BACKDROP], ...). */
data class Image(val url: String, val type: String) {
    companion object {
        const val BACKDROP = "backdrop"
    }
}
