/*
 * Describes one experiment by key, active variant and variant list.
 */
package com.evsazo.shop.experimentation.remote

data class ExperimentResponse(
    val key: String,
    val active: VariantResponse,
    val variants: List<VariantResponse>
)
