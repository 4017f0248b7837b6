package app.product.feature

/**
 * The product's distinctive features (colour, size, ...), each with the products that offer it.
 */
data class FeatureList(
    val features: List<Feature>,
)
