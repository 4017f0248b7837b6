/*
 * Wraps experiments; the list defaults to empty when not passed.
 */
package com.evsazo.shop.experimentation.remote

data class ExperimentsResponse(
    val experiments: List<ExperimentResponse> = emptyList()
)
