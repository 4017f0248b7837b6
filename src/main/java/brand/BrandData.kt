package brand

import app.compose.tooling.ButtonState

/**
 * Products are typed as Any, so readers must check each element's type.
 */
data class BrandData(val button: ButtonState, val products: List<Any>)
