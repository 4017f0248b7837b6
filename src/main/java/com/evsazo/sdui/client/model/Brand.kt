package com.evsazo.sdui.client.model

import reflect.Named

/**
 * Neither property has a default, so both must be supplied.
 */
data class Brand(
    @Named(name = "filter") val filter: Button,
    @Named(name = "products") val products: List<Product>,
)
