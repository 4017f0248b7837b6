package com.evsazo.sdui.client.model

import reflect.g_2

/**
 * Both flags are nullable, so a missing value means unknown, not false.
 */
data class ProductSpecifications(
    @g_2(name = "isExplicit") val isExplicit: Boolean? = null,
    @g_2(name = "isEBook") val isEBook: Boolean? = null,
)
