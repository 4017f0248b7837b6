package app.home.components

import com.evsazo.shop.home.data.response.HomeComponentType

/**
 * A component of the home response, parsed by its "type" label into the response class its
 * [HomeComponentType] names.
 */
abstract class HomeComponent(
    val type: HomeComponentType,
)
