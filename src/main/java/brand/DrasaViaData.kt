package brand

import app.compose.tooling.TextState

/**
 * Title may be null; brands are the carousel's filters, each with its products.
 */
data class DrasaViaData(val title: TextState?, val brands: List<BrandData>)
