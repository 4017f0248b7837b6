package app.storefront2

import com.evsazo.shop.storefront.data.StorefrontComponentType

/**
 * A storefront response's middle-slot entry, tagged with its component type (the JSON "type"
 * label); componentId is the entry's id when the response gives one.
 */
abstract class StorefrontComponent(
    val type: StorefrontComponentType,
    val componentId: String? = null,
)
