package productTile

/**
 * The tile's second line: the product's subtitle, or its summary when it has none.
 */
fun subtitle(subtitle: String?, summary: String?): String =
    subtitle?.takeIf { it.isNotBlank() } ?: summary.orEmpty()
