package brand

import app.compose.tooling.TextState

/**
 * Title may be null; brands holds elements of any type.
 */
data class DrasaViaData(val title: TextState?, val brands: List<Any>)
